/*
 * Reads the message type and ids from the intent, sets the title and hint to match, and sends a
 * trimmed, non-blank message through TaskApi. The replies come back through the Logger methods:
 * debugWithTag shows the text, sets result 400 and closes; debug only shows the text and leaves
 * the form open; Error shows a network error toast.
 */
package com.calnenia.taobu.bargain.view;

import android.view.View;
import android.widget.EditText;

import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.api.TaskApi;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.NavigationView;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.utils.ToastUtils;

/**
 * Sends a message about a task. "msgtype" 1: the taker appeals the review of "task_id"; 2: the
 * publisher rejects the submission of user "get_task_id" for "task_id", the message being the
 * reason. Once the server takes it the screen closes with result 400.
 */
public class CommitMsgActivity extends BaseActivity implements Logger {

    private int msgType;
    private int taskId;
    private int userId;
    private EditText etMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_msg;
    }

    @Override
    public void initView() {
        initNavigation(R.id.nav_bar);
        etMsg = findViewById(R.id.et_msg);
        // A missing extra defaults to 1, so the screen acts as an appeal form; a missing task or
        // user id becomes 0.
        msgType = getIntent().getIntExtra("msgtype", 1);
        taskId = getIntent().getIntExtra("task_id", 0);
        userId = getIntent().getIntExtra("get_task_id", 0);
        ((NavigationView) findViewById(R.id.nav_bar)).setTitleText(msgType == 2 ? "审核不通过" : "申诉");
        etMsg.setHint(msgType == 2 ? "请填写不通过的原因" : "请填写申诉的理由");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        String msg = etMsg.getText().toString().trim();
        if (!TextValidator.isNotBlank(msg)) {
            // Blank input is refused before any request, with the same wording as the hint.
            ToastUtils.show(this, msgType == 2 ? "请填写不通过的原因" : "请填写申诉的理由");
            return;
        }
        if (msgType == 2) {
            // The status sent is "4", which is the "not passed" code in UserTaskModel; the ids are
            // sent as strings.
            TaskApi.getInstance(this).reviewUserTaskStatus(userId + "", taskId + "", "4", msg, this, "");
        } else {
            TaskApi.getInstance(this).complainTask(taskId + "", msg, this, "");
        }
    }

    @Override
    public void debugWithTag(Object data, String tag) {
        ToastUtils.show(this, "" + data);
        // Result 400 tells the calling activity, in onActivityResult, that the server accepted the
        // message.
        setResult(400);
        finish();
    }

    @Override
    public void debug(Object data) {
        ToastUtils.show(this, "" + data);
    }

    @Override
    public void Error(Object... args) {
        ToastUtils.show(this, "网络错误，请稍后再试");
    }
}
