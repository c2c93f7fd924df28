/*
 * Builds a paged request URL for either a genre listing or a search, fetches it over HTTP and
 * parses the radios array of the JSON reply into RadioModel objects. Both public calls share
 * getRadios, which adds the key and paging parameters last. A result whose list is null marks a
 * failure, while an empty array still counts as ok.
 */
package unnamed;

import android.net.Uri;

import com.jalriza.hot96.model.RadioModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * The radio API: pages of stations as JSON. Any failure gives a result that is not ok.
 */
public class RadioApi {
    public static ResultModel<RadioModel> getRadiosOfGenre(String baseUrl, String apiKey, long genreId, int offset, int limit) {
        // For example, genre 5 with offset 20 and limit 10 gives
        // baseUrl/radios?genre_id=5&api_key=K&offset=20&limit=10.
        return getRadios(Uri.parse(baseUrl).buildUpon().appendPath("radios")
                .appendQueryParameter("genre_id", String.valueOf(genreId)), apiKey, offset, limit);
    }

    public static ResultModel<RadioModel> searchRadios(String baseUrl, String apiKey, String query, int offset, int limit) {
        return getRadios(Uri.parse(baseUrl).buildUpon().appendPath("search")
                .appendQueryParameter("q", query), apiKey, offset, limit);
    }

    private static ResultModel<RadioModel> getRadios(Uri.Builder uri, String apiKey, int offset, int limit) {
        try {
            String url = uri.appendQueryParameter("api_key", apiKey)
                    .appendQueryParameter("offset", String.valueOf(offset))
                    .appendQueryParameter("limit", String.valueOf(limit)).build().toString();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten-second limits on connecting and on each read, so a stalled server ends in the
            // failure result instead of blocking the caller indefinitely.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                // The whole body is read as UTF-8. An error status of 400 or above makes
                // getInputStream throw, and a reply without a radios array makes getJSONArray
                // throw; both end in the catch below.
                JSONArray array = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONArray("radios");
                ArrayList<RadioModel> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(RadioModel.fromJson(array.getJSONObject(i)));
                }
                return new ResultModel<>(list);
            } finally {
                // Runs after the stream is closed, on success and on failure alike.
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ResultModel<>(null);
        }
    }
}
