// Stand-in for Volley's StringRequest (obfuscated j3.j): a served Volley request answering the body as a String.
package j3;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import i3.p_2;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import k3.n_2;

public class j_2 extends n_2<String> {
    public final p_2.b_2<String> listener;

    public j_2(int method, String url, p_2.b_2<String> listener, p_2.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** getParams(): a POST body's parameters (the app's requests are GETs, which send none). */
    public Map<String, String> i() {
        return null;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            body = new String(response.data);
        }
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.a(response);
    }
}
