package t4;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.zenmetia.beatmusicvideomaker.Api_Fetch_Service.Fetch_Service;

/**
 * Fetch_Service's answer to a failed fetch request: it is logged and the stored values stay.
 */
public class v_2 implements Response.ErrorListener {

    public final Fetch_Service a;

    public v_2(Fetch_Service service) {
        this.a = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Fetch_Service", "fetch request failed: " + error);
    }

}
