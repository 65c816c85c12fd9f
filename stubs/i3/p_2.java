// Stand-in for Volley's Response (obfuscated i3.p): its listener types, answered by the served Volley.
package i3;

import com.android.volley.VolleyError;

public class p_2 {
    /** Response.Listener: gets the parsed answer. */
    public interface b_2<T> {
        void a(T response);
    }

    /** Response.ErrorListener: gets the failure. */
    public interface a_2 {
        void a(VolleyError error);
    }
}
