/*
 * Base callback for UpdateDialog; both methods throw NullPointerException unless overridden.
 */
package com.calnenia.taobu.base.update.dialog;

public class UpdateDialogCallback implements UpdateDialog.DialogCallback {

    public void onCancel() {
        throw null;
    }

    public void onConfirm() {
        throw null;
    }
}
