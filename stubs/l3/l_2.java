// Stand-in for Volley's Volley toolbox class (obfuscated l3.l): newRequestQueue from the served Volley.
package l3;

import android.content.Context;

import com.android.volley.toolbox.Volley;

import k3.o_2;

public class l_2 {
    /** Volley.newRequestQueue(context), started. */
    public static o_2 a(Context context) {
        return new o_2(Volley.newRequestQueue(context));
    }
}
