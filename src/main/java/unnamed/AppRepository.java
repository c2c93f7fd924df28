/*
 * A process-wide singleton that holds the parsed config.json and radios.json assets, plus
 * favourite ids kept for each type in the "favorites" SharedPreferences. Every public instance
 * method except getStorageDir is synchronized, so a load running on a worker blocks readers until
 * it ends. Each load is skipped when its data is already present, and release empties everything
 * so the next load reads the assets again. Getters return null before loading, and getGenres
 * returns a copy.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalriza.hot96.model.ConfigureModel;
import com.jalriza.hot96.model.RadioModel;
import com.jalriza.hot96.model.UIConfigModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Config, stations and favourites; the loads block, so they run off the UI thread.
 */
public class AppRepository {
    private static AppRepository instance;
    private final SharedPreferences favorites;
    private ConfigureModel config;
    private UIConfigModel uiConfig;
    private final LinkedHashMap<Long, String> genres = new LinkedHashMap<>();
    private final ArrayList<RadioModel> radios = new ArrayList<>();

    private AppRepository(Context context) {
        favorites = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    public static synchronized AppRepository getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the static instance holds no activity.
            instance = new AppRepository(context.getApplicationContext());
        }
        return instance;
    }

    private static JSONObject readAsset(Context context, String name) throws Exception {
        try (InputStream in = context.getAssets().open(name)) {
            // The whole asset is read and decoded as UTF-8 before parsing.
            return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        }
    }

    public synchronized void loadConfig(Context context) {
        // A failed parse leaves config null, so isInit stays false and a later call tries again;
        // both models come from the same JSON object.
        if (config == null) {
            try {
                JSONObject o = readAsset(context, "config.json");
                uiConfig = new UIConfigModel(o);
                config = new ConfigureModel(o);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void loadRadioList(Context context) {
        // The load is skipped once stations exist; an asset with no stations is parsed again on
        // every call.
        if (radios.isEmpty()) {
            try {
                JSONObject o = readAsset(context, "radios.json");
                JSONArray genreArray = o.getJSONArray("genres");
                for (int i = 0; i < genreArray.length(); i++) {
                    JSONObject genre = genreArray.getJSONObject(i);
                    // Genres are keyed by id; a repeated id keeps its first position but takes the
                    // later name.
                    genres.put(genre.getLong("id"), genre.getString("name"));
                }
                JSONArray radioArray = o.getJSONArray("radios");
                for (int i = 0; i < radioArray.length(); i++) {
                    radios.add(RadioModel.fromJson(radioArray.getJSONObject(i)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized boolean isInit() {
        return config != null;
    }

    public synchronized ConfigureModel getConfig() {
        return config;
    }

    public synchronized UIConfigModel getUIConfig() {
        return uiConfig;
    }

    public synchronized LinkedHashMap<Long, String> getGenres() {
        // A copy, so callers can iterate without holding the lock.
        return new LinkedHashMap<>(genres);
    }

    // The station of single-station mode is the first of the list.
    public synchronized RadioModel getRadioModel() {
        // Null when no stations are loaded.
        return radios.isEmpty() ? null : radios.get(0);
    }

    public File getStorageDir(Context context) {
        return context.getFilesDir();
    }

    public synchronized void release() {
        config = null;
        uiConfig = null;
        genres.clear();
        radios.clear();
    }

    public synchronized ResultModel<RadioModel> getRadiosOfGenre(Context context, long genreId) {
        ArrayList<RadioModel> list = new ArrayList<>();
        for (RadioModel radio : radios) {
            // A linear scan; a genre with no stations gives an empty result.
            if (radio.getGenreId() == genreId) {
                list.add(radio);
            }
        }
        return new ResultModel<>(list);
    }

    public synchronized ResultModel<RadioModel> searchRadios(Context context, String query) {
        ArrayList<RadioModel> list = new ArrayList<>();
        // A null query becomes an empty string, which every name contains. Lowercasing with
        // Locale.ROOT avoids locale-specific case rules, so "fm" matches "Hot FM".
        String text = query == null ? "" : query.toLowerCase(Locale.ROOT);
        for (RadioModel radio : radios) {
            if (radio.getName().toLowerCase(Locale.ROOT).contains(text)) {
                list.add(radio);
            }
        }
        return new ResultModel<>(list);
    }

    private Set<String> favoriteIds(int type) {
        // The stored set is copied before it is changed, because sets returned by
        // SharedPreferences must not be modified; type 1 reads the key "type_1".
        return new HashSet<>(favorites.getStringSet("type_" + type, new HashSet<>()));
    }

    public synchronized void addFavorite(int type, RadioStation station) {
        Set<String> ids = favoriteIds(type);
        // Ids are stored as strings; adding one that is already there changes nothing.
        ids.add(String.valueOf(station.getId()));
        // commit writes to disk on the calling thread before returning.
        favorites.edit().putStringSet("type_" + type, ids).commit();
    }

    public synchronized boolean removeFavorite(int type, RadioStation station) {
        Set<String> ids = favoriteIds(type);
        // Reports whether the id was present; the set is written back either way.
        boolean removed = ids.remove(String.valueOf(station.getId()));
        favorites.edit().putStringSet("type_" + type, ids).commit();
        return removed;
    }

    public synchronized void markCheckedItems(List<? extends RadioStation> list, int type) {
        Set<String> ids = favoriteIds(type);
        for (RadioStation station : list) {
            // Each station is set to true or false, so flags left from an earlier state are
            // cleared.
            station.setFavorite(ids.contains(String.valueOf(station.getId())));
        }
    }
}
