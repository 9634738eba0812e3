/*
 * Shows a weather card: a location line near the top, a condition line near the bottom, the
 * temperature inside a double ring in the centre, and C and F circles on either side with the
 * active unit filled. Values come from the PrefStore passed in. loadWeatherData turns them into
 * display strings 350 ms after attach and again on each refreshData call. Touches go to a
 * WidgetActionHandler of type 1.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.lw.futuristiclauncher3.R;

import util.PaintUtils;

import app.core.ActivityLauncher;
import app.core.PrefStore;

import app.util.ColorUtil;

import o5.WeatherThemeable;

public final class TemperatureView extends RelativeLayout implements WeatherThemeable
{
    public String colorHex; public int temperature; public float height; public float strokeSize; public Paint linePaint; public Paint textPaint; public Typeface typeface; public String unit; public float width; public float touchX; public Path path; public final PrefStore data; public boolean attached=false; public static final int TYPE;

    static { TYPE = 0; }

    /**
     * Text fields start empty, so a draw before loading shows no text. Size-dependent state,
     * together with the color and typeface, is set only when the sizes are not both zero. Example:
     * width 400 and height 200 give strokeSize 10, line stroke 2.5 and text size 24. The guide
     * path then runs along y 25 across the full width.
     */
    public TemperatureView(final Context ctx,final int width,final int height,final String colorHex,final Typeface typeface,final PrefStore data)
    {
        super(ctx);
        this.data = data;
        final String EMPTY="";
        this.topText = (EMPTY);
        this.conditionText = EMPTY;
        this.unit = EMPTY;
        this.temperatureText = EMPTY;
        this.attached = false;
        if (!(width == 0 && height == 0))
        {
            this.width=width;
            this.height=height;
            this.strokeSize=this.width/40f;
            this.colorHex = (colorHex);
            this.typeface = (typeface);
            this.textPaint=new Paint(1);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setColor(Color.WHITE);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.textPaint.setTextSize((12*this.height/100f));
            this.linePaint=new Paint(1);
            this.linePaint.setStrokeWidth(this.strokeSize/4f);
            this.linePaint.setStyle(Paint.Style.STROKE);
            this.path=new Path();
            float pathY=(this.height/8f);
            this.path.moveTo(0f, pathY);
            this.path.lineTo(this.width, pathY);
        }
        // Type 1 makes the handler treat this view as a TemperatureView and open the weather
        // screen on a press strictly inside width by height.
        setOnTouchListener(new WidgetActionHandler(this, ctx, width,height,1));
    }

    public String topText; public String conditionText; public String temperatureText;

    @Override
    public final void setTypeface(final Typeface typeface)
    {
        this.typeface = (typeface); if (attached) invalidate();
    }

    @Override
    public final void setLabel(final String color)
    {
        this.colorHex = (color); if (attached) invalidate();
    }

    @Override
    public final void refresh()
    {
    }

    /**
     * The unit comparison ignores case and is false for a null unit. Any unit other than C
     * therefore shows ActivityLauncher.convertTemperature of the stored value. Example: 21 with
     * unit "c" gives "21°c".
     */
    public final void loadWeatherData()
    {
        final PrefStore prefs=this.data;
        this.topText=prefs.getLocationName();
        this.conditionText=prefs.getString(R.string.pref_key__temp_condition,"Clear");
        this.unit=prefs.getTemperatureUnit();
        this.temperature=prefs.getCurrentTemperature();
        final String suffix="°";
        this.temperatureText="";
        if ("C".equalsIgnoreCase(this.unit)) this.temperatureText=temperature +suffix+ unit;
        else this.temperatureText=ActivityLauncher.convertTemperature(temperature) +suffix+ unit;
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        attached = true;

        new Handler().postDelayed(() -> {
            this.loadWeatherData();
            this.invalidate();
        }, 350L);
    }

    @Override
    public final void onDetachedFromWindow() { attached=false; super.onDetachedFromWindow(); }

    /**
     * Unlike setLabel and setTypeface, this reloads the strings. New weather values appear only
     * through this call or the delayed load after attach.
     */
    @Override
    public final void refreshData()
    {
        loadWeatherData();
        if (attached) invalidate();
    }

    @Override
    public final void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);
        this.textPaint.setTypeface(typeface);
        PaintUtils.setColor(new StringBuilder("#"),this.colorHex, this.linePaint);
        // Both lines follow the same path with centred alignment. The condition text is shifted
        // down by 3/4 of the height plus two strokes, which is 170 in the example, so its baseline
        // lands near y 195.
        canvas.drawTextOnPath(topText, path, 0f, 0f, textPaint);
        final String s=conditionText;
        final Path p=path;
        final float v=(height*3.0F/4.0F);
        final Paint paint=textPaint;
        canvas.drawTextOnPath(s, p, 0f, v+(strokeSize*2), paint);
        this.linePaint.setStyle(Paint.Style.STROKE);
        PaintUtils.setColor(new StringBuilder("#"),this.colorHex, this.linePaint);
        // Two rings share the centre, with radius width/10 and one strokeSize larger: 40 and 50 in
        // the example.
        canvas.drawCircle((width/2.0F), (height/2.0F), (width/10.0F), this.linePaint);
        canvas.drawCircle((width/2.0F), (height/2.0F), (width/10.0F)+strokeSize, this.linePaint);
        canvas.drawText(this.temperatureText, (width/2.0F), ColorUtil.addScaled(strokeSize,5.0F,4.0F, (height/2.0F)), this.textPaint);
        this.linePaint.setStyle(Paint.Style.FILL);
        PaintUtils.setColor(new StringBuilder("#80"),this.colorHex, this.linePaint);
        // the selected unit's circle is filled half-transparent
        if ("C".equalsIgnoreCase(this.unit)) canvas.drawCircle(width/8.0F, (height/2.0F), width/10.0F, this.linePaint);
        else canvas.drawCircle(width - width/8.0F, (height/2.0F), width/10.0F, this.linePaint);
        // The outlines are drawn after the fill, so both unit circles keep a full-color ring, at x
        // width/8 and width - width/8 (50 and 350 in the example).
        this.linePaint.setStyle(Paint.Style.STROKE);
        PaintUtils.setColor(new StringBuilder("#"),this.colorHex, this.linePaint);
        canvas.drawCircle(width/8.0F, (height/2.0F), width/10.0F, this.linePaint);
        canvas.drawCircle(width - width/8.0F, (height/2.0F), width/10.0F, this.linePaint);
        canvas.drawText("C", width/8.0F, ColorUtil.addScaled(strokeSize,5.0F,4.0F, (height/2.0F)), this.textPaint);
        canvas.drawText("F", width - width/8.0F, ColorUtil.addScaled(strokeSize,5.0F,4.0F, (height/2.0F)), this.textPaint);
    }
}
