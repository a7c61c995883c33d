package com.ss.android.common.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

/**
 * Screen-size conversions and the small view helpers that go with them (toasts, backgrounds).
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static float dipToPx(Context context, float dip) {
        // Scales by the screen density: 16 dip at density 2.0 gives 32 px. The result is a float
        // and is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, String text) {
        // Empty or null text shows no toast at all.
        if (context != null && !StringUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /** A toast placed by a {@link android.view.Gravity} value. */
    public static void showToast(Context context, int resId, int gravity) {
        if (context != null) {
            Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            // Offsets are 0, so the toast sits right at the gravity's edge.
            toast.setGravity(gravity, 0, 0);
            toast.show();
        }
    }

    /** Sets a background drawable resource and keeps the view's own padding. */
    public static void setBackground(View view, int resId) {
        if (view == null) {
            return;
        }
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        // A background resource can replace the padding with the drawable's own. The old values
        // are read first and restored after.
        view.setBackgroundResource(resId);
        view.setPadding(left, top, right, bottom);
    }
}
