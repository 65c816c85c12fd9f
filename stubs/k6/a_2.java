// Stand-in for ExoPlayer's Assertions under SubscriptionActivity's name (obfuscated k6.a): checkState, as i6.a_2.
package k6;

public class a_2 extends i6.a_2 {
}
