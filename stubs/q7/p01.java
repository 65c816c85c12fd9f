// Stand-in for the Mobile Ads SDK's internal request builder (obfuscated q7.p01): d = test device ids.
package q7;

import java.util.ArrayList;
import java.util.List;

public class p01 {
    public final List<String> d = new ArrayList<>();
}
