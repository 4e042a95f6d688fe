/*
 * Fills MainActivityM's pager and bottom bar fields from the given root view by resource id, and
 * in unbind clears them along with its own target reference.
 */
package com.calnenia.taobu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;
import com.chaychan.uikit.NoScrollViewPager;

public class MainActivityM_ViewBinding implements Unbinder {
  private MainActivityM target;

  public MainActivityM_ViewBinding(MainActivityM target, View source) {
    this.target = target;

    // Both lookups are required: a missing view or one of another type stops binding with
    // IllegalStateException.
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.main2_vp_content, "field 'mVpContent'", NoScrollViewPager.class);
    target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.main2_bottomBarLayout, "field 'mBottomBarLayout'", BottomBarLayout.class);
  }

  @Override
  public void unbind() {
    MainActivityM target = this.target;
    // Because target is set to null below, any second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpContent = null;
    target.mBottomBarLayout = null;
  }
}
