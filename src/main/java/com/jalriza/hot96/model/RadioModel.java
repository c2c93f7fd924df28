/*
 * A station read from JSON by readJson, with a share line built as "Listening to", then the name
 * and the stream address.
 */
package com.jalriza.hot96.model;

import org.json.JSONObject;

import unnamed.RadioStation;

public class RadioModel extends RadioStation {
    public static RadioModel fromJson(JSONObject o) {
        RadioModel model = new RadioModel();
        model.readJson(o);
        return model;
    }

    public String getShareStr() {
        return "Listening to " + name + " " + streamUrl;
    }
}
