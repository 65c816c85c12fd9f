// Stand-in for the Mobile Ads SDK's native AdLoader builder and loader (obfuscated q7.uy0): collects the listeners; a load (x2) never fills and ends, on the main thread, in the ad listener's no-fill failure.
package q7;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adevents.AdFailure;

public class uy0 {
    public final String adUnitId;
    public s4_2 nativeListener;
    public ix0 adListener;
    public c2_2 options;

    public uy0(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** forUnifiedNativeAd. */
    public void U4(s4_2 listener) throws RemoteException {
        nativeListener = listener;
    }

    /** withAdListener. */
    public void U2(ix0 listener) throws RemoteException {
        adListener = listener;
    }

    /** withNativeAdOptions. */
    public void J1(c2_2 nativeAdOptions) throws RemoteException {
        options = nativeAdOptions;
    }

    /** build: the builder is its own loader here. */
    public uy0 X4() throws RemoteException {
        return this;
    }

    /** loadAd. */
    public void x2(q01 request) throws RemoteException {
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
