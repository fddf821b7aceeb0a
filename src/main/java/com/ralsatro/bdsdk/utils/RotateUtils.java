/*
 * Flips an arrow image by turning it half a turn around its centre over 300 ms, either from 0 to
 * 180 degrees or from 180 to 360.
 */
package com.ralsatro.bdsdk.utils;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * <p>
 *      旋转图片
 * </p>
 */
public class RotateUtils {

    private RotateUtils() {
        // hide
    }

    /**
     * 启动旋转动画
     *
     * @param target    目标控件
     * @param needUp    true则方向向上，否则向下
     */
    public static void rotateArrow(ImageView target, boolean needUp) {
        float pivotX = target.getWidth() / 2f;
        float pivotY = target.getHeight() / 2f;

        float fromDegrees = 0f;
        float toDegrees   = 180f;
        if (needUp) {
            fromDegrees = 180f;
            toDegrees   = 360f;
        }

        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        animation.setDuration(300);
        // Fill-after keeps the final angle shown, and each call starts from a fixed angle, not
        // from the current one.
        animation.setFillAfter(true);
        target.startAnimation(animation);
    }

}
