/*
 * Butter Knife binding for ActivityGoodsMain: the constructor looks up five required views by id
 * in source, each cast to its field's type, and unbind releases them.
 */
package com.calnenia.taobu.shop.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.calnenia.taobu.R;
import com.calnenia.taobu.base.NavigationView;

public class ActivityGoodsMain_ViewBinding implements Unbinder {
    private ActivityGoodsMain target;

    public ActivityGoodsMain_ViewBinding(ActivityGoodsMain target, View source) {
        this.target = target;

        // Each lookup fails at once if the layout lacks the id or the view is of another type, so
        // the layout must hold all five.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.recommend_view = Utils.findRequiredViewAsType(source, R.id.recommend_view, "field 'recommend_view'", LinearLayout.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.mContentVp, "field 'mContentVp'", ViewPager.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    }

    @Override
    public void unbind() {
        ActivityGoodsMain target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind hit the check above and throw.
        this.target = null;

        // Nulling the fields drops the activity's references to its views once unbinding is done.
        target.mRefreshLayout = null;
        target.recommend_view = null;
        target.tabs = null;
        target.mContentVp = null;
        target.navigationView = null;
    }
}
