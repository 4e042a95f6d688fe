/*
 * One eager shared instance with one shared set of options; loadImage applies them, loadWithTarget
 * loads bare into the caller's target.
 */
package com.calnenia.taobu.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calnenia.taobu.R;

/**
 * Loads pictures by URL or path with Glide, showing the default image while loading and where a
 * picture fails or has no URL.
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();
    /**
     * placeholder shows while loading, error after a failed load, fallback when the url is null.
     */
    private static final RequestOptions defaultImage = new RequestOptions()
            .placeholder(R.mipmap.ic_default_image)
            .error(R.mipmap.ic_default_image)
            .fallback(R.mipmap.ic_default_image);

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(defaultImage).into(view);
    }

    public void loadWithTarget(Context context, String url, SimpleTarget<Drawable> target) {
        // No default image here: the target gets only what Glide delivers.
        Glide.with(context).load(url).into(target);
    }
}
