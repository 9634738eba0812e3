// Stand-in for com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState: the panel states.
package g8;

public enum c_2 {
    EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
}
