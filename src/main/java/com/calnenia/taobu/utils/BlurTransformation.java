/*
 * Glide bitmap transformation that shrinks the source by sampling and then blurs it by radius. It
 * uses RenderScript where available and FastBlur otherwise. updateDiskCacheKey, equals and
 * hashCode all derive from the same radius and sampling pair, so instances with equal values share
 * cached results.
 */
package com.calnenia.taobu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

public class BlurTransformation extends BitmapTransformation {

    private static String charsetName = "UTF-8";
    private static Charset charset = Charset.forName(charsetName);
    private static final String ID = "com.example.glidetest.BlurTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(charset);

    private static int defaultSampleSize = 1;

    private Context appContext;

    private BitmapPool bitmapPool;
    private int radius;
    private int sampling;

    public BlurTransformation(Context context, int radius) {
        // Uses Glide's shared bitmap pool and a sampling of 1, so the blur runs at the source's
        // full size.
        this(context,Glide.get(context).getBitmapPool(),radius,defaultSampleSize);
    }

    public BlurTransformation(Context context, BitmapPool bitmapPool,
                              int radius , int sampling) {
        this.appContext = context.getApplicationContext();
        this.bitmapPool = bitmapPool;
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width =  source.getWidth();
        int height = source.getHeight();
        // Integer division, so sampling must be at least 1 (zero throws). For example, a 400x300
        // source with sampling 2 gives a 200x150 bitmap, whatever outWidth and outHeight are.
        int scaledWidth = width/sampling;
        int scaledHeight = height/sampling;

        Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling draws the whole source into the smaller bitmap, and
        // FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1/(float)sampling, 1/(float)sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0 ,0, paint);

        // The RenderScript blur is tried on API 18 and up; if it throws RSRuntimeException, the
        // CPU FastBlur result replaces bitmap.
        if (Build.VERSION.SDK_INT >= 18) {
            try {
                RSBlur.blur(appContext, bitmap, radius);
            } catch (RSRuntimeException e) {
                bitmap = FastBlur.blur(bitmap, radius, true);
            }
        } else {
            bitmap = FastBlur.blur(bitmap, radius, true);
        }

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends a string such as "25,1", so instances that differ in radius or sampling get
        // separate disk cache entries.
        messageDigest.update((radius + "," + sampling).getBytes(charset));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BlurTransformation && ((BlurTransformation) obj).radius == radius
                && ((BlurTransformation) obj).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Consistent with equals because it uses only radius and sampling; for example, radius 25
        // and sampling 1 add 25010 to the ID hash.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }
}
