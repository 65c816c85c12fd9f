// Stand-in for ExoPlayer's DefaultExtractorsFactory under SubscriptionActivity's name (obfuscated z4.g): the stand-in source needs no extractors.
package z4;

/**
 * Has no createExtractors method, so it builds none of the extractors that ExoPlayer's
 * DefaultExtractorsFactory returns.
 */
public class g_2 {
}
