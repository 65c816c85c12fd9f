// Stand-in for the Mobile Ads SDK's request converter (obfuscated q7.px0): a turns a request into what the loaders take (here the request itself).
package q7;

import android.content.Context;

public class px0 {
    public static q01 a(Context context, q01 request) {
        return request;
    }
}
