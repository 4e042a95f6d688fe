/*
 * Shows a bottom-anchored popup of share actions over an activity and routes each tapped button to
 * a ShareDialog callback: confirm, submit, share or cancel. Both save buttons do not submit
 * directly; they hand their work to the TaskRunner's handler, one as a pre-task and one as a
 * post-task. The setters must run before showAt, which reads cancelable, text and showCancel when
 * it builds the window. showAt also writes the static ShareConfig.shareKey from the type, so that
 * value is shared state that outlives the popup.
 */
package com.calnenia.taobu.base.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.callback.TaskRunner;
import com.calnenia.taobu.config.ShareConfig;

public class SharePopup implements View.OnClickListener {
    private Activity activity;
    /**
     * Null until showAt runs, which is why every dismiss call checks it; each showAt call replaces
     * it with a new window.
     */
    private PopupWindow popup;
    /**
     * Receives every action; while it is null, every button except the background does nothing.
     */
    private ShareDialog actions;
    /**
     * Read by showAt for outside touch and focus, and by onClick to decide whether to dismiss;
     * when false, the popup stays open after any action.
     */
    private boolean cancelable = true;
    private String text;
    private boolean showCancel = true;
    /**
     * Only 0, 1 and 2 change the share key in showAt; any other value leaves it unchanged.
     */
    int type;
    /**
     * Both save buttons need it, because their taps go through its handler.
     */
    private TaskRunner runner;
    /**
     * 构造分享 popup
     *
     * @param activity
     */
    public SharePopup(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public void onClick(View v) {

        switch (v.getId()) {

            // The cancel button reports a confirm with type 0, while the close button reports a
            // cancel.
            case R.id.popup_action_cancel:
                if (actions != null) {
                    actions.setType(0);
                    actions.confirm();
                    if (popup != null && cancelable)
                        popup.dismiss();
                }
                break;
            case R.id.popup_action_save:
                if (actions!= null) {
                    if(runner!=null){

                        // Submit with type 1 is deferred to the handler's pre-task. If no runner
                        // was set, this tap does nothing.
                        runner.handler.onBefore(new TaskRunner.Task() {
                            @Override
                            public void execute() {
                                actions.setType(1);
                                actions.submit();
                                if (popup != null && cancelable)
                                    popup.dismiss();
                            }
                        });
                    }
                }

                break;
            case R.id.popup_action_more:
                if (actions != null) {
                    actions.share();
                    if (popup != null && cancelable)
                        popup.dismiss();
                }
                break;
            case R.id.popup_action_close:
                if (actions != null) {
                    actions.cancel();
                    if (popup != null && cancelable)
                        popup.dismiss();
                }
                break;
            // The second save submits with type 0 through the handler's post-task hook; without a
            // runner, the tap does nothing.
            case R.id.popup_action_save_1:
                if (actions!= null) {
                      if(runner!=null){
                          runner.handler.onAfter(new TaskRunner.Task() {
                              @Override
                              public void execute() {
                                  actions.setType(0);
                                  actions.submit();
                                  if (popup != null && cancelable)
                                      popup.dismiss();
                              }
                          });
                    }
                }
                break;
            // A background tap only dismisses; when showCancel is false, this view is hidden and
            // cannot be tapped.
            case R.id.v_blackground:
                if (popup != null && cancelable)
                    popup.dismiss();
                break;
        }
    }

    public void setHandler(TaskRunner runner) {
        this.runner = runner;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setActions(ShareDialog actions) {
        this.actions = actions;
    }




    /**
     * Inflates the layout and builds a new window on each call, so settings read here only take
     * effect if set before the call.
     */
    public void showAt(View parent) {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.popup_actions_layout, null);
        popup = new PopupWindow(activity);
        popup.setContentView(view);
        // Outside touch and focus follow cancelable, so a non-cancelable popup does not take
        // touches outside it or key focus.
        popup.setOutsideTouchable(cancelable);
        popup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.setTouchable(true);
        popup.setFocusable(cancelable);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setAnimationStyle(R.style.popupAnimationActions);
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Sets the host window to full opacity, so no dimming is applied while the popup shows.
        setBackgroundAlpha(1f);

        LinearLayout action_layout = view.findViewById(R.id.popup_action_layout);
        LinearLayout action_save = view.findViewById(R.id.popup_action_save);
        LinearLayout action_save_1 = view.findViewById(R.id.popup_action_save_1);
        LinearLayout action_close = view.findViewById(R.id.popup_action_close);
        LinearLayout action_more = view.findViewById(R.id.popup_action_more);
        LinearLayout action_cancel = view.findViewById(R.id.popup_action_cancel);
        LinearLayout action_background = view.findViewById(R.id.v_blackground);
        TextView popup_actions_title = view.findViewById(R.id.popup_actions_title);
        // The layout's own title stays unless a text was given.
        if (text != null) popup_actions_title.setText(text);
        if (showCancel) {
            action_background.setVisibility(View.VISIBLE);
        } else {
            action_background.setVisibility(View.GONE);
        }
        // Dismissing the popup restores full opacity again.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // All six action views send their taps to this class's onClick.
        action_save.setOnClickListener(this);
        action_save_1.setOnClickListener(this);
        action_close.setOnClickListener(this);
        action_more.setOnClickListener(this);
        action_background.setOnClickListener(this);
        action_cancel.setOnClickListener(this);

        // ShareConfig.shareKey is static, so the value set here stays after dismissal for any
        // later reader; for example, type 1 leaves it as "dailyShare". action_layout is made
        // visible only for type 0, and for other types it keeps the layout's own visibility.
        if(type==0){
            ShareConfig.shareKey = "newsShare";
            action_layout.setVisibility(View.VISIBLE);
        }else if(type==1){
            ShareConfig.shareKey = "dailyShare";
        }else if(type==2){
            ShareConfig.shareKey = "";

        }

    }

    /***
     * 从底部展示 ActionSheet
     *
     * @param parent
     */
    public void show(View parent) {
        // Does the same as showAt.
        showAt(parent);
    }



    /**
     * Read only in showAt, so it must be set before showing.
     */
    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    /**
     * 设置背景透明度
     */
    public void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the whole activity window; it ranges from 0 to 1, and 1 is opaque.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

}
