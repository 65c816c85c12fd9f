// Stand-in for the Mobile Ads SDK's internal ad request (obfuscated q7.q01): made from its builder.
package q7;

import java.util.List;

public class q01 {
    public final List<String> testDevices;

    public q01(p01 builder) {
        testDevices = builder.d;
    }
}
