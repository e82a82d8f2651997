// Stand-in for android.support.v7.app.ActionBar: wraps the framework ActionBar under the short names the app calls.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void a(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowHomeEnabled */
    public void b(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }
}
