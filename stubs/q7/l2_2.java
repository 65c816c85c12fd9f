// Stand-in for the Mobile Ads SDK's native ad image (obfuscated q7.l2): b = its drawable.
package q7;

import android.graphics.drawable.Drawable;

public class l2_2 {
    public Drawable b;
}
