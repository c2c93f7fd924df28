package com.jalriza.hot96;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.stream.hot96kenya.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the last native ad and its views in static fields, so each new load replaces the ad and
 * layout shared by every instance.
 */
public class FacebookAdHelper {

    public static NativeAdLayout nativeAdLayout;

    public static LinearLayout nativeAdView;

    public static String bannerPlacementId = "YOUR_BANNER_PLACEMENT_ID";

    public static String nativePlacementId = "YOUR_NATIVE_PLACEMENT_ID";

    // Evaluates to the simple name of String, since getClass() is called on a string literal
    private final String logTag = "NativeAdActivity".getClass().getSimpleName();

    public static NativeAd nativeAd;

    public void loadBannerAd(final Activity activity) {

        AdView adView = new AdView(activity, bannerPlacementId, AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = activity.findViewById(R.id.relative_adViews);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }

    /**
     * The new ad is stored before loading so the listener can tell a stale callback from the
     * current one.
     */
    public void loadNativeAd(final Activity activity) {
        nativeAd = new NativeAd(activity, nativePlacementId);

        // Listener for native ad events
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(logTag, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                // Inflate Native Ad into Container
                populateNativeAd(nativeAd, activity);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Request an ad
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Runs on each loaded ad and adds another inflated view to the container without clearing it,
     * so repeated loads stack views in the layout.
     */
    private void populateNativeAd(NativeAd nativeAd,  Activity activity) {
        // Unregister last ad
        nativeAd.unregisterView();
        // Add the Native Ad to the container

        nativeAdLayout = activity.findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(activity);

        // Inflated with attachToRoot false so the layout params come from the container while the
        // view is added by hand in the next step.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_1, nativeAdLayout, false);

        nativeAdLayout.addView(nativeAdView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);

        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);

        // Cleared first so a reload leaves a single AdOptionsView in the choices container.
        adChoicesContainer.removeAllViews();

        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad
        MediaView mediaView = nativeAdView.findViewById(R.id.native_ad_icon);

        MediaView mediaVideo = nativeAdView.findViewById(R.id.native_ad_media);

        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);

        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);

        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);

        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);

        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call to action button are registered, so the body and social
        // context text do not take clicks.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeAdView,
                mediaVideo,
                mediaView,
                clickableViews);
    }
}
