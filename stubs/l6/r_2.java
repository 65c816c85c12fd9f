// Stand-in for the Mobile Ads SDK's VideoOptions (obfuscated l6.r) and its Builder (r.a, a = startMuted).
package l6;

public class r_2 {
    public final boolean startMuted;

    public r_2(a_2 builder) {
        startMuted = builder.a;
    }

    public static class a_2 {
        public boolean a;

        public r_2 a() {
            return new r_2(this);
        }
    }
}
