// Stand-in for Volley's Request (obfuscated k3.n): the served com.android.volley.Request, with its retry policy as field p.
package k3;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;

import i3.p_2;

public abstract class n_2<T> extends Request<T> {
    /** The retry policy; the queue (o_2.a) puts it on the request. */
    public RetryPolicy p;

    public n_2(int method, String url, p_2.a_2 errorListener) {
        super(method, url, errorListener::a);
    }
}
