// Stand-in for FlycoBanner 2.0.2 (com.flyco.banner.widget.Banner.BaseIndicatorBanner), which the
// registry does not serve. A BaseBanner with a row of round dots at the bottom centre, one per item,
// the current page's dot white and the others translucent white. Subclasses only build the pages.
package com.flyco.banner.widget.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.banner.widget.Banner.base.BaseBanner;

public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {

    /**
     * Colours, dot size and gap are fixed in this stub, while the library lets them be set through
     * XML attributes and setters.
     */
    private static final int SELECT_COLOR = Color.parseColor("#ffffff");
    private static final int UNSELECT_COLOR = Color.parseColor("#88ffffff");

    private LinearLayout mIndicatorBar;

    public BaseIndicatorBanner(Context context) {
        this(context, null);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View onCreateIndicator() {
        mIndicatorBar = new LinearLayout(mContext);
        mIndicatorBar.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorBar.setGravity(Gravity.CENTER);
        int gap = dp2px(4);
        mIndicatorBar.setPadding(0, gap, 0, dp2px(8));
        // 只有一张时不显示指示点
        if (mDatas.size() > 1) {
            int size = dp2px(6);
            for (int i = 0; i < mDatas.size(); i++) {
                View dot = new View(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.leftMargin = i == 0 ? 0 : gap;
                mIndicatorBar.addView(dot, lp);
            }
        }
        return mIndicatorBar;
    }

    @Override
    protected void setCurrentIndicator(int position) {
        if (mIndicatorBar == null) {
            return;
        }
        for (int i = 0; i < mIndicatorBar.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? SELECT_COLOR : UNSELECT_COLOR);
            mIndicatorBar.getChildAt(i).setBackground(dot);
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * mDisplayMetrics.density + 0.5f);
    }
}
