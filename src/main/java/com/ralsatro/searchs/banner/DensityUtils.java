/*
 * Converts dp values to pixels with the display density.
 */
package com.ralsatro.searchs.banner;

import android.content.Context;

/**
 * dp 与像素换算
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 1.5 gives 15, and 3 dp at 2.75 gives (int) 8.75 = 8.
        return (int) (dpValue * scale + 0.5f);
    }
}
