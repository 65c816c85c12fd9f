// Stand-in for Lottie's LottieCompositionFactory (obfuscated m2.i): starts a task for a composition loader.
package m2;

import com.airbnb.lottie.LottieTask;

import java.util.concurrent.Callable;

public class i_2 {
    /** cache(cacheKey, loader): this stand-in keeps no cache. */
    public static LottieTask a(String cacheKey, Callable<Object> loader) {
        return new LottieTask(loader);
    }
}
