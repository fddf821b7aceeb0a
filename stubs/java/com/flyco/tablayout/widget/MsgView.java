// Stand-in for FlycoTabLayout 2.1.2 (com.flyco.tablayout.widget.MsgView), which the registry does
// not serve: the unread-count badge of a tab, a TextView on a pill-shaped background whose colour
// setBackgroundColor sets.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {

    private int backgroundColor = Color.parseColor("#F43530");
    private int strokeColor = Color.WHITE;
    private int strokeWidth;

    public MsgView(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to TextView; the library's mv_* attributes are not read, so colour and
     * stroke change only through the setters.
     */
    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setSingleLine(true);
        strokeWidth = dp2px(1);
        applyBackground();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        applyBackground();
    }

    /** 单位 dp */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = dp2px(strokeWidth);
        applyBackground();
    }

    private void applyBackground() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(backgroundColor);
        // 足够大的圆角：圆点成圆，长数字成胶囊
        gd.setCornerRadius(dp2px(100));
        gd.setStroke(strokeWidth, strokeColor);
        setBackground(gd);
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
