/*
 * Builds the text the edit would leave (kept text before dstart, the new slice, kept text after
 * dend) and accepts it when empty or an integer up to 50; otherwise it returns "" to drop the
 * insertion.
 */
package com.evnonix.app;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an edit through only when the text it leaves is empty or a number no more than 50.
 */
public class IPSectionFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Typing "510" one character at a time: "5" passes, "51" is rejected, "50" passes, leaving
        // "50".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            if (Integer.parseInt(result) <= 50) {
                return null;
            }
        } catch (NumberFormatException e) {
            // 不是数字
        }
        return "";
    }
}
