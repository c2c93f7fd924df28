/*
 * Each start command is matched against the package name plus one of three action suffixes. Play
 * starts PlayerHelper and re-arms the sleep timer, stop releases the player and stops the service,
 * and the sleep action only re-arms the timer. The timer is a single Runnable on a main-thread
 * handler: when it fires it clears the saved sleep time and stops playback. Any exception from an
 * action also stops playback.
 */
package com.jalriza.hot96.stream.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import unnamed.PlayerHelper;
import unnamed.SettingsPrefs;

/**
 * Plays and stops the current station, and stops playing when the sleep time is up. Actions are
 * the package name plus the suffixes below.
 */
public class YPYStreamService extends Service {
    public static final String ACTION_PLAY = ".action.ACTION_PLAY";
    public static final String ACTION_STOP = ".action.ACTION_STOP";
    public static final String ACTION_UPDATE_SLEEP_MODE = ".action.ACTION_UPDATE_SLEEP_MODE";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable sleepTask = () -> {
        SettingsPrefs.setSleepTime(this, 0);
        stopPlaying();
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null action, which matches no branch.
        String action = intent != null ? intent.getAction() : null;
        try {
            if ((getPackageName() + ACTION_PLAY).equals(action)) {
                PlayerHelper.getInstance().play();
                updateSleepMode();
            } else if ((getPackageName() + ACTION_STOP).equals(action)) {
                stopPlaying();
            } else if ((getPackageName() + ACTION_UPDATE_SLEEP_MODE).equals(action)) {
                updateSleepMode();
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopPlaying();
        }
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        return START_NOT_STICKY;
    }

    private void updateSleepMode() {
        // Removing first keeps at most one pending timer, so a new setting replaces the old one.
        handler.removeCallbacks(sleepTask);
        int minutes = SettingsPrefs.getSleepTime(this);
        if (minutes > 0 && PlayerHelper.getInstance().hasPlayer()) {
            // 15 minutes gives 900000 ms; the long constant keeps the product from overflowing
            // int.
            handler.postDelayed(sleepTask, minutes * 60000L);
        }
    }

    private void stopPlaying() {
        // The pending timer is dropped so it cannot stop a later session.
        handler.removeCallbacks(sleepTask);
        PlayerHelper.getInstance().release();
        stopSelf();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(sleepTask);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
