// Stand-in for ExoPlayer's DefaultExtractorsFactory (obfuscated x4.g): the stand-in source needs no extractors.
package x4;

/**
 * Has no createExtractors method, so it builds none of the extractors that ExoPlayer's
 * DefaultExtractorsFactory returns.
 */
public class g_2 {
}
