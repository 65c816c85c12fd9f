/*
 * Volley string request whose getParams always returns a new empty map, so no form parameters are
 * sent; the Splash argument is not kept.
 */
package splash;

import com.zenmetia.beatmusicvideomaker.Splash;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class SplashRequest extends StringRequest {
    public SplashRequest(Splash splash, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        return new HashMap();
    }
}
