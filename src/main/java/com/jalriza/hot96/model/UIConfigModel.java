package com.jalriza.hot96.model;

import org.json.JSONObject;

/**
 * Which mode the app runs in and how its lists look (1 list, 2 grid).
 */
public class UIConfigModel {
    private final boolean multiApp;
    private final int uiDetailGenre;
    private final int uiSearch;

    public UIConfigModel(JSONObject o) {
        // Missing keys mean single-station mode and the grid (2) for both genre pages and search.
        multiApp = o.optBoolean("multi_app");
        uiDetailGenre = o.optInt("ui_detail_genre", 2);
        uiSearch = o.optInt("ui_search", 2);
    }

    public boolean isMultiApp() {
        return multiApp;
    }

    public int getUiDetailGenre() {
        return uiDetailGenre;
    }

    public int getUiSearch() {
        return uiSearch;
    }
}
