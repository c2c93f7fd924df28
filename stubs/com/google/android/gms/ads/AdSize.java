// Stand-in for Google Mobile Ads (not served here): banner sizes in dp.
package com.google.android.gms.ads;

public enum AdSize {
    BANNER(50);

    public final int height;

    AdSize(int height) {
        this.height = height;
    }
}
