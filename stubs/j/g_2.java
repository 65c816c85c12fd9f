// Stand-in for AndroidX's FragmentActivity (obfuscated j.g): here a plain android.app.Activity with its fragment manager.
package j;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class g_2 extends Activity {
    /** The activity's fragment manager: the platform one, under AndroidX's type. */
    public FragmentManager getSupportFragmentManager() {
        // A new wrapper is made on each call, where AndroidX returns the activity's one manager.
        return new FragmentManager(getFragmentManager());
    }
}
