// Stand-in for AndroidX's FragmentManager: hands on to the platform android.app.FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    public final android.app.FragmentManager a;

    public FragmentManager(android.app.FragmentManager manager) {
        this.a = manager;
    }

    /** isStateSaved(): true once the activity has saved its state. */
    public boolean S() {
        return a.isStateSaved();
    }
}
