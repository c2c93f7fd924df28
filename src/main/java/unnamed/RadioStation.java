/*
 * A radio station record filled from a JSON object. Its favorite flag is set separately and is not
 * part of the JSON mapping.
 */
package unnamed;

import org.json.JSONObject;

public class RadioStation implements Cloneable {
    protected long id;
    protected String name;
    protected String streamUrl;
    protected String image;
    protected long genreId;
    protected boolean favorite;

    /**
     * Missing keys leave 0 for the numbers and an empty string for the text fields, as org.json's
     * opt methods return; favorite is left unchanged.
     */
    public void readJson(JSONObject o) {
        id = o.optLong("id");
        name = o.optString("name");
        streamUrl = o.optString("stream");
        image = o.optString("image");
        genreId = o.optLong("genre_id");
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getImage() {
        return image;
    }

    public long getGenreId() {
        return genreId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Returns a field-by-field copy; the class implements Cloneable, so clone does not throw here.
     */
    public RadioStation cloneObject() {
        try {
            return (RadioStation) clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
