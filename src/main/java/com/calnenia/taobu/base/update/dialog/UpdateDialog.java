/*
 * Shows an update prompt in a reusable EffectDialog. show picks the cancel label for the given
 * mode, setContent fills blank texts with defaults, and showDialog configures and displays the
 * dialog. The instance and its dialog are shared. A button click dismisses the dialog, clears the
 * field so the next show builds a fresh one, and then calls the callback.
 */
package com.calnenia.taobu.base.update.dialog;

import android.content.Context;
import android.view.View;

import com.calnenia.commomview.dialog.DialogEffect;
import com.calnenia.commomview.dialog.EffectDialog;
import com.calnenia.taobu.R;
import com.calnenia.taobu.utils.TextValidator;

/**
 * description：更新弹窗
 */
public class UpdateDialog {
	private static UpdateDialog instance;
	private String title = "";
	private String message = "";
	private String cancelText = "";
	private String confirmText = "";
	private String updateModel = "";
	/**
	 * Stays non-null while a dialog is up, so a repeated show reconfigures the same dialog rather
	 * than opening a second one.
	 */
	EffectDialog dialog = null;

	public interface DialogCallback {}

	public static UpdateDialog getInstance() {
		if (instance == null) {
			instance = new UpdateDialog();
		}
		return instance;
	}

	private void setContent(String title, String message, String cancelText, String confirmText,
			String updateModel) {
		if (TextValidator.isNotBlank(title)) {
			this.title = title;
		} else {
			this.title = "提示";
		}
		if (TextValidator.isNotBlank(message)) {
			this.message = message;
		} else {
			this.message = "notmessage";
		}
		if (TextValidator.isNotBlank(cancelText)) {
			this.cancelText = cancelText;
		} else {
			this.cancelText = "取消";
		}
		if (TextValidator.isNotBlank(confirmText)) {
			this.confirmText = confirmText;
		} else {
			this.confirmText = "确认";
		}
		if (TextValidator.isNotBlank(updateModel)) {
			this.updateModel = updateModel;
		} else {
			this.updateModel = "0";
		}
	}

	public void show(Context context, String title, String message, String updateModel,
			final UpdateDialogCallback callback) {
		if (!TextValidator.isNotBlank(updateModel))
			return;

		String cancelText = "";
		if (updateModel.equals("1")) {
			cancelText = "立即升级";
		}
		if (updateModel.equals("2")) {
			cancelText = "稍后再说";
		}
		if (updateModel.equals("3")) {
			cancelText = "不再提醒";
		}
		setContent("发现新版本啦！", message, cancelText, "立即升级", updateModel);
		showDialog(context, callback);
	}

	public void showDialog(Context context, final UpdateDialogCallback callback) {
		if (dialog == null) {
			dialog = new EffectDialog(context, R.style.base_dialog_anim_style, "UPDATA");
		}
		dialog.withEffect(DialogEffect.Fadein);
		dialog.withTitle(title);
		dialog.withTitleColor(context.getResources().getColor(R.color.base_color_text_5));
		dialog.withMessage(message);
		dialog.withMessageColor(context.getResources().getColor(R.color.base_color_text_D));
		// Neither outside taps nor back dismiss it, so when no cancel button is added, confirm is
		// the only way out.
		dialog.withOutsideCancelable(false);
		dialog.withCancelable(false);
		if (updateModel.equals("2") || updateModel.equals("3")) {
			dialog.withCancelText(cancelText);
			dialog.setCancelClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (dialog != null) {
						dialog.dismiss();
						// Because the field is cleared before the callback runs, a callback that
						// calls show again gets a new dialog.
						dialog = null;
						callback.onCancel();
					}
				}
			});
		}
		dialog.withConfirmText(confirmText);
		dialog.setConfirmClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
					callback.onConfirm();
				}
			}
		});
		// Modes 1, 2 and 0 set the message text size to 15; mode 3 keeps the dialog's default.
		if (updateModel.equals("1") || updateModel.equals("2") || updateModel.equals("0")) {
			dialog.withMessageTextSize(15.0F);
		}
		// A reused dialog may already be on screen, so show is called only when it is not showing.
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}
}
