/*
 * Restricts text input to ASCII letters, digits, underscore, hyphen and the CJK ranges in
 * allowedRanges. isAllowedChar decides each character, and filter applies that test to the
 * inserted slice.
 */
package com.ss.android.sdk.app;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class CjkAlphanumInputFilter implements InputFilter {
    // Inclusive CJK character ranges, stored as start/end pairs
    private static final char[] allowedRanges = {'\u2e80', '\u2fdf', '\u3190', '\u319f', '\u31c0', '\u31ef', '\u3400', '\u4dbf',
            '\u4e00', '\u9fff', '\uf900', '\ufaff'};

    private boolean isAllowedChar(char ch) {
        if (ch == '_' || ch == '-')
            return true; // 允许下划线、横线

        if ((ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z'))
            return true; // 允许数字和英文字母

        // The ranges are in ascending order, so the scan stops as soon as ch falls below a range
        // start. Example: U+3200 is above 31ef, then below 3400, so it is rejected.
        for (int i = 0, length = allowedRanges.length - 1; i < length; i += 2) {
            if (ch < allowedRanges[i])
                break;
            if (ch <= allowedRanges[i + 1])
                return true;
        }

        return false;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        // null keeps the input unchanged, "" rejects a single disallowed character,
        // otherwise a copy without the disallowed characters is returned
        for (int i = start; i < end; ++i) {
            if (!isAllowedChar(source.charAt(i))) {
                if (end - start == 1) {
                    return "";
                } else {
                    SpannableStringBuilder builder = new SpannableStringBuilder(source, start, end);
                    int goodend = i - start; // offset of the first disallowed character
                    // Walking backwards means each delete leaves the positions of characters not
                    // yet visited unchanged. The builder is returned directly, so the outer loop
                    // never resumes.
                    for (i = end - start - 1; i >= goodend; --i) {
                        if (!isAllowedChar(source.charAt(i)))
                            builder.delete(i, i + 1);
                    }
                    return builder;
                }
            }
        }

        return null;
    }
}
