/*
 * Shows a centred dialog for editing one cart item's price and quantity, with minus and plus
 * buttons for the quantity and a live total. builder() inflates the layout, fills both fields from
 * the AdjustPriceInfo and attaches one TextWatcher to both. Every edit, whether typed or set by
 * the buttons, then recomputes the total. On confirm the inputs are validated; if they pass, they
 * go as strings with the item's id to AdjustPriceListActivity.setAfterChangeData before the dialog
 * closes. The Dialog exists only after builder(), so the setters, show() and closePopWindow()
 * depend on it.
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
import com.ralsatro.searchs.entity.personal.AdjustPriceInfo;
import com.ralsatro.searchs.ui.activity.personal.AdjustPriceListActivity;
import com.ralsatro.searchs.utils.MyToast;

/**
 * 供应商为客户购物车商品调整价格和数量的弹窗，确定后交给AdjustPriceListActivity提交
 */
public class AdjustPopWindow extends View implements View.OnClickListener {

    public Context context;
    /**
     * Receives the confirmed price and quantity through setAfterChangeData.
     */
    private AdjustPriceListActivity activity;
    private Dialog dialog;
    /**
     * Taken in the constructor so builder() can stretch the layout to the screen width.
     */
    private Display display;
    /**
     * Supplies the starting price and quantity, and the item id sent back on confirm.
     */
    private AdjustPriceInfo info;
    private ImageView iv_adjust_cancel;
    private TextView tv_adjust_jian;
    private EditText ed_adjust_price;
    private EditText ed_adjust_num;
    private TextView tv_adjust_jia;
    private TextView tv_adjust_totalPrice;
    private TextView tv_adjust_ok;

    /**
     * builder()须在show()和各setter之前调用
     */
    public AdjustPopWindow(Context context, AdjustPriceListActivity activity, AdjustPriceInfo info) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.info = info;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @SuppressWarnings("deprecation")
    public AdjustPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_adjust, null);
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
        // Zero offsets keep the window exactly at the centre its gravity gives.
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        //控件
        ed_adjust_price = (EditText) view.findViewById(R.id.ed_adjust_price);
        ed_adjust_num = (EditText) view.findViewById(R.id.ed_adjust_num);
        tv_adjust_jian = (TextView) view.findViewById(R.id.tv_adjust_jian);
        tv_adjust_jia = (TextView) view.findViewById(R.id.tv_adjust_jia);
        tv_adjust_totalPrice = (TextView) view.findViewById(R.id.tv_adjust_totalPrice);
        tv_adjust_ok = (TextView) view.findViewById(R.id.tv_adjust_ok);
        iv_adjust_cancel = (ImageView) view.findViewById(R.id.iv_adjust_cancel);

        tv_adjust_jian.setOnClickListener(this);
        tv_adjust_jia.setOnClickListener(this);
        tv_adjust_ok.setOnClickListener(this);
        iv_adjust_cancel.setOnClickListener(this);

        //设置数据
        ed_adjust_price.setText("" + info.getProductPrice());
        ed_adjust_num.setText("" + info.getProductNum());
        // Needed because both fields were filled before the watcher below is attached, so those
        // setText calls refreshed nothing.
        setChangePrice();

        //价格、数量变化时刷新总价
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes on every change in either field, including the setText calls made by
                // the minus and plus buttons.
                setChangePrice();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ed_adjust_price.addTextChangedListener(watcher);
        ed_adjust_num.addTextChangedListener(watcher);
        return this;
    }

    //根据售价和数量刷新总价
    private void setChangePrice() {
        // Any input that fails isNumber, including an empty field, shows a total of 0.
        String price = ed_adjust_price.getText().toString().trim();
        String num = ed_adjust_num.getText().toString().trim();
        if (isNumber(price) && isNumber(num)) {
            // Each side has at most nine digits, so the product stays below 10^18 and fits in a
            // long. For example, price 1999 with quantity 3 shows ¥ 5997.
            tv_adjust_totalPrice.setText("¥ " + (Long.parseLong(price) * Integer.parseInt(num)));
        } else {
            tv_adjust_totalPrice.setText("¥ " + 0);
        }
    }

    private static boolean isNumber(String text) {
        // Accepts one to nine ASCII digits only: no sign, decimal point or spaces. The largest
        // value is 999,999,999, so Integer.parseInt on a passing value cannot overflow or throw.
        return text.matches("\\d{1,9}");
    }

    @Override
    public void onClick(View view) {
        String num = ed_adjust_num.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_adjust_jian://减，最少为1
                // Minus does nothing at 1 or when the field holds no valid number, so this button
                // never takes the count below 1.
                if (isNumber(num) && Integer.parseInt(num) > 1) {
                    ed_adjust_num.setText("" + (Integer.parseInt(num) - 1));
                }
                break;
            case R.id.tv_adjust_jia://加
                // Plus turns an empty or invalid quantity into 1 and otherwise adds one; 4 becomes
                // 5.
                ed_adjust_num.setText("" + (isNumber(num) ? Integer.parseInt(num) + 1 : 1));
                break;
            case R.id.tv_adjust_ok://确定修改
                String price = ed_adjust_price.getText().toString().trim();
                // The price is checked first, so when both fields are invalid only the price
                // message shows.
                if (!isNumber(price)) {
                    MyToast.showShortToast("请输入修改价格");
                } else if (!isNumber(num) || Integer.parseInt(num) <= 0) {
                    // Also reached when 0 is typed directly, since isNumber accepts zero as well
                    // as leading zeros such as 007.
                    MyToast.showShortToast("请输入大于0的数量");
                } else {
                    // Passes the raw trimmed strings, so a value like 007 reaches the activity
                    // unchanged. The dialog closes only after a valid submit.
                    activity.setAfterChangeData(info.getOrderItemProductId(), price, num);
                    closePopWindow();
                }
                break;
            case R.id.iv_adjust_cancel://关闭
                closePopWindow();
                break;
        }
    }

    public void closePopWindow() {
        dialog.dismiss();
    }

    public AdjustPopWindow setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public AdjustPopWindow setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
