// Stand-in for the Mobile Ads SDK's LoadAdError (obfuscated l6.l): the error a failed load reports (here no fill).
package l6;

import adevents.AdFailure;

public class l_2 extends AdFailure {
    public l_2(int code, String message) {
        super(code, message);
    }
}
