// Stand-in for the Mobile Ads SDK's internal interstitial service (obfuscated q7.xy0): k = isLoading.
package q7;

import android.os.RemoteException;

public class xy0 {
    public boolean loading;

    public boolean k() throws RemoteException {
        return loading;
    }
}
