// Stand-in for RxJava's Consumer: takes one value.
package reactive;

public interface ValueHandler {
    void handle(Object obj);
}
