package com.jalriza.hot96.model;

import org.json.JSONObject;

/**
 * Where station lists come from: the shipped data, or the radio API at baseUrl with apiKey.
 */
public class ConfigureModel {
    private final boolean onlineApp;
    private final String baseUrl;
    private final String apiKey;
    private final int numberItemPerPage;

    public ConfigureModel(JSONObject o) {
        // Missing keys give offline mode, empty strings for the URL and key, and 10 items per
        // page.
        onlineApp = o.optBoolean("online");
        baseUrl = o.optString("base_url");
        apiKey = o.optString("api_key");
        numberItemPerPage = o.optInt("number_item_per_page", 10);
    }

    public boolean isOnlineApp() {
        return onlineApp;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getApiKey() {
        return apiKey;
    }

    public int getNumberItemPerPage() {
        return numberItemPerPage;
    }
}
