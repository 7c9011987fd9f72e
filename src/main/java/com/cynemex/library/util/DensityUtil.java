/*
 * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating: 10dp at
 * density 2.0 gives 20, and a density of 0 falls back to 1.5, giving 15.
 */
package com.cynemex.library.util;

import android.content.Context;

public final class DensityUtil {
    private static float fallbackDensity = 1.5f;

    public static int dpToPx(float dpValue, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // density 为0时使用默认值
        if (density == 0) {
            return (int) (fallbackDensity * dpValue + 0.5f);
        } else {
            return (int) (density * dpValue + 0.5f);
        }
    }
}
