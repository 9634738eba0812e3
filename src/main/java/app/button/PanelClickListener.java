package app.button;

import android.view.View;

import common.PanelAction;

/**
 * Click on a panel part. Code 3 is the "change city" button.
 */
public final class PanelClickListener implements View.OnClickListener
{
    public final PanelAction owner; public final int code;

    public PanelClickListener(final PanelAction owner,final int code)
    {
        this.owner=owner; this.code=code;
    }

    @Override
    public final void onClick(final View view)
    {
        switch (code)
        {
            case 3: owner.updateIfReady(); break;

            default: break;
        }
    }
}
