package unnamed;

import android.media.MediaPlayer;

/**
 * The one player of the app: the MediaPlayer of the current station's stream.
 */
public class PlayerHelper {
    /**
     * Created on first getInstance and never replaced.
     */
    private static PlayerHelper instance;
    private MediaPlayer player;
    private RadioStation currentStation;
    /**
     * Called with this object's lock held when play or release calls it.
     */
    private Runnable onStateChanged;

    public static synchronized PlayerHelper getInstance() {
        if (instance == null) {
            instance = new PlayerHelper();
        }
        return instance;
    }

    /**
     * Runs on the player's thread each time the player starts, stops or is released.
     */
    public synchronized void setOnStateChanged(Runnable onStateChanged) {
        this.onStateChanged = onStateChanged;
    }

    private void notifyStateChanged() {
        if (onStateChanged != null) {
            onStateChanged.run();
        }
    }

    public synchronized RadioStation getCurrentStation() {
        return currentStation;
    }

    public synchronized void setCurrentStation(RadioStation station) {
        currentStation = station;
    }

    /**
     * Starts the current station's stream once it is prepared; a stream that fails leaves no player.
     */
    public synchronized void play() throws Exception {
        // Only one player at a time: the old one goes before a new one is made.
        release();
        // With no station the old player is released and nothing starts.
        if (currentStation == null) {
            return;
        }
        player = new MediaPlayer();
        // Starts only after async preparation, on the player's callback thread.
        player.setOnPreparedListener(mp -> {
            mp.start();
            notifyStateChanged();
        });
        // Returning true marks the error handled, so no completion callback follows.
        player.setOnErrorListener((mp, what, extra) -> {
            release();
            return true;
        });
        player.setDataSource(currentStation.getStreamUrl());
        // Returns at once; hasPlayer is true while isPlaying is still false.
        player.prepareAsync();
        // Listeners see the preparing state first, then again when playback starts.
        notifyStateChanged();
    }

    public synchronized boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public synchronized boolean hasPlayer() {
        return player != null;
    }

    /**
     * Calling it with no player does nothing and notifies no one.
     */
    public synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
            notifyStateChanged();
        }
    }
}
