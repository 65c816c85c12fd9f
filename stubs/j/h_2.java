// Stand-in for AndroidX's AppCompatActivity (obfuscated j.h): here a plain android.app.Activity.
package j;

import android.app.Activity;

public class h_2 extends Activity {
}
