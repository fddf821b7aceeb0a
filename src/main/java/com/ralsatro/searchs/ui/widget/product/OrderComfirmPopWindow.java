/*
 * Shows a centered prompt during order submission, with text passed in by the caller and three
 * actions: a close icon, a button that opens VipActivity, and a button that calls back into
 * CartSubmitActivity.NextOrderConfirm(). Each of the three actions dismisses the dialog after
 * doing its work. The constructor only stores its arguments and the display. builder() creates the
 * Dialog and binds the views, so it must be called before show(), closePopWindow() or the cancel
 * setters.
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
import com.ralsatro.searchs.ui.activity.personal.VipActivity;
import com.ralsatro.searchs.ui.activity.submit.CartSubmitActivity;

/**
 * 描述: 订单提示窗口
 *
 */
public class OrderComfirmPopWindow extends View implements View.OnClickListener {
    public Context context;
    private Dialog dialog;
    private Display display;

    private ImageView iv_order_no;
    private TextView tv_order_content;
    private TextView tv_order_buyVip;
    private TextView tv_order_next;

    /**
     * Target of the NextOrderConfirm() callback when the next button is tapped.
     */
    public CartSubmitActivity activity;

    /**
     * Shown as-is in the content view by builder().
     */
    private String nonMemberFreeMoneyStr; //非会员免单的文字

    public OrderComfirmPopWindow(Context context, CartSubmitActivity activity, String nonMemberFreeMoneyStr) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.nonMemberFreeMoneyStr = nonMemberFreeMoneyStr;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public OrderComfirmPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_order_confirm, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 设置弹出位置
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        window.setBackgroundDrawableResource(R.color.transparent);

        lp.x = 0;
        lp.y = 0;

        window.setAttributes(lp);

        // 初始化控件
        iv_order_no = (ImageView) view.findViewById(R.id.iv_order_no);
        tv_order_content = (TextView) view.findViewById(R.id.tv_order_content);
        tv_order_buyVip = (TextView) view.findViewById(R.id.tv_order_buyVip);
        tv_order_next = (TextView) view.findViewById(R.id.tv_order_next);

        // Only these three views get listeners, matching the three cases in onClick.
        tv_order_buyVip.setOnClickListener(this);
        tv_order_next.setOnClickListener(this);
        iv_order_no.setOnClickListener(this);

        // The text is set once at build time, so assigning the field afterwards does not change
        // what is shown.
        tv_order_content.setText(nonMemberFreeMoneyStr);

        return this;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_order_no:
                closePopWindow();
                break;
            case R.id.tv_order_buyVip:
                // Casts context to Activity for ActivityUtil, so this dialog must be built with an
                // Activity context; it passes a null bundle and closes after the start call.
                ActivityUtil.startActivity(((Activity)context), VipActivity.class, null);
                closePopWindow();
                break;
            case R.id.tv_order_next:
                // The callback runs before the dialog is dismissed.
                activity.NextOrderConfirm(); //处理下单时弹窗下步
                closePopWindow();
                break;
        }
    }


    /**
     * @Description: 关闭窗口
     */
    public void closePopWindow() {
        // Relies on builder() having created the dialog.
        dialog.dismiss();
    }

    //设置是否可取消
    public OrderComfirmPopWindow setCancelable(boolean cancel) {
        // Controls whether the back key cancels the prompt; call it after builder().
        dialog.setCancelable(cancel);
        return this;
    }

    //设置点击外部是否取消
    public OrderComfirmPopWindow setCanceledOnTouchOutside(boolean cancel) {
        // Controls whether a touch outside cancels the prompt; call it after builder().
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    //对话框开始
    public void show() {
        // Shows the prompt built by builder().
        dialog.show();
    }
}
