/*
 * Binds twelve views of BMICalcAct's layout onto fields of the activity, looking each one up by id
 * and checking its class, and clears them all on unbind. No listeners are attached, so unbinding
 * only sets the fields to null. The constructor must run after the layout is inflated, and unbind
 * can run only once.
 */
package com.calnenia.taobu.taobu.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;
import com.calnenia.taobu.utils.risenumber.NumberTextView;
import com.calnenia.taobu.views.MButton;

public class BMICalcAct_ViewBinding implements Unbinder {
  private BMICalcAct target;

  /**
   * Any id that is absent from source, or any view of a different class, makes the matching lookup
   * throw with the field named in the message. Fields assigned before that failure stay set.
   */
  public BMICalcAct_ViewBinding(BMICalcAct target, View source) {
    this.target = target;

    target.bmiTxt = Utils.findRequiredViewAsType(source, R.id.bmiTxt, "field 'bmiTxt'", NumberTextView.class);
    target.bg_bmi2 = Utils.findRequiredViewAsType(source, R.id.bg_bmi2, "field 'bg_bmi2'", LinearLayout.class);
    target.suggest_title = Utils.findRequiredViewAsType(source, R.id.suggest_title, "field 'suggest_title'", TextView.class);
    target.six_RelBtn = Utils.findRequiredViewAsType(source, R.id.six_RelBtn, "field 'six_RelBtn'", RelativeLayout.class);
    target.MBI_btn = Utils.findRequiredViewAsType(source, R.id.MBI_btn, "field 'MBI_btn'", MButton.class);
    target.danwei = Utils.findRequiredViewAsType(source, R.id.danwei, "field 'danwei'", TextView.class);
    target.chooseSix = Utils.findRequiredViewAsType(source, R.id.chooseSix, "field 'chooseSix'", TextView.class);
    target.otherSix = Utils.findRequiredViewAsType(source, R.id.otherSix, "field 'otherSix'", TextView.class);
    target.healthTipsTxt = Utils.findRequiredViewAsType(source, R.id.healthTipsTxt, "field 'healthTipsTxt'", TextView.class);
    // These three are bound as EditText despite their Tv names, so the activity's fields must be
    // declared with a type that an EditText can be assigned to.
    target.heightTv = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'heightTv'", EditText.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", EditText.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", EditText.class);
  }

  @Override
  public void unbind() {
    BMICalcAct target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmiTxt = null;
    target.bg_bmi2 = null;
    target.suggest_title = null;
    target.six_RelBtn = null;
    target.MBI_btn = null;
    target.danwei = null;
    target.chooseSix = null;
    target.otherSix = null;
    target.healthTipsTxt = null;
    target.heightTv = null;
    target.weightTv = null;
    target.ageTv = null;
  }
}
