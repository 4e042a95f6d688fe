/*
 * Builds and shows two-button confirmation dialogs through one shared instance. The three-argument
 * form adds the default title "提示". Only the positive button has a listener that calls back into
 * the caller.
 */
package com.calnenia.taobu.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Confirm dialogs: the callback runs when the user confirms; cancel just closes.
 */
public class DialogManager {

    /**
     * Created eagerly; the class has no other fields, so every caller gets the same behaviour.
     */
    private static final DialogManager instance = new DialogManager();

    public interface ConfirmCallback {
        void onConfirm();
    }

    public static DialogManager getInstance() {
        return instance;
    }

    public void showConfirmDialog(Context context, String message, ConfirmCallback callback) {
        showConfirmDialog(context, "提示", message, callback);
    }

    /**
     * callback must be non-null because the click handler calls it without a check, and context
     * must be able to show a window because show() runs at once.
     */
    public void showConfirmDialog(Context context, String title, String message, final ConfirmCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog dismisses itself on a button click, so the callback runs
                        // with the dialog already closing.
                        callback.onConfirm();
                    }
                })
                .show();
    }
}
