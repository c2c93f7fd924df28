/*
 * Abstract base for radio screens bound through a generic view binding. onCreate builds the
 * binding, fetches the shared AppRepository and calls loadData, which either draws the screen at
 * once or first loads the config on a background executor and then returns to the UI thread.
 * Drawing goes through refreshViews, which runs the subclass's setupLayout and then toggles banner
 * ads as the network comes and goes. It also offers shared helpers for the sleep timer, rating
 * prompt, sharing, favourites and stream-service actions, plus empty hooks for ads hidden and
 * playback resume.
 */
package com.jalriza.hot96;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalriza.hot96.fragment.XRadioListFragment;
import com.jalriza.hot96.model.RadioModel;
import com.jalriza.hot96.stream.service.YPYStreamService;
import com.jalriza.hot96.ypylibs.activity.YPYFragmentActivity;
import com.stream.hot96kenya.R;
import com.triggertrap.seekarc.SeekArc;

import unnamed.AdmobBannerAd;
import unnamed.AppRepository;
import unnamed.AudioController;
import unnamed.BannerAd;
import unnamed.BaseBinding;
import unnamed.FacebookBannerAd;
import unnamed.IntentUtils;
import unnamed.PermissionConstants;
import unnamed.PermissionHelper;
import unnamed.PlayerHelper;
import unnamed.RadioStation;
import unnamed.SettingsPrefs;
import unnamed.TaskExecutor;

public abstract class XRadioFragmentActivity<T extends BaseBinding> extends YPYFragmentActivity implements PermissionConstants {
    public AppRepository appRepository;
    /**
     * Set in onPause so that onResume can tell a return from the background apart from the first
     * resume.
     */
    public boolean paused;
    public Bundle savedState;
    protected T binding;

    /**
     * Called once in onCreate, after the parent's creation; its root becomes the content view.
     */
    protected abstract T createBinding();

    /**
     * Runs before super.onCreate so the layout flags are in place first; subclasses can override
     * it to change them.
     */
    protected void applyLayoutFlags() {
        setLayoutFlags(true);
    }

    protected abstract void setupLayout();

    /**
     * Runs on the UI thread once the config has loaded in the background, and hides the progress
     * dialog that loadData showed.
     */
    private void refreshContent() {
        setUpAds();
        refreshViews();
        dismissProgressDialog();
    }

    /**
     * Loads the config on the calling executor thread, then posts the view work to the UI thread,
     * since views may only be touched there.
     */
    private void loadAdConfig() {
        appRepository.loadConfig(this);
        runOnUiThread(() -> refreshContent());

    }

    @Override
    protected void onCreate(Bundle savedState) {
        applyLayoutFlags();
        super.onCreate(savedState);
        binding = createBinding();
        setContentView(binding.getRoot());
        appRepository = AppRepository.getInstance(getApplicationContext());
        // Kept so subclasses can read the saved state after onCreate returns.
        this.savedState = savedState;
        setUpWindow();
        setUpFragments(savedState);
        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume after creation, so onResumePlayback fires only when coming back
        // from a pause.
        if (paused) {
            paused = false;
            onResumePlayback();
        }
    }

    @Override
    public void onCleanUp() {
        // Releases the repository and audio controller singletons after the parent's cleanup.
        super.onCleanUp();
        appRepository.release();
        AudioController.getInstance().release();
    }

    /**
     * Network listener target: online shows the ad area and banner, offline goes to the
     * onAdsHidden hook.
     */
    private void updateAdsVisibility(boolean active) {
        if (active) {
            showAdsLayout();
            showBannerAd();
            return;
        }
        onAdsHidden();
    }

    /**
     * The subclass layout is set up before initViews and the toolbar. The banner shows now only if
     * the device is online, and the network listener registered below handles later changes.
     */
    public void refreshViews() {
        setupLayout();
        initViews();
        setUpToolbar(false);
        showAdsLayout();
        if (PermissionHelper.isOnline(this)) {
            showBannerAd();
        }

        setNetworkListener(active -> {
            updateAdsVisibility(active);

        });
    }

