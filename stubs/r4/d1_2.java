// Stand-in for ExoPlayer's Player interface (obfuscated r4.d1): its listener and the value types the listener is given.
package r4;

import java.util.List;

public interface d1_2 {

    /** Player.EventListener, as VideoPlayer overrides it; the library's defaults are in e1_2. */
    interface c_2 {
        void E(p_2 error);
        void i0(boolean isLoading);
        void K(int repeatMode);
        void L(boolean playWhenReady, int playbackState);
        void O(b1_2 playbackParameters);
        void T(boolean shuffleModeEnabled);
        void W(d1_2 player, d_2 events);
        void b();
        void d0(r1_2 timeline, int reason);
        void e(int reason);
        void f(boolean playWhenReady, int reason);
        void h(f_2 oldPosition, f_2 newPosition, int reason);
        void i(boolean isPlaying);
        void j(r1_2 timeline, Object manifest, int reason);
        void k(int playbackSuppressionReason);
        void m(r0_2 error);
        void n(r5.g0_2 trackGroups, f6.l_2 trackSelections);
        void o(p0_2 mediaItem, int reason);
        void q(List metadata);
        void u(int state);
        void x(boolean isLoading);
        void y(b_2 availableCommands);
    }

    /** Player.Commands */
    final class b_2 {
    }

    /** Player.Events */
    final class d_2 {
    }

    /** Player.PositionInfo */
    final class f_2 {
    }
}
