/*
 * Binds CutDownFragment's view fields from the inflated layout by id; a missing view or a wrong
 * type fails with the field's name. The same pass routes taps on task_btn and lin_task_review
 * through debouncing listeners into the fragment's onClick. unbind reverses all of it, clearing
 * the fields and both click listeners, and works once per binding.
 */
package com.calnenia.taobu.bargain.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickyNavLayout;

import com.google.android.material.tabs.TabLayout;
import com.calnenia.taobu.R;
import com.calnenia.taobu.views.ViewDataState;

public class CutDownFragment_ViewBinding implements Unbinder {
    private CutDownFragment target;

    /**
     * The two clickable views are kept in their own fields, so unbind can remove their listeners
     * after the target's fields are cleared.
     */
    public CutDownFragment_ViewBinding(CutDownFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.bgastickynavlayout = Utils.findRequiredViewAsType(source, R.id.bgastickynavlayout, "field 'bgastickynavlayout'", BGAStickyNavLayout.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.m_content_vp, "field 'mContentVp'", ViewPager.class);
        target.rel_main = Utils.findRequiredViewAsType(source, R.id.rel_main, "field 'rel_main'", RelativeLayout.class);
        // The description names both the field and the method, so a missing view reports each use.
        View view = Utils.findRequiredView(source, R.id.task_btn, "field 'task_btn' and method 'onClick'");
        target.task_btn = Utils.castView(view, R.id.task_btn, "field 'task_btn'", ImageView.class);
        taskBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rlTitleBar, "field 'rlTitleBar'", LinearLayout.class);
        target.tv_task_review = Utils.findRequiredViewAsType(source, R.id.tv_task_review, "field 'tv_task_review'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_task_review, "field 'lin_task_review' and method 'onClick'");
        target.lin_task_review = Utils.castView(view, R.id.lin_task_review, "field 'lin_task_review'", LinearLayout.class);
        reviewLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lin_banner_bg = Utils.findRequiredViewAsType(source, R.id.lin_banner_bg, "field 'lin_banner_bg'", RelativeLayout.class);
        target.folat_lin = Utils.findRequiredViewAsType(source, R.id.folat_lin, "field 'folat_lin'", ImageView.class);
        target.viewdatastate = Utils.findRequiredViewAsType(source, R.id.viewdatastate, "field 'viewdatastate'", ViewDataState.class);
    }

    @Override
    public void unbind() {
        CutDownFragment target = this.target;
        // A second call finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRefreshLayout = null;
        target.bgastickynavlayout = null;
        target.tabs = null;
        target.mContentVp = null;
        target.rel_main = null;
        target.task_btn = null;
        target.rlTitleBar = null;
        target.tv_task_review = null;
        target.lin_task_review = null;
        target.lin_banner_bg = null;
        target.folat_lin = null;
        target.viewdatastate = null;

        // Removing the listeners keeps the views from calling onClick on a fragment whose fields
        // are now null.
        taskBtnView.setOnClickListener(null);
        taskBtnView = null;
        reviewLayoutView.setOnClickListener(null);
        reviewLayoutView = null;
    }

    private View taskBtnView;
    private View reviewLayoutView;
}
