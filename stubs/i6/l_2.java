// Stand-in for ExoPlayer's HandlerWrapper (obfuscated i6.l): the type of the internal player's handler; z_2 is the one in use.
package i6;

public interface l_2 {
}
