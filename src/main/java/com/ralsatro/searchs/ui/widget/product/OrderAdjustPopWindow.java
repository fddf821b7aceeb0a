/*
 * Shows a centered dialog for adjusting an order's down payment. It displays the total from an
 * OrderFirstPayInfo, an editable first-payment amount and the remainder, and reports the chosen
 * amount back to the OrderPayActivity. builder() inflates the layout, creates the Dialog, binds
 * the views and fills the starting values through setData(), and only then attaches a TextWatcher
 * that recomputes the remainder on each edit. The ok button parses the field and hands the value
 * to orderPayActivity.setOrderAdjustDialog before closing, while cancel only closes. builder()
 * must run before show(), closePopWindow() or the cancel setters, since they all use the dialog it
 * creates.
 */
package com.ralsatro.searchs.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.OrderFirstPayInfo;
import com.ralsatro.searchs.ui.activity.order.OrderPayActivity;
import com.ralsatro.searchs.utils.MyToast;

/**
 * 描述: 调整弹窗
 *
 */
public class OrderAdjustPopWindow extends View implements View.OnClickListener {
    public Context context;
    private Dialog dialog;
    private Display display;

    private TextView tv_order_adjust_totalAmount;
    private EditText ed_order_adjust_firstPrice;
    private TextView tv_order_adjust_leftPrice;
    private TextView tv_order_adjust_ok;
    private ImageView iv_order_adjust_cancel;
    /**
     * Supplies the total and the starting first amount; the total is read again on every edit of
     * the field.
     */
    private OrderFirstPayInfo payInfo; //首付款Model

    /**
     * Receives the confirmed amount through setOrderAdjustDialog; nothing else in the class calls
     * it.
     */
    private OrderPayActivity orderPayActivity; //订单支付界面

    public OrderAdjustPopWindow(Context context, OrderFirstPayInfo payInfo, OrderPayActivity orderPayActivity) {
        super(context);
        this.context = context;
        this.payInfo = payInfo;
        this.orderPayActivity = orderPayActivity;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public OrderAdjustPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_order_adjust, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 设置弹出位置
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The soft keyboard that opens for the amount field does not resize or pan the dialog
        // window.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        window.setBackgroundDrawableResource(R.color.transparent);

        // With CENTER gravity these are offsets from the centered position, so zeros keep the
        // dialog centered.
        lp.x = 0;
        lp.y = 0;

        window.setAttributes(lp);

        // 初始化控件
        tv_order_adjust_totalAmount = (TextView) view.findViewById(R.id.tv_order_adjust_totalAmount);
        ed_order_adjust_firstPrice = (EditText) view.findViewById(R.id.ed_order_adjust_firstPrice);
        tv_order_adjust_leftPrice = (TextView) view.findViewById(R.id.tv_order_adjust_leftPrice);
        tv_order_adjust_ok = (TextView) view.findViewById(R.id.tv_order_adjust_ok);
        iv_order_adjust_cancel = (ImageView) view.findViewById(R.id.iv_order_adjust_cancel);

        tv_order_adjust_ok.setOnClickListener(this);
        iv_order_adjust_cancel.setOnClickListener(this);

        //设置数据
        setData();

        //设置编辑框监听器
        ed_order_adjust_firstPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field again rather than using s, since both hold the text after the
                // change. For example, a total of 1000 with the field changed to "300" shows 700.
                String adjustPrice = ed_order_adjust_firstPrice.getText().toString().trim();
                if (!adjustPrice.isEmpty()){
                    // The trimmed text is parsed as a long. A value above the total, such as 1200
                    // against 1000, shows -200.
                    long changeMoney = Long.parseLong(adjustPrice); //改变金额
                    tv_order_adjust_leftPrice.setText(payInfo.getTotalAmount() - changeMoney + "");
                }else{
                    // An empty field shows the full total as the remainder.
                    tv_order_adjust_leftPrice.setText(payInfo.getTotalAmount() + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        return this;
    }

    private void setData() {
        //初始化数据
        String firstPriceStr = payInfo.getFirstAmount() + ""; //需要付款的首付款
        // For example, a first amount of 200 and a total of 1000 fill the field with "200", the
        // total view with "1000" and the remainder with "800".
        ed_order_adjust_firstPrice.setText(firstPriceStr);
        ed_order_adjust_firstPrice.setSelection(firstPriceStr.length()); //光标移到末尾

        tv_order_adjust_totalAmount.setText(payInfo.getTotalAmount() + "");
        // Sets the starting remainder here because the watcher is not yet attached when the field
        // is filled.
        tv_order_adjust_leftPrice.setText((payInfo.getTotalAmount() - payInfo.getFirstAmount()) + "");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_order_adjust_cancel:
                closePopWindow();
                break;
            case R.id.tv_order_adjust_ok:
                String firstPriceStr = ed_order_adjust_firstPrice.getText().toString().trim();
                // An empty field keeps the dialog open and shows a short toast instead of calling
                // the activity.
                if (!firstPriceStr.isEmpty()){
                    long firsrPrice = Long.parseLong(firstPriceStr);
                    // The activity is told the new amount before the dialog closes.
                    orderPayActivity.setOrderAdjustDialog(firsrPrice); //确定修改
                    closePopWindow();
                }else{
                    MyToast.showShortToast("\u8bf7\u8f93\u5165\u9996\u6b3e\u91d1\u989d");
                }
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
    public OrderAdjustPopWindow setCancelable(boolean cancel) {
        // Controls whether the back key cancels the dialog; call it after builder().
        dialog.setCancelable(cancel);
        return this;
    }

    //设置点击外部是否取消
    public OrderAdjustPopWindow setCanceledOnTouchOutside(boolean cancel) {
        // Controls whether a touch outside the window cancels the dialog; call it after builder().
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    //对话框开始
    public void show() {
        // Shows the dialog with the values filled in by setData().
        dialog.show();
    }
}
