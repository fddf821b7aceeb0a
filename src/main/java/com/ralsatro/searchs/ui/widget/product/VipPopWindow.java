/*
 * Centered dialog with a transparent window background that shows the VIP layout; either of its
 * two images closes it. builder() inflates the layout and creates the dialog, so it must run
 * before show(), closePopWindow() or either setter. It returns this so calls can be chained.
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
import android.widget.ImageView;

import com.ralsatro.searchs.R;

public class VipPopWindow extends View implements View.OnClickListener{

    public Context context;
    private Dialog dialog;
    private Display display;
    private ImageView iv_dialog_vip_all;
    private  ImageView iv_dialog_vip_cancel;

    /**
     * Only caches the context and the default display; the dialog does not exist until builder()
     * runs.
     */
    public VipPopWindow(Context context) {
        super(context);
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.context = context;
    }

    public VipPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_vip, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        // 定义Dialog布局和参数
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 软键盘弹出时不调整布局
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Clears the window background so only the inflated layout draws.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标

        dialogWindow.setAttributes(lp);
        iv_dialog_vip_cancel = (ImageView) view.findViewById(R.id.iv_dialog_vip_cancel);
        iv_dialog_vip_all = (ImageView) view.findViewById(R.id.iv_dialog_vip_all);
        iv_dialog_vip_cancel.setOnClickListener(this);
        iv_dialog_vip_all.setOnClickListener(this);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Both ids share one branch, so tapping either image closes the dialog the same way.
        switch (v.getId()){
            case R.id.iv_dialog_vip_cancel:
            case R.id.iv_dialog_vip_all:
                closePopWindow();
                break;
        }

    }

    /**
     * Only dismisses the dialog. Callers can also use it to close the dialog from outside.
     */
    public void closePopWindow(){
            dialog.dismiss();
    }


    public VipPopWindow setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public VipPopWindow setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
