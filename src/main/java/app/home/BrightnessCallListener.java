/*
 * Click handler for three dashboard buttons, with action choosing the behaviour: 0 raises and 1
 * lowers the system screen brightness in steps of 25, and any other value dials the number typed
 * in DashboardPanel.searchField. Both brightness cases follow one path: check the write-settings
 * permission, write the new level to Settings.System, apply it to owner.window, then refresh
 * owner.brightnessIcon. The level is kept in owner.statusBarHeight, so each brightness button
 * starts from the value the other one left.
 */
package app.home;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.ArcGaugeView;

import app.core.ActivityLauncher;

public final class BrightnessCallListener implements View.OnClickListener {

    public final DashboardPanel owner;
    public final Context context;
    /**
     * Selects the behaviour in onClick: 0 is brighter, 1 is dimmer, and any other value places a
     * call.
     */
    public final int action;

    public BrightnessCallListener(DashboardPanel owner, Context ctx, int action) {
        this.action = action;
        this.owner = owner;
        context = ctx;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Without WRITE_SETTINGS permission the level is not changed; the else branch
                // opens the system screen where the user can grant it for this package.
                if (Settings.System.canWrite(context)) {
                    // Mode 0 is manual brightness, so automatic adjustment does not override the
                    // value written next.
                    Settings.System.putInt(owner.resolver, "screen_brightness_mode", 0);
                    owner.statusBarHeight += 25;
                    // Clamped to the 0-255 range that screen_brightness takes, e.g. 240 + 25 = 265
                    // is stored as 255.
                    if (owner.statusBarHeight > 255) {
                        owner.statusBarHeight = 255;
                    }
                    Settings.System.putInt(owner.resolver, "screen_brightness", owner.statusBarHeight);
                    WindowManager.LayoutParams layoutParams = owner.window.getAttributes();
                    // The window expects a brightness between 0 and 1
                    layoutParams.screenBrightness = owner.statusBarHeight / 255.0F;
                    // Setting the attributes again makes the window apply the new level at once.
                    owner.window.setAttributes(layoutParams);
                    ArcGaugeView gauge = owner.brightnessIcon;
                    if (gauge != null) {
                        // The gauge reads its level back from ActivityLauncher.getBrightness() and
                        // maps 0-255 onto an 80-degree sweep, e.g. 255 gives 80 and 127 gives
                        // about 39.8.
                        gauge.sweepAngle = (gauge.level = ActivityLauncher.getBrightness()) / 255.0F * 80.0F;
                        if (gauge.attached) {
                            gauge.invalidate();
                        }
                    }
                } else {
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                }
                return;
            case 1:
                if (Settings.System.canWrite(context)) {
                    Settings.System.putInt(owner.resolver, "screen_brightness_mode", 0);
                    owner.statusBarHeight -= 25;
                    // The floor is 25 rather than 0, so one step down from 40 lands on 25, which
                    // is about 0.098 window brightness.
                    if (owner.statusBarHeight < 25) {
                        owner.statusBarHeight = 25;
                    }
                    Settings.System.putInt(owner.resolver, "screen_brightness", owner.statusBarHeight);
                    WindowManager.LayoutParams layoutParams = owner.window.getAttributes();
                    // The window expects a brightness between 0 and 1
                    layoutParams.screenBrightness = owner.statusBarHeight / 255.0F;
                    owner.window.setAttributes(layoutParams);
                    ArcGaugeView gauge = owner.brightnessIcon;
                    if (gauge != null) {
                        gauge.sweepAngle = (gauge.level = ActivityLauncher.getBrightness()) / 255.0F * 80.0F;
                        if (gauge.attached) {
                            gauge.invalidate();
                        }
                    }
                } else {
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                }
                return;
            default:
            {
                // Only a granted permission places the call. Otherwise CALL_PHONE is requested with
                // request code 23.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // An empty field places no call.
                        if (!DashboardPanel.searchField.getText().toString().equals("")) {
                            // Uri.encode escapes characters such as '#' and '+' so they stay part
                            // of the number instead of being read as URI syntax.
                            Uri uri = Uri.parse("tel:" + Uri.encode(DashboardPanel.searchField.getText().toString()));
                            context.startActivity(new Intent(Intent.ACTION_CALL, uri));
                            // Cleared only after the call activity starts; if no activity handles
                            // ACTION_CALL, the exception skips this line and the typed number is
                            // kept.
                            DashboardPanel.searchField.setText("");
                        }
                    } catch (ActivityNotFoundException ignored) {
                    }
                } else {
                    ActivityCompat.requestPermissions(owner.activity, new String[]{Manifest.permission.CALL_PHONE}, 23);
                }

            }
        }
    }

}
