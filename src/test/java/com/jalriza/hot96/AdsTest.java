/*
 * Robolectric tests of ad handling on the single-station screen. They cover which banner network
 * the ad_type string chooses, a banner container that follows connectivity broadcasts,
 * interstitial callbacks, and a job service that stops itself. Each test starts from
 * TestSupport.reset, a loaded radio list and a fully set-up screen, and AppStart.idle drains its
 * background and main-thread work.
 */
package com.jalriza.hot96;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.google.android.gms.ads.MobileAds;
import com.jalriza.hot96.firebasemsg.XRadioJobService;
import com.jalriza.hot96.ypylibs.activity.YPYFragmentActivity;
import com.stream.hot96kenya.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.AdmobBannerAd;
import unnamed.AppRepository;
import unnamed.FacebookBannerAd;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    // The single-station screen with the ad_type string that a test sets.
    public static class AdTypeScreen extends XSingleRadioMainActivity {
        String adType;
        private Resources resources;

        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            // With no override, the platform resources are returned and the screen sees the
            // packaged string.
            if (adType == null) {
                return base;
            }
            // The wrapper is built once and reads adType on every lookup, so a test can change
            // adType later without rebuilding it.
            if (resources == null) {
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        // Only the ad_type string is swapped; every other id goes to the base
                        // resources.
                        return id == R.string.ad_type ? adType : base.getString(id);
                    }
                };
            }
            return resources;
        }
    }

    private AdTypeScreen screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        AppRepository.getInstance(RuntimeEnvironment.getApplication()).loadRadioList(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(AdTypeScreen.class).setup().get();
        AppStart.idle();
    }

    @Test
    public void adTypePicksTheBanner() {
        // With adType null, the packaged ad_type value applies and is expected to give the
        // Facebook banner.
        assertTrue(screen.createBannerAd() instanceof FacebookBannerAd);
        screen.adType = "AdMob";
        assertTrue(screen.createBannerAd() instanceof AdmobBannerAd);
        assertTrue(MobileAds.initialized);
        // An unknown value is expected to give no banner at all.
        screen.adType = "other";
        assertNull(screen.createBannerAd());
        screen.adType = "admob";
        // Once the repository is released, even a known type is expected to give no banner.
        screen.appRepository.release();
        assertNull(screen.createBannerAd());
    }

    @Test
    public void bannerFollowsTheNetworkAndInterstitialRunsTheCallback() {
        ViewGroup ads = screen.findViewById(R.id.layout_ads);
        // After setup the container holds exactly one view, the banner.
        assertEquals(1, ads.getChildCount());
        setConnected(false);
        assertEquals(View.GONE, ads.getVisibility());
        setConnected(true);
        assertEquals(View.VISIBLE, ads.getVisibility());

        int[] calls = new int[1];
        // There is one call for each flag value, and each is expected to run its callback exactly
        // once, so the count reaches 2.
        YPYFragmentActivity.adManager.showInterstitialAd(true, () -> calls[0]++);
        YPYFragmentActivity.adManager.showInterstitialAd(false, () -> calls[0]++);
        assertEquals(2, calls[0]);
    }

    private void setConnected(boolean connected) {
        ConnectivityManager cm = screen.getSystemService(ConnectivityManager.class);
        // A Wi-Fi network info whose connected flag and state follow the argument.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, connected,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // The broadcast reaches the screen's receiver only when the main looper runs, which the
        // idle below does.
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(screen.getMainLooper()).idle();
    }

    @Test
    public void jobServiceEndsEachJob() {
        Intent intent = new Intent(JobService.ACTION_EXECUTE);
        // Starting the service with the execute action runs one job through the dispatcher's
        // JobService.
        XRadioJobService service = Robolectric.buildService(XRadioJobService.class, intent).create().startCommand(0, 1).get();
        // The job is expected to end with the service stopping itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Returning false tells the dispatcher not to retry the stopped job.
        assertFalse(service.onStopJob(new JobParameters()));
    }
}
