/*
 * Landing screen that wires buttons and images to outside actions: dialing or texting a number,
 * opening the feedback screen, opening social profiles through their apps with web fallbacks,
 * showing a website screen, and entering the radio player. An interstitial ad is created and
 * loaded in onCreate and recreated after each show attempt, so showInterstitialAd depends on
 * onCreate having run. Entering the player goes through launchMain, which reads the shared
 * AppRepository to choose the multi-station, permission-grant or single-station screen. Back needs
 * two presses within two seconds to exit.
 */
package com.jalriza.hot96;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jalriza.hot96.model.UIConfigModel;
import com.jalriza.hot96.ypylibs.activity.YPYFragmentActivity;
import com.stream.hot96kenya.R;

import unnamed.ActionCallback;
import unnamed.AppRepository;
import unnamed.ConnectivityUtils;
import unnamed.PermissionConstants;
import unnamed.PermissionHelper;

public class XMainpageActivity extends AppCompatActivity {
    Button callButton;
    /**
     * Null until onCreate calls loadInterstitialAd; replaced with a new instance on every
     * showInterstitialAd call.
     */
    private InterstitialAd interstitialAd;
    FacebookAdHelper adHelper;
    /**
     * True for two seconds after a first back press; a second press inside that window finishes
     * the activity.
     */
    boolean exitPending = false;
    Button feedbackButton;
    ImageView instagramView;
    ImageView liveRadioView;
    ImageView liveView;
    private AppRepository appRepository;
    ImageView facebookView;
    ImageView twitterView;
    ImageView whatsappView;
    Button smsButton;

    /**
     * Builds a fresh ad for the placement ID from string resources and starts loading it, so the
     * next click finds a preloaded ad.
     */
    private void loadInterstitialAd() {
        String adId = getString(R.string.interstitial_idFB);
        interstitialAd = new InterstitialAd(this, adId);
        interstitialAd.loadAd();
        AdSettings.addTestDevice("");
    }

    private void openWhatsApp() {
        // The chat link opens from the callback handed to the shared ad manager, not directly, so
        // opening follows that manager's handling of the interstitial.
        YPYFragmentActivity.adManager.showInterstitialAd(true, new ActionCallback() {
            @Override
            public void onAction() {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/254700000000"));
                XMainpageActivity.this.startActivity(intent);
            }
        });
    }

    private void openFacebook() {
        try {
            // There are three outcomes. An installed app at or above this version code gets the
            // facewebmodal link that wraps the web page. An older installed app gets the page
            // link. If no app is installed, NameNotFoundException is thrown and the web page opens
            // in whatever handles it.
            if (getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                Uri uri = Uri.parse("fb://facewebmodal/f?href=" + "https://www.facebook.com/ExampleRadioFM/");
                startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://page/ExampleRadioFM")));
        } catch (PackageManager.NameNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/ExampleRadioFM/")));
        }
    }

    private void openInstagram() {
        Uri uri = Uri.parse("http://instagram.com/_u/exampleradiofm");
        Intent i = new Intent("android.intent.action.VIEW", uri);
        // Pinning the package makes startActivity throw ActivityNotFoundException when the app is
        // absent, which the catch turns into opening the plain web profile.
        i.setPackage("com.instagram.android");
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://instagram.com/exampleradiofm")));
        }
    }

    private void launchApp() {
        launchMain(false);
    }

    private void openTwitter() {
        try {
            // Any exception, not only a missing handler for the app scheme, falls back to the web
            // profile link.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("twitter://user?screen_name=example_radio")));
        } catch (Exception e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/#!/[example_radio]")));
        }
    }

    /**
     * Returns null when no runtime permissions are needed, otherwise the shared permission list.
     */
    public String[] getPermissions() {
        if (!ConnectivityUtils.noPermissionRequired()) {
            return PermissionConstants.PERMISSIONS;
        }
        return null;
    }

