// Stand-in for ExoPlayer's ExoPlayerImpl under SubscriptionActivity's names (obfuscated t4.f0): its repeat mode, which changes nothing in a stand-in that plays no frames.
package t4;

public class f0_2 {

    /** setRepeatMode */
    public void H0(int repeatMode) {
    }
}
