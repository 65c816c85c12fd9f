package t4;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Response;
import com.zenmetia.beatmusicvideomaker.Api_Fetch_Service.Fetch_Service;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two roles under one name: Fetch_Service's answer to the fetch request, and, for the subscription
 * screen's player, the progressive source's extractor factory wrapping the extractors factory.
 */
public class u_2 implements Response.Listener<String> {

    public final Fetch_Service a;

    public u_2(Fetch_Service service) {
        this.a = service;
    }

    /** The stand-in source needs no extractors, so the factory is not kept. */
    public u_2(z4.g_2 extractorsFactory) {
        this.a = null;
    }

    /**
     * The fetch document is a JSON object whose fields are named as the "DATA" preference keys
     * VpnProfileControlActivity reads; they are stored there and the service tells it has fetched.
     */
    @Override
    public void onResponse(String response) {
        try {
            JSONObject document = new JSONObject(response);
            SharedPreferences.Editor editor = this.a.prefs.edit();
            for (String key : new String[]{"username_ipsec", "password_ipsec", "ipsec_server", "ikev2_alias"}) {
                editor.putString(key, document.optString(key, ""));
            }
            editor.apply();
            this.a.sendFetchedBroadcast();
        } catch (JSONException e) {
            Log.e("Fetch_Service", "fetch document unreadable: " + e.getMessage());
        }
    }

}
