/*
 * Volley success callback for Fetch_Service. It parses the response body as JSON, writes four
 * string fields into the service's preferences, then asks the service to send its fetched
 * broadcast.
 */
package com.zenmetia.beatmusicvideomaker.Api_Fetch_Service;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetch_Service's answer to the fetch request.
 */
public class FetchResponseListener implements Response.Listener<String> {

    public final Fetch_Service service;

    public FetchResponseListener(Fetch_Service service) {
        this.service = service;
    }

    /**
     * The fetch document is a JSON object whose fields are named as the "DATA" preference keys
     * VpnProfileControlActivity reads; they are stored there and the service tells it has fetched.
     */
    @Override
    public void onResponse(String response) {
        try {
            JSONObject document = new JSONObject(response);
            SharedPreferences.Editor editor = this.service.prefs.edit();
            // A key missing from the document is written as an empty string, which replaces any
            // earlier value rather than keeping it.
            for (String key : new String[]{"username_ipsec", "password_ipsec", "ipsec_server", "ikev2_alias"}) {
                editor.putString(key, document.optString(key, ""));
            }
            // apply writes to disk asynchronously, but the in-memory values are already updated
            // for readers in this process when the broadcast goes out.
            editor.apply();
            // The broadcast is sent only after all four keys are written, so a receiver never sees
            // a partial set.
            this.service.sendFetchedBroadcast();
        } catch (JSONException e) {
            // Malformed JSON leaves the preferences untouched and sends no broadcast.
            Log.e("Fetch_Service", "fetch document unreadable: " + e.getMessage());
        }
    }

}
