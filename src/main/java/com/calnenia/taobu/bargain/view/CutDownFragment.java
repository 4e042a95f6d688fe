/*
 * Runs a bargain screen made of four parts: a cycling ad banner, a tab strip whose pages are
 * CutDownListFragment lists (one per category), a pull-to-refresh layout that hands refresh and
 * load-more to the current page, and a pulsing badge with the count of tasks awaiting review.
 * Network results come back through debugWithTag, keyed by a tag string: "01" rebuilds the banner
 * from ads, "00" rebuilds the tabs from categories, and "500" updates the badge. initData fills
 * categories from the cache or requests them, then sends the banner request and a request tagged
 * "version". The list pages report their first visible item, so the title bar fades in once a list
 * scrolls. App updates either start a download through a bound service, whose progress is polled
 * with an Rx interval, or open a market address.
 */
package com.calnenia.taobu.bargain.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickyNavLayout;

import com.google.android.material.tabs.TabLayout;
import com.calnenia.commomview.dialog.ProgressDialog;
import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.model.AdvModel;
import com.calnenia.taobu.bargain.model.TabCateBean;
import com.calnenia.taobu.bargain.view.pop.GoodsPopup;
import com.calnenia.taobu.base.BaseFragment;
import com.calnenia.taobu.base.adv.AdvNavigator;
import com.calnenia.taobu.base.app.UpdateChecker;
import com.calnenia.taobu.base.updata.model.VersionInfo;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.bargain.api.TaskApi;
import com.calnenia.taobu.shop.adapters.TabPagerAdapter;
import com.calnenia.taobu.shop.view.TabStyleHelper;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.utils.StatusBarUtils;
import com.calnenia.taobu.utils.ThreadUtils;
import com.calnenia.taobu.utils.installutils.DownloadService;
import com.calnenia.taobu.views.ViewDataState;
import com.calnenia.taobu.views.ad.api.AdItem;
import com.calnenia.taobu.views.ad.impl.DefaultAdItem;
import com.calnenia.taobu.views.bannerview.lib.CycleViewPager;
import com.calnenia.taobu.wallet.LoginChecker;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CutDownFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, Logger,View.OnClickListener {
    @BindView(R.id.bgastickynavlayout)
    BGAStickyNavLayout bgastickynavlayout;
    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.rel_main)
    RelativeLayout rel_main;
    @BindView(R.id.task_btn)
    ImageView task_btn;
    @BindView(R.id.rlTitleBar)
    LinearLayout rlTitleBar;
    @BindView(R.id.tv_task_review)
    TextView tv_task_review;
    @BindView(R.id.lin_task_review)
    LinearLayout lin_task_review;
    @BindView(R.id.lin_banner_bg)
    RelativeLayout lin_banner_bg;
    @BindView(R.id.folat_lin)
    ImageView folat_lin;
    @BindView(R.id.viewdatastate)
    ViewDataState viewdatastate;
    @BindView(R.id.m_content_vp)
    ViewPager mContentVp;
    GoodsPopup taskCatePopup;
    AnimatorSet reviewAnimator;
    private int selectedTabPosition;
    private View selectedTabView;
    private VersionInfo versionInfo;
    private DownloadService.DownloadBinder downloadBinder;
    private ProgressDialog progressDialog;
    private CycleViewPager bannerPager;
    private DefaultAdItem bannerItem;
    /**
     * Latest first visible item reported by a list page; beginRefreshing acts only while it is 0
     * or less, that is while the list sits at its top.
     */
    int listCount=0;
    private List<AdvModel> advList = new ArrayList<AdvModel>();
    private List<TabCateBean> tabCateList = new ArrayList<TabCateBean>();
    private List<DefaultAdItem> bannerItemList = new ArrayList<>();
    ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * One instance is shared by every list page built in setupTabs. Index 0 hides the title bar
     * and any higher index shows it; setTitleBarVisible ignores a repeat of the current state, so
     * the fade runs only on a change.
     */
    CutDownListFragment.ScrollPositionListener countListener=new CutDownListFragment.ScrollPositionListener() {
        @Override
        public void onFirstVisibleItemChanged(int firstVisibleItem) {
            listCount=firstVisibleItem;
            if(firstVisibleItem>0){
                setTitleBarVisible(true);
            }else{
                setTitleBarVisible(false);
            }
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.fragment_cutdown_main;
    }

    private Disposable downloadDisposable;

    @Override
    public void Error(Object... objects) {

    }
    private void showCatePopup(){
        taskCatePopup = new GoodsPopup(getActivity(),0);
        taskCatePopup.setGoods(null);
        taskCatePopup.show(rel_main);
        taskCatePopup.setListener(cateSelectListener);
    }
    /**
     * Clears the data-state overlay (all flags false) and empties bannerItemList first, because
     * setupBanner appends to that list and would otherwise keep the old ads.
     */
    private void resetBanner() {
        viewdatastate.setState(false, false, false, "");
        if (bannerItemList != null && bannerItemList.size() > 0) {
            bannerItemList.clear();
        }
        setupBanner();
    }
    private void dismissProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }
    private void requestBanner() {
        // The "01" tag sends the result to the banner branch of debugWithTag.
        TaskApi.getInstance(getContext()).getAds("BARGAIN_BANNER", this, "01");
    }

    private void requestTabCates() {
        TaskApi.getInstance(getContext()).getTaskCate(this, "00");
    }

    private void requestVersion() {
        TaskApi.getInstance(getContext()).getTaskCate(this, "version");
    }

    /**
     * Adds the status bar height to the title bar height on API 21 and up, where initParams has
     * made the status bar transparent. Each call adds the height again.
     */
    private void adjustTitleBarPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = getStatusBarHeight(getContext());
            rlTitleBar.getLayoutParams().height += statusBarHeight;
        }
    }
    /**
     * Takes the CycleViewPager child fragment and wraps each ad's thumb in a DefaultAdItem. It
     * hands the list to the pager with bannerClickListener and starts the wheel at a 4000 ms
     * interval. Page events are passed on to pageChangeListener, when one is set, along with the
     * current indicator views.
     */
    @SuppressLint("NewApi")
    private void setupBanner() {
        bannerPager = (CycleViewPager) getChildFragmentManager()
                .findFragmentById(R.id.fragment_cycle_viewpager_content);
        for (int i = 0; i < advList.size(); i++) {
            bannerItem = new DefaultAdItem();
            bannerItem.url = advList.get(i)
                    .getThumb();
            bannerItem.subtitle = "图片-->" + i;
            bannerItem.title = "banner_radius";
            bannerItemList.add(bannerItem);
        }
        bannerPager.setData(bannerItemList, bannerClickListener);
        bannerPager.setInterval(4000);
        bannerPager.startWheel();
        bannerPager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    pageChangeListener.onDotsUpdated(bannerPager.getIndicatorViews());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                    pageChangeListener.onDotsUpdated(bannerPager.getIndicatorViews());
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                    pageChangeListener.onDotsUpdated(bannerPager.getIndicatorViews());
                }

            }
        });
    }
    /**
     * Builds list pages only while fragmentList is empty, so a later category result keeps the
     * pages built first and rebuilds only the adapter. Each page gets its category id as "cat_id"
     * and its position as "index". For example, 3 categories give 3 pages, an offscreen limit of 3
     * so all of them stay alive, and tab 0 selected.
     */
    private void setupTabs() {
        if (fragmentList != null && fragmentList.size() == 0) {
            for (int i = 0; i < tabCateList.size(); i++) {
                CutDownListFragment listFragment = new CutDownListFragment();
                listFragment.setScrollListener(countListener);
                Bundle bundle = new Bundle();
                bundle.putString("cat_id", "" + tabCateList.get(i).getId());
                bundle.putInt("index", i);
                listFragment.setArguments(bundle);
                fragmentList.add(listFragment);
            }
        }
        if (fragmentList != null && fragmentList.size() != 0) {
            tabs.setTabMode(TabLayout.MODE_FIXED);
            TabPagerAdapter pageAdapter = new TabPagerAdapter(getContext(),
                    getChildFragmentManager(), fragmentList, tabCateList);
            mContentVp.setAdapter(pageAdapter);
            mContentVp.setOffscreenPageLimit(tabCateList.size());
            tabs.setupWithViewPager(mContentVp);
            tabs.setTabIndicatorFullWidth(true);
            tabs.setSelectedTabIndicatorHeight(0);
            mContentVp.setCurrentItem(0);
            tabs.getTabAt(0).select();
            TabStyleHelper.setupTabsWithBackgrounds(getContext(), tabs, tabCateList, tabTouchListener);
        }

    }

    /**
     * The dialog is created once and reused; DownloadObserver calls this on each progress value.
     */
    private void showProgress() {
        if (progressDialog == null) progressDialog = new ProgressDialog(getContext());
        progressDialog.show();
    }
    @Override
    public void resetState() {

    }

    @Override
    public void initParams() {
        StatusBarUtils.setTransparent(getActivity());
    }
    @Override
    protected void onViewReady() {
        super.onViewReady();

        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
    }

    // Shows the loading state, then the no-network state after a short delay
    @Override
    protected void onNoNetwork(boolean onMainThread) {
        super.onNoNetwork(onMainThread);
        viewdatastate.setState(true, false, false, "加载中");
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!onMainThread) {
                    viewdatastate.post(new Runnable() {
                        @Override
                        public void run() {
                            viewdatastate.setState(false, true, false, "暂无网络");
                        }
                    });
                } else {
                    viewdatastate.setState(false, true, false, "暂无网络");
                }
            }
        }, 500L);
    }

    @Override
    public void initData() {
        // Runs at startup and again from the data-state retry button.
        try {
            if (tabCateList != null) {
                tabCateList.clear();
            }
            List<TabCateBean> cached = TabCateBean.getTabCate(getContext()).getTabCateBeanList();
            if (cached != null) {
                tabCateList.addAll(cached);
            }
            // Cached categories build the tabs right away; an empty cache sends the "00" request,
            // and its result builds the tabs in debugWithTag.
            if (tabCateList != null && tabCateList.size() > 0) {
                setupTabs();
            } else {
                requestTabCates();
            }
        } catch (Exception e) {
            requestTabCates();
        }
        // A failure while reading the cache requests the categories instead, and the banner and
        // version requests still go out.
        requestBanner();
        requestVersion();

    }

    /**
     * Wires the refresh delegate, tab tracking, the update callback and the retry button. Update
     * model "1" downloads local_adr through the service binder, but only once the binder has
     * connected. Model "2" opens market_adr with an ACTION_VIEW intent. A blank address does
     * nothing in either case.
     */
    @Override
    public void initListener() {
        mRefreshLayout.setDelegate(this);

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTabPosition = tab.getPosition();
                selectedTabView = tab.getCustomView();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        UpdateChecker.setOnTouchClickListener(new UpdateChecker.UpdateListener() {
            @Override
            public void onUpdate(VersionInfo info) {
                versionInfo = info;
                if (downloadBinder != null && versionInfo.getUpdate_model().equals("1")) {
                    if (TextValidator.isNotBlank(versionInfo.getLocal_adr())) {
                        long downLoadTaskId = downloadBinder.startDownload(versionInfo.getLocal_adr());
                        observeDownloadProgress(downLoadTaskId);
                    }
                } else if (versionInfo.getUpdate_model().equals("2")) {
                    if (TextValidator.isNotBlank(versionInfo.getMarket_adr())) {
                        Uri uri = Uri.parse(versionInfo.getMarket_adr());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
            }
        });
        viewdatastate.setButtonOnClickListener(new ViewDataState.OnButtonClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
    }
    /**
     * Pulses the badge between 0.95 and 1.05 scale, repeating forever. The set's 2800 ms duration
     * applies to both animators, and a new set is made on each call, cancelling the one before.
     */
    public void startReviewAnimation() {
        if (reviewAnimator != null) reviewAnimator.cancel();
        reviewAnimator = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(lin_task_review, "scaleX", 0.95f, 1.0f, 1.05f, 0.95f);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(lin_task_review, "scaleY", 0.95f, 1.0f, 1.05f, 0.95f);

        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        reviewAnimator.setDuration(2800);
        reviewAnimator.play(scaleX).with(scaleY);
        reviewAnimator.start();

    }
    /**
     * Starts a pull refresh only when the current list is at its top (listCount 0 or less).
     */
    public void beginRefreshing() {
        if(listCount<=0){
            mRefreshLayout.beginRefreshing();
        }
    }

    public void endLoadingMore() {
        mRefreshLayout.endLoadingMore();
    }

    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
    }
    /**
     * Also bound to both views by the view binding, through debouncing click listeners.
     */
    @OnClick({R.id.task_btn, R.id.lin_task_review})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.task_btn:
                showCatePopup();
                break;
            case R.id.lin_task_review:
                // Opens the task screen only when loginRequired returns false.
                if (!LoginChecker.loginRequired(getContext())) {
                    Intent mainIntent = new Intent(getContext(), MyTaskMainActivity.class);
                    startActivity(mainIntent);
                }
                break;
        }
    }

    /**
     * Asks for the review count ("500") each time the fragment resumes, so the badge follows
     * changes made on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        TaskApi.getInstance(getContext()).getTaskNotReviewNum(this, "500");
    }

    /**
     * Stops following the download's progress and unbinds the download service, which goes on
     * with the download and its install.
     */
    @Override
    public void onDestroy() {
        if (downloadDisposable != null) downloadDisposable.dispose();
        getActivity().unbindService(downloadConnection);
        super.onDestroy();
    }
    /**
     * setupTabs reads tabTouchListener when it runs, so only tabs built after this call get the
     * new listener.
     */
    public void setOnTouchListener(View.OnTouchListener listener){
        tabTouchListener=listener;
    }

    /**
     * Returns true, consuming the touch, when the view's tag casts to int. A null or non-integer
     * tag throws inside the try, and the method returns false so the touch goes on.
     */
    View.OnTouchListener tabTouchListener=new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            try {
                int index = (int) view.getTag();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    };
    /**
     * Opens ReleaseTaskActivity for the first category with the selected name and stops there. If
     * none has it, nothing opens.
     */
    GoodsPopup.OnItemSelectListener cateSelectListener = new GoodsPopup.OnItemSelectListener() {

        @Override
        public void onItemSelected(String item) {
            for (int i = 0; i < tabCateList.size(); i++) {
                if (tabCateList.get(i).getCat_name().equals(item)) {
                    Intent intent = new Intent(getContext(),ReleaseTaskActivity.class);
                    intent.putExtra("cat_id",""+tabCateList.get(i).getId());
                    startActivity(intent);
                    break;
                }
            }
        }
    };

    /**
     * In cycle mode, position is reduced by one before indexing advList, so a click on position 1
     * opens advList entry 0. Otherwise position is used as is, and only when advList is non-empty.
     */
    CycleViewPager.OnPageClickListener bannerClickListener = new CycleViewPager.OnPageClickListener() {

        @Override
        public void onPageClick(AdItem adItem, int position, View view) {
            if (bannerPager.isCycle()) {
                AdvNavigator.getInstance(getContext()).navigate(advList.get(position - 1));
            } else {
                if (advList != null && advList.size() > 0) {
                    AdvNavigator.getInstance(getContext()).navigate(advList.get(position));
                }
            }
        }
    };

    /**
     * Optional; while it is null, banner page events are dropped.
     */
    public PageChangeListener pageChangeListener = null;

    public static interface PageChangeListener {

        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onDotsUpdated(List<ImageView> views);

        void onPageScrollStateChanged(int state);
    }

    /**
     * Fades the bar in or out over 150 ms, and fillAfter keeps the final alpha. Showing it also
     * sets a white background and dark status bar text; hiding it switches the text back. The
     * titleBarVisible guard makes repeated calls with the same state do nothing.
     */
    private void setTitleBarVisible(boolean visible) {
        if (visible) {
            if (!titleBarVisible) {
                rlTitleBar.setBackgroundResource(R.color.white);
                AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
                animation.setDuration(150);
                animation.setFillAfter(true);
                rlTitleBar.startAnimation(animation);
                titleBarVisible = true;
                StatusBarUtils.setDarkText(getActivity(), true);
            }
        } else {
            if (titleBarVisible) {
                AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
                animation.setDuration(150);
                animation.setFillAfter(true);
                rlTitleBar.startAnimation(animation);
                titleBarVisible = false;
                StatusBarUtils.setDarkText(getActivity(), false);
            }
        }
    }

    private boolean titleBarVisible = false;

    /**
     * Reloads the review count and the banner, then refreshes the current tab's list. fragmentList
     * must hold a page at the ViewPager's current index, because the cast and get assume it.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        TaskApi.getInstance(getContext()).getTaskNotReviewNum(this, "500");
        TaskApi.getInstance(getContext()).getAds("BARGAIN_BANNER", this, "01");
        int currIndex = mContentVp.getCurrentItem();
        CutDownListFragment listFragment = (CutDownListFragment) fragmentList.get(currIndex);
        listFragment.onBGARefreshLayoutBeginRefreshing(refreshLayout);
    }

    /**
     * The load-more answer is whatever the current tab's list returns.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        int currIndex = mContentVp.getCurrentItem();
        CutDownListFragment listFragment = (CutDownListFragment) fragmentList.get(currIndex);
        return listFragment.onBGARefreshLayoutBeginLoadingMore(refreshLayout);
    }

    /**
     * The service is started as well as bound, so it keeps running after the unbind in onDestroy.
     * downloadBinder stays null until onServiceConnected, and update model "1" is skipped until
     * then.
     */
    @Override
    public void bindDownloadService() {
        Intent intent = new Intent(getContext(), DownloadService.class);
        getActivity().startService(intent);
        getActivity().bindService(intent, downloadConnection, Context.BIND_AUTO_CREATE);
        adjustTitleBarPadding();
    }
    /**
     * downloadBinder is set on connect and cleared on disconnect; the update callback and the
     * progress poll both check it for null.
     */
    private ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            downloadBinder = (DownloadService.DownloadBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            downloadBinder = null;
        }
    };
    /**
     * Looks up the platform's "status_bar_height" dimension; when the resource is missing the id
     * is 0 and the result stays 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources()
                    .getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * Ignores empty results, then routes by tag. Unknown tags fall through with no effect.
     */
    @Override
    public void debugWithTag(Object t, String tag) {
        if (TextValidator.isNonEmpty(t)) {
            if (tag.equals("01")) {
                if (advList != null) {
                    advList.clear();
                }
                advList.addAll((List<AdvModel>) t);
                resetBanner();
            } else if (tag.equals("00")) {

                tabCateList.clear();
                // Replaces the categories and calls setupTabs; the pages already in fragmentList
                // are kept, as setupTabs only builds them when the list is empty.
                tabCateList.addAll(((TabCateBean) t).getCate());
                setupTabs();
            } else if (tag.equals("500")) {
                // The count arrives as a Double and is rounded up, so 2.3 gives 3 and shows as
                // "3个\n待审核". Zero or less hides the badge.
                final int count = (int) Math.ceil((Double) t);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (count > 0) {
                            lin_task_review.setVisibility(View.VISIBLE);
                            tv_task_review.setText(count + "个\n待审核");
                            startReviewAnimation();
                        } else {
                            lin_task_review.setVisibility(View.GONE);
                        }
                    }
                });

            }
        }
    }
    @Override
    public void debug(Object t) {

    }
    /**
     * Keeps the subscription so onDestroy can dispose it. Each progress value shows the dialog and
     * sets its progress out of 100; an error or completion dismisses it and shows a toast.
     */
    private class DownloadObserver implements Observer<Integer> {

        @Override
        public void onSubscribe(Disposable d) {
            downloadDisposable = d;
        }

        @Override
        public void onNext(Integer integer) {
            showProgress();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setProgress(integer, 100L);
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "出错", Toast.LENGTH_SHORT).show();
            dismissProgress();
        }

        @Override
        public void onComplete() {
            dismissProgress();
            Toast.makeText(getContext(), "下载完成", Toast.LENGTH_SHORT).show();
        }
    }
    // Polls the download progress until it reaches 100
    private void observeDownloadProgress(long downLoadTaskId) {

        // Ticks on the io scheduler, first after 100 ms and then every 200 ms, and skips ticks
        // while the binder is null. takeUntil passes on the first value of 100 or more and then
        // completes, which triggers onComplete. distinctUntilChanged drops repeats, so 40, 40, 55
        // reaches the dialog as 40, 55.
        Observable.interval(100L, 200L, TimeUnit.MILLISECONDS, Schedulers.io())
                .filter((Predicate<Long>) tick -> downloadBinder != null)
                .map((Function<Long, Integer>) tick -> downloadBinder.getProgress(downLoadTaskId))
                .takeUntil((Predicate<Integer>) progress -> progress >= 100).distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadObserver());
    }
}
