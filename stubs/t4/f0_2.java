// Stand-in for ExoPlayer's ExoPlayerImpl under SubscriptionActivity's names (obfuscated t4.f0): its repeat mode.
package t4;

public class f0_2 {

    /** 0 off, 1 one, 2 all */
    public int repeatMode;

    /** setRepeatMode */
    public void H0(int repeatMode) {
        this.repeatMode = repeatMode;
    }
}
