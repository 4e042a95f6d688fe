/*
 * Supplies the guide screen's pager with a fixed list of image views, one page per list entry,
 * adding and removing each page's view in the container as the pager asks. Tapping the last image
 * reads a saved preference to choose the main activity, starts it and finishes the hosting welcome
 * activity.
 */
package com.calnenia.taobu.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.calnenia.taobu.MainActivity1;
import com.calnenia.taobu.MainActivityM;
import com.calnenia.taobu.base.WelcomeActiity;
import com.calnenia.taobu.utils.PrefUtils;

import java.util.List;

public class GuideAdapter extends PagerAdapter {

    private Context context;
    private List<ImageView> images;

    public GuideAdapter(Context context, List<ImageView> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(images.get(position));
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each time any page is instantiated, the listener on the last image is set again; a new
        // listener replaces the old one, so only one stays attached.
        container.addView(images.get(position));
        // the last guide page opens the main screen when tapped
        images.get(images.size() - 1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The preference is read at tap time with -1 passed as the default; only the value
                // 1 leads to MainActivity1, and any other value, including -1, leads to
                // MainActivityM.
                int isShow = (int) PrefUtils.get("bargainshow", -1);
                Intent mainIntent = null;
                if (isShow == 1) {
                    mainIntent = new Intent(context, MainActivity1.class);
                } else {
                    mainIntent = new Intent(context, MainActivityM.class);
                }
                // Right after starting, the context is cast to WelcomeActiity, so the adapter must
                // be built with that activity as its context or the tap throws ClassCastException.
                context.startActivity(mainIntent);
                ((WelcomeActiity) context).finish();
            }
        });
        return images.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough here.
        return view == object;
    }
}
