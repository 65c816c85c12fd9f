// Stand-in for the Mobile Ads SDK's native AdLoader builder and loader (obfuscated q7.uy0): keeps the ad listener; a load (x2) never fills and ends, on the main thread, in its no-fill failure.
package q7;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adevents.AdFailure;

public class uy0 {
    public ix0 adListener;

    /** forUnifiedNativeAd: nothing fills, so the listener is not kept. */
    public void U4(s4_2 listener) throws RemoteException {
    }

    /** withAdListener. */
    public void U2(ix0 listener) throws RemoteException {
        adListener = listener;
    }

    /** withNativeAdOptions: nothing fills, so the options are not kept. */
    public void J1(c2_2 nativeAdOptions) throws RemoteException {
    }

    /** build: the builder is its own loader here. */
    public uy0 X4() throws RemoteException {
        return this;
    }

    /** loadAd. */
    public void x2(q01 request) throws RemoteException {
        // Every load ends in a no-fill failure posted to the main thread in this stub, unlike the
        // Mobile Ads SDK, which requests an ad and may fill it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.a.onAdFailedToLoad(AdFailure.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
