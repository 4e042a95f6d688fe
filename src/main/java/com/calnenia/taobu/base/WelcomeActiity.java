package com.calnenia.taobu.base;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.adapter.GuideAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: pages through the guide pictures; GuideAdapter opens the home from the last one.
 */
public class WelcomeActiity extends BaseActivity {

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
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageResource(res);
            images.add(image);
        }
        ViewPager pager = findViewById(R.id.guide_pager);
        pager.setAdapter(new GuideAdapter(this, images));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
