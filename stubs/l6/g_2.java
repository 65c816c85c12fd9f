// Stand-in for the Mobile Ads SDK's banner AdView (obfuscated l6.g): an empty view; a load never fills and ends, on the main thread, in the SDK's no-fill log line.
package l6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import adevents.AdFailure;

public class g_2 extends FrameLayout {
    public g_2(Context context) {
        super(context);
    }

    /** Nothing fills, so the size is not kept. */
    public void setAdSize(e_2 size) {
    }

    /** Nothing fills, so the unit id is not kept. */
    public void setAdUnitId(String id) {
    }

    /** loadAd: nobody sets a listener on the banner, so the failure is only logged, as the SDK does. */
    public void a(d_2 request) {
        // Nothing checks that the size and unit id were set, while the SDK throws
        // IllegalStateException when they are missing.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i(r.b_2.TAG, "Ad failed to load : " + AdFailure.ERROR_CODE_NO_FILL);
            }
        });
    }
}
