// Stand-in for androidx.core.app.ActivityCompat: the permission request.
package y;

import android.app.Activity;

public class d_2 {
    // requestPermissions
    public static void F(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
