/*
 * Binds the views of AddDynamicActivity's layout onto its fields and sends clicks on the back
 * button to the activity's onClick; unbind reverses this. The constructor must run once against
 * the inflated layout before the fields are used, and unbind may run only once after it.
 */
package com.calnenia.taobu.taobu.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;

public class AddDynamicActivity_ViewBinding implements Unbinder {
  private AddDynamicActivity target;

  private View backView;

  /**
   * Each lookup throws if its id is missing or the view has the wrong type, so a layout change
   * that drops one of these ids fails here at bind time rather than later.
   */
  public AddDynamicActivity_ViewBinding(final AddDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.dynamic_photos_gridView, "field 'gridView'", GridView.class);
    target.btn_title_bar_right = Utils.findRequiredViewAsType(source, R.id.btn_title_bar_right, "field 'btn_title_bar_right'", Button.class);
    view = Utils.findRequiredView(source, R.id.linear_back_title_bar, "field 'linear_back_title_bar' and method 'onClick'");
    target.linear_back_title_bar = Utils.castView(view, R.id.linear_back_title_bar, "field 'linear_back_title_bar'", ImageButton.class);
    // Kept so that unbind can detach the listener without looking the view up again.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
  }

  @Override
  public void unbind() {
    AddDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.btn_title_bar_right = null;
    target.linear_back_title_bar = null;
    target.edit_text = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
