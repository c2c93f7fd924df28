/*
 * Application class with multidex support that queries the ad SDK's initialisation state when the
 * process starts.
 */
package com.jalriza.hot96;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;

import unnamed.PermissionConstants;

public class XRadioApplication extends MultiDexApplication implements PermissionConstants  {
    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.isInitialized(this);
    }
}
