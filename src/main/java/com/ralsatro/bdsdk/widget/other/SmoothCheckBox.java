/*
 * Draws a round check box on a canvas: a filled circle with a white tick when checked, and a grey
 * ring otherwise. Taps reach setChecked through the click listener installed in the constructor.
 * setChecked redraws and notifies the listener only when the state really changes.
 */
package com.ralsatro.bdsdk.widget.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形勾选框：点击切换选中状态并通知OnCheckedChangeListener。
 * 调用方自己setOnClickListener后，点击不再自动切换，由调用方setChecked
 */
public class SmoothCheckBox extends View {

    private static final int COLOR_CHECKED = Color.parseColor("#FB4E44");
    private static final int COLOR_UNCHECKED = Color.parseColor("#DFDFDF");

    private boolean mChecked;
    private OnCheckedChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTickPath = new Path();

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!mChecked);
            }
        });
    }

    public boolean isChecked() {
        return mChecked;
    }

    /**
     * 状态有变化时重绘并回调监听
     */
    public void setChecked(boolean checked) {
        // An equal state returns early, so there is neither a redraw nor a callback; calls from
        // code also notify the listener.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, mChecked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 20 dp is the preferred size. resolveSize uses an exact spec as given, and an at-most
        // spec as the smaller of the two.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2;
        float cy = getPaddingTop() + h / 2;
        // Padding is subtracted first and the smaller side sets the radius, so the circle stays
        // round in a view that is not square.
        float radius = Math.min(w, h) / 2;
        // Example: a 60-pixel square with no padding gives radius 30 and stroke 3.75; the stroke
        // never drops below 2 pixels.
        float stroke = Math.max(2, radius / 8);
        if (mChecked) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(COLOR_CHECKED);
            canvas.drawCircle(cx, cy, radius, mPaint);
            // 白色对勾
            mTickPath.reset();
            // The tick points are fractions of the radius away from the centre, so the tick scales
            // with the view.
            mTickPath.moveTo(cx - radius * 0.5f, cy);
            mTickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.4f);
            mTickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.35f);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setColor(Color.WHITE);
            canvas.drawPath(mTickPath, mPaint);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setColor(COLOR_UNCHECKED);
            // Shrinking the radius by half the stroke keeps the ring inside the bounds, because a
            // stroke is centred on its path.
            canvas.drawCircle(cx, cy, radius - stroke / 2, mPaint);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
