// Stand-in for com.jude:easyrecyclerview:4.4.2 (com.jude.easyrecyclerview.swipe.SwipeRefreshLayout),
// which the registry does not serve. The library's own pull-to-refresh layout; here it is the
// support library's SwipeRefreshLayout (setDistanceToTriggerSync, setColorScheme*, listeners).
package com.jude.easyrecyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
