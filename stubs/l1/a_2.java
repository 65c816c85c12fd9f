// Stand-in for AndroidX's LocalBroadcastManager (obfuscated l1.a): hands each broadcast on to the host (Context.sendBroadcast).
package l1;

import android.content.Context;

import android.content.Intent;

public class a_2 {
    public final Context a;

    public a_2(Context context) {
        this.a = context;
    }

    /** getInstance(context). */
    public static a_2 a(Context context) {
        return new a_2(context.getApplicationContext());
    }

    /** sendBroadcast(intent). */
    public void b(Intent intent) {
        // The intent goes out as a system-wide broadcast, where LocalBroadcastManager delivers
        // only to receivers registered with it in this process.
        a.sendBroadcast(intent);
    }
}
