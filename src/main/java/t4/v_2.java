package t4;

import android.util.Log;

import com.android.volley.VolleyError;

import com.zenmetia.beatmusicvideomaker.Api_Fetch_Service.Fetch_Service;

import i3.p_2;

/**
 * Fetch_Service's answer to a failed fetch request: it is logged and the stored values stay.
 */
public class v_2 implements p_2.a_2 {

    public final Fetch_Service a;

    public v_2(Fetch_Service service) {
        this.a = service;
    }

    @Override // i3.p_2.a_2
    public void a(VolleyError error) {
        Log.e("Fetch_Service", "fetch request failed: " + error);
    }

}
