/*
 * Paints a grid of app icons, four columns by a caller-given number of rows, centered on a themed
 * rounded panel. The constructor computes one square cell per tile, row by row, and refreshTiles
 * builds one icon view per cell from items through AnimUtil.createIconView. onDraw paints the
 * panel, then draws each icon view scaled from the launcher tile size into its cell, pairing
 * tileBounds and tileViews by index.
 */
package launcher.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.lw.futuristiclauncher3.Launcher;

import java.util.ArrayList;
import java.util.List;

import anim.AnimUtil;
import theme.ThemeEntry;
import theme.ThemeHolder;
import util.PaintUtils;

public final class TileGridView extends View {

    public final RectF bounds;
    public final ArrayList tileBounds;
    public final Paint paint;
    public final int rows;
    public final int columns;
    /**
     * Icon labels; it must hold at least rows * 4 strings, because refreshTiles reads that many.
     */
    public final List items;
    public final ArrayList tileViews;
    public final float tileScale;
    public final float tileOffset;
    public final Context context;
    public ThemeHolder theme;

    public TileGridView(Context context, int screenWidth, int screenHeight, ArrayList iconLabels, ThemeHolder themeHolder, int numRows) {
        super(context);
        items = iconLabels;
        theme = themeHolder;
        rows = numRows;
        columns = 4;
        setWillNotDraw(false);
        this.context = context;
        paint = new Paint(1);
        paint.setStrokeWidth(2.0F);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        tileBounds = new ArrayList<>();
        bounds = new RectF(0, 0, screenWidth, screenHeight);
        // The grid spans 85% of the width, with gaps of 5% of that, e.g. width 1000 gives maxWidth
        // 850, leftOffset 75, gap 42.5 and cells (850 - 5 * 42.5) / 4 = 159.375 wide.
        int maxWidth = screenWidth * 85 / 100;
        int leftOffset = (screenWidth - maxWidth) / 2;
        float gapPx = 0.05F * (float)maxWidth;
        float boxWidth = ((float)maxWidth - gapPx * 5) / 4;
        // Height is one cell per row plus one gap per row and one extra gap; with 3 rows that is 3
        // * 159.375 + 4 * 42.5 = 648, centered vertically by topOffset.
        int gridHeight = (int)(boxWidth * (float) numRows + gapPx * (numRows + 1));
        int topOffset = (screenHeight - gridHeight) / 2;
        float yPos = topOffset + gapPx;

        for(int i = 0; i < numRows; ++i) {
            float xPos = (float)leftOffset + gapPx;

            for(int j = 0; j < 4; ++j) {
                RectF s = new RectF();
                s.left = xPos;
                s.top = yPos;
                s.right = xPos + boxWidth;
                s.bottom = yPos + boxWidth;
                tileBounds.add(s);
                xPos = s.right + gapPx;
            }

            yPos = yPos + boxWidth + gapPx;
        }

        // Ratio of cell size to launcher tile size, e.g. 159.375 / 200 gives about 0.797;
        // tileOffset is half the size lost by scaling, here about 20.3.
        tileScale = boxWidth / Launcher.instance.getTileSize();
        tileOffset = ((float)Launcher.instance.getTileSize() - (float)Launcher.instance.getTileSize() * tileScale) / 2.0F;
        tileViews = new ArrayList<>();
        refreshTiles();
    }

    public final void refreshTiles() {
        // Cleared first so a repeat call rebuilds the icons instead of appending, which keeps the
        // indexes aligned with tileBounds.
        tileViews.clear();
        RectF s = bounds;
        LinearGradient main = new LinearGradient(
                s.left,
                s.top,
                s.right,
                s.bottom,
                new int[]{
                        PaintUtils.parseColor(new StringBuilder("#"), ((ThemeEntry) theme.themes.get(theme.selectedIndex)).colors[0]),
                        PaintUtils.parseColor(new StringBuilder("#"), ((ThemeEntry) theme.themes.get(theme.selectedIndex)).colors[1])},
                new float[]{
                        0.0F, 1.0F},
                Shader.TileMode.CLAMP);
        for(int i = 0; i < rows * columns; ++i) {
            tileViews.add(AnimUtil.createIconView((String) items.get(i), context, theme));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        // The panel is painted black, then given a theme tint at 0x33 alpha, then a theme-colored
        // outline, all with a corner radius of 7% of the width.
        canvas.drawRoundRect(bounds, bounds.width() * 0.07f, bounds.width() * 0.07f, paint);
        paint.setColor(Color.parseColor("#33" + Launcher.instance.getThemeColor()));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(bounds, bounds.width() * 0.07f, bounds.width() * 0.07f, paint);
        paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(bounds, bounds.width() * 0.07f, bounds.width() * 0.07f, paint);
        for(int i = 0; i < tileBounds.size(); ++i) {
            // Each tile gets its own save and restore, so one tile's scale and shift do not carry
            // over to the next.
            canvas.save();
            float ssx = ((RectF)tileBounds.get(i)).centerX();
            float ssy = ((RectF)tileBounds.get(i)).centerY();
            canvas.scale(tileScale, tileScale, ssx, ssy);
            float tx = ((RectF)tileBounds.get(i)).left;
            tx -= tileOffset;
            float ty = ((RectF)tileBounds.get(i)).top;
            ty -= tileOffset;
            // The icon views are not children of this view; each one is painted straight onto the
            // canvas under the current transform.
            canvas.translate(tx, ty);
            ((View)tileViews.get(i)).draw(canvas);
            canvas.restore();
        }
    }
}
