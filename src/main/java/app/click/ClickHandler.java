package app.click;

import android.view.View;

import app.home.DashboardPanel;

/**
 * Click on a dashboard button. Code 9 is a dial-pad key: its text is appended to the number field,
 * whose length filter keeps it at 14 characters.
 */
public final class ClickHandler implements View.OnClickListener
{
    public final int code; public final DashboardPanel owner; public final String text;

    public ClickHandler(final int code,final DashboardPanel owner,final String text)
    {
        this.code=code; this.owner=owner; this.text=text;
    }

    @Override
    public final void onClick(final View view)
    {
        switch (code)
        {
            // The field exists only once the dial pad page is built.
            case 9: if (DashboardPanel.searchField!=null && text!=null) DashboardPanel.searchField.append(text); break;

            default: break;
        }
    }
}
