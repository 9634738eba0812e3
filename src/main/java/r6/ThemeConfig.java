package r6;

import android.widget.TextView;

import com.lw.futuristiclauncher3.Launcher;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Sizes, colours and settings for the option pages, read from Launcher.instance by init(). Colours
 * are six hex digits without '#'.
 */
public final class ThemeConfig {
    public final int columns;
    public Launcher launcher;
    public int screenHeight, padding, contentWidth;
    public String backgroundHex, dividerHex, accentHex, secondaryHex;
    public int selectedIndex;
    public String fontPath;
    public int iconPadding;
    public ArrayList colors;
    public TextView sampleText;

    public ThemeConfig(int columns) {
        this.columns = columns;
    }

    // Launcher.instance must be set before this runs.
    public void init() {
        launcher = Launcher.instance;
        screenHeight = launcher.screenHeight;
        padding = launcher.padding;
        contentWidth = launcher.screenWidth;
        backgroundHex = "000000";
        dividerHex = launcher.getThemeColor();
        accentHex = launcher.getThemeColor();
        secondaryHex = "808080";
        selectedIndex = launcher.getTextSizeIndex();
        fontPath = launcher.getFontPath();
        iconPadding = launcher.prefStore.getIconPadding();
        // Three rows of seven swatches for the colour palette; all distinct.
        colors = new ArrayList(Arrays.asList(
                "01FDD7", "00B0FF", "2979FF", "3D5AFE", "651FFF", "D500F9", "F50057",
                "FF1744", "FF3D00", "FF9100", "FFC400", "FFEA00", "C6FF00", "76FF03",
                "00E676", "1DE9B6", "00E5FF", "FFFFFF", "BDBDBD", "8D6E63", "FF80AB"));
    }
}
