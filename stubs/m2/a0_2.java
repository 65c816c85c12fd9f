// Stand-in for Lottie's TextDelegate (obfuscated m2.a0): replacement texts keyed by the animation's original text; the drawable draws the replacements.
package m2;

import com.airbnb.lottie.LottieAnimationView;

import java.util.LinkedHashMap;
import java.util.Map;

public class a0_2 {
    public final Map<String, String> texts = new LinkedHashMap<>();

    /** The view redraws when the delegate is set on it. */
    public a0_2(LottieAnimationView view) {
    }

    /** setText: shows output where the animation has input. */
    public void a(String input, String output) {
        // No redraw follows, unlike Lottie, whose setText invalidates the view it was given.
        texts.put(input, output);
    }
}
