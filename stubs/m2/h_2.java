// Stand-in for LottieAnimationView's loaded/failure listener pair (obfuscated m2.h): hands a composition to the result listener and a failure to the failure listener (logged when there is none).
package m2;

import android.util.Log;

public class h_2 implements w_2 {
    final w_2 onResult;
    final w_2 onFailure;

    public h_2(w_2 onResult, w_2 onFailure) {
        this.onResult = onResult;
        this.onFailure = onFailure;
    }

    @Override
    public void a(Object result) {
        if (!(result instanceof Throwable)) {
            onResult.a(result);
        } else if (onFailure != null) {
            onFailure.a(result);
        } else {
            Log.w("LOTTIE", "Unable to parse composition", (Throwable) result);
        }
    }
}
