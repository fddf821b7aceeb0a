/*
 * A screen with a single outcome, a cancelled payment. onCreate installs the shared view from
 * buildCancelView, and both its button and the back key go through cancelPay, which hands the
 * result to Utils and finishes the screen.
 */
package com.valbedor.mobilepayment.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbedor.mobilepayment.utils.Utils;

/**
 * 云闪付支付页的替身: 云闪付的支付页面在这里拿不到, 所以不发起支付。
 * "返回商户"和返回键都答复用户取消(9802), 下单页(OrderPayActivity/MergeOrderPayActivity)
 * 在onResume里按未支付处理; 从不答复已支付。页面在代码里搭建, 不用布局资源。
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener only calls cancelPay, so a tap and the back key record the same result.
        setContentView(buildCancelView(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPay();
            }
        }));
    }

    /**
     * super is not called, so back never just closes the page without a result; returnResultInfo
     * does the finishing.
     */
    @Override
    public void onBackPressed() {
        cancelPay();
    }

    private void cancelPay() {
        // 记下结果并关闭本页
        Utils.returnResultInfo(this, "9802", "用户取消了支付", "");
    }

    /**
     * 提示文字和"返回商户"按钮, WebViewActivity也用它
     */
    static View buildCancelView(Activity activity, View.OnClickListener onCancel) {
        // A centred vertical column holding the fixed message and then the button with the
        // caller's listener, so both screens that use it look the same.
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(activity);
        text.setText("云闪付支付暂不可用，本次支付未完成");
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        Button button = new Button(activity);
        button.setText("返回商户");
        button.setOnClickListener(onCancel);
        layout.addView(button);
        return layout;
    }
}
