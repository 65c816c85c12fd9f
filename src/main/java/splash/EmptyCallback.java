/*
 * Ignores both the listener it is given and every status passed to a().
 */
package splash;

public class EmptyCallback implements q6.c_2 {
    public EmptyCallback(SplashSuccessListener splashSuccessListener) {
    }

    @Override
    public void a(q6.b_2 status) {
    }
}
