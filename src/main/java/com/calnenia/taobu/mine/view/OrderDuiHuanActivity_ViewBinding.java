/*
 * Assigns OrderDuiHuanActivity's et_input_order EditText and clean_search_tv ImageView from the
 * layout, throwing IllegalStateException if either id is missing or has another class. unbind
 * nulls both once, and a second call throws.
 */
package com.calnenia.taobu.mine.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;

public class OrderDuiHuanActivity_ViewBinding implements Unbinder {
  private OrderDuiHuanActivity target;

  public OrderDuiHuanActivity_ViewBinding(OrderDuiHuanActivity target, View source) {
    this.target = target;

    // Only lookups happen here; no listener is attached to either view.
    target.et_input_order = Utils.findRequiredViewAsType(source, R.id.et_input_order, "field 'et_input_order'", EditText.class);
    target.clean_search_tv = Utils.findRequiredViewAsType(source, R.id.clean_search_tv, "field 'clean_search_tv'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderDuiHuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input_order = null;
    target.clean_search_tv = null;
  }
}
