// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: holds the list orientation.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    // 0 horizontal, 1 vertical; read by RecyclerView.setLayoutManager.
    int orientation = 1;

    public LinearLayoutManager() {
    }

    // setOrientation
    public void c1(int orientation) {
        this.orientation = orientation;
    }
}
