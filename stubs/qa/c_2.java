// Stand-in for TedPermission's builder (obfuscated qa.c): the context and the permissions b to request.
package qa;

import android.content.Context;

public class c_2 {
    public final Context a;
    public String[] b;

    public c_2(Context context, Object unused) {
        this.a = context;
    }
}
