// Stand-in for the Mobile Ads SDK's internal ad request (obfuscated q7.q01): made from its builder; nothing fills, so it carries nothing.
package q7;

public class q01 {
    public q01(p01 builder) {
    }
}
