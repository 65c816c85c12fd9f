// Stand-in for Play Billing's shaded RegularImmutableList (obfuscated w7.b): holds the empty list j.
package w7;

public class b_2 {
    public static final t_2 j = new t_2();
}
