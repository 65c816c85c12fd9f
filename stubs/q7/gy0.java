// Stand-in for the Mobile Ads SDK's internal registry (obfuscated q7.gy0): j is the shared instance, b its client factory.
package q7;

public class gy0 {
    public static final gy0 j = new gy0();

    public final nl b = new nl();
}
