package com.jalriza.hot96.ypylibs.imageloader.model;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 请求配置，继承自 {@link RequestOptions}
 */

public final class ImageRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public ImageRequestOptions U(int width, int height) {
        // The cast relies on the superclass returning this instance or a clone of it.
        return (ImageRequestOptions) super.U(width, height);
    }

    @Override
    public ImageRequestOptions V(int resourceId) {
        return (ImageRequestOptions) super.V(resourceId);
    }

    @Override
    public ImageRequestOptions W(Priority priority) {
        return (ImageRequestOptions) super.W(priority);
    }

    @Override
    public <Y> ImageRequestOptions c0(Option<Y> key, Y value) {
        return (ImageRequestOptions) super.c0(key, value);
    }

    @Override
    public ImageRequestOptions d0(Key value) {
        return (ImageRequestOptions) super.d0(value);
    }

    @Override
    public ImageRequestOptions e0(float sizeMultiplier) {
        return (ImageRequestOptions) super.e0(sizeMultiplier);
    }

    @Override
    public ImageRequestOptions f0(boolean useCache) {
        return (ImageRequestOptions) super.f0(useCache);
    }

    @Override
    public ImageRequestOptions g0(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.g0(transformation);
    }

    @Override
    public ImageRequestOptions k0(boolean skip) {
        return (ImageRequestOptions) super.k0(skip);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public ImageRequestOptions a(BaseRequestOptions<?> requestOptions) {
        return (ImageRequestOptions) super.a(requestOptions);
    }


    @Override
    public ImageRequestOptions b() {
        return (ImageRequestOptions) super.b();
    }

    @SuppressWarnings("CheckResult")
    @Override
    public ImageRequestOptions c() {
        return (ImageRequestOptions) super.c();
    }

    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions e(Class<?> clazz) {
        return (ImageRequestOptions) super.e(clazz);

    }

    @Override
    public ImageRequestOptions f(DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.f(strategy);
    }

    @Override
    public ImageRequestOptions g(DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.g(strategy);
    }

    @Override
    public ImageRequestOptions h(DecodeFormat format) {
        return (ImageRequestOptions) super.h(format);
    }

    /**
     * N returns this directly rather than casting the superclass result.
     */
    @Override
    public ImageRequestOptions N() {
        super.N();
        return this;
    }

    @Override
    public ImageRequestOptions O() {
        return (ImageRequestOptions) super.O();
    }

    @Override
    public ImageRequestOptions P() {
        return (ImageRequestOptions) super.P();
    }

    @Override
    public ImageRequestOptions Q() {
        return (ImageRequestOptions) super.Q();
    }
}
