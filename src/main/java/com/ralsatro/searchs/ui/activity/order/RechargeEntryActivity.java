/*
 * Shows the outcome of a payment passed in through the intent, then sends the user to the home
 * screen after a countdown. onCreate binds the views, initData reads the serialized AlipayToken
 * and its PayResult, and initUI picks the success or failure icon, text and button label before
 * starting a one-second ticker on the Handler. The buttons and the ticker each leave this screen,
 * and onDestroy clears the Handler so no tick runs once the activity is gone.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsatro.bdsdk.alipay.AlipayToken;
import com.ralsatro.bdsdk.alipay.PayResult;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.base.SwipeBackActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.roundview.RoundTextView;

public class RechargeEntryActivity extends SwipeBackActivity{

    @BindView(R.id.text_dealy)
    TextView textDealy;               //"5s后自动跳转至首页..."
    @BindView(R.id.text_order_id)
    TextView textOrderId;
    @BindView(R.id.text_order_needpay)
    TextView textOrderNeedpay;
    @BindView(R.id.image_recharge_result)
    ImageView imageRechargeResult;
    @BindView(R.id.text_recharge_type)
    TextView textRechargeType;
    @BindView(R.id.text_to_product)
    RoundTextView textToProduct;
    @BindView(R.id.text_vip)
    RoundTextView textVip;

    /**
     * Must arrive as the serializable extra "alipayToken"; initUI dereferences it and its
     * PayResult without null checks.
     */
    private AlipayToken alipayToken;
    private PayResult payResult;
    /**
     * Each tick decrements before showing, so the label reads 4, 3, 2, 1, 0 and the redirect comes
     * on the sixth tick, about six seconds after initUI.
     */
    private int countDown = 5;
    private Handler handler = new Handler(); //uithreadHandler

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_result);
        // Binding has to come before initUI, which writes to the bound fields.
        ButterKnife.bind(this);
        initData();
        initUI();
    }

    @Override
    protected void initData(){
        alipayToken = (AlipayToken) getIntent().getExtras().getSerializable("alipayToken");
        payResult = alipayToken.getPayResult();
    }

    @Override
    protected void initUI(){
        initToolBar("会员充值", true);
        if(payResult.isSuccess()){
            textVip.setText("订单详情");
            textRechargeType.setText(R.string.recharge_sucdess);
            imageRechargeResult.setImageResource(R.drawable.pay_success_icon);
        }else{
            textVip.setText("开通PIN会员");
            textRechargeType.setText(R.string.recharge_fail);
            imageRechargeResult.setImageResource(R.drawable.pay_fail_icon);
        }
        // Appending "" makes setText receive a CharSequence; an int passed directly would select
        // the resource-id overload.
        textOrderId.setText(alipayToken.getYakoolCoinOrderId() + "");
        textOrderNeedpay.setText(alipayToken.getTotal_amount());
        initDealyText();
    }

    private void initDealyText(){
        Runnable postDelayedRunnable = new Runnable(){
            @Override
            public void run(){
                countDown -= 1;
                if(countDown >= 0){
                    textDealy.setText(countDown + "s后自动跳转至首页...");
                    handler.postDelayed(this, 1000);
                }else{
                    // Reached once countDown drops to -1; the runnable is not posted again, so the
                    // chain stops here.
                    IntentUtils.redirectMain(RechargeEntryActivity.this);
                }
            }
        };
        // Only the first tick is scheduled here; run() posts itself again while countDown is still
        // zero or more.
        handler.postDelayed(postDelayedRunnable, 1000);
    }

    @OnClick({R.id.text_to_product, R.id.text_vip}) //跳转至生活日用
    public void onViewClicked(View view){
        switch(view.getId()){
            case R.id.text_to_product:
                IntentUtils.redirectProductList(this, "生活日用", "", 3, null);
                finish();
                break;

            case R.id.text_vip:
                // Whichever label initUI chose, this button only goes back.
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // A null token removes every pending callback, so a queued tick cannot redirect after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

}
