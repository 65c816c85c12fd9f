// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy under SubscriptionActivity's name (obfuscated j6.r): the same policy as h6.r_2.
package j6;

public class r_2 extends h6.r_2 {
}
