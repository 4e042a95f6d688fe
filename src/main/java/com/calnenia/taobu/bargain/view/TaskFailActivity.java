/*
 * Shows why a submitted task failed review and lets the user appeal it. initData takes a
 * TasksBean.data from the "tasksbean" extra and shows its review remark and screenshot. The
 * navigation bar's right button, set up in initView, asks for confirmation and then sends a
 * complaint through TaskApi. On success the screen returns result 200, which the list fragment
 * that opened it with code 100 takes as the cue to reload.
 */
package com.calnenia.taobu.bargain.view;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.model.TasksBean;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.NavigationView;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.bargain.api.TaskApi;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.utils.dialog.DialogManager;

public class TaskFailActivity extends BaseActivity {
    @BindView(R.id.tv_why)
    TextView tv_why;
    @BindView(R.id.checkimage)
    ImageView checkimage;
    @BindView(R.id.nav_bar)
    NavigationView navigationView;
    /**
     * Task being appealed; it is null when the extra is missing, and onRightClick checks for that
     * before doing anything.
     */
    TasksBean.data task;
    /**
     * Body text of the confirmation dialog shown before an appeal is sent.
     */
    String reportTip = "点击转人工，平台管理员将接入审核，如发现您未按照任务要求万层任务或者上传虚假错误任务截图。仍然恶意发起申诉，将会导致您的账号被冻结。\n\n0元/助力上限/截图不对时，请勿发起申诉！";

    @Override
    public void initView() {
        initNavigation(R.id.nav_bar);
        // Shows and labels the right button; its clicks arrive in onRightClick.
        navigationView.setRightBtnHidden(false);
        navigationView.setStrBtnRight("申诉");
    }

    // Right navigation button: confirm, then submit an appeal for the task
    @Override
    public void onRightClick() {
        if (task == null) {
            ToastUtils.show(this, "数据异常！请重新进入");
            return;
        }
        DialogManager.getInstance().showConfirmDialog(this, "申诉提醒", reportTip, new DialogManager.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // The complaint sends only the task id and a fixed reason string.
                TaskApi.getInstance(TaskFailActivity.this).complainTask(task.getTask_id() + "", "申请申诉", new Logger() {
                    @Override
                    public void debugWithTag(Object object, String tag) {

                        ToastUtils.show(TaskFailActivity.this, "" + object.toString());
                        Intent intent = new Intent();
                        setResult(200, intent);
                        finish();

                    }

                    @Override
                    public void Error(Object... args) {

                    }

                    @Override
                    public void debug(Object object) {

                    }
                }, "");
            }
        });
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {
        task = (TasksBean.data) getIntent().getSerializableExtra("tasksbean");
        // With no task, nothing is filled in, and an appeal attempt then shows an error toast
        // instead.
        if (TextValidator.isNonEmpty(task)) {
            tv_why.setText("" + task.getReview_remark());
            ImageLoader.getInstance().loadImage(this, task.getReview_pic(), checkimage);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fail_task;
    }


}
