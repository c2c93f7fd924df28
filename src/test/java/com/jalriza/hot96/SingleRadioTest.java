/*
 * Robolectric tests of the single-station screen: playback through the stream service, the sleep
 * timer, sharing, rating and time formatting. setUp resets the shared state and registers a 600000
 * ms stream with no preparation delay for the station URL, so the shadow media player can prepare
 * it. It then loads the station list and starts the screen. A click only records a service start,
 * so each click must be followed by runService before the player state is checked.
 */
package com.jalriza.hot96;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.jalriza.hot96.stream.service.YPYStreamService;
import com.stream.hot96kenya.R;
import com.triggertrap.seekarc.SeekArc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import hotchemi.android.rate.AppRate;
import unnamed.AppRepository;
import unnamed.PlayerHelper;
import unnamed.SettingsPrefs;

@RunWith(RobolectricTestRunner.class)
public class SingleRadioTest {
    /**
     * Kept so tests can drive the lifecycle (pause, resume, destroy) of the same screen.
     */
    private ActivityController<XSingleRadioMainActivity> controller;
    private XSingleRadioMainActivity screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://stream.radiostation.example/hot96"),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        // The splash loaded the station list; the screen loads the config behind its progress dialog.
        AppRepository.getInstance(RuntimeEnvironment.getApplication()).loadRadioList(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(XSingleRadioMainActivity.class).setup();
        screen = controller.get();
        AppStart.idle();
    }

    // Runs the service on the intent that the screen sent, as Android would.
    private void runService(String action) {
        Intent intent = shadowOf(screen).getNextStartedService();
        // The intent's action must be the package name followed by the service's action suffix.
        assertEquals(screen.getPackageName() + action, intent.getAction());
        // startCommand gets flags 0 and start id 1. Idling the main looper afterwards runs what
        // the service posted before the caller checks state.
        Robolectric.buildService(YPYStreamService.class, intent).create().startCommand(0, 1);
        shadowOf(screen.getMainLooper()).idle();
    }

    private String playText() {
        return ((Button) screen.findViewById(R.id.btn_play)).getText().toString();
    }

    @Test
    public void playAndStopGoThroughTheService() {
        assertEquals("Hot 96", ((TextView) screen.findViewById(R.id.tv_radio_name)).getText().toString());
        screen.findViewById(R.id.btn_play).performClick();
        runService(YPYStreamService.ACTION_PLAY);
        assertTrue(screen.isPlaying());
        assertEquals("Stop", playText());

        // A pause and resume must keep the button in its playing state.
        controller.pause().resume();
        assertEquals("Stop", playText());

        screen.findViewById(R.id.btn_play).performClick();
        runService(YPYStreamService.ACTION_STOP);
        // Stopping releases the player rather than only pausing it.
        assertFalse(PlayerHelper.getInstance().hasPlayer());
        assertEquals("Play", playText());

        screen.findViewById(R.id.btn_play).performClick();
        runService(YPYStreamService.ACTION_PLAY);
        // Finishing and destroying the screen while it plays must release the player and clear the
        // repository config.
        screen.finish();
        controller.pause().stop().destroy();
        assertFalse(PlayerHelper.getInstance().hasPlayer());
        assertNull(AppRepository.getInstance(screen).getConfig());
    }

    @Test
    public void sleepTimerStopsPlaying() {
        screen.findViewById(R.id.btn_play).performClick();
        runService(YPYStreamService.ACTION_PLAY);
        screen.findViewById(R.id.btn_sleep).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView info = dialog.findViewById(R.id.tv_info);
        assertEquals("Off", info.getText().toString());
        SeekArc arc = dialog.findViewById(R.id.seek_sleep);
        // The arc runs from 0 to 24. Progress 6 is stored as 30 minutes and shown in the dialog
        // text at once.
        assertEquals(24, arc.getMax());
        arc.setProgress(6);
        assertEquals(30, SettingsPrefs.getSleepTime(screen));
        assertEquals("30 minutes", info.getText().toString());
        // The service must be told of the new sleep time. The player is still there after 29
        // minutes and gone by 31, once the 30-minute timer has run.
        runService(YPYStreamService.ACTION_UPDATE_SLEEP_MODE);
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertTrue(PlayerHelper.getInstance().hasPlayer());
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertFalse(PlayerHelper.getInstance().hasPlayer());

        // Progress 0 turns the timer off.
        arc.setProgress(0);
        assertEquals("Off", info.getText().toString());
        // resetSleepTimer clears a stored time, here 45, back to 0.
        SettingsPrefs.setSleepTime(screen, 45);
        screen.resetSleepTimer();
        assertEquals(0, SettingsPrefs.getSleepTime(screen));
    }

    @Test
    public void shareAndRate() {
        screen.findViewById(R.id.btn_share).performClick();
        // Sharing goes through a chooser, so the text is read from the intent wrapped in its
        // EXTRA_INTENT.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String storeLink = "https://play.google.com/store/apps/details?id=com.stream.hot96kenya";
        assertEquals("Listening to Hot 96 https://stream.radiostation.example/hot96\nListen with the Hot 96 app: " + storeLink,
                share.getStringExtra(Intent.EXTRA_TEXT));

        // The rate dialog is opened directly. Its positive button must mark the app as rated and
        // open the store page.
        AppRate.with(screen).showRateDialog(screen);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(screen.getMainLooper()).idle();
        assertTrue(SettingsPrefs.isRated(screen));
        assertEquals(storeLink, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void formatDuration() {
        // 3725000 ms is 1 h 2 min 5 s. 125000 ms is 2 min 5 s and is shown without an hours field.
        assertEquals("01:02:05", screen.formatDuration(3725000));
        assertEquals("02:05", screen.formatDuration(125000));
    }
}
