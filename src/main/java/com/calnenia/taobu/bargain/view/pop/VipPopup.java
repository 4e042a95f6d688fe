/*
 * Gets its package list and remark through setData, then showAt builds a fresh view and
 * PopupWindow on every call and shows it at the bottom of the anchor's window. Rows are added to a
 * RadioGroup in package order, so a row's index in the group is also its package's index. The pay
 * button maps the checked row back to its package, dismisses the popup, and only then calls the
 * listener.
 */
package com.calnenia.taobu.bargain.view.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.mine.model.VipPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup of the VIP packages: the user's VIP state (remark), one row per package (the hot one
 * chosen first) and the pay button, which closes the popup and hands the chosen package on.
 */
public class VipPopup {

    public interface OnSelectListener {
        void onSelect(VipPayBean vipPayBean);
    }

    private Activity activity;
    private PopupWindow popup;
    private List<VipPayBean> packages = new ArrayList<>();
    private String remark;
    private OnSelectListener listener;

    public VipPopup(Activity activity, int type) {
        this.activity = activity;
    }

    public void setData(List<VipPayBean> packages, String remark) {
        // The list is kept by reference and read again on every showAt; it must not be null when
        // showAt runs.
        this.packages = packages;
        this.remark = remark;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void showAt(View anchor) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_vip, null);
        ((TextView) contentView.findViewById(R.id.vip_pop_remark)).setText(remark);
        final RadioGroup list = contentView.findViewById(R.id.vip_pop_list);
        for (int i = 0; i < packages.size(); i++) {
            VipPayBean bean = packages.get(i);
            RadioButton row = new RadioButton(activity);
            // Each row needs its own id, or RadioGroup.check could not pick out one row.
            row.setId(View.generateViewId());
            row.setText(bean.getTitle() + "  " + bean.getPrice() + "元/" + bean.getDays() + "天" + (bean.getIs_hot() == 1 ? "  热门" : ""));
            list.addView(row);
            // check keeps only one row checked, so the last hot package wins. Example: [A, B hot,
            // C hot] checks A, then B, and ends on C; with no hot package, A stays checked.
            if (i == 0 || bean.getIs_hot() == 1) {
                list.check(row.getId());
            }
        }
        contentView.findViewById(R.id.vip_pop_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index -1 means no row is checked, as when the list is empty; the click is then
                // ignored and the popup stays open.
                int chosen = list.indexOfChild(list.findViewById(list.getCheckedRadioButtonId()));
                if (chosen < 0) {
                    return;
                }
                popup.dismiss();
                if (listener != null) {
                    // The index matches the package list only while the rows are the group's only
                    // children.
                    listener.onSelect(packages.get(chosen));
                }
            }
        });

        popup = new PopupWindow(activity);
        popup.setContentView(contentView);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key events such as Back.
        popup.setFocusable(true);
        // A background drawable lets outside touches and Back close the popup.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
