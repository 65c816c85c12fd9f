// Stand-in for the Mobile Ads SDK's AdListener wrapper (obfuscated q7.ix0): holds the app's ad listener.
package q7;

import adevents.AdEventListener;

public class ix0 {
    public final AdEventListener a;

    public ix0(AdEventListener listener) {
        a = listener;
    }
}
