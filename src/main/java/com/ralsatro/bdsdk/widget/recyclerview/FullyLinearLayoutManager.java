/*
 * LinearLayoutManager that adds only a Context constructor and otherwise keeps the inherited
 * measuring.
 */
package com.ralsatro.bdsdk.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌套在滚动布局中时按全部条目测量高度的LinearLayoutManager（依靠自动测量）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
