// Stand-in for the default bodies of ExoPlayer's Player.EventListener (obfuscated r4.e1): onIsLoadingChanged hands on to onLoadingChanged; the others do nothing, as in the library.
package r4;

import java.util.List;

public class e1_2 {
    public static void a(d1_2.c_2 l, d1_2.b_2 commands) { }
    public static void b(d1_2.c_2 l, d1_2 player, d1_2.d_2 events) { }
    public static void c(d1_2.c_2 l, boolean isLoading) {
        l.i0(isLoading);
    }
    public static void e(d1_2.c_2 l, boolean isPlaying) { }
    public static void f(d1_2.c_2 l, p0_2 mediaItem, int reason) { }
    public static void g(d1_2.c_2 l, r0_2 metadata) { }
    public static void h(d1_2.c_2 l, boolean playWhenReady, int playbackState) { }
    public static void i(d1_2.c_2 l, b1_2 parameters) { }
    public static void j(d1_2.c_2 l, int repeatMode) { }
    public static void k(d1_2.c_2 l, int reason) { }
    public static void m(d1_2.c_2 l, boolean playWhenReady, int reason) { }
    public static void n(d1_2.c_2 l, int reason) { }
    public static void o(d1_2.c_2 l, d1_2.f_2 oldPosition, d1_2.f_2 newPosition, int reason) { }
    public static void p(d1_2.c_2 l, int state) { }
    public static void q(d1_2.c_2 l) { }
    public static void r(d1_2.c_2 l, boolean shuffleModeEnabled) { }
    public static void s(d1_2.c_2 l, List metadata) { }
    public static void t(d1_2.c_2 l, r1_2 timeline, int reason) { }
    public static void u(d1_2.c_2 l, r1_2 timeline, Object manifest, int reason) { }
    public static void v(d1_2.c_2 l, r5.g0_2 trackGroups, f6.l_2 trackSelections) { }
}
