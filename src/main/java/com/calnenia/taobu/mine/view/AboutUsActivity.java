/*
 * Fills a static about screen. The layout supplies the app name and initView writes the installed
 * version from UpdateChecker.
 */
package com.calnenia.taobu.mine.view;

import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.app.UpdateChecker;

/**
 * 关于我们: the app's name and installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        initNavigation(R.id.navigation_id);
        ((TextView) findViewById(R.id.about_version)).setText("版本 " + UpdateChecker.getVersionName(this));
    }

    /**
     * No data or listeners are needed, because the screen is complete after initView.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