    @Override
    public BannerAd createBannerAd() {
        // Returns null until the config has loaded. With a config, the ad_type resource picks the
        // network case-insensitively: "AdMob" gives an AdmobBannerAd that is set up before return,
        // "Facebook" gives a FacebookBannerAd, and any other value gives null.
        if (appRepository.getConfig() != null) {
            String bannerId = getString(R.string.banner_id);
            String interstitialId = getString(R.string.interstitial_id);
            String adType = getString(R.string.ad_type);
            if (adType.equalsIgnoreCase("admob")) {
                AdmobBannerAd admobBannerAd = new AdmobBannerAd(this, bannerId, interstitialId, "");
                admobBannerAd.setUp();
                return admobBannerAd;
            } else if (adType.equalsIgnoreCase("facebook")) {
                return new FacebookBannerAd(this, bannerId, interstitialId, "");
            }
        }
        return null;
    }

    public void showBannerAd() {
        // The static ad manager may be null, so the banner is shown only once it exists.
        if (YPYFragmentActivity.adManager != null) {
            adManager.showBanner();
        }
    }

    /**
     * With a config already cached the screen draws at once; otherwise a progress dialog covers
     * the background load, and refreshContent dismisses it.
     */
    public void loadData() {
        if (appRepository.getConfig() != null) {
            refreshViews();
            dismissProgressDialog();
            return;
        }
        showProgressDialog();
        TaskExecutor.getInstance().getExecutor().execute(() -> loadAdConfig());

    }

    public void onAdsHidden() {

    }

    public void showAdsLayout() {
        setUpAdsLayout(R.id.layout_ads, true);
    }

    public void onResumePlayback() {

    }

