// Stand-in for Play Billing's internal log and bundle reader (obfuscated w7.i): reads the store's answer Bundles and logs warnings.
package w7;

import android.os.Bundle;
import android.util.Log;

public class i_2 {
    /** The answer's RESPONSE_CODE (none means OK). */
    public static int a(Bundle bundle, String tag) {
        // The tag is never used and nothing is logged, where Play Billing's reader logs under the
        // tag when the code is missing or of the wrong type.
        return bundle.getInt("RESPONSE_CODE", 0);
    }

    public static String d(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
