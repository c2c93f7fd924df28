// Stand-in for Facebook Audience Network (not served here): a banner that shows a plain house ad.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {
    public final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Fixed text. Nothing is fetched.
     */
    public void loadAd() {
        post(() -> setText("Ad: Hot 96"));
    }
}
