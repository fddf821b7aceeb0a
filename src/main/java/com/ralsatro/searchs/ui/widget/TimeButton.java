/*
 * Runs a countdown on a main-thread Handler: start disables the button and shows the seconds left,
 * tick posts itself once a second, and stop re-enables it and restores textBefore. The counting
 * flag links the parts: while it is set, setEnabled cannot enable the button and setTextBefore
 * leaves the shown text alone.
 */
package com.ralsatro.searchs.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 获取验证码的倒计时按钮：start()后不可点，每秒显示“剩余秒数+textAfter”，结束后恢复textBefore并可点
 */
public class TimeButton extends AppCompatButton {

    private long length = 60 * 1000; // 倒计时总时长（毫秒）
    private String textBefore = "获取验证码";
    private String textAfter = "秒";
    private long remaining;
    private boolean counting;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each tick takes 1000 ms off. With length 60000, start shows 60, the ticks show 59 down to 1,
     * and the 60th tick reaches 0 and calls stop.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining -= 1000;
            if (remaining <= 0) {
                stop();
            } else {
                setText(remaining / 1000 + textAfter);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化：停止可能残留的倒计时，显示textBefore
     */
    public void onCreate() {
        // Removing the pending tick first stops a leftover countdown from changing the text again.
        // It re-enables through super because the overridden setEnabled would refuse while
        // counting is still true.
        handler.removeCallbacks(tick);
        if (counting) {
            super.setEnabled(true);
        }
        counting = false;
        setText(textBefore);
    }

    public TimeButton setTextAfter(String textAfter) {
        this.textAfter = textAfter;
        return this;
    }

    public TimeButton setTextBefore(String textBefore) {
        this.textBefore = textBefore;
        if (!counting) {
            setText(textBefore);
        }
        return this;
    }

    public TimeButton setLength(long length) {
        this.length = length;
        return this;
    }

    /**
     * 开始倒计时
     */
    public void start() {
        // Removing earlier ticks means a second start restarts the count instead of running two
        // ticks per second.
        handler.removeCallbacks(tick);
        counting = true;
        remaining = length;
        super.setEnabled(false);
        setText(remaining / 1000 + textAfter);
        handler.postDelayed(tick, 1000);
    }

    private void stop() {
        handler.removeCallbacks(tick);
        counting = false;
        super.setEnabled(true);
        setText(textBefore);
    }

    /**
     * 倒计时期间保持不可点
     */
    @Override
    public void setEnabled(boolean enabled) {
        // While counting, every enable request becomes false.
        super.setEnabled(enabled && !counting);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending ticks are removed so they stop updating a detached view and the Handler's queue
        // no longer holds the button.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
