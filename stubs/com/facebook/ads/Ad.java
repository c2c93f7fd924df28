// Stand-in for Facebook Audience Network (not served here): an ad that loads a plain house ad.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class Ad {
    protected final String placementId;
    protected AdListener listener;
    protected boolean loaded;

    protected Ad(String placementId) {
        this.placementId = placementId;
    }

    public class LoadConfigBuilder {
        public LoadConfigBuilder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig();
        }
    }

    public static class LoadConfig {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /**
     * Each load here succeeds on the next main-looper turn, while Audience Network fetches an ad
     * and may call onError.
     */
    public void loadAd() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public void loadAd(LoadConfig config) {
        loadAd();
    }

    public boolean isAdLoaded() {
        return loaded;
    }
}
