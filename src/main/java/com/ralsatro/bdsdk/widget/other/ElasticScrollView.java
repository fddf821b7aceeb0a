/*
 * Lets the single child of this ScrollView be dragged past the top or bottom edge at half the
 * finger distance by translating the child, and animates it back when the touch ends. lastY and
 * dragging carry state between touch events.
 */
package com.ralsatro.bdsdk.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 有回弹效果的ScrollView：滑到顶部或底部继续拖动时内容跟随偏移，松手后弹回
 */
public class ElasticScrollView extends android.widget.ScrollView {

    private float lastY;
    private boolean dragging;

    public ElasticScrollView(Context context) {
        super(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down event is recorded here too because a child may consume it; onTouchEvent
            // then first sees a later move and needs a starting point.
            lastY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View inner = getChildCount() > 0 ? getChildAt(0) : null;
        if (inner == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                boolean atTop = getScrollY() == 0;
                boolean atBottom = getScrollY() >= inner.getHeight() - getHeight();
                // The child also keeps following while it is already offset, so a reverse drag
                // shrinks the offset back toward 0 before normal scrolling resumes.
                if ((atTop && (dy > 0 || inner.getTranslationY() > 0))
                        || (atBottom && (dy < 0 || inner.getTranslationY() < 0))) {
                    // 阻尼：只跟随一半距离
                    inner.setTranslationY(inner.getTranslationY() + dy / 2);
                    dragging = true;
                    // Consuming the move keeps the ScrollView from scrolling while the child is
                    // stretched.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // On release, the child eases back to its resting place in 200 ms.
                    inner.animate().translationY(0).setDuration(200).start();
                    dragging = false;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
