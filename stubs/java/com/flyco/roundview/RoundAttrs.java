// Part of the stand-in for FlycoRoundView 1.1.4 (com.flyco.roundview), which the registry does not
// serve. Reads the library's rv_* layout attributes by name from an AttributeSet, so a layout may
// style a RoundTextView without the library's R (the attrs must then be declared by the app's res).
package com.flyco.roundview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RoundAttrs {

    private static final Pattern DIMENSION = Pattern.compile("(-?[0-9.]+)\\s*(dp|dip|px|sp)?");

    private RoundAttrs() {
    }

    /**
     * Matches the attribute's local name in any namespace and sees only attributes written on the
     * tag itself, so rv_* values set through a style or theme are missed, unlike reading them with
     * obtainStyledAttributes.
     */
    private static int indexOf(AttributeSet attrs, String name) {
        if (attrs == null) {
            return -1;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return i;
            }
        }
        return -1;
    }

    static int color(Context context, AttributeSet attrs, String name, int defValue) {
        int index = indexOf(attrs, name);
        if (index < 0) {
            return defValue;
        }
        int resId = attrs.getAttributeResourceValue(index, 0);
        try {
            if (resId != 0) {
                return ContextCompat.getColor(context, resId);
            }
            return Color.parseColor(attrs.getAttributeValue(index).trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }

    /** 返回像素值 */
    static float dimension(Context context, AttributeSet attrs, String name, float defValue) {
        int index = indexOf(attrs, name);
        if (index < 0) {
            return defValue;
        }
        Resources res = context.getResources();
        int resId = attrs.getAttributeResourceValue(index, 0);
        try {
            if (resId != 0) {
                return res.getDimension(resId);
            }
        } catch (RuntimeException e) {
            return defValue;
        }
        // Only dp, dip, px, sp or a bare number (taken as px) parse; units such as mm, in or pt
        // give defValue.
        Matcher m = DIMENSION.matcher(String.valueOf(attrs.getAttributeValue(index)).trim());
        if (!m.matches()) {
            return defValue;
        }
        float value = Float.parseFloat(m.group(1));
        String unit = m.group(2);
        int type = unit == null || unit.equals("px") ? TypedValue.COMPLEX_UNIT_PX
                : unit.equals("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return TypedValue.applyDimension(type, value, res.getDisplayMetrics());
    }

    static boolean bool(AttributeSet attrs, String name, boolean defValue) {
        int index = indexOf(attrs, name);
        return index < 0 ? defValue : attrs.getAttributeBooleanValue(index, defValue);
    }

    static boolean has(AttributeSet attrs, String prefix) {
        if (attrs == null) {
            return false;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String n = attrs.getAttributeName(i);
            if (n != null && n.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
