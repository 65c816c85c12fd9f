// Stand-in for ExoPlayer's Util (obfuscated i6.d0): the SDK level and null-safe equality.
package i6;

import android.os.Build;

import java.util.Objects;

public class d0_2 {

    public static final int a = Build.VERSION.SDK_INT;

    public static boolean a(Object o1, Object o2) {
        return Objects.equals(o1, o2);
    }
}
