/*
 * Returns Glide's request manager for a context, cast to OptionsRequestManager.
 */
package com.calnenia.taobu;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Glide加载图片使用方法
 */

public final class GlideUtils {
    public static OptionsRequestManager getGlide(Context context) {

        return (OptionsRequestManager) Glide.with(context);
    }
}
