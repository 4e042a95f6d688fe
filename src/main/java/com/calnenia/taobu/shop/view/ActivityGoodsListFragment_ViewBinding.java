/*
 * Butter Knife binding for ActivityGoodsListFragment: the constructor looks up the required
 * PowerfulRecyclerView by id in source and stores it in the target's mRvNews, and unbind nulls it
 * again.
 */
package com.calnenia.taobu.shop.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;

public class ActivityGoodsListFragment_ViewBinding implements Unbinder {
    private ActivityGoodsListFragment target;

    public ActivityGoodsListFragment_ViewBinding(ActivityGoodsListFragment target, View source) {
        this.target = target;

        target.mRvNews = Utils.findRequiredViewAsType(source, R.id.mRvNews, "field 'mRvNews'", PowerfulRecyclerView.class);
    }

    @Override
    public void unbind() {
        ActivityGoodsListFragment target = this.target;
        // Clearing target first makes a second unbind throw here instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvNews = null;
    }
}
