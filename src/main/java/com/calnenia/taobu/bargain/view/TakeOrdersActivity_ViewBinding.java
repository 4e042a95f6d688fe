/*
 * Binds TakeOrdersActivity's tab strip, pager and refresh layout by id, failing with the quoted
 * field name if any view is missing or of another type. unbind nulls all three fields and may run
 * only once, because clearing target first makes a second call throw.
 */
package com.calnenia.taobu.bargain.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.calnenia.taobu.R;

public class TakeOrdersActivity_ViewBinding implements Unbinder {
  private TakeOrdersActivity target;

  public TakeOrdersActivity_ViewBinding(TakeOrdersActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // This is the layout the activity takes refresh events from, and the one the list fragments
    // stop through the activity.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    TakeOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.mRefreshLayout = null;
  }
}
