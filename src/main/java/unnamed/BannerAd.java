package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A network's banner and interstitial. A closed interstitial runs the callback it was shown with
 * and loads the next one.
 */
public abstract class BannerAd {
    protected final Context context;
    protected final String bannerId;
    protected final String interstitialId;
    protected ActionCallback closeCallback;
    /**
     * Made on first request, then reused, so the view can have only one parent.
     */
    private View bannerView;

    /**
     * testDevice is passed on to super only.
     */
    public BannerAd(Context context, String bannerId, String interstitialId, String testDevice) {
        this.context = context;
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
    }

    protected abstract View createBannerView();

    protected abstract boolean isInterstitialLoaded();

    protected abstract void showInterstitial();

    protected abstract void loadInterstitial();

    /**
     * Every call returns the same view; subclasses build it once.
     */
    public View getBannerView() {
        if (bannerView == null) {
            bannerView = createBannerView();
        }
        return bannerView;
    }

    /**
     * Returns false when no interstitial is loaded; the caller then runs its callback itself.
     */
    public boolean showInterstitialAd(ActionCallback callback) {
        if (!isInterstitialLoaded()) {
            return false;
        }
        closeCallback = callback;
        showInterstitial();
        return true;
    }

    protected void onInterstitialClosed() {
        // Cleared before running, so a callback that shows another interstitial keeps its own
        // callback.
        ActionCallback callback = closeCallback;
        closeCallback = null;
        // The next ad loads before the callback runs.
        loadInterstitial();
        if (callback != null) {
            callback.onAction();
        }
    }
}
