// Stand-in for Volley's DefaultRetryPolicy (obfuscated k3.f): the served com.android.volley.DefaultRetryPolicy.
package k3;

import com.android.volley.DefaultRetryPolicy;

public class f_2 extends DefaultRetryPolicy {
    /** Timeout, retries and backoff as Volley's; the fourth value of the obfuscated form is not used here. */
    public f_2(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier, int unused) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
