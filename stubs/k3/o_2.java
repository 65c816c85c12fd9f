// Stand-in for Volley's RequestQueue (obfuscated k3.o): hands requests on to the served com.android.volley.RequestQueue.
package k3;

import com.android.volley.RequestQueue;

public class o_2 {
    public final RequestQueue queue;

    public o_2(RequestQueue queue) {
        this.queue = queue;
    }

    /** add(request), with the request's retry policy p when it has one. */
    public void a(n_2<?> request) {
        if (request.p != null) {
            request.setRetryPolicy(request.p);
        }
        queue.add(request);
    }
}
