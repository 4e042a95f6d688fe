/*
 * Shows a full-width bottom dialog where the user picks one of two publish options and sees how
 * many extra publish times the shared user info allows. show builds and displays the dialog, then
 * binds the views. The radio group updates selectedTimes, confirm passes it to the listener, and
 * cancel closes the dialog. The dialog stays open after confirm; closing it is left to the caller
 * or the cancel text.
 */
package com.calnenia.taobu.bargain.view.pop;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.model.TaskParam;
import com.calnenia.taobu.base.bean.BaseInfo;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.utils.TextValidator;

public class TimesDialog implements View.OnClickListener {

    private Dialog dialog;
    private Activity activity;
    BaseInfo baseInfo;
    /**
     * Held on the instance, so a second show on the same object starts from the last chosen value
     * rather than from 0.
     */
    private int selectedTimes = 0;

    public TimesDialog(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }

    public interface OnTimesSelectListener {
        void onTimesSelected(int times);
    }

    /**
     * Public, and also settable through setListener. While it is null, confirm does nothing.
     */
    public OnTimesSelectListener listener = null;

    private void showDialog(View anchorLayout) {
        dialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.tasklist_pay_dialog,
                null);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity and MATCH_PARENT width give a full-width sheet at the screen bottom. The
        // attributes must be set back on the window for the width to apply.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);

        dialog.show();
        // Binding after show fills in the texts and listeners on the visible dialog.
        bindViews(contentView);
    }

    private void bindViews(View view) {
        RadioGroup timesGroup = view.findViewById(R.id.tasklist_times_group);
        Button confirmButton = view.findViewById(R.id.confirm_button);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView publishTimes = view.findViewById(R.id.tasklist_times_view);

        // Read at bind time, so the count reflects the user info as it is when the dialog opens.
        baseInfo = Constant.getBaseInfo();
        if (TextValidator.isNonEmpty(baseInfo)){
            publishTimes.setText("可发布次数："+ baseInfo.getUsers().getExtra_times());
        }

        timesGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the first radio button to 0 and the second to 1; any other checked id keeps
                // the previous value.
                switch (i){
                    case R.id.tasklist_radio1:
                        selectedTimes = 0;
                        break;
                    case R.id.tasklist_radio2:
                        selectedTimes = 1;
                        break;
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener){
                    // Reports the choice without dismissing the dialog.
                    listener.onTimesSelected(selectedTimes);
                }
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public void show(View anchorLayout){
        showDialog(anchorLayout);
    }

    public void setListener(OnTimesSelectListener listener){
        this.listener =listener;
    }

    public void setTaskParam(TaskParam taskParam){

    }
}
