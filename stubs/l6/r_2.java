// Stand-in for the Mobile Ads SDK's VideoOptions (obfuscated l6.r) and its Builder (r.a: a = startMuted, a() = build); nothing fills, so the options are not kept.
package l6;

public class r_2 {
    public static class a_2 {
        public boolean a;

        public r_2 a() {
            return new r_2();
        }
    }
}
