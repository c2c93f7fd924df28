/*
 * Reads and writes app settings in the private "settings" SharedPreferences file: the sleep timer
 * in minutes and whether the user has rated the app.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPrefs {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    // Minutes until playback stops; 0 is off.
    public static int getSleepTime(Context context) {
        return prefs(context).getInt("sleep_time", 0);
    }

    public static void setSleepTime(Context context, int minutes) {
        // apply() writes to disk in the background, but the new value can be read at once through
        // the same preferences.
        prefs(context).edit().putInt("sleep_time", minutes).apply();
    }

    public static boolean isRated(Context context) {
        return prefs(context).getBoolean("rated", false);
    }

    public static void setRated(Context context, boolean rated) {
        prefs(context).edit().putBoolean("rated", rated).apply();
    }
}
