/*
 * Builds, in code, a full-width footer row that centers one gray 13sp line of text, used to mark
 * the end of a list.
 */
package com.ralsatro.searchs.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表底部“没有更多了”的提示
 */
public class NoMoreLayout extends LinearLayout {

    public NoMoreLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // density turns dp into pixels: at density 3.0 the 12dp padding is 36px above and below.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        TextView textView = new TextView(context);
        textView.setText("—— 没有更多了 ——");
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(textView);
    }
}
