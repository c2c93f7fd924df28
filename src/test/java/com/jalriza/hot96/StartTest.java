/*
 * Starts the splash screen, lets its queued work run through AppStart.idle, and checks that it
 * opens the main page activity and finishes itself.
 */
package com.jalriza.hot96;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherReachesLandingScreen() throws Exception {
        XSplashActivity splash = Robolectric.buildActivity(XSplashActivity.class).setup().get();
        AppStart.idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(XMainpageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
