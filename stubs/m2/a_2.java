// Stand-in for Lottie's FontAssetDelegate (obfuscated m2.a): gives the typeface for a font family.
package m2;

import android.graphics.Typeface;

public interface a_2 {
    Typeface a(String fontFamily);
}
