// Stand-in for ExoPlayer's DefaultExtractorsFactory under SubscriptionActivity's name (obfuscated z4.g): the same factory as x4.g_2.
package z4;

public class g_2 extends x4.g_2 {
}
