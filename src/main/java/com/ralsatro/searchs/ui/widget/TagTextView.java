package com.ralsatro.searchs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带标签的文字，标签绘制由TagTextView11完成
 */
public class TagTextView extends TagTextView11 {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
