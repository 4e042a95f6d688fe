/*
 * Fills the five view fields of a MyTaskOrderActivity from its inflated layout and nulls them all
 * on unbind. Each lookup uses findRequiredViewAsType, which throws when the id is missing or the
 * view has another type. The layout must therefore hold the tabs, pager, refresh layout, sticky
 * nav layout and navigation view. The target is held only until unbind.
 */
package com.calnenia.taobu.bargain.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickyNavLayout;

import com.google.android.material.tabs.TabLayout;
import com.calnenia.taobu.R;
import com.calnenia.taobu.base.NavigationView;

public class MyTaskOrderActivity_ViewBinding implements Unbinder {
  private MyTaskOrderActivity target;

  @UiThread
  public MyTaskOrderActivity_ViewBinding(MyTaskOrderActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.bgastickynavlayout = Utils.findRequiredViewAsType(source, R.id.bgastickynavlayout, "field 'bgastickynavlayout'", BGAStickyNavLayout.class);
    target.navigation_id = Utils.findRequiredViewAsType(source, R.id.navigation_id, "field 'navigation_id'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskOrderActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views of the released layout.
    target.tabs = null;
    target.viewPager = null;
    target.mRefreshLayout = null;
    target.bgastickynavlayout = null;
    target.navigation_id = null;
  }
}
