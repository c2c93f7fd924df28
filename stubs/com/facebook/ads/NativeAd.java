// Stand-in for Facebook Audience Network (not served here): a native ad with plain house ad texts.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends Ad {
    private List<View> clickableViews;

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * These getters return fixed house-ad texts in this stub, unlike Audience Network, where they
     * come from the loaded ad.
     */
    public String getAdvertiserName() {
        return "Hot 96";
    }

    public String getAdBodyText() {
        return "Listen live, wherever you are.";
    }

    public String getAdSocialContext() {
        return "Nairobi";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Listen";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        this.clickableViews = clickableViews;
        for (View v : clickableViews) {
            v.setOnClickListener(c -> listener.onAdClicked(this));
        }
    }

    public void unregisterView() {
        if (clickableViews != null) {
            for (View v : clickableViews) {
                v.setOnClickListener(null);
            }
            clickableViews = null;
        }
    }
}
