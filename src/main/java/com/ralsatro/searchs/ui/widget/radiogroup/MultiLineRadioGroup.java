/*
 * Flow layout of radio buttons, one per spec, that wraps to a new line when the next button would
 * overflow the width. Clicking the selected item again clears it. checkedPosition mirrors the
 * checked child (-1 for none) and is kept current by the click handler, setItemChecked and
 * clearChecked. onMeasure and onLayout apply the same wrapping rule, so the measured height
 * matches where children end up.
 */
package com.ralsatro.searchs.ui.widget.radiogroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.ralsatro.searchs.entity.product.Minutia;

import java.util.List;

/**
 * 多行单选组（规格选择）：每个规格一个RadioButton，一行放不下就换行，getChildAt(i)即第i个选项。
 * 点击未选中的项则单选它，点击已选中的项则取消，两种情况都回调OnCheckedChangedListener；
 * setItemChecked/clearChecked不回调
 */
public class MultiLineRadioGroup extends ViewGroup {

    private OnCheckedChangedListener mListener;
    /**
     * Index of the checked child, or -1 when none; the click handler compares against it to choose
     * between selecting and clearing.
     */
    private int checkedPosition = -1;

    public MultiLineRadioGroup(Context context) {
        super(context);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAll(List<Minutia> minutias) {
        for (Minutia minutia : minutias) {
            final RadioButton button = new RadioButton(getContext());
            button.setText(minutia.getMinutiaName());
            // Taken before addView, so it equals the button's child index and stays correct across
            // repeated addAll calls.
            final int position = getChildCount();
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trace with item 2 selected: clicking 2 gives false, clears it and reports
                    // (2, false). Clicking 0 gives true, selects it and reports (0, true).
                    boolean isChecked = position != checkedPosition;
                    if (isChecked) {
                        setItemChecked(position);
                    } else {
                        // A RadioButton's own click never unchecks it, so the button is still
                        // checked here and must be cleared explicitly.
                        button.setChecked(false);
                        checkedPosition = -1;
                    }
                    if (mListener != null) {
                        mListener.onItemChecked(MultiLineRadioGroup.this, position, isChecked);
                    }
                }
            });
            // The default params carry 5dp margins, which onMeasure and onLayout add to each
            // child's size.
            addView(button, generateDefaultLayoutParams());
        }
    }

    /**
     * 选中position（单选），越界时不处理
     */
    public void setItemChecked(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            ((RadioButton) getChildAt(i)).setChecked(i == position);
        }
        // Kept in step with the buttons so the next click on this item counts as a deselect.
        checkedPosition = position;
    }

    public void clearChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            ((RadioButton) getChildAt(i)).setChecked(false);
        }
        checkedPosition = -1;
    }

    public void setItemEnable(int position, boolean enable) {
        if (position >= 0 && position < getChildCount()) {
            // A disabled button ignores clicks, so the user can't pick it, but setItemChecked can
            // still check it.
            getChildAt(position).setEnabled(enable);
        }
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        this.mListener = listener;
    }

    public interface OnCheckedChangedListener {
        void onItemChecked(MultiLineRadioGroup group, int checkedPosition, boolean isChecked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Under UNSPECIFIED there is no width limit, so all children go on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, resultWidth = 0, resultHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full width with no space used, whatever the
            // current line already holds.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps only when the line already holds something, so a child wider than the limit
            // gets a line to itself rather than an empty line before it. Example: with limit 300
            // and child widths 120, 120, 120, the lines are 240 and 120. The width is then 240
            // plus padding, and the height is both line heights plus padding.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                resultWidth = Math.max(resultWidth, lineWidth);
                resultHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        resultWidth = Math.max(resultWidth, lineWidth) + getPaddingLeft() + getPaddingRight();
        resultHeight += lineHeight + getPaddingTop() + getPaddingBottom();
        // An exact width is used as given; otherwise the widest line is used, limited by the spec
        // through resolveSize.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : resolveSize(resultWidth, widthMeasureSpec),
                resolveSize(resultHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // r - l is the group's width, so this is the content's right edge in the group's own
        // coordinates.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as onMeasure: x minus the left padding is the line width so far, and
            // maxRight minus the left padding is the limit. Changing one method without the other
            // makes placement disagree with the measured height.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot, while the slot width counts both margins.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin);
        return lp;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Other types are rejected, so addView converts them through
        // generateLayoutParams(LayoutParams). That way the MarginLayoutParams casts in measure and
        // layout hold.
        return p instanceof MarginLayoutParams;
    }
}
