// Stand-in for ExoPlayer's Util under SubscriptionActivity's name (obfuscated k6.c0): i6.d0_2's SDK level and equality, and the user agent.
package k6;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class c0_2 extends i6.d0_2 {

    /** getUserAgent: "<app>/<version> (Linux;Android <release>) ExoPlayerLib/2.14.0" */
    public static String v(Context context, String applicationName) {
        String version = "?";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return applicationName + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.14.0";
    }
}
