// Stand-in for android.support.v4.app.FragmentManager: wraps the framework FragmentManager under the short names the app calls.
package android.support.v4.app;

public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public android.app.FragmentManager framework() {
        return manager;
    }

    /** beginTransaction */
    public FragmentTransaction a() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    /** popBackStack */
    public void b() {
        manager.popBackStack();
    }
}
