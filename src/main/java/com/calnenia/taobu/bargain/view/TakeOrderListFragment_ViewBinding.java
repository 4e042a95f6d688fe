/*
 * Binds TakeOrderListFragment's recycler view by id and clears that field on unbind. A second
 * unbind throws because target is already null.
 */
package com.calnenia.taobu.bargain.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;

public class TakeOrderListFragment_ViewBinding implements Unbinder {
  private TakeOrderListFragment target;

  public TakeOrderListFragment_ViewBinding(TakeOrderListFragment target, View source) {
    this.target = target;

    // Throws at bind time if rv_news is missing or is not a PowerfulRecyclerView.
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    TakeOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNews = null;
  }
}
