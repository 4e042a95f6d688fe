/*
 * Wires ReleaseTaskActivity to its layout. The constructor looks up six views by id and stores
 * them in the activity's fields, then connects the price and valid-time rows to the activity's
 * onClick through debouncing listeners. The two clickable rows are kept in fields only so that
 * unbind can detach their listeners later. unbind must come after the constructor, and a second
 * call throws because target has been cleared.
 */
package com.calnenia.taobu.bargain.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;

public class ReleaseTaskActivity_ViewBinding implements Unbinder {
  private ReleaseTaskActivity target;

  private View priceView;

  private View validTimeView;

  public ReleaseTaskActivity_ViewBinding(final ReleaseTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time with the quoted field name if the id is absent or
    // the view has another type, rather than leaving the field null.
    target.mybutton = Utils.findRequiredViewAsType(source, R.id.mybutton, "field 'mybutton'", Button.class);
    target.tv_tbNum = Utils.findRequiredViewAsType(source, R.id.tv_tbNum, "field 'tv_tbNum'", TextView.class);
    target.ed_peoperNum = Utils.findRequiredViewAsType(source, R.id.ed_peoperNum, "field 'ed_peoperNum'", EditText.class);
    target.tv_valid_time = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tv_valid_time'", TextView.class);
    target.withdraw_Group_list = Utils.findRequiredViewAsType(source, R.id.withdraw_Group_list, "field 'withdraw_Group_list'", RadioGroup.class);
    target.main_task = Utils.findRequiredViewAsType(source, R.id.main_task, "field 'main_task'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_price, "method 'onClick'");
    priceView = view;
    // Both rows share the activity's single onClick, which tells them apart by the view passed
    // through; the debouncing listener drops a click that arrives too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_valid_time, "method 'onClick'");
    validTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once instead of nulling the fields
    // twice.
    this.target = null;

    target.mybutton = null;
    target.tv_tbNum = null;
    target.ed_peoperNum = null;
    target.tv_valid_time = null;
    target.withdraw_Group_list = null;
    target.main_task = null;

    // The listener is removed before the reference is dropped, so the row no longer calls into the
    // activity.
    priceView.setOnClickListener(null);
    priceView = null;
    validTimeView.setOnClickListener(null);
    validTimeView = null;
  }
}
