// Stand-in for ExoPlayer's extractor factory (obfuscated r4.t): wraps the extractors factory for the progressive source, which here needs no extractors, so nothing is kept.
package r4;

public class t_2 {
    public t_2(x4.g_2 extractorsFactory) {
    }
}
