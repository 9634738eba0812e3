package com.lw.futuristiclauncher3.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The in-app keyboard used instead of the system one when the custom keyboard option is on. Its
 * view sits hidden at the bottom of the activity's content and shows while a registered field has
 * focus.
 */
public final class CustomKeyboard {

    public final CustomKeyboardView1 keyboardView;
    // The registered field that has focus, or null when none has.
    public EditText target;

    private final Context context;

    public CustomKeyboard(Activity activity, Context context, int xmlLayoutRes) {
        this.context = context;
        keyboardView = new CustomKeyboardView1(context, null);
        keyboardView.setKeyboard(new Keyboard(context, xmlLayoutRes));
        // The key preview is a popup window, which the self-drawn keys do not need.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyListener());
        keyboardView.setVisibility(View.GONE);
        // AddNoteFragment may pass a null activity when its fragment has no host yet.
        if (activity != null) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            content.addView(keyboardView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /**
     * The field gets this keyboard instead of the system one while it has focus.
     */
    public void registerEditText(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                target = (EditText) view;
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                keyboardView.setVisibility(View.VISIBLE);
                keyboardView.bringToFront();
            } else {
                // When focus moves between two registered fields, the new one shows it again.
                if (target == view) {
                    target = null;
                }
                keyboardView.setVisibility(View.GONE);
            }
        });
    }

    private final class KeyListener implements KeyboardView.OnKeyboardActionListener {

        // Types the key's character over the selection; the delete key removes the selection or,
        // with none, the character before the cursor.
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (target == null) {
                return;
            }
            Editable text = target.getText();
            int start = Math.max(0, Math.min(target.getSelectionStart(), target.getSelectionEnd()));
            int end = Math.max(0, Math.max(target.getSelectionStart(), target.getSelectionEnd()));
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (start != end) {
                    text.delete(start, end);
                } else if (start > 0) {
                    text.delete(start - 1, start);
                }
            } else if (primaryCode > 0) {
                // Other negative codes (shift, done, mode change) are not in this layout.
                text.replace(start, end, String.valueOf((char) primaryCode));
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    }
}
