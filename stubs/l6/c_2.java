// Stand-in for the Mobile Ads SDK's AdLoader (obfuscated l6.c): a = its context, b = the loader service that x2 loads with.
package l6;

import android.content.Context;

import q7.uy0;

public class c_2 {
    public final Context a;
    public final uy0 b;

    public c_2(Context context, uy0 loader) {
        a = context;
        b = loader;
    }
}
