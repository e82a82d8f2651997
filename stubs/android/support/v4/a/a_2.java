// Stand-in for ActivityCompat.shouldShowRequestPermissionRationale, under the short name the app calls.
package android.support.v4.a;

import android.app.Activity;

public class a_2 {
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
