/*
 * Shows a centered dialog that tells the user which city the device location resolved to. It lets
 * them continue browsing the current city or close the dialog. The constructor keeps both city
 * names, reads the default display and logs the pair. builder() inflates the layout, creates the
 * Dialog, wires three buttons and writes the city names into the texts, and it must run before
 * show() or either setter. In onClick, the continue and close cases both just dismiss the dialog.
 */
package com.ralsatro.searchs.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralsatro.searchs.R;

/**
 * 切换城市
 */
public class CityPopWindow extends View implements View.OnClickListener {

    public Context context;
    private Dialog dialog;
    private Display display;

    /**
     * locationCity is the city from location, used in the heading and the switch button text;
     * nowCity is used in the continue button text.
     */
    String locationCity;
    String nowCity;

    private TextView tv_dialog_location_city;
    private TextView iv_dialog_location_cancel;
    private TextView tv_dialog_location_update;
    private TextView tv_dialog_location_finish;

    public CityPopWindow(Context context,String locationCity,String nowCity) {
        super(context);
        this.context = context;
        this.locationCity = locationCity;
        this.nowCity = nowCity;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        // Logs both names at debug level, so a null shows up as "null" in the log line.
        Log.d("定位","----locationCity--nowCity---->"+locationCity+","+nowCity);
    }

    /**
     * Builds the dialog, fills the texts from the two stored names and returns this for chaining.
     */
    @SuppressWarnings("deprecation")
    public CityPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_location_city,null);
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
        iv_dialog_location_cancel = (TextView) view.findViewById(R.id.iv_dialog_location_cancel);
        // The close control is looked up as a TextView, so the layout's view with this id must be
        // a TextView or a subclass.
        tv_dialog_location_city = (TextView) view.findViewById(R.id.tv_dialog_location_city);
        tv_dialog_location_update = (TextView) view.findViewById(R.id.tv_dialog_location_update);
        tv_dialog_location_finish = (TextView) view.findViewById(R.id.tv_dialog_location_finish);

        //点击监听
        iv_dialog_location_cancel.setOnClickListener(this);
        tv_dialog_location_update.setOnClickListener(this);
        tv_dialog_location_finish.setOnClickListener(this);

        //设置数据
        tv_dialog_location_city.setText("定位显示您在"+locationCity);
        // The heading and the switch button use locationCity, and the continue button uses
        // nowCity.
        tv_dialog_location_update.setText("切换到"+locationCity);
        tv_dialog_location_finish.setText("继续浏览"+nowCity);
        return this;
    }

    @Override
    public void onClick(View view) {
        // Continue and close both only dismiss the dialog; neither one changes any stored city.
        switch (view.getId()) {
            case R.id.tv_dialog_location_finish:
                closePopWindow();
                break;
            case R.id.iv_dialog_location_cancel:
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
    public CityPopWindow setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public CityPopWindow setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
