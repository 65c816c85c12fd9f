// Stand-in for AndroidX's FragmentActivity (obfuscated j.g): here a plain android.app.Activity.
package j;

import android.app.Activity;

public class g_2 extends Activity {
}
