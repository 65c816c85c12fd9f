// Stand-in for AndroidX's ViewBindings (obfuscated i.m): finds a child view by id.
package i;

import android.view.View;

public final class m_2 {
    public static View c(View rootView, int id) {
        // This also matches the root view itself, unlike AndroidX, which searches only below the
        // root's children.
        return rootView.findViewById(id);
    }
}
