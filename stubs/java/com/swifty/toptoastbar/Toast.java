// Stand-in for TopToastBar (com.swifty.toptoastbar.Toast), which the registry does not serve: a
// coloured bar with a message that show() places at the top or bottom edge of the given ViewGroup
// and removes again after the duration.
package com.swifty.toptoastbar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Toast extends FrameLayout {

    private final ViewGroup parent;
    private final long duration;
    private final boolean atTop;

    Toast(Context context, ViewGroup parent, String text, long duration, boolean atTop) {
        super(context);
        this.parent = parent;
        this.duration = duration;
        this.atTop = atTop;
        TextView message = new TextView(context);
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        addView(message, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.DKGRAY);
        setClickable(true);
    }

    /** 背景颜色（颜色值，非资源 id） */
    public Toast setBackground(int color) {
        setBackgroundColor(color);
        return this;
    }

    public void show() {
        if (parent == null) {
            return;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        int w = ViewGroup.LayoutParams.MATCH_PARENT;
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (parent instanceof FrameLayout) {
            parent.addView(this, new FrameLayout.LayoutParams(w, h, atTop ? Gravity.TOP : Gravity.BOTTOM));
        } else if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
            lp.addRule(atTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            parent.addView(this, lp);
        } else if (parent instanceof LinearLayout) {
            parent.addView(this, atTop ? 0 : parent.getChildCount(), new LinearLayout.LayoutParams(w, h));
        } else {
            parent.addView(this, new ViewGroup.LayoutParams(w, h));
        }
        bringToFront();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(Toast.this);
                }
            }
        }, duration);
    }
}
