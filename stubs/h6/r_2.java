// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy (obfuscated h6.r): the stand-in source does not retry.
package h6;

public class r_2 {
}
