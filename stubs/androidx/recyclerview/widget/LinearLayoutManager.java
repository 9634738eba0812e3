// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: holds the list orientation.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;

    // Read by RecyclerView.setLayoutManager.
    int orientation = VERTICAL;

    public LinearLayoutManager() {
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
