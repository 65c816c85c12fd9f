// Stand-in for Play Core's binder helper class: only its static field, which the converter reads.
package remote;

public final class BinderStub {
    public static int initFlag;
}
