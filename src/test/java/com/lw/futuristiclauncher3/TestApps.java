/*
 * Registers an activity named pkg.Main under the given label with a MAIN and LAUNCHER filter on
 * Robolectric's package manager, so that queries for launchable apps return it.
 */
package com.lw.futuristiclauncher3;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;

import org.robolectric.RuntimeEnvironment;

/** Installs launchable apps on the test's package manager, before a Launcher starts. */
public final class TestApps {

    private TestApps() {
    }

    public static ComponentName install(String pkg, String label) {
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        ActivityInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        info.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
        return component;
    }
}
