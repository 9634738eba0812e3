package com.lw.futuristiclauncher3.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * A KeyboardView that draws its own keys: a rounded outline in the theme colour with a white
 * label, so the keyboard follows the launcher's theme instead of the framework's key images.
 */
public class CustomKeyboardView1 extends KeyboardView {

    // Shared by every keyboard view; DashboardPanel sets it from the theme colour.
    private static int keyColor = Color.WHITE;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF keyRect = new RectF();

    public CustomKeyboardView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * hex is six hex digits without '#'. Views already on screen pick it up on their next draw.
     */
    public static void setColor(String hex) {
        keyColor = Color.parseColor("#" + hex);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float inset = 2 * density;
        strokePaint.setColor(keyColor);
        strokePaint.setStrokeWidth(density);
        // Key positions are relative to the keyboard, which starts inside the view's padding.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (Keyboard.Key key : keyboard.getKeys()) {
            keyRect.set(left + key.x + inset, top + key.y + inset,
                    left + key.x + key.width - inset, top + key.y + key.height - inset);
            canvas.drawRoundRect(keyRect, 4 * density, 4 * density, strokePaint);
            if (key.label != null) {
                labelPaint.setTextSize(key.height / 3f);
                // The baseline is moved down by half the text's height to centre it vertically.
                float baseline = keyRect.centerY() - (labelPaint.ascent() + labelPaint.descent()) / 2;
                canvas.drawText(key.label.toString(), keyRect.centerX(), baseline, labelPaint);
            }
        }
    }
}
