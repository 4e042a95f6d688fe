/*
 * Shows a bottom sheet with the bean cost of a task, the user's current bean balance and the
 * shortfall, and lets the user choose between two payment rows. The caller sets the task
 * parameters and a listener, then calls show, which builds and displays the dialog before filling
 * in its texts. The balance comes from the shared user info returned by Constant.getBaseInfo at
 * bind time. Choosing a row only reports a type code; closing is left to the cancel text or the
 * caller.
 */
package com.calnenia.taobu.bargain.view.pop;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.model.TaskParam;
import com.calnenia.taobu.base.bean.BaseInfo;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.utils.TextValidator;

public class PaymentDialog implements View.OnClickListener{

    private Dialog dialog;
    private Activity activity;
    TaskParam taskParam;
    BaseInfo baseInfo;

    public PaymentDialog(Activity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {

    }

    public interface OnPayTypeSelectListener{
        void onPayTypeSelected(int type);
    }

    /**
     * Both payment rows call this, so it must be set before the user can tap either row.
     */
    public OnPayTypeSelectListener listener = null;

    private void bindViews(View view) {

        LinearLayout goldLayout = view.findViewById(R.id.gold_layout);
        LinearLayout moneyLayout = view.findViewById(R.id.money_layout);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);

        TextView needPay = view.findViewById(R.id.need_pay);
        TextView extraPay = view.findViewById(R.id.extra_pay);
        TextView gapPay = view.findViewById(R.id.gap_pay);

        int need=0;
        if(TextValidator.isNonEmpty(taskParam)){
            // The cost is count times per-use price, both parsed from strings: "10" and "5" give
            // 50. If either value is not a plain integer, parseInt throws NumberFormatException.
            need = Integer.parseInt(taskParam.getSum_num()) * Integer.parseInt(taskParam.getOnce_gold());
            needPay.setText("需要支付糖豆：" + need + "糖豆");
        }else {
            needPay.setText("需要支付糖豆:");
        }

        baseInfo = Constant.getBaseInfo();
        if (TextValidator.isNonEmpty(baseInfo)){
            // The balance string is rounded up to a whole number: "12.3" becomes 13.
            int extra = (int) Math.ceil(Double.parseDouble(baseInfo.getUsers().getBean()));
            extraPay.setText("糖豆余额"+extra+"糖豆,可抵扣"+extra+"糖豆");
            // The gap can be zero or negative: with a cost of 50 and a balance of 60 it reads -10.
            gapPay.setText("您还需要再获得"+(need-extra)+"糖豆");
        }

        moneyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 stands for the money row and 1 for the bean row.
                listener.onPayTypeSelected(0);
            }
        });

        goldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPayTypeSelected(1);
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void showDialog(View anchorLayout) {
        dialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.tasklist_pay_alert,
                null);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity plus MATCH_PARENT width turns the dialog into a full-width sheet at the
        // screen bottom. The attributes must be set back on the window for the width to apply.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);

        // Views are bound after show, so the texts are filled in on a dialog that is already
        // visible.
        dialog.show();
        bindViews(contentView);
    }

    public void show(View anchorLayout){
        showDialog(anchorLayout);
    }

    public void setListener(OnPayTypeSelectListener listener){
        this.listener =listener;
    }

    public void setTaskParam(TaskParam taskParam){
        this.taskParam = taskParam;
    }
}
