/*
 * Extends Glide's request builder so that each fluent call shown here returns this subclass rather
 * than the base type, which lets callers keep chaining the option helpers defined near the end.
 * Most overrides only delegate to the base method and cast its result. The cast relies on the base
 * method returning this same builder, or for clone a copy with the same runtime class. centerCrop,
 * disableAnimation, setDiskCacheStrategy and setSkipMemoryCache each put a GlideRequestOptions
 * that carries the change into the requestOptions field, then return this. Builders are created by
 * OptionsRequestManager.as and by getDownloadOnlyRequest.
 */
package com.calnenia.taobu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class OptionsRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable
{
    /**
     * Copies the state of other into a builder with a new transcode class; getDownloadOnlyRequest
     * uses it to turn this builder into a File builder.
     */
    OptionsRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * OptionsRequestManager.as uses this to start a fresh builder bound to that manager.
     */
    OptionsRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public OptionsRequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        return (OptionsRequestBuilder<TranscodeType>)super.apply(requestOptions);
    }

    @Override
    protected OptionsRequestBuilder<File> getDownloadOnlyRequest() {
        // Builds the File-typed companion request for download-only loads: it copies this
        // builder's state, then applies the library's DOWNLOAD_ONLY_OPTIONS, and the result stays
        // typed as the subclass.
        return new OptionsRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @SuppressWarnings("unchecked")
    @Override
    public OptionsRequestBuilder<TranscodeType> clone() {
        // The copy keeps this runtime class, so the cast cannot fail.
        return (OptionsRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public OptionsRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (OptionsRequestBuilder<TranscodeType>)super.transition(transitionOptions);
    }

    @SuppressWarnings("unchecked")
    @Override
    public OptionsRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        // addListener adds to the listeners already set, whereas listener below replaces them.
        return (OptionsRequestBuilder<TranscodeType>)super.addListener(requestListener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public OptionsRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        return (OptionsRequestBuilder<TranscodeType>)super.listener(requestListener);
    }

    /**
     * {@inheritDoc}
     *
     * @param thumbnailRequest  The request to use to load a thumbnail.
     */
    @SuppressWarnings("unchecked")
    @Override
    public OptionsRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
        return (OptionsRequestBuilder<TranscodeType>)super.thumbnail(thumbnailRequest);
    }

    @SafeVarargs
    @Override
    public final OptionsRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... thumbnails) {
        return (OptionsRequestBuilder<TranscodeType>)super.thumbnail(thumbnails);
    }


    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public OptionsRequestBuilder<TranscodeType> error(
            RequestBuilder<TranscodeType> errorBuilder) {
        return (OptionsRequestBuilder<TranscodeType>)super.error(errorBuilder);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public OptionsRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        // Each load overload only records the model and narrows the return type; no load starts
        // until the builder is submitted or passed to into.
        return (OptionsRequestBuilder<TranscodeType>)super.load(bitmap);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public OptionsRequestBuilder<TranscodeType> load(Drawable drawable) {
        return (OptionsRequestBuilder<TranscodeType>)super.load(drawable);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public OptionsRequestBuilder<TranscodeType> load(Uri uri) {
        return (OptionsRequestBuilder<TranscodeType>)super.load(uri);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public OptionsRequestBuilder<TranscodeType> load(File file) {
        return (OptionsRequestBuilder<TranscodeType>)super.load(file);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public OptionsRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (OptionsRequestBuilder<TranscodeType>)super.load(resourceId);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public OptionsRequestBuilder<TranscodeType> load(String string) {
        return (OptionsRequestBuilder<TranscodeType>)super.load(string);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    @Deprecated
    public OptionsRequestBuilder<TranscodeType> load(URL url) {
        return (OptionsRequestBuilder<TranscodeType>)super.load(url);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public OptionsRequestBuilder<TranscodeType> load(byte[] model) {
        return (OptionsRequestBuilder<TranscodeType>)super.load(model);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public OptionsRequestBuilder<TranscodeType> load(Object model) {
        return (OptionsRequestBuilder<TranscodeType>)super.load(model);
    }

    // Updates the mutable options in place when they are already GlideRequestOptions, otherwise wraps a copy.
    public OptionsRequestBuilder<TranscodeType> centerCrop() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            // The result is written back to requestOptions, so the builder holds the instance that
            // carries the crop whether the call changed the options in place or returned another
            // object.
            requestOptions = ((GlideRequestOptions) getMutableOptions()).centerCrop();
        } else {
            // Fallback path, for example when requestOptions is a plain RequestOptions with a
            // placeholder set: apply first copies that placeholder onto the new
            // GlideRequestOptions and then the crop is added, so earlier settings are kept.
            requestOptions = new GlideRequestOptions().apply(requestOptions).centerCrop();
        }
        return this;
    }

    public OptionsRequestBuilder<TranscodeType> disableAnimation() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            // Maps onto dontAnimate and follows the same in-place-or-copy pattern as centerCrop.
            requestOptions = ((GlideRequestOptions) getMutableOptions()).dontAnimate();
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions).dontAnimate();
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public OptionsRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        // A multiplier such as 0.25 loads a thumbnail at a quarter of the target size alongside
        // the full request.
        return (OptionsRequestBuilder<TranscodeType>)super.thumbnail(sizeMultiplier);
    }

    public OptionsRequestBuilder<TranscodeType> setDiskCacheStrategy(DiskCacheStrategy strategy) {
        // Same update pattern; strategy decides which data Glide writes to and reads from its disk
        // cache for this request.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).diskCacheStrategy(strategy);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions).diskCacheStrategy(strategy);
        }
        return this;
    }

    public OptionsRequestBuilder<TranscodeType> setSkipMemoryCache(boolean value) {
        // true makes this request bypass Glide's memory cache; false leaves the memory cache in
        // use.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).skipMemoryCache(value);
        } else {
            requestOptions = new GlideRequestOptions().apply(requestOptions).skipMemoryCache(value);
        }
        return this;
    }

}
