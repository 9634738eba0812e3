// Stand-in for androidx.activity.result.ActivityResultLauncher, used here only as a holder of long-lived views.
package androidx.activity.result;

public class b_2 {
    public Object f, quoteViews, content;
}
