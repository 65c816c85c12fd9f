// Stand-in for ExoPlayer's extractor factory under SubscriptionActivity's names (obfuscated t4.u): wraps the extractors factory for the progressive source, which here needs no extractors, so nothing is kept.
package t4;

public class u_2 {
    public u_2(z4.g_2 extractorsFactory) {
    }
}
