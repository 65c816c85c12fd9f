/*
 * Volley error callback for Fetch_Service's request. The service is held, but the failure only
 * goes to the log, with no retry and no broadcast.
 */
package com.zenmetia.beatmusicvideomaker.Api_Fetch_Service;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Fetch_Service's answer to a failed fetch request: it is logged and the stored values stay.
 */
public class FetchErrorListener implements Response.ErrorListener {

    public final Fetch_Service service;

    public FetchErrorListener(Fetch_Service service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Fetch_Service", "fetch request failed: " + error);
    }

}
