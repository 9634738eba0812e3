package com.lw.futuristiclauncher3.customkeyboard;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The second keyboard style. It draws like CustomKeyboardView1 and shares its static colour.
 */
public class CustomKeyboardView2 extends CustomKeyboardView1 {

    public CustomKeyboardView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
