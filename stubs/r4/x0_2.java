// Stand-in for ExoPlayer's MediaSourceList (obfuscated r4.x0): only its holder type, a playlist entry VideoPlayer builds.
package r4;

public class x0_2 {

    /** MediaSourceHolder: the source masked with a placeholder timeline, and the entry's uid. */
    public static final class c_2 {
        public final r5.s_2 a;
        public final Object b = new Object();

        public c_2(r5.p_2 mediaSource, boolean useLazyPreparation) {
            this.a = new r5.s_2(mediaSource);
        }
    }
}
