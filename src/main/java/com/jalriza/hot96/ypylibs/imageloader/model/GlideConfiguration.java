package com.jalriza.hot96.ypylibs.imageloader.model;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import unnamed.be;

/**
 * Glide module whose builder defaults every request to ARGB_8888 decoding.
 */
public class GlideConfiguration extends be {

    @Override
    public void b(Context context, GlideBuilder builder) {
        builder.c(new RequestOptions()
                .h(DecodeFormat.PREFER_ARGB_8888));
    }

    @Override
    public void a(Context context, Glide glide, Registry registry) {

    }

    @Override
    public boolean c() {
        // Returns false from c.
        return false;
    }

}
