/*
 * Base activity for the app's screens; subclasses call its setUp methods to prepare the window,
 * toolbar and ads. The static AdManager is shared by every screen, so the last screen to call
 * setUpAdsLayout owns the banner container. The network receiver, once set, passes connectivity
 * broadcasts to its listener until onDestroy unregisters it. onDestroy also dismisses the progress
 * dialog, and it runs onCleanUp only when the activity is finishing, not on a configuration
 * change.
 */
package com.jalriza.hot96.ypylibs.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.stream.hot96kenya.R;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.BannerAd;
import unnamed.PermissionHelper;

/**
 * Base of the app's screens: window, toolbar, progress dialog, the shared ads and the network
 * listener.
 */
public class YPYFragmentActivity extends AppCompatActivity {
    /**
     * One instance for the whole process, so a banner and its container carry over between
     * screens.
     */
    public static AdManager adManager = new AdManager();

    public ArrayList<Fragment> fragmentList;
    /**
     * Read only by setUpWindow, so it must be set before that call.
     */
    private boolean layoutFlags;
    private ProgressDialog progressDialog;
    private BroadcastReceiver networkReceiver;
    /**
     * This screen's own banner; the shared one in adManager is replaced only when this is
     * non-null.
     */
    private BannerAd bannerAd;

    public interface NetworkListener {
        void onNetworkState(boolean active);
    }

    /**
     * The banner of the screen in front and the container it shows in; its interstitial serves every
     * screen.
     */
    public static class AdManager {
        private BannerAd bannerAd;
        private ViewGroup layout;

        public void showBanner() {
            if (bannerAd != null && layout != null) {
                View banner = bannerAd.getBannerView();
                // A view can have only one parent, so a banner still held by another screen's
                // container is detached before it is added here.
                if (banner.getParent() != layout) {
                    if (banner.getParent() != null) {
                        ((ViewGroup) banner.getParent()).removeView(banner);
                    }
                    layout.removeAllViews();
                    layout.addView(banner);
                }
                layout.setVisibility(View.VISIBLE);
            }
        }

        public void hideBanner() {
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        }

        public void showInterstitialAd(boolean show, ActionCallback callback) {
            // The callback runs at once when show is false, when there is no banner ad, or when
            // its showInterstitialAd returns false; otherwise the callback is left to the
            // BannerAd.
            if (!show || bannerAd == null || !bannerAd.showInterstitialAd(callback)) {
                if (callback != null) {
                    callback.onAction();
                }
            }
        }
    }

    public void setLayoutFlags(boolean layoutFlags) {
        this.layoutFlags = layoutFlags;
    }

    public void setUpWindow() {
        if (layoutFlags) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public void setUpFragments(Bundle savedState) {
        fragmentList = new ArrayList<>();
    }

    public void initViews() {

    }

    public void setUpToolbar(boolean showHome) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(showHome);
            // The navigation arrow goes through onBackPressed, so a screen's own back handling
            // applies to it too.
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    public void updateTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    public void showProgressDialog() {
        // The dialog is created once, reused on later calls, and cannot be cancelled by the user.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void setUpAds() {
        bannerAd = createBannerAd();
        // A null from createBannerAd leaves in place any banner an earlier screen shared.
        if (bannerAd != null) {
            adManager.bannerAd = bannerAd;
        }
    }

    /**
     * The default shows no ads; screens with ads override this.
     */
    public BannerAd createBannerAd() {
        return null;
    }

    // A screen whose config was loaded before it opened builds its banner here.
    public void setUpAdsLayout(int layoutId, boolean show) {
        // The banner is built only once for each screen, even if the layout is set up again.
        if (bannerAd == null) {
            setUpAds();
        }
        // The container is looked up in this screen; if the id is missing it is null, and
        // showBanner then does nothing.
        adManager.layout = findViewById(layoutId);
        if (adManager.layout != null) {
            adManager.layout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setNetworkListener(NetworkListener listener) {
        // Any earlier receiver is unregistered first, so only one listener is active at a time.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onNetworkState(PermissionHelper.isOnline(context));
            }
        };
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_EXPORTED);
    }

    public MaterialDialog.Builder createDialogBuilder(int title, int positive, int negative) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this).title(title).positiveText(positive);
        // Passing 0 as negative leaves the dialog without a negative button.
        if (negative != 0) {
            builder.negativeText(negative);
        }
        return builder;
    }

    public void onCleanUp() {

    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        // Cleanup is skipped on a configuration change, where the activity is rebuilt rather than
        // closed.
        if (isFinishing()) {
            onCleanUp();
        }
        super.onDestroy();
    }
}
