package r6;

import android.widget.CompoundButton;

import app.core.ActivityLauncher;

import com.lw.futuristiclauncher3.Launcher;

/**
 * Checking one text size button unchecks the other two, stores the size index and restyles the
 * sample text at that size.
 */
public final class SizeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ThemeConfig config;
    public final CompoundButton otherA;
    public final CompoundButton otherB;
    public final int index;

    public SizeCheckListener(ThemeConfig config, CompoundButton otherA, CompoundButton otherB, int index) {
        this.config = config;
        this.otherA = otherA;
        this.otherB = otherB;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking the others calls their listeners with false, which return here.
        if (!isChecked) {
            return;
        }
        otherA.setChecked(false);
        otherB.setChecked(false);
        Launcher.instance.prefStore.setTextSizeIndex(index);
        config.selectedIndex = index;
        ActivityLauncher.applyTextStyle(config.sampleText, 22, index, config.accentHex, config.fontPath, 0);
    }
}
