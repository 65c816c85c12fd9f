// Stand-in for Lottie's LottieComposition: the size, frame rate and frame range read from a template's data.json, and its image assets.
package com.airbnb.lottie;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.TreeMap;

public class LottieComposition {
    public final int w, h;
    public final float fr, ip, op;
    /** Image assets by id, in key order. */
    public final TreeMap<String, LottieImageAsset> images = new TreeMap<>();

    public LottieComposition(JSONObject json) throws JSONException {
        w = json.getInt("w");
        h = json.getInt("h");
        fr = (float) json.getDouble("fr");
        ip = (float) json.getDouble("ip");
        op = (float) json.getDouble("op");
        // Only assets with a "p" file are kept; layers, fonts and markers are not read, unlike
        // Lottie's parser.
        JSONArray assets = json.optJSONArray("assets");
        for (int k = 0; assets != null && k < assets.length(); k++) {
            JSONObject asset = assets.getJSONObject(k);
            if (asset.has("p")) {
                images.put(asset.getString("id"), new LottieImageAsset(asset.getString("p")));
            }
        }
    }

    /** Length of one run in milliseconds. */
    public float getDuration() {
        return (op - ip) / fr * 1000f;
    }

    public float getFrameRate() {
        return fr;
    }
}
