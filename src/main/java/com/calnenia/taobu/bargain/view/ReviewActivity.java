/*
 * Shows one task submission for review and lets the reviewer approve it or hand it on. initData
 * reads a TaskModel from the launching intent and fills in the avatar, nickname, creation time and
 * review screenshot. The commit button sends an approval through TaskApi, and the addUser button
 * opens CommitMsgActivity with request code 300. An approval closes the screen with result 200.
 * The addUser path does the same only if CommitMsgActivity returns 400. Both buttons depend on the
 * task field, which only initData sets.
 */
package com.calnenia.taobu.bargain.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.model.TaskModel;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.bargain.api.TaskApi;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.views.CircleImageView;

public class ReviewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_img)
    CircleImageView iv_img;
    @BindView(R.id.nick_name)
    TextView nick_name;
    @BindView(R.id.bargain_time)
    TextView bargain_time;
    @BindView(R.id.checkimage)
    ImageView checkimage;
    /**
     * Task under review, taken from the "taskModel" extra; it stays null if the extra is missing.
     */
    TaskModel task;
    @Override
    public void initView() {
        initNavigation(R.id.nav_bar);
    }
    @Override
    public void initData() {
        // Any exception while reading the extra or filling the views is printed, and the screen is
        // left partly filled instead of crashing.
        try {
            task = (TaskModel) getIntent().getSerializableExtra("taskModel");
            if (TextValidator.isNonEmpty(task)) {
                ImageLoader.getInstance().loadImage(this, task.getUsers().getAvatarUrl(), iv_img);
                // Prefixing an empty string turns a null nickname or time into the text "null"
                // rather than passing null to setText.
                nick_name.setText("" + task.getUsers().getNickName());
                bargain_time.setText("" + task.getCreated_at());
                ImageLoader.getInstance().loadImage(this, task.getReview_pic(), checkimage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the reply to request 300 with result 400 is handled; the screen then passes 200 up
        // to its own caller and closes, the same result an approval gives.
        if (resultCode == 400 && requestCode == 300) {
            Intent intent = new Intent();
            setResult(200, intent);
            finish();
        }
    }


    private void submitReview() {
        // Ids become strings by concatenation, and the request carries status "3" with a fixed
        // remark.
        TaskApi.getInstance(this).reviewUserTaskStatus(task.getUser_id() + "", task.getTask_id() + "", "3", "审核通过", new Logger() {
            @Override
            public void debugWithTag(Object object, String tag) {
                ToastUtils.show(ReviewActivity.this, "" + object);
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

    @Override
    public void initToolbar() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_reviews;
    }

    @Override
    @OnClick({R.id.addUser, R.id.commit})
    public void onClick(View view) {
        // Both branches read task, so they rely on initData having found the extra.
        switch (view.getId()) {
            case R.id.addUser:
                Intent intent = new Intent(this, CommitMsgActivity.class);
                // msgtype 2, the task id and the submitter's user id are the extras
                // CommitMsgActivity receives; its answer comes back through onActivityResult under
                // code 300.
                intent.putExtra("msgtype", 2);
                intent.putExtra("task_id", task.getTask_id());
                intent.putExtra("get_task_id", task.getUser_id());
                startActivityForResult(intent, 300);
                break;
            case R.id.commit:
                submitReview();
                break;
        }
    }
}
