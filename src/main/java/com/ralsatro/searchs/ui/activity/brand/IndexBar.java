/*
 * Draws a vertical strip of letters, one equal-height cell each, and maps touches to a cell index.
 * onTouchEvent updates touchIndex and redraws, so onDraw paints the touched letter red and the
 * rest grey. The listener fires only when the index changes, and lifting or cancelling clears the
 * highlight. With no letters nothing is drawn and touches go to the base View.
 */
package com.ralsatro.searchs.ui.activity.brand;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧字母索引条：竖排显示字母，按下或滑动到某个字母时回调它的位置和字母
 */
public class IndexBar extends View {

    /**
     * Never null: setLetters swaps a null argument for an empty list.
     */
    private List<String> letters = new ArrayList<>();
    private OnLetterChangeListener onLetterChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 当前按住的字母下标，-1为未按下
    private int touchIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp converted to pixels for the screen density.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetters(ArrayList<String> letters) {
        this.letters = letters == null ? new ArrayList<String>() : letters;
        requestLayout();
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.onLetterChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) {
            return;
        }
        float cellHeight = (float) getHeight() / letters.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == touchIndex ? Color.parseColor("#FB4E44") : Color.parseColor("#666666"));
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyph sits centered in cell i.
            float baseline = cellHeight * i + cellHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: height 260 with 26 letters and y=37 gives 37/260*26=3.7, truncated to
                // 3; a finger above or below the view is clamped to 0 or 25.
                int index = (int) (event.getY() / getHeight() * letters.size());
                index = Math.max(0, Math.min(letters.size() - 1, index));
                // Sliding within one cell keeps the same index, so the callback is not repeated.
                if (index != touchIndex) {
                    touchIndex = index;
                    invalidate();
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(index, letters.get(index));
                    }
                }
                // Returning true on down keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnLetterChangeListener {
        void onLetterChange(int position, String letter);
    }
}
