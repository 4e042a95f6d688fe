/*
 * Connects a ShopListFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the matching fragment field, and sends clicks on nine of the views to the
 * fragment's single onClick. Views that carry a listener are also kept here, so unbind can detach
 * them later. Call unbind once: it sets the fragment's view fields back to null, and a second call
 * throws.
 */
package com.calnenia.taobu.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickyNavLayout;

import com.google.android.material.tabs.TabLayout;
import com.calnenia.taobu.R;
import com.calnenia.taobu.taobu.view.viewutils.MastGridView;

public class ShopListFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, and that is how a second unbind is detected.
     */
    private ShopListFragment target;
    /**
     * Views that were given click listeners. They are held so unbind can remove the listeners,
     * including on views that have no fragment field.
     */
    private View viewNewPesionIcon;
    private View viewLabelYhh;
    private View viewLabeSybd;
    private View viewLabeDzg;
    private View viewLabelYym;
    private View viewShopmore;
    private View viewSupervip;
    private View viewBack;
    private View viewSetting;

    public ShopListFragment_ViewBinding(final ShopListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source
        // or the view is not of the given class. A layout change that drops or retypes one of
        // these views therefore fails at bind time.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.bgastickynavlayout = Utils.findRequiredViewAsType(source, R.id.bgastickynavlayout, "field 'bgastickynavlayout'", BGAStickyNavLayout.class);
        target.recommend_view = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend_view'", LinearLayout.class);
        target.cats_view = Utils.findRequiredViewAsType(source, R.id.cats, "field 'cats_view'", LinearLayout.class);
        // This view needs both a field and a click listener. It is looked up untyped first and
        // then cast, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.new_pesion_icon, "field 'new_pesion_icon' and method 'onClick'");
        target.new_pesion_icon = Utils.castView(view, R.id.new_pesion_icon, "field 'new_pesion_icon'", LinearLayout.class);
        viewNewPesionIcon = view;
        // The debouncing listener drops a click that arrives while an earlier click from any bound
        // view is still pending, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.label_yhh, "field 'label_yhh' and method 'onClick'");
        target.label_yhh = Utils.castView(view, R.id.label_yhh, "field 'label_yhh'", ImageView.class);
        viewLabelYhh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.labe_sybd, "field 'labe_sybd' and method 'onClick'");
        target.labe_sybd = Utils.castView(view, R.id.labe_sybd, "field 'labe_sybd'", ImageView.class);
        viewLabeSybd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.labe_dzg, "field 'labe_dzg' and method 'onClick'");
        target.labe_dzg = Utils.castView(view, R.id.labe_dzg, "field 'labe_dzg'", ImageView.class);
        viewLabeDzg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.label_yym, "field 'label_yym' and method 'onClick'");
        target.label_yym = Utils.castView(view, R.id.label_yym, "field 'label_yym'", ImageView.class);
        viewLabelYym = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mastgridview = Utils.findRequiredViewAsType(source, R.id.listgrid_view, "field 'mastgridview'", MastGridView.class);
        // shopmore, supervip, back and setting have no fragment field; they are looked up only so
        // that their clicks reach onClick.
        view = Utils.findRequiredView(source, R.id.shopmore, "method 'onClick'");
        viewShopmore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.supervip, "method 'onClick'");
        viewSupervip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets target be cleared first, so a repeated call hits the null check
        // below.
        ShopListFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // The fields are nulled so the fragment no longer holds the old view tree once its views
        // are gone.
        fragment.mRefreshLayout = null;
        fragment.bgastickynavlayout = null;
        fragment.recommend_view = null;
        fragment.cats_view = null;
        fragment.new_pesion_icon = null;
        fragment.tabs = null;
        fragment.label_yhh = null;
        fragment.labe_sybd = null;
        fragment.labe_dzg = null;
        fragment.label_yym = null;
        fragment.mastgridview = null;

        // Listeners are removed before the references are dropped, because each listener captures
        // target and would otherwise keep the fragment reachable from the views.
        viewNewPesionIcon.setOnClickListener(null);
        viewNewPesionIcon = null;
        viewLabelYhh.setOnClickListener(null);
        viewLabelYhh = null;
        viewLabeSybd.setOnClickListener(null);
        viewLabeSybd = null;
        viewLabeDzg.setOnClickListener(null);
        viewLabeDzg = null;
        viewLabelYym.setOnClickListener(null);
        viewLabelYym = null;
        viewShopmore.setOnClickListener(null);
        viewShopmore = null;
        viewSupervip.setOnClickListener(null);
        viewSupervip = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
    }
}
