// Stand-in for the Mobile Ads SDK's NativeAdOptions (obfuscated o6.d) and its Builder (d.a: e = video options, g = request multiple images, a() = build); nothing fills, so the options are not kept.
package o6;

public class d_2 {
    public static class a_2 {
        public l6.r_2 e;
        public boolean g;

        public d_2 a() {
            return new d_2();
        }
    }
}
