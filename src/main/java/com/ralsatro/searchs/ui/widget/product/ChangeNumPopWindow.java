/*
 * Shows a centered dialog for changing only the quantity of a cart item. The constructor stores
 * the item and the isCartActivity flag and reads the default display. builder() inflates the
 * layout, creates the Dialog, wires the confirm and close controls and pre-fills the current
 * quantity, and it must run before show() or either setter. On confirm the text is parsed, and
 * only a value above 0 is forwarded to IntentUtils.notifyChangeCartNum before the dialog closes.
 * Anything else shows a toast and keeps the dialog open.
 */
package com.ralsatro.searchs.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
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

public class ChangeNumPopWindow extends View implements View.OnClickListener {

    public Context context;
    private Dialog dialog;
    private Display display;
    private PurchaseProduct product;
    private EditText ed_change_num;
    private TextView tv_change_ok;
    private ImageView iv_change_cancel;
    /**
     * Only forwarded to IntentUtils.notifyChangeCartNum; this class does not otherwise read it.
     */
    private boolean isCartActivity;

    public ChangeNumPopWindow(Context context, PurchaseProduct product, boolean isCartActivity) {
        super(context);
        this.context = context;
        this.product = product;
        this.isCartActivity = isCartActivity;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Builds the dialog and returns this so the chaining setters can follow.
     */
    @SuppressWarnings("deprecation")
    public ChangeNumPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_num,null);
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
        ed_change_num = (EditText) view.findViewById(R.id.ed_change_num);
        tv_change_ok = (TextView) view.findViewById(R.id.tv_change_ok);
        iv_change_cancel = (ImageView) view.findViewById(R.id.iv_change_cancel);

        //点击监听
        tv_change_ok.setOnClickListener(this);
        iv_change_cancel.setOnClickListener(this);
        //设置数据
        setData();
        return this;
    }

    //设置数据
    private void setData(){
        // Pre-fills the field with the item's current quantity; there is no watcher, so nothing
        // else updates.
        ed_change_num.setText(""+product.getProductNum());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_ok://确定修改
                String num = ed_change_num.getText().toString().trim();//数量
                // Empty text and text that parses to 0 or less, using AppUtil.parseInt's default
                // of 0, both show the same toast and leave the dialog open.
                if (num.isEmpty()) {
                    MyToast.showShortToast("请输入大于0的数量");
                }else{
                    int numInt = AppUtil.parseInt(num, 0);
                    if (numInt > 0) {
                        // Unlike the price-and-quantity dialog, this passes the parsed int rather
                        // than the string; for example "3" is sent as 3.
                        IntentUtils.notifyChangeCartNum(product,isCartActivity,numInt);
                        closePopWindow();
                    } else {
                        MyToast.showShortToast("请输入大于0的数量");
                    }
                }
                break;
            case R.id.iv_change_cancel://关闭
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
    public ChangeNumPopWindow setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public ChangeNumPopWindow setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
