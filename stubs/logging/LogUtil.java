// Stand-in for Play Billing's internal log under its readable name: warn() hands on to w7.i_2.f.
package logging;

public class LogUtil {
    public static void warn(String tag, String message) {
        w7.i_2.f(tag, message);
    }
}
