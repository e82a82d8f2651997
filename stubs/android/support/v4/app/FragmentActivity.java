// Stand-in for android.support.v4.app.FragmentActivity: only so that Glide 3.7 (built against the support library)
// compiles and can run its "instanceof FragmentActivity" check; the app's activities do not extend it, so Glide
// takes its framework Activity path.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
