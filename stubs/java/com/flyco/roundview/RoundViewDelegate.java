// Stand-in for FlycoRoundView 1.1.4 (com.flyco.roundview.RoundViewDelegate), which the registry does
// not serve. Draws the view's background as a rounded rectangle (GradientDrawable) in the background
// colour with a stroke, and a pressed state in the press colours, as a StateListDrawable. The
// setters the app calls (background / press colour, stroke width in dp, stroke colour) redraw it.
// A view with no rv_* attribute and no setter call keeps the background its layout gave it.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class RoundViewDelegate {

    /** 未设置的颜色 */
    private static final int UNSET = Integer.MAX_VALUE;

    private final View view;
    private final Context context;
    private int backgroundColor;
    private int backgroundPressColor;
    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor;
    private int strokePressColor;
    private int textPressColor;
    private boolean isRadiusHalfHeight;
    /** 有 rv_* 属性或调用过 setter 后才接管背景 */
    private boolean active;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        backgroundColor = RoundAttrs.color(context, attrs, "rv_backgroundColor", Color.TRANSPARENT);
        backgroundPressColor = RoundAttrs.color(context, attrs, "rv_backgroundPressColor", UNSET);
        // Every corner gets this one radius; the library's per-corner attributes such as
        // rv_cornerRadius_TL are not read here.
        cornerRadius = (int) RoundAttrs.dimension(context, attrs, "rv_cornerRadius", 0);
        strokeWidth = (int) RoundAttrs.dimension(context, attrs, "rv_strokeWidth", 0);
        strokeColor = RoundAttrs.color(context, attrs, "rv_strokeColor", Color.TRANSPARENT);
        strokePressColor = RoundAttrs.color(context, attrs, "rv_strokePressColor", UNSET);
        textPressColor = RoundAttrs.color(context, attrs, "rv_textPressColor", UNSET);
        isRadiusHalfHeight = RoundAttrs.bool(attrs, "rv_isRadiusHalfHeight", false);
        active = RoundAttrs.has(attrs, "rv_");
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        active = true;
        setBgSelector();
    }

    public void setBackgroundPressColor(int backgroundPressColor) {
        this.backgroundPressColor = backgroundPressColor;
        active = true;
        setBgSelector();
    }

    /** 单位 dp */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = dp2px(strokeWidth);
        active = true;
        setBgSelector();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        active = true;
        setBgSelector();
    }

    boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    void setCornerRadiusPx(int radius) {
        cornerRadius = radius;
        setBgSelector();
    }

    void setBgSelector() {
        if (!active) {
            return;
        }
        StateListDrawable bg = new StateListDrawable();
        if (backgroundPressColor != UNSET || strokePressColor != UNSET) {
            GradientDrawable pressed = shape(
                    backgroundPressColor == UNSET ? backgroundColor : backgroundPressColor,
                    strokePressColor == UNSET ? strokeColor : strokePressColor);
            bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        }
        bg.addState(new int[]{}, shape(backgroundColor, strokeColor));
        view.setBackground(bg);

        if (view instanceof TextView && textPressColor != UNSET) {
            int normal = ((TextView) view).getTextColors().getDefaultColor();
            ((TextView) view).setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{textPressColor, normal}));
        }
    }

    private GradientDrawable shape(int color, int stroke) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(color);
        gd.setCornerRadius(cornerRadius);
        gd.setStroke(strokeWidth, stroke);
        return gd;
    }

    private int dp2px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
