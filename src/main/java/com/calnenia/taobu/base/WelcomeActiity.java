/*
 * Builds one full-screen ImageView per guide picture in initView, in the array's order, and gives
 * them to GuideAdapter on the guide pager. initData starts the config request with this screen as
 * its Logger.
 */
package com.calnenia.taobu.base;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.api.TaskApi;
import com.calnenia.taobu.base.adapter.GuideAdapter;
import com.calnenia.taobu.callback.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: pages through the guide pictures; GuideAdapter opens the home from the last one.
 * Meanwhile it loads the server's config, which stores whether the home shows the bargain hall.
 */
public class WelcomeActiity extends BaseActivity implements Logger {

    /**
     * The order here is the paging order; the last entry is the page from which GuideAdapter opens
     * the home.
     */
    private static final int[] GUIDE_IMAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        List<ImageView> images = new ArrayList<>();
        for (int res : GUIDE_IMAGES) {
            ImageView image = new ImageView(this);
            // FIT_XY stretches each picture to the page's size without keeping its aspect ratio.
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageResource(res);
            images.add(image);
        }
        ViewPager pager = findViewById(R.id.guide_pager);
        pager.setAdapter(new GuideAdapter(this, images));
    }

    @Override
    public void initData() {
        TaskApi.getInstance(getApplicationContext()).getTaskCate(this, "00");
    }

    @Override
    public void initListener() {
    }

    /**
     * All three Logger callbacks are empty, so this screen takes no action on the request's
     * outcome.
     */
    @Override
    public void debug(Object msg) {
    }

    @Override
    public void debugWithTag(Object msg, String tag) {
    }

    @Override
    public void Error(Object... objs) {
    }
}
