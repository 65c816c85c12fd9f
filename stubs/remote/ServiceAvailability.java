// Stand-in for Play Core's check that the Play Store app (com.android.vending) is installed and enabled.
package remote;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ServiceAvailability {
    public static boolean isAvailable(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo("com.android.vending", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
