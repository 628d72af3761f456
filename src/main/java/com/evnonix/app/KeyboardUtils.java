/*
 * shouldHideKeyboard reports whether a touch falls outside an EditText's bounds in window
 * coordinates, and hideKeyboard closes the input method for that view's window; the two are meant
 * to be used in that order.
 */
package com.evnonix.app;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    // 焦点在输入框上，且触摸点在输入框之外时隐藏键盘
    public static boolean shouldHideKeyboard(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            // The inequalities are strict, so a touch exactly on an edge counts as outside; ev
            // must carry window coordinates, as an event passed to an activity's
            // dispatchTouchEvent does.
            return !(ev.getX() > left && ev.getX() < left + v.getWidth() && ev.getY() > top && ev.getY() < top + v.getHeight());
        }
        // Null or any non-EditText view never hides the keyboard.
        return false;
    }

    // 隐藏软键盘
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
