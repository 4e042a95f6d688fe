/*
 * Shows a full-width bottom popup for one goods item, with its image, its title, a cancel row and
 * one selectable row. The caller sets the goods and a listener, then calls show. show inflates the
 * layout, displays the window and dims the activity, and only then binds the goods data, so
 * setGoods must be called before show. Tapping the selectable row closes the popup and reports
 * that row's tag as a string. Closing by any path restores the activity's window alpha through the
 * dismiss listener.
 */
package com.calnenia.taobu.bargain.view.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.shop.model.GoodDetailBean;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.views.CustomRoundAngleImageView;

public class GoodsPopup implements View.OnClickListener{

    private Activity activity;
    private PopupWindow popup;
    private GoodDetailBean goods;

    public interface OnItemSelectListener{
        void onItemSelected(String itemName);
    }

    /**
     * Public, and also settable through setListener. While it is null, taps on the selectable row
     * are ignored and the popup stays open.
     */
    public OnItemSelectListener listener = null;

    private void bindViews(View view) {
        CustomRoundAngleImageView goodsImage = view.findViewById(R.id.goods_image);
        TextView  goodsTitle = view.findViewById(R.id.goods_title);
        LinearLayout cancel = view.findViewById(R.id.cancel);

        // With no goods set, the image and title keep whatever the layout defines.
        if(goods != null){
            ImageLoader.getInstance().loadImage(activity, goods.getGoods_image_url(),goodsImage);
            goodsTitle.setText(""+goods.getGoods_name());
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });
    }

    public void setGoods(GoodDetailBean goods){

        this.goods=goods;
    }

    @Override
    public void onClick(View view) {
        // Only the selectable row is registered with this listener; the cancel row has its own
        // handler in bindViews.
        if(view.getId() == R.id.dfbx1){
            if(this.listener != null){
                // Dismissing first fires the dismiss listener, which restores the window alpha
                // before the callback runs. getTag().toString() requires the row to carry a tag in
                // the layout.
                popup.dismiss();
                listener.onItemSelected(view.getTag().toString());
            }

        }
    }

    /**
     * Only the activity is kept; the type argument does not change anything here.
     */
    public GoodsPopup(Activity activity, int type){
        this.activity=activity;
    }
    public void showPopup(View anchorLayout) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_shoppage_popu_v3, null);

        // A new window is built on every call, so the popup field and the cancel handler always
        // refer to the most recently shown popup.
        popup = new PopupWindow(activity);
        popup.setContentView(contentView);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setTouchable(true);
        popup.setFocusable(true);
        // An empty drawable gives the window a non-null background, which the platform uses to
        // close a focusable popup on outside touches and the back key.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setAnimationStyle(R.style.GoodsOptionPopupAnimation);
        popup.showAtLocation(anchorLayout, Gravity.BOTTOM, 0, 0);


        LinearLayout dfbx1 = contentView.findViewById(R.id.dfbx1);

        dfbx1.setOnClickListener(this);


        // Halves the alpha of the whole activity window behind the popup; the dismiss listener
        // below sets it back to 1.
        setWindowAlpha(0.5f);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss(){
                setWindowAlpha(1f);
            }
        });

        bindViews(contentView);
    }

    public void show(View anchorLayout){
        showPopup(anchorLayout);
    }

    /**
     * Writes alpha into the activity window's attributes and adds FLAG_DIM_BEHIND; the flag stays
     * set when alpha returns to 1.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    public void setListener(OnItemSelectListener listener){
        this.listener =listener;
    }
}
