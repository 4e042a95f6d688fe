/*
 * Looks up the list and refresh layout of a MyTaskMainActivity in its inflated view, assigns them
 * to its fields, and nulls both on unbind. findRequiredViewAsType throws when either id is absent
 * or its view has another type, so the layout must hold both.
 */
package com.calnenia.taobu.bargain.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;

public class MyTaskMainActivity_ViewBinding implements Unbinder {
  private MyTaskMainActivity target;

  @UiThread
  public MyTaskMainActivity_ViewBinding(MyTaskMainActivity target, View source) {
    this.target = target;

    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.mRvNews, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskMainActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNews = null;
    target.mRefreshLayout = null;
  }
}
