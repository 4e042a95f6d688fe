/*
 * Butter Knife binding for ActivityGoodsList: the constructor fills four view fields of the target
 * from source, each lookup failing if the id is absent or the view has another type, and unbind
 * sets the same four fields back to null.
 */
package com.calnenia.taobu.shop.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chaychan.uikit.TipView;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;
import com.calnenia.taobu.base.NavigationView;

public class ActivityGoodsList_ViewBinding implements Unbinder {
    private ActivityGoodsList target;

    public ActivityGoodsList_ViewBinding(ActivityGoodsList target, View source) {
        this.target = target;

        target.mTipView = Utils.findRequiredViewAsType(source, R.id.mTipView, "field 'mTipView'", TipView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.navigation_view = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigation_view'", NavigationView.class);
        // The view id is rv_news while the field is mRvNews, so the layout must carry the id
        // rv_news.
        target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    }

    @Override
    public void unbind() {
        ActivityGoodsList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target before the fields makes any later unbind hit the check above and throw.
        this.target = null;

        target.mTipView = null;
        target.mRefreshLayout = null;
        target.navigation_view = null;
        target.mRvNews = null;
    }
}
