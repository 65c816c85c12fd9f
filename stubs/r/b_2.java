// Stand-in for the Google Mobile Ads SDK's logger (obfuscated r.b): writes the SDK's messages to the Android log.
package r;

import android.util.Log;

public class b_2 {
    public static final String TAG = "Ads";

    public static void j(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void o(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
