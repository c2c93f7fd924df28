/*
 * Glide request options whose overrides only narrow return types to ImageRequestOptions, so
 * chained configuration stays typed. ImageRequestManager stores its defaults as this type, copying
 * other options onto a new instance through apply. Each override delegates to RequestOptions and
 * casts the result, except lock, which returns this.
 */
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
    public ImageRequestOptions override(int width, int height) {
        // Sets the target size in pixels for loads using these options.
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    public ImageRequestOptions placeholder(int resourceId) {
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestOptions priority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> ImageRequestOptions set(Option<Y> key, Y value) {
        return (ImageRequestOptions) super.set(key, value);
    }

    @Override
    public ImageRequestOptions signature(Key value) {
        return (ImageRequestOptions) super.signature(value);
    }

    @Override
    public ImageRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Scales the target size: 0.25 on a 400 by 400 target gives 100 by 100, and Glide rejects
        // values outside 0 to 1.
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public ImageRequestOptions skipMemoryCache(boolean useCache) {
        return (ImageRequestOptions) super.skipMemoryCache(useCache);
    }

    @Override
    public ImageRequestOptions transform(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    public ImageRequestOptions useAnimationPool(boolean skip) {
        return (ImageRequestOptions) super.useAnimationPool(skip);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public ImageRequestOptions apply(BaseRequestOptions<?> requestOptions) {
        // Copies the options set on the argument onto this instance, overriding values set here;
        // ImageRequestManager calls it on a fresh instance to convert plain options.
        return (ImageRequestOptions) super.apply(requestOptions);
    }


    @Override
    public ImageRequestOptions autoClone() {
        // After autoClone, later changes made on a locked instance act on a clone instead of
        // failing.
        return (ImageRequestOptions) super.autoClone();
    }

    @SuppressWarnings("CheckResult")
    @Override
    public ImageRequestOptions centerCrop() {
        // Unlike optionalCenterCrop, this transformation is required and is not skipped when the
        // resource type cannot be transformed.
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public ImageRequestOptions clone() {
        // The copy keeps this runtime class, so the cast on super.clone holds.
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions decode(Class<?> clazz) {
        return (ImageRequestOptions) super.decode(clazz);

    }

    @Override
    public ImageRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public ImageRequestOptions downsample(DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    public ImageRequestOptions format(DecodeFormat format) {
        // ARGB_8888 takes 4 bytes per pixel and RGB_565 takes 2, so a 100 by 100 image needs
        // 40,000 or 20,000 bytes.
        return (ImageRequestOptions) super.format(format);
    }

    /**
     * lock returns this directly rather than casting the superclass result.
     */
    @Override
    public ImageRequestOptions lock() {
        // A locked instance rejects further changes unless autoClone was called.
        super.lock();
        return this;
    }

    @Override
    public ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    public ImageRequestOptions optionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }
}
