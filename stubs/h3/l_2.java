// Stand-in for Play Billing's consume time-out (obfuscated h3.l): tells the consume listener the store timed out.
package h3;

public class l_2 implements Runnable {
    public final b_2 listener;

    public l_2(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t_2.m);
    }
}
