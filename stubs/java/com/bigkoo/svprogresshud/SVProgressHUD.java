// Stand-in for Android-SVProgressHUD 1.0.6 (com.bigkoo.svprogresshud.SVProgressHUD), which the
// registry does not serve. showWithStatus shows a modal dialog in the middle of the screen: a
// spinning ProgressBar over the status text on a dark rounded box. With the Clear mask the screen
// behind is not dimmed and cannot be touched, and the HUD cannot be cancelled with Back.
package com.bigkoo.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Offers only showWithStatus, isShowing and dismiss, while the library also has calls such as
 * show, showInfoWithStatus, showSuccessWithStatus and showErrorWithStatus.
 */
public class SVProgressHUD {

    /**
     * Only Clear is defined in this stub, while the library's enum also has None, Black, Gradient
     * and cancellable variants such as ClearCancel.
     */
    public enum SVProgressHUDMaskType {
        /** 透明遮罩，拦截触摸，不可取消 */
        Clear
    }

    private final Context context;
    private final Dialog dialog;
    private final TextView tvMsg;

    public SVProgressHUD(Context context) {
        this.context = context;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = dp2px(16);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth(dp2px(100));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(dp2px(8));
        box.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        box.addView(progressBar, new LinearLayout.LayoutParams(dp2px(40), dp2px(40)));

        tvMsg = new TextView(context);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMsg.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp2px(8);
        box.addView(tvMsg, lp);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
    }

    public void showWithStatus(String string, SVProgressHUDMaskType maskType) {
        tvMsg.setText(string);
        tvMsg.setVisibility(string == null || string.length() == 0 ? View.GONE : View.VISIBLE);
        Window window = dialog.getWindow();
        if (window != null && maskType == SVProgressHUDMaskType.Clear) {
            window.setDimAmount(0f);
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
