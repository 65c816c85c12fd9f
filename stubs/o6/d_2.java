// Stand-in for the Mobile Ads SDK's NativeAdOptions (obfuscated o6.d) and its Builder (d.a: e = video options, g = request multiple images).
package o6;

import l6.r_2;

public class d_2 {
    public final r_2 videoOptions;
    public final boolean requestMultipleImages;

    public d_2(a_2 builder) {
        videoOptions = builder.e;
        requestMultipleImages = builder.g;
    }

    public static class a_2 {
        public r_2 e;
        public boolean g;

        public d_2 a() {
            return new d_2(this);
        }
    }
}
