/*
 * Extends Glide's request manager so the builders it hands out are OptionsRequestBuilder instances
 * and the options it stores are GlideRequestOptions. as is where the typed builders are created.
 * asBitmap, asDrawable, asFile, asGif, download, downloadOnly and the load overloads only cast the
 * base result, which holds because the base versions build their requests through as.
 * setRequestOptions wraps any plain RequestOptions before storing it, so whatever reaches it is
 * kept as the wrapped type.
 */
package com.calnenia.taobu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class OptionsRequestManager extends RequestManager
{

   public OptionsRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
       super(glide, lifecycle, treeNode, context);
   }

    // Plain RequestOptions are wrapped so the stored options are always GlideRequestOptions.
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // apply copies the settings of toSet onto the new instance, so wrapping keeps the
            // caller's options.
            super.setRequestOptions(new GlideRequestOptions().apply(toSet));
        }
    }

    @Override
    public OptionsRequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        // Returns this manager narrowed to the subclass, so chained calls keep access to its
        // overrides.
        return (OptionsRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public <ResourceType> OptionsRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // The base asBitmap, asDrawable and similar methods call as, which is why the casts in the
        // methods below succeed.
        return new OptionsRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public OptionsRequestBuilder<Bitmap> asBitmap()
    {
        return (OptionsRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public OptionsRequestBuilder<Drawable> asDrawable() {
        return (OptionsRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public OptionsRequestBuilder<File> asFile() {
        return (OptionsRequestBuilder<File>) super.asFile();
    }

    @Override
    public OptionsRequestBuilder<GifDrawable> asGif() {
        return (OptionsRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    public OptionsRequestBuilder<File> download(Object model) {
        return (OptionsRequestBuilder<File>) super.download(model);
    }

    @Override
    public OptionsRequestBuilder<File> downloadOnly() {
        return (OptionsRequestBuilder<File>) super.downloadOnly();
    }

    @Override
    public OptionsRequestBuilder<Drawable> load(Bitmap bitmap) {
        // The load overloads start from asDrawable, so they return Drawable builders whatever the
        // model type; call as or asBitmap first to get another target.
        return (OptionsRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    public OptionsRequestBuilder<Drawable> load(Drawable drawable) {
        return (OptionsRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    public OptionsRequestBuilder<Drawable> load(String string) {
        return (OptionsRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public OptionsRequestBuilder<Drawable> load(Uri uri) {
        return (OptionsRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public OptionsRequestBuilder<Drawable> load(File file) {
        return (OptionsRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    public OptionsRequestBuilder<Drawable> load(Integer resourceId) {
        return (OptionsRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @Override
    public OptionsRequestBuilder<Drawable> load(URL url) {
        return (OptionsRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    public OptionsRequestBuilder<Drawable> load(byte[] model) {
        return (OptionsRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public OptionsRequestBuilder<Drawable> load(Object model) {
        return (OptionsRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public OptionsRequestManager setDefaultRequestOptions(RequestOptions requestOptions) {
        // Unlike applyDefaultRequestOptions, this replaces the default options rather than merging
        // into them.
        return (OptionsRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

}
