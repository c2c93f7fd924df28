package com.jalriza.hot96;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.stream.hot96kenya.R;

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

        XMainpageActivity main = Robolectric.buildActivity(XMainpageActivity.class, next).setup().visible().get();
        AppStart.idle();
        for (int id : new int[]{R.id.bt_feedback, R.id.call, R.id.sms, R.id.iv_fb, R.id.iv_tw, R.id.iv_ins,
                R.id.iv_wapp, R.id.iv_live, R.id.iv_liveradio}) {
            View control = main.findViewById(id);
            assertNotNull(control);
            assertTrue(control.isShown() && control.hasOnClickListeners());
        }
    }
}
