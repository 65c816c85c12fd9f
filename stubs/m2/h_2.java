// Stand-in for LottieAnimationView's loaded/failure listener pair (obfuscated m2.h): hands a composition to the result listener and logs a failure (the app gives no failure listener).
package m2;

import android.util.Log;

public class h_2 implements w_2 {
    final w_2 onResult;

    public h_2(w_2 onResult, w_2 onFailure) {
        this.onResult = onResult;
    }

    @Override
    public void a(Object result) {
        if (result instanceof Throwable) {
            Log.w("LOTTIE", "Unable to parse composition", (Throwable) result);
        } else {
            onResult.a(result);
        }
    }
}
