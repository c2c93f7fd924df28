/*
 * Implements the BannerAd hooks with Google Mobile Ads: an AdView for the banner, and an
 * InterstitialAd that passes its close event to onInterstitialClosed. setUp must run before
 * showInterstitial or loadInterstitial, since both use the ad it creates. isInterstitialLoaded
 * returns false until then.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdmobBannerAd extends BannerAd {
    private InterstitialAd interstitialAd;

    public AdmobBannerAd(Context context, String bannerId, String interstitialId, String testDevice) {
        super(context, bannerId, interstitialId, testDevice);
    }

    public void setUp() {
        MobileAds.initialize(context);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(interstitialId);
        // Closing the interstitial is passed on to onInterstitialClosed.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                onInterstitialClosed();
            }
        });
        // The first interstitial is requested right after setup, so one can be ready when needed.
        loadInterstitial();
    }

    @Override
    protected View createBannerView() {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerId);
        // Each banner view requests its own ad as soon as it is created.
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    @Override
    protected boolean isInterstitialLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    protected void showInterstitial() {
        interstitialAd.show();
    }

    @Override
    protected void loadInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
