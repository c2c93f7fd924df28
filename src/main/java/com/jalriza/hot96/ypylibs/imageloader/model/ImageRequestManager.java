package com.jalriza.hot96.ypylibs.imageloader.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片请求适配类, 继承自 {@link RequestManager}
 */
public class ImageRequestManager extends RequestManager {
    /**
     * Request manager whose builders and default options use the narrowed ImageRequest types.
     */
    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestTracker, Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    public ImageRequestBuilder<Bitmap> f() {
        return (ImageRequestBuilder<Bitmap>) super.f();
    }

    @Override
    public ImageRequestBuilder<Drawable> k() {
        return (ImageRequestBuilder<Drawable>) super.k();
    }

    @Override
    public ImageRequestBuilder<Drawable> p(Uri resourceUri) {
        return (ImageRequestBuilder<Drawable>) super.p(resourceUri);
    }

    @Override
    public ImageRequestBuilder<Drawable> q(Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.q(resourceId);
    }

    /**
     * Any options that are not ImageRequestOptions are copied into a new ImageRequestOptions
     * before being set.
     */
    @Override
    protected void v(RequestOptions toSet) {
        if (toSet instanceof ImageRequestOptions) {
            super.v(toSet);
        } else {
            super.v(new ImageRequestOptions().a(toSet));
        }
    }

    /**
     * Every typed builder is created here, which is why the casts in f, k, p and q hold.
     */
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> d(Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }


}
