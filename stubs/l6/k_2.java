// Stand-in for the Mobile Ads SDK's InterstitialAd (obfuscated l6.k): never loaded; each load ends, on the main thread, in the listener's no-fill failure.
package l6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import adevents.AdFailure;
import q7.t01;

public class k_2 {
    /** The ad's client; its service says whether a load is in flight. */
    public final t01 a = new t01();
    public b_2 listener;

    public k_2(Context context) {
    }

    /** isLoaded: nothing ever fills. */
    public boolean a() {
        return false;
    }

    /** loadAd. */
    public void b(d_2 request) {
        // A load works here without an ad unit id, while the SDK's InterstitialAd throws
        // IllegalStateException on a load without one.
        a.e.loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                a.e.loading = false;
                if (listener != null) {
                    listener.s(AdFailure.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** setAdListener. */
    public void c(b_2 adListener) {
        listener = adListener;
    }

    /** setAdUnitId: nothing fills, so it is not kept. */
    public void d(String id) {
    }

    /** show: with no loaded ad the SDK only warns. */
    public void f() {
        Log.w(r.b_2.TAG, "The interstitial has not loaded.");
    }
}