    /**
     * Splits milliseconds into wrapped fields. For example, 3,725,000 ms gives 5 s, 2 min and 1 h,
     * shown as "01:02:05", while 125,000 ms has no hours and gives "02:05". Hours wrap at 24, so
     * 90,000,000 ms (25 h) shows as "01:00:00".
     */
    public String formatDuration(long millis) {
        try {
            long seconds = millis / 1000L % 60L;
            long minutes = millis / 60000L % 60L;
            long hours = millis / 3600000L % 24L;
            if (hours > 0L) {
                return String.format("%02d:%02d:%02d", hours, minutes, seconds);
            }
            return String.format("%02d:%02d", minutes, seconds);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores zero minutes, which showSleepDialog displays as off.
     */
    public void resetSleepTimer() {
        try {
            SettingsPrefs.setSleepTime(this, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefixes the action with the package name before starting the stream service; for example,
     * ".action.ACTION_UPDATE_SLEEP_MODE" becomes the package name followed by that suffix.
     * Failures are printed and swallowed.
     */
    public void sendServiceAction(String action) {
        try {
            Intent intent = new Intent(this, YPYStreamService.class);
            intent.setAction(getPackageName() + action);
            startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skipped once the rated flag is stored. Otherwise the library counts launches and may show
     * the prompt from the tenth launch, ignoring install age, with a later button, no never button
     * and a ten-day reminder gap.
     */
    public void showRateDialog() {
        if (!SettingsPrefs.isRated(this)) {
            hotchemi.android.rate.AppRate builder = hotchemi.android.rate.AppRate.with(this);
            builder.setInstallDays(0);
            builder.setLaunchTimes(10);
            builder.setRemindInterval(10);
            builder.setShowLaterButton(true);
            builder.setShowNeverButton(false);
            builder.setDebug(false);
            builder.setOnClickButtonListener(rate -> {
                onRateResult(rate);
            });
            builder.monitor();
            hotchemi.android.rate.AppRate.showRateDialogIfMeetsConditions(this);
        }
    }

    private void onRateResult(int rate) {
        // Only the positive button marks the app as rated and opens its store page; others
        // change nothing.
        if (rate == DialogInterface.BUTTON_POSITIVE) {
            SettingsPrefs.setRated(this, true);
            IntentUtils.openUrl(this, String.format("https://play.google.com/store/apps/details?id=%1$s", getPackageName()));
        }
    }

    /**
     * Runs on the executor thread. Adding stores a clone flagged as favourite, then flags the
     * original and notifies the lists; a null clone changes nothing. Removing flags and notifies
     * only if the repository reports that it removed something.
     */
    private void updateFavorite(boolean isFavorite, int type, RadioStation station) {
        if (isFavorite) {
            RadioStation cloneStation = station.cloneObject();
            if (cloneStation != null) {
                cloneStation.setFavorite(true);
                appRepository.addFavorite(type, cloneStation);
                station.setFavorite(true);
                notifyFavoriteChanged(type, station.getId(), true);
            }
        } else if (appRepository.removeFavorite(type, station)) {
            station.setFavorite(false);
            notifyFavoriteChanged(type, station.getId(), false);
        }
    }

    /**
     * A null station is ignored, and exceptions from submitting the task are printed rather than
     * thrown.
     */
    public void setFavoriteAsync(RadioStation station, int type, boolean isFavorite) {
        if (station != null) {
            try {
                TaskExecutor.getInstance().getExecutor().execute(() -> {
                    updateFavorite(isFavorite, type, station);
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void openUrl(String title, String url) {
        IntentUtils.openUrl(this, url);
    }

    /**
     * An empty or null title shares nothing. Otherwise the title is followed by a line built from
     * the share template, filled with the app name and its store page address.
     */
    public void shareText(String title) {
        if (!TextUtils.isEmpty(title)) {
            IntentUtils.shareContent(this, title + "\n" + String.format(getString(R.string.info_content_share), getString(R.string.app_name), String.format("https://play.google.com/store/apps/details?id=%1$s", getPackageName())));
        }
    }

    public void shareStation(RadioModel station) {
        if (station != null) {
            shareText(station.getShareStr());
        }
    }

    public boolean isPlaying() {
        return PlayerHelper.getInstance().isPlaying();
    }

    /**
     * Only fragments that are XRadioListFragment instances receive the update.
     */
    public void notifyFavoriteChanged(int type, long stationId, boolean isFavorite) {
        if (this.fragmentList != null && this.fragmentList.size() > 0) {
            for (Fragment f : this.fragmentList) {
                if (f instanceof XRadioListFragment) {
                    ((XRadioListFragment) f).markFavorite(stationId, isFavorite);
                }
            }
        }
    }

    public void showSleepDialog() {
        try {
            View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_sleep_time, null);
            final TextView infoText = rootView.findViewById(R.id.tv_info);
            // A stored time above zero shows as minutes; zero or less shows as off.
            if (SettingsPrefs.getSleepTime(this) > 0) {
                infoText.setText(String.format(getString(R.string.format_minutes), String.valueOf(SettingsPrefs.getSleepTime(this))));
            } else {
                infoText.setText(R.string.title_off);
            }
            final SeekArc seekArc = rootView.findViewById(R.id.seek_sleep);
            seekArc.setProgressColor(getResources().getColor(R.color.colorAccent));
            seekArc.setArcColor(getResources().getColor(R.color.dialog_color_secondary_text));
            // Twenty-four steps of five minutes cover 0 to 120 minutes; a stored 30 starts the arc
            // at step 6.
            seekArc.setMax(24);
            seekArc.setProgressWidth(getResources().getDimensionPixelOffset(R.dimen.tiny_margin));
            // each step on the arc is five minutes
            seekArc.setProgress(SettingsPrefs.getSleepTime(this) / 5);
            seekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekArc seekArc) {

                }

                @Override
                public void onStopTrackingTouch(SeekArc seekArc) {

                }

                @Override
                public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
                    try {
                        // Every move is saved immediately, so step 6 stores 30 minutes. A running
                        // player is told through the service only if one exists.
                        SettingsPrefs.setSleepTime(XRadioFragmentActivity.this, progress * 5);
                        if (progress == 0) {
                            infoText.setText(R.string.title_off);
                        } else {
                            infoText.setText(String.format(getString(R.string.format_minutes), String.valueOf(SettingsPrefs.getSleepTime(XRadioFragmentActivity.this))));
                        }
                        if (PlayerHelper.getInstance().hasPlayer()) {
                            sendServiceAction(".action.ACTION_UPDATE_SLEEP_MODE");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            MaterialDialog.Builder builder = createDialogBuilder(R.string.title_sleep_mode, R.string.title_done, 0);
            builder.customView(rootView, false);
            // The done button needs no work, because each change was already saved as the arc
            // moved.
            builder.onPositive((dialog, which) -> {
            });
            builder.build().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
