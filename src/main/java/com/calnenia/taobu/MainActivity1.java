/*
 * Reuses MainActivityM's home screen but with its own layout, and appends one extra page to the
 * fragment list that MainActivityM builds.
 */
package com.calnenia.taobu;

import com.calnenia.taobu.bargain.view.CutDownFragment;

/**
 * The home GuideAdapter opens when pref "bargainshow" is 1 (the server's config says the bargain
 * hall is on): MainActivityM's tabs and, last, the bargain hall. It binds the same views as
 * MainActivityM.
 */
public class MainActivity1 extends MainActivityM {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main1;
    }

    @Override
    public void initData() {
        // The superclass fills the fragment list first, so calling it before the add is what makes
        // CutDownFragment the final page.
        super.initData();
        fragments.add(new CutDownFragment());
    }
}
