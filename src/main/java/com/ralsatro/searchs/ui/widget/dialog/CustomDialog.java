/*
 * Builds the whole dialog in code: a centered hint text, a thin rule, and a row of two equally
 * wide text buttons split by a one-pixel divider. All views are created in the constructor, so
 * setHintText, setLeftButton and setRightButton work at any time after it. The right button is
 * drawn in a stronger color than the left one.
 */
package com.ralsatro.searchs.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示确认对话框：一行提示文字，下方左右两个按钮，按钮的点击由调用方处理（包括关闭）
 */
public class CustomDialog extends Dialog {

    private TextView tvHint;
    private TextView btnLeft;
    private TextView btnRight;

    public CustomDialog(Activity activity) {
        super(activity);
        // This must run before setContentView at the end of the constructor, because the window
        // refuses new features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        // 16dp, i.e. 48px at density 3. The hint gets double this above and below.
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        tvHint = new TextView(activity);
        tvHint.setGravity(Gravity.CENTER);
        tvHint.setTextColor(Color.parseColor("#333333"));
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvHint.setPadding(padding, padding * 2, padding, padding * 2);
        root.addView(tvHint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // Height 1 is raw pixels, not dp, so the rule stays one pixel thick at every density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnLeft = createButton(activity, Color.parseColor("#666666"), padding);
        btnRight = createButton(activity, Color.parseColor("#FB4E44"), padding);
        // Width 0 with weight 1 on both buttons splits the width left over after the 1px divider
        // evenly.
        buttons.addView(btnLeft, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        View divider = new View(activity);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btnRight, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The content is fixed at 280dp wide (560px at density 2), and its height wraps the
        // content.
        setContentView(root, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The buttons are plain TextViews with vertical padding only. Their width comes from the
     * weights set by the caller.
     */
    private static TextView createButton(Activity activity, int color, int padding) {
        TextView button = new TextView(activity);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(0, padding, 0, padding);
        return button;
    }

    public void setHintText(String text) {
        tvHint.setText(text);
    }

    public void setLeftButton(String text, View.OnClickListener listener) {
        btnLeft.setText(text);
        btnLeft.setOnClickListener(listener);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        btnRight.setText(text);
        btnRight.setOnClickListener(listener);
    }
}
