/*
 * Shows the detail screen for one help task and takes the user through it: load the task, claim
 * it, do the help step outside the screen, pick one proof image, then upload it and submit. Most
 * network results come back through the shared logger. The logger turns each result into a Message
 * whose what is the numeric request tag ("99" detail, "199" task id list, "10" claim, "30" submit)
 * and sends it to handler, which updates state and views. bargainModel holds the last loaded
 * detail. canSubmit gates actions on its two status codes, and updateView maps the same codes onto
 * the bottom bar. imagePaths always ends with the "000000" placeholder, and files holds the real
 * paths from it for upload.
 */
package com.calnenia.taobu.bargain.view;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.model.BargainModel;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.popup.ShareDialog;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.callback.MessageWriter;
import com.calnenia.taobu.mine.model.MemberInfo;
import com.calnenia.taobu.bargain.api.TaskApi;
import com.calnenia.taobu.utils.AppInstallUtils;
import com.calnenia.taobu.utils.DensityUtils;
import com.calnenia.taobu.utils.FontTagHandler;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.StatusBarUtils;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.utils.dialog.DialogManager;
import com.calnenia.taobu.views.CircleImageView;
import com.calnenia.taobu.views.CustomRoundAngleImageView;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by ButterKnife through the BindView fields, and clicks reach onClick through the
 * OnClick annotation, so each id listed there must exist in the layout.
 */
