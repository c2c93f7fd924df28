/*
 * Robolectric tests of the main landing screen. They cover the contact and feedback buttons,
 * social links that prefer an installed app, the live TV and live radio entries, the double-back
 * exit, the ad containers and the feedback form's mail intent. setUp resets shared state, loads
 * both the config and the radio list, builds the screen and drains its pending work, so each test
 * starts from a fully loaded screen. Most checks click a view and inspect the intent the screen
 * started, without opening the target.
 */
package com.jalriza.hot96;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.stream.hot96kenya.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.AppRepository;

@RunWith(RobolectricTestRunner.class)
public class LandingTest {
    private Application app;
    private XMainpageActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        AppRepository repository = AppRepository.getInstance(app);
        repository.loadConfig(app);
        repository.loadRadioList(app);
        main = Robolectric.buildActivity(XMainpageActivity.class).setup().get();
        AppStart.idle();
    }

    /**
     * Returns the intent the click started, or null if it started none. Each call takes that
     * intent off the queue, so the next click sees only its own.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void contactLinks() {
        Intent call = click(R.id.call);
        // Dial and SMS open the dialer or messaging app with the number filled in; neither places
        // a call nor sends a message.
        assertEquals("android.intent.action.DIAL tel:+254700000000", call.getAction() + " " + call.getData());
        Intent sms = click(R.id.sms);
        assertEquals("android.intent.action.SENDTO smsto:+254700000000", sms.getAction() + " " + sms.getData());
        assertEquals(XFeedBackActivity.class.getName(), click(R.id.bt_feedback).getComponent().getClassName());
        // The WhatsApp button opens a web link built from the same number without the plus sign.
        assertEquals("https://wa.me/254700000000", click(R.id.iv_wapp).getDataString());
    }

    @Test
    public void socialLinksUseTheAppWhenItIsThere() {
        // Only a browser is installed; app links that nothing handles throw.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        // A filter for VIEW on http and https, so only web links resolve to the fake browser.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // These three clicks succeed only because their web URLs resolve to the browser registered
        // above.
        shadowOf(app).checkActivities(true);
        assertEquals("https://www.facebook.com/ExampleRadioFM/", click(R.id.iv_fb).getDataString());
        assertEquals("https://twitter.com/#!/[example_radio]", click(R.id.iv_tw).getDataString());
        assertEquals("http://instagram.com/exampleradiofm", click(R.id.iv_ins).getDataString());

        // With checking off, unresolved intents are recorded instead of thrown, so app links are
        // accepted from here on.
        shadowOf(app).checkActivities(false);
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002850;
        // Installing a package named like the Facebook app switches its link to the fb scheme,
        // which wraps the same page URL.
        shadowOf(app.getPackageManager()).installPackage(facebook);
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/ExampleRadioFM/", click(R.id.iv_fb).getDataString());
        // Twitter and Instagram take their app forms even though their packages are not installed,
        // since nothing throws now. Instagram is targeted by package name, not by a URL scheme.
        assertEquals("twitter://user?screen_name=example_radio", click(R.id.iv_tw).getDataString());
        assertEquals("com.instagram.android", click(R.id.iv_ins).getPackage());
    }

    @Test
    public void liveTvShowsTheSite() throws Exception {
        // Reads the screen's private preloaded interstitial, so the test can inspect its state
        // after the click.
        Field preloaded = XMainpageActivity.class.getDeclaredField("interstitialAd");
        preloaded.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) preloaded.get(main);
        Intent intent = click(R.id.iv_live);
        AppStart.idle();
        // The preloaded interstitial is shown, not loaded again.
        assertFalse(ad.isAdLoaded());
        // Built from the captured intent, so this checks what the live TV button passes on to the
        // site screen.
        XRadioShowUrlActivity site = Robolectric.buildActivity(XRadioShowUrlActivity.class, intent).setup().get();
        assertEquals(main.getString(R.string.title_website), ((Toolbar) site.findViewById(R.id.toolbar)).getTitle());
        // The WebView's shadow records the last URL it was asked to load.
        assertEquals("https://www.tvchannel.example/", shadowOf((android.webkit.WebView) site.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void liveRadioOpensTheScreenOfTheMode() throws Exception {
        // In the default mode, the single-station screen opens directly.
        assertEquals(XSingleRadioMainActivity.class.getName(), click(R.id.iv_liveradio).getComponent().getClassName());

        AppRepository repository = AppRepository.getInstance(app);
        TestSupport.multiMode(repository);
        // In multi mode the phone-state permission comes first, so without it the grant screen
        // opens.
        assertEquals(XRadioGrantActivity.class.getName(), click(R.id.iv_liveradio).getComponent().getClassName());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Once the permission is granted, the same click goes straight to the multi-station
        // screen.
        assertEquals(XMultiRadioMainActivity.class.getName(), click(R.id.iv_liveradio).getComponent().getClassName());

        // Releasing and then reloading only the config leaves no radio list, and the click is then
        // expected to start nothing.
        repository.release();
        repository.loadConfig(app);
        assertNull(click(R.id.iv_liveradio));
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        // The first press only shows the toast.
        main.onBackPressed();
        assertEquals("Press back again to exit.", ShadowToast.getTextOfLatestToast());
        // Moving the main looper on by 2.1 seconds passes the two-second window, so the next press
        // counts as a first press again.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        // A second press within the window closes the screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void adsFillTheirContainers() {
        // The native ad's title and call-to-action text are expected in their views, and one
        // AdChoices view is expected in its container.
        assertEquals("Hot 96", ((TextView) main.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Listen", ((Button) main.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        assertEquals(1, ((LinearLayout) main.findViewById(R.id.ad_choices_container)).getChildCount());
        // The banner is expected as the first child of its row.
        assertTrue(((LinearLayout) main.findViewById(R.id.relative_adViews)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void feedbackSendsTheFormAsMail() {
        // The form is built on its own, without the landing screen.
        XFeedBackActivity feedback = Robolectric.buildActivity(XFeedBackActivity.class).setup().get();
        ((TextView) feedback.findViewById(R.id.et_name)).setText("Amina");
        ((TextView) feedback.findViewById(R.id.et_phone)).setText("0711");
        ((TextView) feedback.findViewById(R.id.et_msg)).setText("Great show");
        feedback.findViewById(R.id.send_mail).performClick();
        // Send wraps the mail intent in a chooser, so the ACTION_SEND intent is read from the
        // chooser's EXTRA_INTENT.
        Intent mail = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@radiostation.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(feedback.getString(R.string.Email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body puts the message first, then the name in parentheses, then the phone number.
        assertEquals("Great show (My Name is Amina) My Phone Number is 0711", mail.getStringExtra(Intent.EXTRA_TEXT));

        ((Toolbar) feedback.findViewById(R.id.toolbar_feed)).getChildAt(1).performClick();
        // Clicking the toolbar's second child is expected to close the form.
        assertTrue(feedback.isFinishing());
    }
}
