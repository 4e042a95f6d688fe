/*
 * Runs the task tab: a seven-day sign-in row with a pulsing sign button, the account balance, two
 * share tasks with progress counters and up to two sample tasks. Requests go through TaskApi with
 * this fragment as the Logger, and every result comes back through debugWithTag, where a string
 * tag picks the handler: "100" sign info, "200" sign-in result, "300" share reward, "400" share
 * progress, "0"/"1" share ads. onResume and pull-to-refresh re-request sign and share data.
 * EventBus messages redraw the balance from Constant.getBaseInfo(). Fields such as signInfo,
 * advList and shareType carry state between a request and its tagged result.
 */
package com.calnenia.taobu.task.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fendasz.moku.planet.exception.MokuException;
import com.fendasz.moku.planet.helper.MokuHelper;
import com.fendasz.moku.planet.source.bean.ClientSampleTaskData;
import com.calnenia.taobu.utils.DensityUtils;
import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.model.AdvModel;
import com.calnenia.taobu.base.BaseFragment;
import com.calnenia.taobu.base.StringHolder;
import com.calnenia.taobu.base.bean.BaseInfo;
import com.calnenia.taobu.base.popup.ShareDialog;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.callback.MessageWriter;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.pay.core.PayManager;
import com.calnenia.taobu.service.api.TaskApi;
import com.calnenia.taobu.mine.model.MemberInfo;
import com.calnenia.taobu.mine.model.UserInfo;
import com.calnenia.taobu.mine.view.SetBindPhoneActivity;
import com.calnenia.taobu.mine.view.WithdrawDetailActivity;
import com.calnenia.taobu.task.model.SingBean;
import com.calnenia.taobu.wallet.LoginChecker;
import com.calnenia.taobu.wallet.LoginService;
import com.calnenia.taobu.utils.FontTagHandler;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.utils.ThreadUtils;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.views.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implementing Logger lets TaskApi hand results back to debugWithTag. The refresh delegate lets a
 * pull gesture start a reload.
 */
