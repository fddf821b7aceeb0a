// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview.view.BasePickerView), which the
// registry does not serve. A dialog at the bottom of the screen: a bar with the cancel button, the
// title and the confirm button, over a row of wheels (NumberPicker) that the subclasses fill. The
// confirm button hands the chosen values to the subclass, which calls the app's listener; either
// button closes the dialog. Built in code.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    /** 放滚轮的一行 */
    protected final LinearLayout wheelsLayout;
    private final TextView tvTitle;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        context = pickerOptions.context;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(pickerOptions.bgColorWheel);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(pickerOptions.bgColorTitle);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(44)));

        TextView btnCancel = barButton(pickerOptions.textContentCancel, pickerOptions.textColorCancel);
        topBar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setText(pickerOptions.textContentTitle);
        tvTitle.setTextColor(pickerOptions.textColorTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, pickerOptions.textSizeTitle);
        topBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        final TextView btnSubmit = barButton(pickerOptions.textContentConfirm, pickerOptions.textColorConfirm);
        topBar.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout wheelsFrame = new FrameLayout(context);
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        wheelsFrame.addView(wheelsLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelsFrame.addView(new DividerView(context, pickerOptions.dividerColor),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(wheelsFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The picker is shown in a Dialog here, while the library by default adds it to the
        // activity's decor view and uses a dialog only in dialog mode, so ShadowDialog sees this
        // picker where it would not see the library's.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(pickerOptions.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });
    }

    /** 确定：把选中的值交给调用方的监听器 */
    protected abstract void returnData(View submitView);

    public void show() {
        dialog.show();
    }

    protected void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void setTitle(String text) {
        tvTitle.setText(text);
    }

    /** 一个滚轮，按选项设好字号与颜色 */
    protected NumberPicker newWheel() {
        // The wheels are platform NumberPickers, not the library's own WheelView, so scrolling,
        // row height and the label beside the selected row follow NumberPicker.
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The size and colour from the options are applied only on Android 10 and up, where
        // NumberPicker has these setters; on older versions the wheels keep NumberPicker's default
        // look, unlike the library, which applies them on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
            wheel.setTextColor(mPickerOptions.textColorCenter);
            // 分隔线由 DividerView 按 dividerColor 画
            wheel.setSelectionDividerHeight(0);
        }
        return wheel;
    }

    /** 给滚轮填上从 min 到 max 的值，labels[i] 是 min+i 的显示文字 */
    protected static void setRange(NumberPicker wheel, int min, int max, String[] labels, int value, boolean cyclic) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setWrapSelectorWheel(cyclic);
    }

    protected int dp2px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView barButton(String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp2px(16), 0, dp2px(16), 0);
        return button;
    }

    /** 选中行上下两条分隔线（滚轮显示三行，选中的在中间） */
    private static final class DividerView extends View {
        private final Paint paint = new Paint();

        DividerView(Context context, int color) {
            super(context);
            paint.setColor(color);
            paint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float row = getHeight() / 3f;
            canvas.drawLine(0, row, getWidth(), row, paint);
            canvas.drawLine(0, row * 2, getWidth(), row * 2, paint);
        }
    }
}
