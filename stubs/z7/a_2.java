// Stand-in for an older Play Billing's internal log (obfuscated z7.a): a() logs a step, b() a warning (handed to w7.i_2).
package z7;

import android.util.Log;

public class a_2 {
    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        w7.i_2.f(tag, message);
    }
}
