/*
 * Shows the user's profile summary on the Mine tab and routes taps to the user's screens. showUser
 * reads only Constant.getBaseInfo. loadUser asks LoginService to refresh that data, and the result
 * comes back as a StringHolder bus event that stops the spinner and redraws. A receiver is
 * registered in initView and removed in resetState, so each initView must be matched by one
 * resetState. initData draws whatever is already loaded first and then asks for fresh data.
 */
package com.calnenia.taobu.mine.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.view.MyTaskMainActivity;
import com.calnenia.taobu.base.BaseFragment;
import com.calnenia.taobu.base.StringHolder;
import com.calnenia.taobu.base.bean.BaseInfo;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.mine.model.UserInfo;
import com.calnenia.taobu.taobu.view.BMICalcAct;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.views.CircleImageView;
import com.calnenia.taobu.wallet.LoginChecker;
import com.calnenia.taobu.wallet.LoginService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * 我的 (tab 2 of the home): the user's avatar, nickname, invitation code, beans and VIP state, and
 * the entries to the user's screens. Pull to refresh reloads the user's data; it is drawn again
 * whenever LoginService has loaded it (StringHolder), and cleared on logout.
 */
public class MineFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * These views are never assigned here. initView and showUser dereference them, so they must be
     * bound before either runs.
     */
    CircleImageView headImageView;
    TextView nickName;
    ImageView message_Btn;
    ImageView img_bt_address;
    ImageView img_duihuan;
    LinearLayout lin_earnings;
    LinearLayout MBI_btn;
    TextView invitationCode;
    LinearLayout lin_vip_no;
    LinearLayout lin_MyTask;
    TextView bean;
    TextView today_beans;
    TextView all_beans;
    BGARefreshLayout mRefreshLayout;
    ImageView vip_logo;
    TextView tv_vip_tip;
    RelativeLayout rel_to_vip;

    /**
     * On logout a redraw is enough, since showUser checks the stored user itself. Login, phone
     * binding and payment change server-side data, so they trigger a reload.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Constant.REC_QUIT_OK.equals(intent.getAction())) {
                showUser();
            } else {
                loadUser();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // The second argument switches off the load-more footer, matching the false returned from
        // onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constant.REC_QUIT_OK);
        filter.addAction(Constant.REC_LOGON_OK);
        filter.addAction(Constant.REC_BINDPHONE_OK);
        filter.addAction(Constant.REC_PAY_OK);
        // Registered on the context rather than the fragment, so broadcasts keep arriving until
        // resetState unregisters the receiver.
        requireContext().registerReceiver(receiver, filter);
    }

    @Override
    public void initData() {
        showUser();
        loadUser();
    }

    @Override
    public void initListener() {
        mRefreshLayout.setDelegate(this);
    }

    @Override
    public void resetState() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this relies on initView having run.
        requireContext().unregisterReceiver(receiver);
    }

    private void loadUser() {
        // With nobody stored there is no user to refresh, so no request is sent and no
        // StringHolder event will follow.
        if (!UserInfo.UserInfoIsEmpty(getContext())) {
            LoginService.getInstance(getContext()).updateUserInfo();
        }
    }

    /**
     * Any StringHolder on the bus counts as "user data loaded"; the event's content is never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(StringHolder event) {
        mRefreshLayout.endRefreshing();
        showUser();
    }

    /**
     * The loaded user's data, or the logged-out look when nobody is logged in.
     */
    private void showUser() {
        BaseInfo info = Constant.getBaseInfo();
        // Any missing piece gives the logged-out look: no stored user, no loaded BaseInfo, or no
        // user inside it. So a stored login whose data has not loaded yet also shows 点击登录 until
        // the event arrives.
        if (UserInfo.UserInfoIsEmpty(getContext()) || info == null || info.getUsers() == null) {
            headImageView.setImageResource(R.mipmap.ic_default_image);
            nickName.setText("点击登录");
            invitationCode.setText("");
            bean.setText("糖豆 0");
            today_beans.setText("今日 0");
            all_beans.setText("累计 0");
            vip_logo.setEnabled(false);
            tv_vip_tip.setText("开通会员享特权");
            return;
        }
        UserInfo user = info.getUsers();
        ImageLoader.getInstance().loadImage(getContext(), user.getAvatarUrl(), headImageView);
        nickName.setText(user.getNickName());
        invitationCode.setText("邀请码：" + user.getInvite_code());
        bean.setText("糖豆 " + user.getBean());
        today_beans.setText("今日 " + info.getToday_beans());
        all_beans.setText("累计 " + info.getAll_beans());
        // Only is_vip 1 counts as a member; 0 or any other value shows the invitation tip and a
        // disabled logo.
        vip_logo.setEnabled(user.getIs_vip() == 1);
        tv_vip_tip.setText(user.getIs_vip() == 1 ? "会员到期时间：" + user.getVip_time() : "开通会员享特权");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The spinner is stopped right away, because loadUser would send nothing and no event
        // would ever end the refresh.
        if (UserInfo.UserInfoIsEmpty(getContext())) {
            refreshLayout.endRefreshing();
            return;
        }
        loadUser();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false refuses load-more, since the profile is a single page.
        return false;
    }

    /**
     * Every entry needs a logged-in user; the login screen opens instead. Entries whose screen the
     * app does not have (messages, address, fans lists, favourites) do nothing.
     */
    public void onClick(View view) {
        // A true result means nobody is logged in, so the tap is dropped.
        if (LoginChecker.loginRequired(getContext())) {
            return;
        }
        Context context = getContext();
        switch (view.getId()) {
            case R.id.rel_setting:
                BaseInfo info = Constant.getBaseInfo();
                Intent set = new Intent(context, SetActivity.class);
                // An empty phone is passed when BaseInfo has not loaded yet.
                set.putExtra("phone", info == null ? "" : info.getUsers().getPhone());
                startActivity(set);
                break;
            case R.id.lin_vip_no:
                startActivity(new Intent(context, VipActivity.class));
                break;
            case R.id.lin_earnings:
                startActivity(new Intent(context, MoneyBaoActivity.class));
                break;
            case R.id.lin_earn:
                startActivity(new Intent(context, ShopDataActivity.class));
                break;
            // All five order entries open the same OrderActivity without extras, so they behave
            // identically.
            case R.id.tv_all_dindan:
            case R.id.img_dindan:
            case R.id.lin_dingdan:
            case R.id.lin_TaoBaoDingdan:
            case R.id.lin_PinDanDingdan:
                startActivity(new Intent(context, OrderActivity.class));
                break;
            case R.id.lin_MyTask:
                startActivity(new Intent(context, MyTaskMainActivity.class));
                break;
            case R.id.lin_fans:
                // The fans entry leads to the invitation screen.
                startActivity(new Intent(context, InvitationActivity.class));
                break;
            case R.id.img_duihuan:
                startActivity(new Intent(context, OrderDuiHuanActivity.class));
                break;
            case R.id.MBI_btn:
                startActivity(new Intent(context, BMICalcAct.class));
                break;
            default:
                break;
        }
    }
}
