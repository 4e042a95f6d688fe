/*
 * Binds the record list, the refresh layout and the navigation bar of WithdrawRecordActivity by
 * id, and unbind sets them back to null. No click listeners are attached, so unbind clears only
 * fields, and a second call throws.
 */
package com.calnenia.taobu.mine.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;
import com.calnenia.taobu.base.NavigationView;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    // If any of the three ids is missing from source, findRequiredViewAsType throws, so setup
    // fails at once instead of leaving a field null.
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.mRvNews, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.navigation_id = Utils.findRequiredViewAsType(source, R.id.navigation_id, "field 'navigation_id'", NavigationView.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNews = null;
    target.mRefreshLayout = null;
    target.navigation_id = null;
  }
}
