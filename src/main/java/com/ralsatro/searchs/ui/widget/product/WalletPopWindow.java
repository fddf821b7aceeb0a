/*
 * Shows a wallet message in a dialog centred on the screen, filled from the MessageData passed to
 * the constructor. Callers construct it, call builder() to inflate the layout and create the
 * dialog, optionally chain the cancel settings, then call show(). The confirm text opens
 * WalletActivity and dismisses the dialog, while the cancel icon only dismisses it.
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
import com.ralsatro.searchs.ui.activity.wallet.WalletActivity;

/**
 * 钱包消息弹窗(居中)
 */

public class WalletPopWindow extends View implements
        View.OnClickListener {

    public Context context;
    private Dialog dialog;
    private TextView tv_dialog_wallet_price, tv_dialog_wallet_ok;
    private ImageView iv_dialog_wallet_cancel;

    private Display display;
    private MessageData messageData;

    public WalletPopWindow(Context context,MessageData messageData) {
        super(context);
        this.context = context;
        this.messageData = messageData;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The display is captured once here, and builder() later uses its width as the layout's
        // minimum width.
        display = windowManager.getDefaultDisplay();
    }

    /**
     * The dialog field stays null until this runs, so show, closePopWindow and both setters must
     * be called only after builder(). Calling it again creates a fresh dialog and views, replacing
     * the old references.
     */
    public WalletPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_wallet, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 得到window窗口
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The transparent window background means only the inflated layout's own background is
        // visible around the content.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        // 设置Dialog初始位置
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        // 初始化控件
        tv_dialog_wallet_price = (TextView) view.findViewById(R.id.tv_dialog_wallet_price);
        tv_dialog_wallet_ok = (TextView) view.findViewById(R.id.tv_dialog_wallet_ok);
        iv_dialog_wallet_cancel = (ImageView) view.findViewById(R.id.iv_dialog_wallet_cancel);

        tv_dialog_wallet_ok.setOnClickListener(this);
        iv_dialog_wallet_cancel.setOnClickListener(this);

        // The message content is read once here, so later changes to messageData do not update the
        // dialog.
        tv_dialog_wallet_price.setText(messageData.getMessageContent());

        return this;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.tv_dialog_wallet_ok:
                // This cast needs the constructor's context to be an Activity; any other Context
                // type throws ClassCastException when the confirm text is tapped.
                ActivityUtil.startActivity((Activity)context,WalletActivity.class,null);
                closePopWindow();
                break;
            case R.id.iv_dialog_wallet_cancel:
                closePopWindow();
                break;
            default:
                break;
        }
    }

    public void closePopWindow(){
        dialog.dismiss();
    }

    /**
     * Returns this so the call can be chained between builder() and show().
     */
    public WalletPopWindow setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public WalletPopWindow setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
