/*
 * Shows a centered dialog for editing one cart item's unit price and quantity, with a live total.
 * The constructor stores the item and reads the default display. builder() inflates the layout,
 * creates the Dialog, wires the buttons and fills the fields from the item. Only after that does
 * it attach the text watchers, and it must run before show(), setCancelable() or
 * setCanceledOnTouchOutside(), which all use the dialog it creates. Every edit and every plus or
 * minus tap recomputes the total through setChangePrice(). The confirm button checks both fields,
 * then passes the product, the isCartActivity flag and the price and quantity strings to
 * IntentUtils.notifyChangeCart before dismissing.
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
import com.ralsatro.searchs.entity.cart.PurchaseProduct;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;

/**
 * 购物车商品调整价格和数量弹窗
 */
public class CartAdjustPopWindow extends View implements View.OnClickListener {

    public Context context;
    private Dialog dialog;
    private Display display;
    private PurchaseProduct product;
    private ImageView iv_adjust_cancel;
    private TextView tv_adjust_jian;
    private EditText ed_adjust_price;
    private EditText ed_adjust_num;
    private TextView tv_adjust_jia;
    private TextView tv_adjust_totalPrice;
    private TextView tv_adjust_ok;
    /**
     * Not read by this class except to forward it to IntentUtils.notifyChangeCart on confirm.
     */
    private boolean isCartActivity;
    private long orderItemProductId;

    /**
     * Only keeps the arguments and the display; no views or dialog exist until builder() runs.
     */
    public CartAdjustPopWindow(Context context, PurchaseProduct product, boolean isCartActivity) {
        super(context);
        this.context = context;
        this.product = product;
        this.isCartActivity = isCartActivity;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Builds the dialog and returns this, so the setters that also return this can be chained
     * after it.
     */
    @SuppressWarnings("deprecation")
    public CartAdjustPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_adjust,null);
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
        // Zero x and y offsets keep the window exactly at the CENTER gravity set above;
        // setAttributes then applies the edited params to the window.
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

        //点击监听
        tv_adjust_jian.setOnClickListener(this);
        tv_adjust_jia.setOnClickListener(this);
        tv_adjust_ok.setOnClickListener(this);
        iv_adjust_cancel.setOnClickListener(this);

        //设置数据
        setData();

        //输入框监听
        ed_adjust_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any price edit, including clearing the field, recomputes the total; an empty
                // field shows ¥ 0.
                setChangePrice();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //输入框监听
        ed_adjust_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty or exactly "0" quantity only shows a toast and leaves the previous
                // total on screen. Other text, including text written by the plus and minus
                // buttons, recomputes the total.
                String addNum = ed_adjust_num.getText().toString().trim();
                if (addNum.isEmpty()||addNum.equals("0")) {
                    MyToast.showShortToast("请输入大于0的整数");
                } else {
                    setChangePrice();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return this;
    }

    //设置数据
    private void setData(){
        // setData runs in builder() before the text watchers are attached, so these setText calls
        // neither show the toast nor recompute the total, which is why the total is computed
        // directly below.
        ed_adjust_price.setText(""+product.getProductPrice());
        ed_adjust_num.setText(""+product.getProductNum());
        // Example: price 25 and quantity 3 display "¥ 75".
        long totalPrice = product.getProductPrice()*product.getProductNum();
        tv_adjust_totalPrice.setText("¥ "+totalPrice);
        orderItemProductId = product.getOrderItemProductId();
    }

    //根据售价和数量刷新总价
    private void setChangePrice(){
        String price = ed_adjust_price.getText().toString().trim();//修改后的价格
        String num = ed_adjust_num.getText().toString().trim();//数量
        // Both fields must be non-empty, otherwise the total shows ¥ 0. Price goes through
        // Long.parseLong and quantity through AppUtil.parseInt with 0 as its default argument; for
        // example "12" and "4" display "¥ 48".
        if (!price.isEmpty() && !num.isEmpty()) {
            long priceLong = Long.parseLong(price);
            int numInt = AppUtil.parseInt(num, 0);
            tv_adjust_totalPrice.setText("¥ "+(priceLong*numInt));
        }else{
            tv_adjust_totalPrice.setText("¥ "+0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_adjust_jian://减
                String subNum = ed_adjust_num.getText().toString().trim();
                int nowNum = AppUtil.parseInt(subNum, 0);
                // Minus never lowers the quantity below 1: 3 becomes 2, but at 1 or less the text
                // is left unchanged.
                if (nowNum>1){
                    nowNum = nowNum - 1;
                    ed_adjust_num.setText(""+(nowNum));
                }
                // Runs even when the text was not changed, so the total is refreshed on every
                // minus tap.
                setChangePrice();
                break;
            case R.id.tv_adjust_jia://加
                String addNum = ed_adjust_num.getText().toString().trim();
                int nowNumAdd = AppUtil.parseInt(addNum, 0);
                // Plus has no upper bound, so 5 becomes 6; the setText also fires the quantity
                // watcher.
                nowNumAdd = nowNumAdd + 1;
                ed_adjust_num.setText(""+(nowNumAdd));
                setChangePrice();
                break;
            case R.id.tv_adjust_ok://确定修改
                String price = ed_adjust_price.getText().toString().trim();//修改后的价格
                String num = ed_adjust_num.getText().toString().trim();//数量
                // The checks run in this order: empty price, empty quantity, then a quantity that
                // parses to 0 or less. Each failure shows a toast and keeps the dialog open.
                if (price.isEmpty()){
                    MyToast.showShortToast("请输入修改价格");
                } else if (num.isEmpty()) {
                    MyToast.showShortToast("请输入大于0的数量");
                }else{
                    int numInt = AppUtil.parseInt(num, 0);
                    if (numInt > 0) {
                        // Price and quantity are passed as the trimmed strings, not as parsed
                        // numbers, and the dialog closes only after this call returns.
                        IntentUtils.notifyChangeCart(product,isCartActivity,num,price);
                        closePopWindow();
                    } else {
                        MyToast.showShortToast("请输入大于0的数量");
                    }
                }
                break;
            case R.id.iv_adjust_cancel://关闭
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
    public CartAdjustPopWindow setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public CartAdjustPopWindow setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
