// Stand-in for androidx.core.content.ContextCompat: the permission check.
package l3;

import android.content.Context;
import android.os.Process;

public class a_2 {
    // checkSelfPermission: 0 when granted, -1 when denied.
    public static int i(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