    public void launchMain(boolean relaunch) {
        Intent intent;
        boolean isInit = this.appRepository.isInit();
        boolean isEmptyStation = this.appRepository.getRadioModel() == null;
        // Only an initialised repository with no radio model stays on this screen and runs the
        // connectivity check. Every other case starts the next screen and finishes this one: a UI
        // config flagged multi-app goes to the multi-station screen if permissions are held, else
        // to the grant screen, and a missing config or an unset flag goes to the single-station
        // screen.
        if (!isInit || !isEmptyStation) {
            UIConfigModel uiConfig = this.appRepository.getUIConfig();
            boolean isMultiApp = uiConfig != null && uiConfig.isMultiApp();
            if (isMultiApp) {
                hasPermissions(getPermissions());
            }
            if (isMultiApp) {
                if (hasPermissions(getPermissions())) {
                    intent = new Intent(this, XMultiRadioMainActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
                intent = new Intent(this, XRadioGrantActivity.class);
                startActivity(intent);
                finish();
                return;
            }
            intent = new Intent(this, XSingleRadioMainActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        PermissionHelper.isOnline(this);
    }

    /**
     * Passes the header and the address to the URL screen under the keys KEY_HEADER and
     * KEY_SHOW_URL.
     */
    public void openUrlScreen(String header, String url) {
        Intent intent = new Intent(this, XRadioShowUrlActivity.class);
        intent.putExtra("KEY_HEADER", header);
        intent.putExtra("KEY_SHOW_URL", url);
        startActivity(intent);
    }

    /**
     * Reports true without checking when no permission is required, so the null list that
     * getPermissions returns in that case is never passed on.
     */
    public boolean hasPermissions(String[] permissions) {
        if (!ConnectivityUtils.noPermissionRequired()) {
            return PermissionHelper.hasPermissions(this, permissions);
        }
        return true;
    }

    public void showInterstitialAd() {
        // Every callback is empty, so attaching this listener to a reload does not change what
        // happens next.
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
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

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }
        };
        // A preloaded ad that has finished loading is shown as it is; any other is loaded again and
        // does not show. Either way a new ad is created for the next call.
        if (!interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
        }
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        loadInterstitialAd();
    }

    @Override
    public void onBackPressed() {
        if (exitPending) {
            finish();
            return;
        }
        Toast.makeText(this, "Press back again to exit.", Toast.LENGTH_SHORT).show();
        exitPending = true;
        // Clears the flag after 2000 ms on the main thread, so a second press later than that
        // shows the toast again instead of exiting.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitPending = false;
            }
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_main_page);
        // Fetched before any click handler can run, since launchMain reads it.
        this.appRepository = AppRepository.getInstance(getApplicationContext());
        adHelper = new FacebookAdHelper();
        adHelper.loadNativeAd(this);
        adHelper.loadBannerAd(this);
        AudienceNetworkAds.initialize(this);
        this.feedbackButton = findViewById(R.id.bt_feedback);
        this.feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(XMainpageActivity.this, XFeedBackActivity.class);
                XMainpageActivity.this.startActivity(intent);
            }
        });
        this.callButton = findViewById(R.id.call);
        this.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:+254700000000"));
                XMainpageActivity.this.startActivity(intent);
            }
        });
        this.smsButton = findViewById(R.id.sms);
        this.smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:+254700000000"));
                XMainpageActivity.this.startActivity(intent);
            }
        });
        this.facebookView = findViewById(R.id.iv_fb);
        this.twitterView = findViewById(R.id.iv_tw);
        this.instagramView = findViewById(R.id.iv_ins);
        this.whatsappView = findViewById(R.id.iv_wapp);
        this.liveView = findViewById(R.id.iv_live);
        this.liveRadioView = findViewById(R.id.iv_liveradio);
        this.liveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad is attempted first; the website screen then opens whether or not an ad
                // was shown.
                showInterstitialAd();
                openUrlScreen(getString(R.string.title_website), "https://www.tvchannel.example/");
            }
        });
        this.liveRadioView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitialAd();
                // Enters the player through launchMain, which may finish this activity.
                launchApp();
            }
        });
        this.facebookView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFacebook();
            }
        });
        this.twitterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTwitter();
            }
        });
        this.instagramView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openInstagram();
            }
        });
        this.whatsappView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWhatsApp();
            }
        });
        // Creates the first interstitial last, after every listener is set; showInterstitialAd
        // dereferences it, so it must exist before any click.
        loadInterstitialAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
