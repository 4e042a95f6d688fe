/*
 * Shows the user's bean balance and a paged list of bean change records, and opens the pay and
 * withdraw screens. The list is loaded through WalletApi with this activity as the Logger
 * callback. A tag tells debugWithTag which request is being answered: "100" for the first load,
 * "200" for pull-to-refresh and "300" for the next page, while failures arrive in Error. For the
 * balance, the activity asks LoginService to update user info, and it repaints from Constant's
 * cached BaseInfo whenever an EventBus StringHolder event arrives. A REC_PAY_OK broadcast triggers
 * the same user info update.
 */
package com.calnenia.taobu.mine.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;
import com.calnenia.taobu.adapters.BeanRecordAdapter;
import com.calnenia.taobu.wallet.LoginService;
import com.calnenia.taobu.wallet.WalletApi;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.StringHolder;
import com.calnenia.taobu.base.bean.BaseInfo;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.mine.model.BeanRecordBean;
import com.calnenia.taobu.mine.model.UserInfo;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoneyBaoActivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, Logger{


    @BindView(R.id.bean)
    TextView bean;
    @BindView(R.id.all_beans)
    TextView all_beans;
    @BindView(R.id.withdrawBean)
    TextView widthdrawBean;//可提现豆
    @BindView(R.id.about_money)
    TextView about_money;//约多少钱
    @BindView(R.id.today_beans)
    TextView today_beans;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.rl_modulename_refresh)
    BGARefreshLayout mRefreshLayout;
    /**
     * Changed in place and never reassigned, because this same instance is what initListener hands
     * to BeanRecordAdapter.
     */
    List<BeanRecordBean.bean_log> beanLogs = new ArrayList<>();
    BeanRecordAdapter adapter;
    /**
     * Refreshed from Constant by updateBeanDisplay; when TextValidator.isNonEmpty rejects it, the
     * views keep their previous text.
     */
    BaseInfo baseInfo;
    private MyReceiver receiver;
    /**
     * pageNo starts at 1. A refresh resets it to 1, and load-more advances it before sending the
     * request and steps it back if the request fails.
     */
    int pageNo=1,pageSize=10;
    Handler handler =new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * Installs the pull header with load-more enabled (the true flag) and starts the first page
     * load tagged "100", which replaces the list but ends no refresh animation.
     */
    @Override
    protected void initRefresh() {
        super.initRefresh();
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this,true));
        WalletApi.getInstance(this).loadBeansChangeLogs(pageNo,pageSize,this,"100");
    }

    /**
     * Sends no update request when UserInfo.UserInfoIsEmpty reports no stored user info.
     */
    private void refreshUserInfo() {
        if (!UserInfo.UserInfoIsEmpty(this)){
            LoginService.getInstance(this).updateUserInfo();
        }
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void initView() {
        initNavigation(R.id.navigation_bar);
    }

    @Override
    public void initData() {
        // Until onDestroy unregisters it, a REC_PAY_OK broadcast makes the activity reload user
        // info.
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constant.REC_PAY_OK);
        registerReceiver(receiver, filter);
        // Asks for fresh user info once at startup, separate from any broadcast.
        refreshUserInfo();
    }
    /**
     * An inner class, so it can call the activity's refreshUserInfo. It ignores a null or blank
     * action before comparing, so action.equals is never called on null.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("action:",""+action);
            if (TextValidator.isNotBlank(action)) {
                if (action.equals(Constant.REC_PAY_OK)) {
                    refreshUserInfo();
                }
            }
        }
    }

    @Override
    public void initListener() {
        mRefreshLayout.setDelegate(this);
        // A GridLayoutManager with one column lays the records out as a single vertical list.
        mRvNews.setLayoutManager(new GridLayoutManager(this, 1));
        adapter=new BeanRecordAdapter("0",beanLogs);
        mRvNews.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    /**
     * All list and view work is posted to the UI thread, since the callback may arrive on another
     * thread. Tags "100" and "200" replace the list, so a refresh that returns 10 records leaves
     * exactly 10, and "300" appends the next page. Only "200" and "300" stop the header or footer
     * animation, and any other tag just re-notifies the adapter. data must be a List of bean_log.
     */
    @Override
    public void debugWithTag(Object data, final String tag) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tag.equals("100")) {
                    if(TextValidator.isNonEmpty(beanLogs))beanLogs.clear();
                    beanLogs.addAll((List<BeanRecordBean.bean_log>) data);
                } else if (tag.equals("200")) {//分页，并刷新
                    if(TextValidator.isNonEmpty(beanLogs))beanLogs.clear();
                    beanLogs.addAll((List<BeanRecordBean.bean_log>) data);
                    mRefreshLayout.endRefreshing();
                } else if (tag.equals("300")) {//分页，
                    beanLogs.addAll((List<BeanRecordBean.bean_log>) data);
                    mRefreshLayout.endLoadingMore();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * The list stays unchanged. For example, a load-more that moved pageNo from 2 to 3 and then
     * failed leaves it at 2. Both end calls run whichever gesture was active, so its animation
     * stops either way.
     */
    @Override
    public void Error(Object... Error) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (mRefreshLayout.isLoadingMore()) pageNo--;
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }
    @Override
    @OnClick({R.id.pay, R.id.widthdraw})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.pay:
                startActivity(new Intent(this,PayActivity.class));
                break;
            case R.id.widthdraw:
                startActivity(new Intent(this, WithdrawDetailActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void afterInit() {

    }

    /**
     * The "200" tag makes the reply replace the list rather than append to it.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNo = 1;
        WalletApi.getInstance(this).loadBeansChangeLogs(pageNo,pageSize,this,"200");
    }

    /**
     * Returning true tells BGARefreshLayout that a load has started, so the footer stays up until
     * debugWithTag or Error calls endLoadingMore. Starting from pageNo 1, the first load-more asks
     * for page 2 with 10 records per page.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        pageNo++;
        WalletApi.getInstance(this).loadBeansChangeLogs(pageNo,pageSize,this,"300");
        return true;
    }

    @Override
    public void debug(Object message) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_bao;
    }

    /**
     * Undoes both registrations: the EventBus subscription from onStart and the receiver from
     * initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
    }
    /**
     * Any StringHolder posted on EventBus, whatever its content, repaints the balance on the main
     * thread; the event text is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(StringHolder event) {
        Log.e("MoneyBaoActivity", "onReceiveMsg: " + event.toString());
        updateBeanDisplay();
    }
    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check avoids EventBus's exception for registering the same subscriber
        // twice when onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    private void updateBeanDisplay() {
        baseInfo= Constant.getBaseInfo();
        if (TextValidator.isNonEmpty(baseInfo)) {
            bean.setText(baseInfo.getUsers().getBean()+"");
            all_beans.setText("已累计收益糖豆  "+baseInfo.getAll_beans());
            widthdrawBean.setText(baseInfo.getUsers().getBean()+"");
            today_beans.setText(baseInfo.getToday_beans()+"");

            // Converts beans to yuan at 10000 beans per yuan, so a balance of 25000 shows "约2.5元".
            float yuan=Float.valueOf(baseInfo.getUsers().getBean())/10000f;
            about_money.setText("约"+yuan+"元");
        }
    }
}
