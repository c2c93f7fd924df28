package com.jalriza.hot96.ypylibs.imageloader.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Narrows inherited builder methods to this type so chains keep ImageRequestBuilder.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private; instances are created by ImageRequestManager.d.
     */
    ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * l0, y0, A0 and D0 return this rather than casting the superclass result.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> l0(RequestListener<TranscodeType> requestListener) {
        super.l0(requestListener);
        return this;
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public ImageRequestBuilder<TranscodeType> a(BaseRequestOptions<?> requestOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> e(Class<?> clazz) {
        return (ImageRequestBuilder<TranscodeType>) super.e(clazz);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> f(DiskCacheStrategy strategy) {
        return  (ImageRequestBuilder<TranscodeType>) super.f(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> g(DownsampleStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.g(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> y0(Uri uri) {
        super.y0(uri);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> z0(Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.z0(resourceId);

    }

    @Override
    public ImageRequestBuilder<TranscodeType> A0(Object model) {
        super.A0(model);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> O() {
        return (ImageRequestBuilder<TranscodeType>) super.O();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> P() {
        return (ImageRequestBuilder<TranscodeType>) super.P();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> Q() {
        return (ImageRequestBuilder<TranscodeType>) super.Q();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> U(int width, int height) {
        return (ImageRequestBuilder<TranscodeType>) super.U(width, height);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> V(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.V(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> W(Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.W(priority);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> c0(Option<Y> key, Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.c0(key, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> d0(Key value) {
        return (ImageRequestBuilder<TranscodeType>) super.d0(value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> e0(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.e0(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> f0(boolean useCache) {
        return (ImageRequestBuilder<TranscodeType>) super.f0(useCache);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> g0(Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.g0(transformation);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> D0(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.D0(transitionOptions);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> k0(boolean skip) {
        return (ImageRequestBuilder<TranscodeType>) super.k0(skip);
    }
}
