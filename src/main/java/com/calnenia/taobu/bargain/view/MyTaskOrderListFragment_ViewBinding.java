/*
 * Sets the list view of a MyTaskOrderListFragment from its inflated layout and clears it on
 * unbind. findRequiredViewAsType throws if R.id.mRvNews is absent or is not a
 * PowerfulRecyclerView.
 */
package com.calnenia.taobu.bargain.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;

public class MyTaskOrderListFragment_ViewBinding implements Unbinder {
  private MyTaskOrderListFragment target;

  @UiThread
  public MyTaskOrderListFragment_ViewBinding(MyTaskOrderListFragment target, View source) {
    this.target = target;

    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.mRvNews, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskOrderListFragment target = this.target;
    // Unbinding twice throws, as the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNews = null;
  }
}
