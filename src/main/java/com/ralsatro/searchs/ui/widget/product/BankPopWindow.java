/*
 * Builds a centred dialog in code with a fixed title, the bank message's content and a red button
 * that only dismisses it. builder() creates the layout and the Dialog; the setters, show() and
 * closePopWindow() use that Dialog, so builder() must run first. Layout and sizes match the
 * campaign message dialog, apart from the fixed title and the button's action.
 */
package com.ralsatro.searchs.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.MessageData;

/**
 * 银行消息弹窗(居中)：显示消息内容，点“知道了”关闭
 */
public class BankPopWindow extends View implements View.OnClickListener {

    public Context context;
    private Dialog dialog;
    /**
     * Only its content is shown; no other part of the message is read.
     */
    private MessageData messageData;

    /**
     * builder()须在show()和各setter之前调用
     */
    public BankPopWindow(Context context, MessageData messageData) {
        super(context);
        this.context = context;
        this.messageData = messageData;
    }

    public BankPopWindow builder() {
        // Sizes are in dp scaled by density. At density 2.0 the padding is 32px and the dialog
        // width is 560px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        view.setPadding(padding, padding, padding, padding);

        TextView tv_bank_title = new TextView(context);
        tv_bank_title.setText("银行消息");
        tv_bank_title.setGravity(Gravity.CENTER);
        tv_bank_title.setTextColor(Color.parseColor("#333333"));
        tv_bank_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.addView(tv_bank_title);

        TextView tv_bank_content = new TextView(context);
        tv_bank_content.setText(messageData.getMessageContent());
        tv_bank_content.setTextColor(Color.parseColor("#666666"));
        tv_bank_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_bank_content.setPadding(0, padding, 0, padding);
        view.addView(tv_bank_content);

        TextView tv_bank_ok = new TextView(context);
        tv_bank_ok.setText("知道了");
        tv_bank_ok.setGravity(Gravity.CENTER);
        tv_bank_ok.setTextColor(Color.WHITE);
        tv_bank_ok.setBackgroundColor(Color.parseColor("#FB4E44"));
        // Half padding (8dp) above and below the button text keeps the button slimmer than the
        // content.
        tv_bank_ok.setPadding(0, padding / 2, 0, padding / 2);
        tv_bank_ok.setOnClickListener(this);
        view.addView(tv_bank_ok);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // Fixed 280dp width; the height wraps the three text views.
        dialog.setContentView(view, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Transparent window background, so only the white layout is visible.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the button is wired to this listener, so a click there just dismisses the dialog.
        // The back key and outside touches follow the setters below.
        closePopWindow();
    }

    public void closePopWindow() {
        dialog.dismiss();
    }

    public BankPopWindow setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public BankPopWindow setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
