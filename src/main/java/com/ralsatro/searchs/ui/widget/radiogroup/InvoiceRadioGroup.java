/*
 * Vertical list of radio buttons built from an array of labels. A click selects exactly that item
 * and reports its index. Each button's index is fixed when it is added, and setItemChecked drives
 * the checked state of all children by index. Enabling or disabling the group also updates every
 * child.
 */
package com.ralsatro.searchs.ui.widget.radiogroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 发票内容单选组：每个选项一个RadioButton，竖排。
 * 点击选项时单选它并回调OnCheckedChangedListener，setItemChecked不回调
 */
public class InvoiceRadioGroup extends LinearLayout {

    private OnCheckedChangedListener mListener;

    public InvoiceRadioGroup(Context context) {
        this(context, null);
    }

    public InvoiceRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Appends, so a second call keeps the earlier items. Each new button copies the group's
     * current enabled state.
     */
    public void addAll(String[] items) {
        for (String item : items) {
            RadioButton button = new RadioButton(getContext());
            button.setText(item);
            button.setEnabled(isEnabled());
            // Read before addView, so it equals this button's child index. With two items already
            // added, the next one gets 2.
            final int position = getChildCount();
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecks all the other buttons after a click. The listener always gets true,
                    // even when the item was already selected.
                    setItemChecked(position);
                    if (mListener != null) {
                        mListener.onItemChecked(InvoiceRadioGroup.this, position, true);
                    }
                }
            });
            addView(button);
        }
    }

    /**
     * 选中position（单选），越界时不处理
     */
    public void setItemChecked(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        // Assumes every child is a RadioButton, as addAll creates them.
        for (int i = 0; i < getChildCount(); i++) {
            ((RadioButton) getChildAt(i)).setChecked(i == position);
        }
    }

    /**
     * 连同全部选项一起启用或禁用
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        this.mListener = listener;
    }

    public interface OnCheckedChangedListener {
        void onItemChecked(InvoiceRadioGroup group, int position, boolean isChecked);
    }
}
