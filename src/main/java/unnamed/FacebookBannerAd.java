/*
 * Binds the abstract banner and interstitial hooks of the base ad class to the Facebook Audience
 * Network SDK. The constructor starts the first interstitial load, so isInterstitialLoaded has an
 * ad object to ask from the start. Each load puts a fresh ad object in the field, and a dismissal
 * hands control back to the base class, which queues the next load and then runs the stored
 * callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookBannerAd extends BannerAd {
    private InterstitialAd interstitialAd;

    public FacebookBannerAd(Context context, String bannerId, String interstitialId, String testDevice) {
        super(context, bannerId, interstitialId, testDevice);
        loadInterstitial();
    }

    @Override
    protected View createBannerView() {
        // A 50dp-high banner that starts loading as soon as it is made; the base class creates it
        // once and then reuses it.
        AdView adView = new AdView(context, bannerId, AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        return adView;
    }

    @Override
    protected boolean isInterstitialLoaded() {
        return interstitialAd.isAdLoaded();
    }

    @Override
    protected void showInterstitial() {
        interstitialAd.show();
    }

    @Override
    protected void loadInterstitial() {
        // A new ad object per load replaces the one that was just shown.
        interstitialAd = new InterstitialAd(context, interstitialId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Of all the listener events, only dismissal is acted on here.
                onInterstitialClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }
}
