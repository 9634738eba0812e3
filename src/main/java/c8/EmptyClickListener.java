package c8;

import android.view.View;

/**
 * Consumes a click and does nothing, so a tap on a page background goes no further.
 */
public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
