/*
 * ViewPager that adds only constructors. Its nested OnPageChangeListener adds no methods, so any
 * implementation of it is also a plain ViewPager.OnPageChangeListener.
 */
package com.ralsatro.bdsdk.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 订单列表用的ViewPager，页面切换回调用自己的OnPageChangeListener
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 页面切换监听，回调方法与ViewPager的相同，经setOnPageChangeListener设置
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
