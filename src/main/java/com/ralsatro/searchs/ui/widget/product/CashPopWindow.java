/*
 * Shows a centered dialog that displays a message's content and offers a shortcut to
 * MyCashListActivity. The constructor keeps the context and the MessageData and reads the default
 * display. builder() inflates dialog_cash, creates the Dialog, zeroes its offsets, wires the
 * buttons and copies the message content into the price TextView. builder() must run before show()
 * or either setter. The confirm button opens the list screen and then dismisses, while the close
 * icon only dismisses.
 */
package com.ralsatro.searchs.ui.widget.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.MessageData;
import com.ralsatro.searchs.ui.activity.cash.MyCashListActivity;

public class CashPopWindow extends View implements View.OnClickListener {

    public Context context;
    private Dialog dialog;
    private Display display;
    /**
     * Read once in builder(), which needs it to be non-null for getMessageContent().
     */
    private MessageData messageData;
    private TextView tv_dialog_cash_price;
    private TextView tv_dialog_cash_ok;
    private ImageView iv_dialog_cash_cancel;

    public CashPopWindow(Context context, MessageData messageData) {
        super(context);
        this.context = context;
        this.messageData = messageData;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Builds the dialog and returns this. Unlike the Cash30 variant, it fills a text view from
     * messageData.
     */
    @SuppressWarnings("deprecation")
    public CashPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cash,null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //软键盘弹出时不调整布局
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        //设置Window背景透明
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        // 设置Dialog初始位置
        lp.x = 0;
        // Zero offsets keep the window at the CENTER gravity; setAttributes applies them.
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        //控件
        tv_dialog_cash_price = (TextView) view.findViewById(R.id.tv_dialog_cash_price);
        tv_dialog_cash_ok = (TextView) view.findViewById(R.id.tv_dialog_cash_ok);
        iv_dialog_cash_cancel = (ImageView) view.findViewById(R.id.iv_dialog_cash_cancel);

        //点击监听
        tv_dialog_cash_ok.setOnClickListener(this);
        iv_dialog_cash_cancel.setOnClickListener(this);

        //设置数据
        tv_dialog_cash_price.setText(messageData.getMessageContent());

        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_cash_ok://去查看
                // The Activity cast means this dialog must be created with an Activity context;
                // the screen is started before dismissing.
                ActivityUtil.startActivity((Activity) context,MyCashListActivity.class,null);
                closePopWindow();
                break;
            case R.id.iv_dialog_cash_cancel://关闭
                closePopWindow();
                break;
        }
    }

    /**
     * Dismisses the dialog created in builder().
     */
    public void closePopWindow() {
        dialog.dismiss();
    }

    /**
     * Needs the dialog from builder() and returns this for chaining.
     */
    public CashPopWindow setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public CashPopWindow setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