public class TaskFragment extends BaseFragment implements
        View.OnClickListener, Logger, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView( R.id.fragment_task_refresh_layout )
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.money_all)
    TextView money_all;
    @BindView(R.id.tv_lianxu_time)
    TextView tv_lianxu_time;
    @BindView(R.id.all_beans)
    TextView all_beans;
    @BindView(R.id.BtnToSign)
    Button BtnToSign;

    @BindView(R.id.btn_sing_1)
    Button btn_sing_1;
    @BindView(R.id.btn_sing_2)
    Button btn_sing_2;
    @BindView(R.id.btn_sing_3)
    Button btn_sing_3;
    @BindView(R.id.btn_sing_4)
    Button btn_sing_4;
    @BindView(R.id.btn_sing_5)
    Button btn_sing_5;
    @BindView(R.id.btn_sing_6)
    Button btn_sing_6;
    @BindView(R.id.btn_sing_7)
    Button btn_sing_7;

    /**
     * Built in initData in day order, so refreshSignView can index it by day position. The sign
     * list is expected to hold at most seven entries, one per button.
     */
    Button[] signButtons;
    @BindView(R.id.tv_get_td)
    TextView tv_get_td;
    ShareDialog shareDialog;


    /**
     * Replaced by each tag "100" result and read by refreshSignView and refreshSignTexts.
     */
    SingBean signInfo;

    /**
     * Set only in refreshUserInfo. The bind-phone click reads it, so it relies on an EventBus
     * message having arrived first.
     */
    BaseInfo baseInfo;

    AnimatorSet signAnimator;

    @BindView(R.id.task2_desc)
    TextView task2_desc;
    @BindView(R.id.task2_showName)
    TextView task2_showName;
    @BindView(R.id.task2_showMoney)
    TextView task2_showMoney;
    @BindView(R.id.task2_icon)
    ImageView task2_icon;
    @BindView(R.id.task2_surplusNum)
    TextView task2_surplusNum;
    @BindView(R.id.rel_task2)
    RelativeLayout rel_task2;

    @BindView(R.id.task1_desc)
    TextView task1_desc;
    @BindView(R.id.task1_showName)
    TextView task1_showName;
    @BindView(R.id.task1_showMoney)
    TextView task1_showMoney;
    @BindView(R.id.task1_icon)
    ImageView task1_icon;
    @BindView(R.id.task1_surplusNum)
    TextView task1_surplusNum;
    @BindView(R.id.rel_task1)
    RelativeLayout rel_task1;

    @BindView(R.id.share_wx)
    Button share_wx;
    @BindView(R.id.share_friendsCr)
    Button share_friendsCr;
    @BindView(R.id.title_wx_circle)
    TextView title_wx_circle;
    @BindView(R.id.title_wx_friends)
    TextView title_wx_friends;
    @BindView(R.id.rel_bind_phone)
    RelativeLayout rel_bind_phone;
    /**
     * Filled from the first and second loaded sample tasks and used by the two task-card clicks.
     * Each stays 0 until a task has loaded into its card.
     */
    private int task1Id;
    private int task2Id;




    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Installs the header view that BGARefreshLayout shows while a pull-to-refresh is running.
        mRefreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getActivity(), true));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The buttons must be listed in day order, because refreshSignView matches array index i
        // to day i of the sign list.
        signButtons = new Button[]{
                btn_sing_1,
                btn_sing_2,
                btn_sing_3,
                btn_sing_4,
                btn_sing_5,
                btn_sing_6,
                btn_sing_7
        };

        // Runs once when data is first set up. Later reloads come only from pull-to-refresh.
        loadSampleTasks();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initListener() {
        // Without this delegate, a pull would never reach onBGARefreshLayoutBeginRefreshing.
        mRefreshLayout.setDelegate(this);
    }

    public void stopSignAnimation() {
        // The animator is null until the first startSignAnimation, so the check avoids calling
        // end() on nothing.
        if (TextValidator.isNonEmpty(signAnimator)) {
            signAnimator.end();
        }
    }

    /**
     * Pulses the sign button by scaling both axes together through 0.95, 1.1, 1.0, 1.05 and back
     * to 0.95. Each cycle takes 2800 ms, set on the AnimatorSet and applied to both child
     * animators.
     */
    public void startSignAnimation() {
        // A pulse left from an earlier refresh is ended first, so only one runs at a time.
        stopSignAnimation();
        signAnimator = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(BtnToSign, "scaleX",
                new float[]{0.95f, 1.1f, 1.0f, 1.05f, 0.95f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(BtnToSign, "scaleY",
                new float[]{0.95f, 1.1f, 1.0f, 1.05f, 0.95f});
        // The repeat is set on each child because the AnimatorSet has no repeat of its own. The
        // pulse keeps going until stopSignAnimation ends it.
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        signAnimator.setDuration(2800);
        signAnimator.play(scaleXAnimator).with(scaleYAnimator);
        signAnimator.start();
    }

    /**
     * Defaults only: refreshSignView overwrites both before refreshSignTexts builds the header
     * text from them.
     */
    String signTitle = "今日签到得";
    String signBeanText = "糖豆";
    /**
     * Stays -1 until a share button sets 9 or 10. requestShareReward sends whatever value it holds
     * at that moment.
     */
    int shareType = -1;

    /**
     * Opens the task detail screen for a sample task id. A MokuException is printed and swallowed,
     * so a failed launch leaves the screen unchanged.
     */
    private void openMokuDetail(int mokuId) {
        try {
            if (TextValidator.isNotBlank("" + mokuId)) {
                MokuHelper.startMokuDetailActivity(getContext(), mokuId);
            }
        } catch (MokuException e) {
            e.printStackTrace();
        }
    }

    /**
     * Share ads, replaced by each tag "0"/"1" result. shareApp takes the thumbnail of the first or
     * second entry from this list.
     */
    List<AdvModel> advList = new ArrayList();

    String thumbUrl = "";

    /**
     * Index 0 uses the first ad's thumbnail. Any other index uses the second ad's, or the first
     * when only one exists; for example, index 1 with a one-ad list uses advList.get(0). With no
     * ads cached, it fetches "SHARE_WX" ads tagged with the index, and debugWithTag calls this
     * method again once they arrive.
     */
    private void shareApp(final int index) {
        if (TextValidator.isNonEmpty(advList) && advList.size() > 0) {
            if (index == 0) {
                thumbUrl = advList.get(0).getThumb();
            }else{
                if (advList.size() > 1) {
                    thumbUrl = advList.get(1).getThumb();
                }else{
                    thumbUrl = advList.get(0).getThumb();
                }

            }


            // The thumbnail loads asynchronously, and the dialog is built and shown only inside
            // onResourceReady. Until then nothing appears on screen.
            ImageLoader.getInstance().loadWithTarget(getContext(), thumbUrl,
                    new SimpleTarget<Drawable>() {

                        @Override
                        public void onResourceReady(Drawable resource,
                                Transition<? super Drawable> transition) {
                            Bitmap bitmap = BitmapUtils.drawableToBitmap(resource);
                            // shareCallback is what turns the dialog's outcome into a reward
                            // request.
                            shareDialog = new ShareDialog(getActivity(),
                                    shareCallback);
                            shareDialog.setOptions(false, false);
                            shareDialog.setTitle("示例商城全名砍价互助神器");
                            shareDialog.setDescription("点我打开链接，去完成任务，消息来自示例商城APP-全民砍价互助神器");
                            shareDialog.setThumbBitmap(bitmap);
                            shareDialog.setIconRes(R.mipmap.app_share_icon);
                            shareDialog.setImageUrl("http://img.pconline.com" +
                                    ".cn/images/nospd/upload/upc/tx/pcdlc/2010/15/c14/235415424_1602749262843" +
                                    ".png");
                            shareDialog.setShareUrl("https://dwz.cn/ez1sOMDq");
                            // Carries the scene index chosen by the click, 0 for the friend share
                            // and 1 for the circle share.
                            shareDialog.setType(index);
                            shareDialog.share();
                        }
                    });

        } else {
            // The tag is the index as text, which is how the ad result finds its way back to the
            // same scene.
            com.calnenia.taobu.bargain.api.TaskApi.getInstance(getContext()).getAds("SHARE_WX", true, this
                    , "" + index);
        }

    }

    /**
     * Every listed view goes through the login check first. When loginRequired returns true, the
     * click is dropped entirely.
     */
    @Override
    @OnClick( {
            R.id.btn_sign,
            R.id.share_wx, // 微信好友
            R.id.BtnToSign, // 签到
            R.id.share_friendsCr, //朋友圈
            R.id.tv_view_more, // 查看更多
            R.id.rel_task1,
            R.id.rel_task2,
            R.id.tv_task_go_bind_phone
    } )
    public void onClick(final View v) {
        if (LoginChecker.loginRequired(getContext())) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_task_go_bind_phone:
                // Opens the binding screen only when the user's phone is blank. It reads baseInfo,
                // which refreshUserInfo must already have set.
                if (!TextValidator.isNotBlank(baseInfo.getUsers().getPhone())) {
                    startActivity(new Intent(getContext(), SetBindPhoneActivity.class));
                }
                break;
            case R.id.BtnToSign: // 签到
                // The result returns under tag "200", which shows the reward and reloads the sign
                // row.
                TaskApi.getInstance(getContext()).signIn(this, "200");
                break;
            case R.id.btn_sign: {
                if (!LoginChecker.loginRequired(getContext())) {
                    // openTaskWall is handed to ThreadUtils.execute rather than called directly in
                    // the click handler.
                    ThreadUtils.execute(new Runnable() {
                        @Override
                        public void run() {
                            PayManager.getInstance(getContext()).openTaskWall();
                        }
                    });

                }
                break;
            }
            case R.id.share_wx: { // 微信好友
                // shareType must be set before shareApp, because the reward request made after the
                // share reports this value.
                shareType = 9;
                shareApp(0);
                break;
            }
            case R.id.share_friendsCr: { //朋友圈
                shareType = 10;
                shareApp(1);
                break;
            }
            case R.id.tv_view_more: { // 查看更多
                startActivity(new Intent(getContext(), WithdrawDetailActivity.class));
                break;
            }

            case R.id.rel_task2: {
                openMokuDetail(task2Id);
                break;
            }

            case R.id.rel_task1: {
                openMokuDetail(task1Id);
                break;
            }


            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart, guarded by isRegistered, since onStop does not
        // unregister and onStart can run many times. Removal happens only here.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any StringHolder post triggers a redraw and its payload is ignored. Main-thread delivery is
     * required because refreshUserInfo touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(StringHolder holder) {
        refreshUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the sign row and the share counters on every resume, so returning from another
        // screen shows current values.
        TaskApi.getInstance(getContext()).getSignInfo(this, "100");

        loadShareInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void resetState() {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void debug(Object data) {

    }

    /**
     * The dialog reports back through this writer. showError is the path that requests the share
     * reward, and show does nothing.
     */
    private MessageWriter shareCallback = new MessageWriter() {
        @Override
        public void showError(Object data) {
            requestShareReward();
        }


        @Override
        public void show(Object data) {

        }
    };

    private void requestShareReward() {
        TaskApi.getInstance(getContext()).getShareReward(shareType, this, "300");
    }

    @Override
    public void Error(Object... o) {

    }

    @Override
    public void debugWithTag(final Object data, String tag) {
        // The spinner is stopped for any tag, so the first result of a pull ends the refresh even
        // while other requests are still pending.
        mRefreshLayout.endRefreshing();
        if (tag.equals("100")) {
            signInfo = (SingBean) data;
            if (TextValidator.isNonEmpty(signInfo)) {
                refreshSignView();
            }
        } else if (tag.equals("200")) { //签到完成
            MemberInfo info = (MemberInfo) data;
            ToastUtils.show(getContext(), "" + info.getMsg());
            // Sign info is fetched again so the row and the sign button reflect the new day.
            TaskApi.getInstance(getContext()).getSignInfo(this, "100");
            // returnData is parsed as a double and rounded up, so "12.3" shows "+13". A
            // non-numeric value makes parseDouble throw.
            showRewardDialog((int) Math.ceil(Double.parseDouble(info.getReturnData().toString())), "签到成功");
            loadShareInfo();
        } else if (tag.equals("300")) {
            MemberInfo info = (MemberInfo) data;
            String reward = info.getReturnData().toString();
            // An empty reward string means no reward was given. Only the server message is shown
            // in that case.
            if (TextValidator.isNonEmpty(reward)) {
                showRewardDialog((int) Math.ceil(Double.parseDouble(reward)), "分享成功");
                // The user profile is refreshed only when stored user info exists.
                if (!UserInfo.UserInfoIsEmpty(getContext())) {
                    LoginService.getInstance(getActivity()).updateUserInfo();
                }
                loadShareInfo();
            } else {
                ToastUtils.show(getContext(), "" + info.getMsg());
            }
        } else if (tag.equals("400")) {
            try {
                // Expects a JSON object with four integer fields. Any parse failure is printed,
                // and the labels and buttons keep their previous text.
                JSONObject entity = new JSONObject(data.toString());
                int share_friend_complete_num = entity.getInt("share_friend_complete_num");
                int share_friend_num = entity.getInt("share_friend_num");
                int share_circle_complete_num = entity.getInt("share_circle_complete_num");
                int share_circle_num = entity.getInt("share_circle_num");
                title_wx_friends.setText("分享到微信群(" + share_friend_complete_num +
                        "/" + share_friend_num + ")");

                title_wx_circle.setText("分享到朋友圈(" + share_circle_complete_num +
                        "/" + share_circle_num + ")");

                // The comparison uses >=, so a count of 3/3, or even 4/3, shows 已完成, while 2/3
                // shows 去完成.
                if (share_friend_complete_num >= share_friend_num) {
                    share_wx.setText("已完成");
                } else {
                    share_wx.setText("去完成");
                }
                if (share_circle_complete_num >= share_circle_num) {
                    share_friendsCr.setText("已完成");
                } else {
                    share_friendsCr.setText("去完成");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equals("0")
                || tag.equals("1")) {

            // The ad list loaded for a share replaces the cached one, and the tag carries the
            // share index back. That lets shareApp run again with the same scene it was first
            // called with; an empty list is not asked for again.
            advList.clear();
            advList.addAll((List) data);

            if (advList.size() > 0) {
                // The tag "0" or "1" is parsed back into the share index. An empty ad list stops
                // here, which prevents a request loop.
                shareApp(Integer.parseInt(tag));
            }
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false means a load-more gesture never starts a load.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // A pull sends four requests: sign info, share info, the user profile update and the
        // sample task list.
        TaskApi.getInstance(getContext()).getSignInfo(this, "100");
        loadShareInfo();
        LoginService.getInstance(getActivity()).updateUserInfo();
        loadSampleTasks();
    }

    public class FriendListBroadReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String friendlist = intent.getStringExtra("friendlist");
        }
    }

    /**
     * For each day i, the button takes its text from the list. Days before continue_days get the
     * signed background and light text; later days get the normal background. For example, with
     * continue_days 3, buttons 0 to 2 show as signed. At seven or more, every background goes back
     * to normal, but the light text color stays.
     */
    private void refreshSignView() {
        for (int i = 0; i < signInfo.getList().size(); i++) {
            signButtons[i].setText(signInfo.getList().get(i));
            int continue_days = signInfo.getContinue_days();
            if (i < continue_days) {
                signButtons[i].setBackground(ContextCompat
                        .getDrawable(getContext(),
                        R.mipmap.sign_day_signed));
                signButtons[i].setTextColor(getResources().getColor(R.color.text_light));
            } else {

                signButtons[i].setBackground(ContextCompat
                        .getDrawable(getContext(),
                        R.mipmap.sign_day_normal));
            }
            if (continue_days >= 7) {
                signButtons[i].setBackground(ContextCompat
                        .getDrawable(getContext(),
                        R.mipmap.sign_day_normal));
            }
        }

        // When today_sign equals 2, the header offers today's beans and the sign button shows and
        // pulses. Any other value offers tomorrow's beans and hides the button.
        if (signInfo.getToday_sign() == 2) {
            signTitle = "今日签到得 ";
            signBeanText = signInfo.getToday_beans() + "糖豆";
            BtnToSign.setVisibility(View.VISIBLE);
            startSignAnimation();
        } else {
            signTitle = "明日签到得 ";
            signBeanText = signInfo.getTomorrow_beans() + "糖豆";

            stopSignAnimation();
            BtnToSign.setVisibility(View.GONE);
        }

        refreshSignTexts();

    }

    /**
     * 刷新签到文本
     */
    private void refreshSignTexts() {
        // FontTagHandler reads the custom tnfont tag's color and its size in pixels, converted
        // from dp. The title is drawn at 16dp in dark grey and the bean amount at 14dp in red.
        Spanned spanned = Html.fromHtml(
                "<strong><tnfont color='#333333' size='" + DensityUtils.dp2px(getContext(),
                        16) + "'>"
                        + signTitle
                        + "</tnfont></strong><strong><tnfont color='#F96B6B' size="
                        + "'" + DensityUtils.dp2px(getContext(), 14) + "'>" +
                        signBeanText + "</tnfont></strong>",
                null,
                new FontTagHandler("tnfont"));

        tv_get_td.setText(spanned);

        // The second line puts the consecutive-day count in red between 12dp labels. It reads
        // signInfo directly, so it needs a loaded sign result.
        spanned = Html.fromHtml("<span><tnfont color='#666666' size='" + DensityUtils
                .dp2px(getContext(), 12) + "'>已连续签到</tnfont>" +
                "<tnfont color='#ff354d' size='" + DensityUtils.dp2px(getContext(),
                12) + "'>" + signInfo.getContinue_days() +
                "天</tnfont>" +
                "</span>", null, new FontTagHandler("tnfont"));
        tv_lianxu_time.setText(spanned);
    }

    /**
     * Rounds the bean balance up for the label and divides the raw balance by 10000 for the yuan
     * figure. For example, a balance of "25000" shows 25000糖豆 and 2.5元, and "12345.6" shows
     * 12346糖豆. Nothing changes while Constant holds no base info.
     */
    private void refreshUserInfo() {
        baseInfo = Constant.getBaseInfo();
        if (TextValidator.isNonEmpty(baseInfo)) {
            int beans = (int) Math.ceil(Double.parseDouble(baseInfo.getUsers().getBean()));
            all_beans.setText("账户余额：" + beans + "糖豆");

            float yuan = Float.valueOf(baseInfo.getUsers().getBean()) / 10000f;
            Spanned spanned = Html.fromHtml("<strong><font><myfont color='#ffffff' size='" +
                    DensityUtils
                            .dp2px(getContext(), 40)
                    + "'>"
                    + yuan
                    + "</myfont></strong>" +
                    "<myfont color='#ffffff' size='" + DensityUtils.dp2px(getContext(), 20) + "'>元</myfont>" +
                    "</span>", null, new FontTagHandler("myfont"));
            money_all.setText(spanned);

            // The bind-phone banner shows only when the user has no phone on record.
            if (TextValidator.isNotBlank(baseInfo.getUsers().getPhone())) {
                rel_bind_phone.setVisibility(View.GONE);
            } else {
                rel_bind_phone.setVisibility(View.VISIBLE);
            }
        }


    }


    /**
     * The result arrives under tag "400", which fills the share counters and button labels.
     */
    private void loadShareInfo() {
        TaskApi.getInstance(getContext()).getShareTaskInfo(this, "400");
    }

    /**
     * The first two loaded tasks fill the two cards, and a card with no task is hidden. With one
     * task, card 2 is hidden but task2Id keeps its old value. intValue truncates the amount, so
     * 1.9 shows "+1".
     */
    private void loadSampleTasks() {
        PayManager.getInstance(getContext())
                .loadTasks(new PayManager.TaskListCallback() {
                    @Override
                    public void onTasksLoaded(List<ClientSampleTaskData> taskList) {
                        if (taskList.size() > 0) {
                            rel_task1.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().loadImage(getContext(), taskList.get(0).getIcon(), task1_icon);
                            task1_showName.setText(taskList.get(0).getShowName());
                            task1_desc.setText(taskList.get(0).getDesc());
                            task1_showMoney.setText("+" + taskList.get(0).getShowMoney().intValue());
                            task1_surplusNum.setText("剩余" + taskList.get(0).getSurplusNum() + "份 >");
                            task1Id = taskList.get(0).getTaskDataId();
                        } else {
                            rel_task1.setVisibility(View.GONE);
                        }

                        if (taskList.size() > 1) {
                            rel_task2.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().loadImage(getContext(), taskList.get(1).getIcon(), task2_icon);
                            task2_showName.setText(taskList.get(1).getShowName());
                            task2_desc.setText(taskList.get(1).getDesc());
                            task2_showMoney.setText("+" + taskList.get(1).getShowMoney().intValue());
                            task2_surplusNum.setText("剩余" + taskList.get(1).getSurplusNum() + "份 >");
                            task2Id = taskList.get(1).getTaskDataId();
                        } else {
                            rel_task2.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * The transparent window background lets the layout's own shape show. Both buttons dismiss the
     * dialog, and "use" also opens the task wall. The amount is shown as "+" followed by the
     * rounded reward.
     */
    private void showRewardDialog(final int showMoney, String title) {
        final Dialog dialog = new Dialog(getContext());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_reward_dialog, null);
        View iv_close = view.findViewById(R.id.iv_close);
        TextView title_bean_show = view.findViewById(R.id.title_bean_show);
        Button use = view.findViewById(R.id.use);
        TextView title1 = view.findViewById(R.id.title1);
        title1.setText(title);
        dialog.setContentView(view);
        title_bean_show.setText("+" + showMoney);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                PayManager
                        .getInstance(getContext())
                        .openTaskWall();

            }
        });
        dialog.show();
    }

}