public class CutDownDetailActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.copy_open)
    LinearLayout copy_open;
    @BindView(R.id.share_wx)
    LinearLayout share_wx;
    @BindView(R.id.share_link)
    TextView share_link;
    @BindView(R.id.bargain_name)
    TextView bargain_name;
    @BindView(R.id.bargain_number)
    TextView bargain_number;
    @BindView(R.id.bargain_earnings)
    TextView bargain_earnings;
    @BindView(R.id.checkimage)
    CustomRoundAngleImageView checkimage;
    @BindView(R.id.imageView_commit)
    CustomRoundAngleImageView imageView_commit;
    @BindView(R.id.linear_back_title_bar)
    ImageButton linear_back_title_bar;
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    @BindView(R.id.tv_step_1)
    TextView tv_step_1;
    @BindView(R.id.btn_get_task)
    LinearLayout btn_get_task;
    @BindView(R.id.btn_commit_task)
    LinearLayout btn_commit_task;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.apply_task)
    LinearLayout apply_task;

    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_img)
    CircleImageView iv_img;
    @BindView(R.id.down_detail)
    RelativeLayout down_detail;

    /**
     * Rebuilt on every share tap, so its options always reflect the current task's link.
     */
    ShareDialog shareDialog;
    private String tag = CutDownDetailActivity.class.getSimpleName();
    /**
     * Null until the first tag "99" result arrives, and every action that reads it guards against
     * that.
     */
    private BargainModel bargainModel;
    /**
     * Taken from the launching intent: -1 means no id was given and the screen closes, and -2
     * means a task is chosen from the random id list instead.
     */
    private int taskId;

    /**
     * Selected image paths followed by the "000000" placeholder; the first entry decides whether
     * pickImages opens the picker or the preview.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    //待上传的验证图片文件
    List<File> files = new ArrayList<>();
    /**
     * Position of the next id to take from taskIdList; loadTask wraps it back to 0 at the end of
     * the list.
     */
    private int taskIndex = 0;
    /**
     * Filled only by the tag "199" reply, so it stays null until that request returns.
     */
    List<Integer> taskIdList;

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cutdown_detail;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData() {
        // Seeding the placeholder makes pickImages open the picker on the first tap, because
        // imagePaths.get(0) is "000000".
        imagePaths.add("000000");
        // -1 is the default when the extra is missing, and loadTask then finishes the activity.
        taskId = getIntent().getIntExtra("taskId", -1);
        // For -2 there is no id to load yet; the handler calls loadTask(1) once the tag "199" id
        // list arrives.
        if(taskId != -2){
            loadTask(0);
        }

        // The id list is requested for every start, not only for -2, because the change-task
        // button also walks through it.
        TaskApi.getInstance(this).randTask(logger, "199");
    }

    @Override
    public void initState() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initListener() {
        // Posting defers the work until the layout has run, so the title background starts fully
        // transparent over the header.
        titleLayout.post(new Runnable() {
            @Override
            public void run() {
                titleLayout.getBackground().mutate().setAlpha(0);
                StatusBarUtils.setStatusBar(CutDownDetailActivity.this, false, R.color.text_dark);
            }
        });

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the title bar in over the first 79 px of scroll: alpha = round(scrollY /
                // 0.31), so 31 gives 100 and 79 gives round(254.8) = 255. Beyond 79 it stays fully
                // opaque.
                if(scrollY >= 0 && scrollY <= 79){
                    int alpha = (int) Math.round(scrollY / 0.31);
                    // mutate() gives this view its own drawable state, so the alpha change does
                    // not spread to other users of the same background resource.
                    titleLayout.getBackground().mutate().setAlpha(alpha);
                }else{
                    titleLayout.getBackground().mutate().setAlpha(255);
                }
            }
        });
    }

    @OnClick({R.id.imageView_commit, R.id.share_wx, R.id.linear_back_title_bar, R.id.apply_task, R.id.btn_copy_jd, R.id.copy_tk, R.id.btn_copy_pdd, R.id.share_details, R.id.share_codec})
    @Override
    public void onClick(View view) {
        // Actions that need a claimed, open task go through canSubmit, which shows the reason and
        // returns false otherwise. Because of this, a tap can also just switch the bottom bar or
        // trigger a re-claim.
        switch (view.getId()) {
            case R.id.share_details:
                //去拼夕夕助力
                if (canSubmit()) {
                    // Only opens the other app when it is installed; otherwise a toast asks the
                    // user to install it first.
                    if (AppInstallUtils.isInstalled(CutDownDetailActivity.this)) {
                        AppInstallUtils.openApp(CutDownDetailActivity.this);
                    } else {
                        ToastUtils.show(CutDownDetailActivity.this, "请先安装拼夕夕，再来完成助力！");
                    }
                }
                break;
            case R.id.share_codec:
                //换一个任务
                loadTask(1);
                break;
            case R.id.linear_back_title_bar:
                finish();
                break;
            case R.id.imageView_commit:
                if (canSubmit()) {
                    pickImages();
                }
                break;
            case R.id.apply_task:
                if (canSubmit()) {
                    submitVerification();
                }
                break;
            case R.id.copy_tk:
                //领取任务
                claimTask();
                break;
            case R.id.btn_copy_jd:
                //申诉
                if (bargainModel == null) {
                    ToastUtils.show(this, "数据异常！请重新进入");
                    break;
                }
                // Message type 1 together with the task id is handed to CommitMsgActivity.
                Intent intent = new Intent(this, CommitMsgActivity.class);
                intent.putExtra("msgtype", 1);
                intent.putExtra("task_id", bargainModel.getTask().getId());
                startActivity(intent);
                break;
            case R.id.btn_copy_pdd:
                //复制口令
                if(canSubmit()){
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // The string concatenation makes the clip text a String even when the word is
                    // not one.
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", bargainModel.getTask().getWord() + ""));
                    ToastUtils.show(this, "口令已复制");
                }
                break;
            case R.id.share_wx:
                // The link is checked before canSubmit, so a missing link shows only this message
                // and never triggers a status toast or a re-claim.
                if(bargainModel == null || !TextValidator.isNotBlank(bargainModel.getTask().getUrl())){
                    ToastUtils.show(this, "数据异常");
                    return;
                }
                if(canSubmit()){
                    showShareDialog();
                }
                break;
        }
    }

    /**
     * Asks for camera and storage permission through BaseActivity.checkPermissions before opening
     * any picker. On a denial the toast is the only result, and imagePaths and files stay
     * unchanged.
     */
    private void pickImages(){
        BaseActivity.PermissionCallback callback = new BaseActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                // Placeholder first means nothing is picked yet, so the picker opens with a limit
                // of one image (request 10). Otherwise the current picks open in the preview at
                // position 0 (request 20).
                if ("000000".equals(imagePaths.get(0))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(CutDownDetailActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true);
                    intent.setMaxTotal(1);
                    intent.setSelectedPaths(imagePaths);
                    startActivityForResult(intent, 10);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(CutDownDetailActivity.this);
                    intent.setCurrentItem(0);
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, 20);
                }
            }

            @Override
            public void onDenied() {
                Toast.makeText(CutDownDetailActivity.this, "授权失败，请重新授权", Toast.LENGTH_LONG).show();
            }
        };

        String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        checkPermissions(this, permission, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns are handled, so a cancelled picker or preview leaves imagePaths
        // and files as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    // Both request codes end in handleSelectedImages; they differ only in the
                    // result extra name.
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    Log.d(tag, "list: list = [" + list.size());
                    handleSelectedImages(list);
                    break;
                case 20:
                    ArrayList<String> previewList = data.getStringArrayListExtra("preview_result");
                    Log.d(tag, "ListExtra: ListExtra = [" + previewList.size());
                    handleSelectedImages(previewList);
                    break;
            }
        }
    }

    /**
     * Rebuilds the selection state from a picker or preview result. Example: ["/a.jpg"] gives
     * imagePaths ["/a.jpg", "000000"], files [File("/a.jpg")] and a thumbnail of /a.jpg. An empty
     * result gives imagePaths ["000000"] and an empty files list, so the next tap opens the picker
     * again and submitting is blocked.
     */
    private void handleSelectedImages(ArrayList<String> selectedPaths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }

        // The preview can return the placeholder with the paths; taking it out and adding it back
        // keeps exactly one placeholder, at the end.
        if (selectedPaths.contains("000000")) {
            selectedPaths.remove("000000");
        }

        selectedPaths.add("000000");

        // selectedPaths is changed in place and then copied, so the caller's list also ends up
        // with the placeholder.
        imagePaths.addAll(selectedPaths);
        // The thumbnail always shows index 0, the one real image the picker allows, or the
        // placeholder string when nothing was picked.
        ImageLoader.getInstance().loadImage(this, selectedPaths.get(0), imageView_commit);
        try {
            files.clear();
            for (String path : imagePaths) {
                if (!path.equals("000000")) {
                    files.add(new File(path));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when the task is open (status 1) and the user has claimed it (user status
     * 1). Every other known combination, or a detail not loaded yet, shows a reason and returns
     * false. User status 6 claims the task again instead. The true branch also switches the bottom
     * bar to the submit state.
     */
    private boolean canSubmit(){
        if (bargainModel == null) {
            ToastUtils.show(this, "数据异常！请重新进入");
            return false;
        }
        if (bargainModel.getTask().getStatus() == 1) {
            if (bargainModel.getUser_task().getStatus() == 0) {
                ToastUtils.show(this, "请先领取任务");
                return false;
            }
            else if (bargainModel.getUser_task().getStatus() == 1) {
                // Puts the bar in the same state as updateView's user-status-1 branch, so the
                // submit label is shown even if the view was built before the claim.
                btn_get_task.setVisibility(View.GONE);
                btn_commit_task.setVisibility(View.VISIBLE);
                apply_task.setBackgroundColor(getResources().getColor(R.color.main_color));
                tv_commit.setText("提交验证");
                return true;
            }
            else if (bargainModel.getUser_task().getStatus() == 2) {
                ToastUtils.show(this, "任务正在审核中");
                return false;
            }
            else if (bargainModel.getUser_task().getStatus() == 3) {
                ToastUtils.show(this, "任务已完成");
                return false;
            }
            else if (bargainModel.getUser_task().getStatus() == 4) {
                ToastUtils.show(this, "任务审核未通过,如有疑问可申诉");
                return false;
            }
            else if (bargainModel.getUser_task().getStatus() == 5) {
                ToastUtils.show(this, "任务审核未通过,申诉中");
                return false;
            }
            else if (bargainModel.getUser_task().getStatus() == 6) {
                // Status 6 starts a new claim, and the false return means the tapped action itself
                // does not run on this tap.
                claimTask();
                return false;
            }
        } else {
            if (bargainModel.getTask().getStatus() == 2) {
                ToastUtils.show(this, "任务已结束");
                return false;
            }
            else if (bargainModel.getTask().getStatus() == 3) {
                ToastUtils.show(this, "任务已违规关闭");
                return false;
            }
            else if (bargainModel.getTask().getStatus() == 4) {
                ToastUtils.show(this, "任务已关闭");
                return false;
            }
        }
        // Status values not listed above fall through to here and return false without any
        // message.
        return false;
    }

    /**
     * Fills every view from bargainModel and sets the bottom bar from the task status and user
     * status. Status values not listed leave the bar as it was.
     */
    private void updateView() {
        if (bargainModel == null) return;

        String linkUrl = bargainModel.getTask().getUrl();
        // A task with a link gets the share-link section. A task without one shows its code word
        // with the copy-and-open section, and the step-one text matches each case.
        if(TextValidator.isNotBlank(linkUrl)){
            share_link.setText(linkUrl);
            share_wx.setVisibility(View.VISIBLE);
            copy_open.setVisibility(View.GONE);
            tv_step_1.setText("1.将链接发送给微信好友，在微信中打开链接完成助力");
        }else{
            share_link.setText(bargainModel.getTask().getWord() + "");
            share_wx.setVisibility(View.GONE);
            copy_open.setVisibility(View.VISIBLE);
            tv_step_1.setText("1.点击去拼夕夕助力按钮，打开拼夕夕完成助力。");
        }

        ImageLoader.getInstance().loadImage(this, bargainModel.getTask().getAvatarUrl(), iv_img);
        bargain_name.setText(bargainModel.getTask().getTitle() + "");
        // Builds the remaining count as "remaining/total". Example: 3 left of 10 gives
        // "剩余数量：3/10", with 3 in red, rendered through FontTagHandler's custom "tnfont" tag at 14
        // dp converted to pixels.
        String content = "/"+bargainModel.getTask().getSum_num();
        int surplus_num = bargainModel.getTask().getSurplus_num();

        Spanned contentSpanned = Html.fromHtml("<span>" +
                "<tnfont color='#666666' size='" + DensityUtils.dp2px(CutDownDetailActivity.this, 14.0F) + "'>剩余数量：</tnfont>" +
                "<tnfont color='#e13e1b' size='" + DensityUtils.dp2px(CutDownDetailActivity.this, 14.0F) + "'>" + surplus_num + "</tnfont>" +
                "</tnfont>" +
                "<tnfont color='#666666' size='" + DensityUtils.dp2px(CutDownDetailActivity.this, 14.0F) + "'>" + content + "</tnfont></span>", null, new FontTagHandler("tnfont"));

        bargain_number.setText(contentSpanned);
        bargain_earnings.setText("+" + bargainModel.getTask().getOnce_gold() + "糖豆");

        ImageLoader.getInstance().loadImage(this, bargainModel.getTask().getExample_pic(), checkimage);
        // The labels set on tv_commit here are compared as text by submitVerification, so a
        // changed label must be changed there as well.
        if (bargainModel.getTask().getStatus() == 1) {
            if (bargainModel.getUser_task().getStatus() == 0) {
                btn_get_task.setVisibility(View.VISIBLE);
                btn_commit_task.setVisibility(View.GONE);
            } else if (bargainModel.getUser_task().getStatus() == 1) {
                btn_get_task.setVisibility(View.GONE);
                btn_commit_task.setVisibility(View.VISIBLE);
                apply_task.setBackgroundColor(getResources().getColor(R.color.main_color));
                tv_commit.setText("提交验证");
            } else if (bargainModel.getUser_task().getStatus() == 2) {
                btn_get_task.setVisibility(View.GONE);
                btn_commit_task.setVisibility(View.VISIBLE);
                //审核中
                apply_task.setBackgroundColor(getResources().getColor(R.color.main_color));
                tv_commit.setText("审核中");
            } else if (bargainModel.getUser_task().getStatus() == 3) {
                btn_get_task.setVisibility(View.GONE);
                btn_commit_task.setVisibility(View.VISIBLE);
                //已完成
                apply_task.setBackgroundColor(getResources().getColor(R.color.tab_normal));
                tv_commit.setText("已完成");
            } else if (bargainModel.getUser_task().getStatus() == 4) {
                btn_get_task.setVisibility(View.GONE);
                btn_commit_task.setVisibility(View.VISIBLE);
                //审核未通过
                apply_task.setBackgroundColor(getResources().getColor(R.color.tab_normal));
                tv_commit.setText("审核未通过");
            } else if (bargainModel.getUser_task().getStatus() == 5) {
                btn_get_task.setVisibility(View.GONE);
                btn_commit_task.setVisibility(View.VISIBLE);
                //审核未通过(申诉中)
                apply_task.setBackgroundColor(getResources().getColor(R.color.tab_normal));
                tv_commit.setText("审核未通过(申诉中)");
            } else if (bargainModel.getUser_task().getStatus() == 6) {
                btn_get_task.setVisibility(View.GONE);
                btn_commit_task.setVisibility(View.VISIBLE);
                //请重新接单(已超时)
                apply_task.setBackgroundColor(getResources().getColor(R.color.main_color));
                tv_commit.setText("请重新接单(已超时)");
            }
        } else {
            if (bargainModel.getTask().getStatus() == 2) {
                btn_get_task.setVisibility(View.GONE);
                btn_commit_task.setVisibility(View.VISIBLE);
                apply_task.setBackgroundColor(getResources().getColor(R.color.tab_normal));
                tv_commit.setText("已结束");
            } else if (bargainModel.getTask().getStatus() == 3) {
                btn_get_task.setVisibility(View.GONE);
                btn_commit_task.setVisibility(View.VISIBLE);
                apply_task.setBackgroundColor(getResources().getColor(R.color.tab_normal));
                tv_commit.setText("违规关闭");
            } else if (bargainModel.getTask().getStatus() == 4) {
                btn_get_task.setVisibility(View.GONE);
                btn_commit_task.setVisibility(View.VISIBLE);
                apply_task.setBackgroundColor(getResources().getColor(R.color.tab_normal));
                tv_commit.setText("软删除");
            }
        }
    }

    /**
     * 上传验证图并提交验证
     */
    private void submitVerification() {
        // The gate reads the label text currently shown, not the model, so it depends on
        // updateView or canSubmit having set the label.
        String s = tv_commit.getText().toString().trim();
        if (s.equals("审核中")) {
            ToastUtils.show(this, "该任务您已提交，请勿重复提交");
            return;
        }
        if (s.equals("已完成")) {
            ToastUtils.show(this, "该任务您已完成，请选择其他任务");
            return;
        }
        if (s.equals("审核未通过")) {
            ToastUtils.show(this, "该任务您已完成，请选择其他任务");
            return;
        }
        if (s.equals("审核未通过(申诉中)")) {
            ToastUtils.show(this, "该任务您已申诉，请查看详情或者选择其他任务");
            return;
        }
        if (s.equals("请重新接单(已超时)")) {
            ToastUtils.show(this, "该任务您已申诉，请查看详情或者选择其他任务");
            return;
        }
        // An empty files list means no proof image was picked.
        if (files == null || files.size() <= 0 || files.isEmpty()) {
            ToastUtils.show(this, "请选择验证图");
            return;
        }

        // Upload happens only after the user confirms the warning. The upload reports on its own
        // logger with tag "20", and its result then starts submitTask on the shared logger with
        // tag "30", which the handler processes.
        DialogManager.getInstance().showConfirmDialog(this,
                "请确认您有按照任务要求提交验证! 如恶意乱提交，您的账号可能会被封禁。",
                new DialogManager.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        TaskApi.getInstance(CutDownDetailActivity.this).uploadImages(files, new Logger() {
                            @Override
                            public void debug(Object obj) {
                                ToastUtils.show(CutDownDetailActivity.this, "" + obj);
                            }

                            @Override
                            public void debugWithTag(Object res, String tag) {
                                try{
                                    List<String> ret = (List<String>) res;
                                    // Only the first returned entry is sent, matching the picker's
                                    // one-image limit; a wrong type or an empty list ends the flow
                                    // here with no message.
                                    TaskApi.getInstance(CutDownDetailActivity.this).submitTask(bargainModel.getTask().getId() + "", ret.get(0) + "", logger, "30");
                                }catch (Exception e){

                                }
                            }

                            @Override
                            public void Error(Object... msg) {
                                ToastUtils.show(CutDownDetailActivity.this, "网络不给力，请稍后再试");
                            }
                        }, "20");
                    }
                });
    }

    /**
     * Shares the task link as the target; the share outcome goes to messageWriter, whose callbacks
     * do nothing.
     */
    private void showShareDialog(){
        shareDialog = new ShareDialog(CutDownDetailActivity.this, messageWriter);
        shareDialog.setOptions(true, true);
        shareDialog.setTitle("淘步优选全名砍价互助神器");
        shareDialog.setDescription("点我打开链接，去完成任务，消息来自淘步优选APP-全民砍价互助神器");

        shareDialog.setIconRes(R.mipmap.ic_share_task);
        shareDialog.setImageUrl("http://img.pconline.com.cn/images/nospd/upload/upc/tx/pcdlc/2010/15/c14/235415424_1602749262843.png");

        shareDialog.setShareUrl(bargainModel.getTask().getUrl() + "");
        shareDialog.setType(0);
        shareDialog.showDialog();
    }

    /**
     * 领取任务
     */
    private void claimTask() {
        // The claim result comes back as tag "10"; on success the handler switches the bar to
        // submit and reloads the detail.
        if(TextValidator.isNonEmpty(bargainModel)){
            TaskApi.getInstance(CutDownDetailActivity.this)
                    .getTask(bargainModel.getTask().getId() + "", logger, "10");
        }else{
            ToastUtils.show(this, "数据异常！请重新进入");
        }
    }

    /**
     * Type 0 reloads the current taskId. Type 1 takes the next id from taskIdList in rotation:
     * with [5, 8, 9] and taskIndex 0 it loads 5, then 8, then 9, and taskIndex wraps back to 0.
     * With no list, type 1 reloads the current id, or finishes when the screen was opened with -2.
     */
    private void loadTask(int type){
        if(taskId != -1){
            if(type == 1){
                if(taskIdList != null && taskIdList.size() > 0){
                    taskId = taskIdList.get(taskIndex);
                    taskIndex++;
                    if(taskIndex >= taskIdList.size()){
                        taskIndex = 0;
                    }
                }else if(taskId == -2){
                    //没有其他的砍价任务就结束
                    ToastUtils.show(this, "暂无砍价任务,请选择其他方式");
                    finish();
                    return;
                }
            }
            // The detail result comes back as tag "99" and replaces bargainModel in the handler.
            TaskApi.getInstance(CutDownDetailActivity.this).taskInfo(taskId + "", logger, "99");
        }else{
            finish();
        }
    }

    /**
     * Shared by the detail, id list, claim and submit requests. It drops empty results and sends
     * the rest to handler, with the tag parsed as the message code, so each tag passed to it must
     * be a number.
     */
    Logger logger = new Logger() {
        @Override
        public void debug(Object obj) {
        }

        @Override
        public void debugWithTag(Object res, String tag) {
            if(TextValidator.isNonEmpty(res)){
                // Detail and id list results are passed on as they are; every other tag's result
                // is cast to MemberInfo first.
                if(tag.equals("99") || tag.equals("199")){
                    Message msg = new Message();
                    msg.what = Integer.parseInt(tag);
                    msg.obj = res;
                    handler.sendMessage(msg);
                }else{
                    MemberInfo memberInfo = (MemberInfo) res;
                    if(memberInfo != null){
                        Message msg = new Message();
                        msg.what = Integer.parseInt(tag);
                        msg.obj = memberInfo;
                        handler.sendMessage(msg);
                    }
                }
            }
        }

        @Override
        public void Error(Object... msg) {
        }
    };

    /**
     * Created on the thread that builds the activity, so the view updates in handleMessage run
     * there, whichever thread the logger is called on.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 99){
                bargainModel = (BargainModel) msg.obj;
                updateView();
            }else if(msg.what == 199){
                // When the screen was opened with -2, the first id from the list is loaded right
                // away.
                taskIdList = (List<Integer>) msg.obj;
                if(taskId == -2){
                    loadTask(1);
                }
            }else{
                //领取任务或提交验证的结果
                MemberInfo memberInfo = (MemberInfo) msg.obj;
                // A claim with code 0 shows the server message, switches the bar to submit and
                // reloads the detail to get the new user status; other codes do nothing.
                if(msg.what == 10){
                    if(memberInfo.getCode() == 0){
                        ToastUtils.show(CutDownDetailActivity.this, "" + memberInfo.getMsg());
                        btn_get_task.setVisibility(View.GONE);
                        btn_commit_task.setVisibility(View.VISIBLE);
                        apply_task.setBackgroundColor(getResources().getColor(R.color.main_color));
                        tv_commit.setText("提交验证");
                        loadTask(0);
                    }
                }else if (msg.what == 30) {
                    // After a submit, codes 0 and 1 both reload the detail, but only code 0 shows
                    // the server message.
                    if(memberInfo.getCode() == 0){
                        ToastUtils.show(CutDownDetailActivity.this, "" + memberInfo.getMsg());
                        loadTask(0);
                    }else if(memberInfo.getCode() == 1){
                        loadTask(0);
                    }
                }
            }
            // Returning false lets Handler.handleMessage run too, which by default does nothing.
            return false;
        }
    });

    /**
     * 第三方分享用这个
     */
    private MessageWriter messageWriter = new MessageWriter() {
        // Share results reported here are ignored, so the user gets no message after sharing.
        @Override
        public void show(Object msg) {
        }

        @Override
        public void showError(Object msg) {

        }
    };
}
