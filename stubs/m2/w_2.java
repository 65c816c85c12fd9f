// Stand-in for Lottie's LottieListener (obfuscated m2.w): receives a task's result.
package m2;

public interface w_2 {
    void a(Object result);
}
