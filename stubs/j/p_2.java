// Stand-in for AndroidX's DialogFragment (obfuscated j.p): a platform DialogFragment shown through the AndroidX manager.
package j;

import android.app.DialogFragment;

import androidx.fragment.app.FragmentManager;

public class p_2 extends DialogFragment {
    public void show(FragmentManager manager, String tag) {
        show(manager.a, tag);
    }
}
