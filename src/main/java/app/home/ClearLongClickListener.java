/*
 * Long-click handler: action 0 empties DashboardPanel.searchField, and any other action opens the
 * Launcher options.
 */
package app.home;

import android.view.View;

import com.lw.futuristiclauncher3.Launcher;

public final class ClearLongClickListener implements View.OnLongClickListener {

    public final int action;
    public final Object owner;

    public ClearLongClickListener(Object owner, int i) {
        action = i;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (action) {
            case 0:
                DashboardPanel.searchField.getText().clear();
                // Returning false leaves the long press unconsumed, so the view's click can still
                // fire on release.
                return false;
            default:
                Launcher.openOptions();
                return false;
        }
    }

}
