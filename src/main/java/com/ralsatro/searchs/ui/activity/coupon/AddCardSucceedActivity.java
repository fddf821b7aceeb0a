/*
 * Confirmation screen shown after a bank card is added. Its single tappable view,
 * tv_add_card_succeed, closes it.
 */
package com.ralsatro.searchs.ui.activity.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.base.BaseLoadingActivity;

/**
 * @desc: 添加银行卡-提交成功
 */

public class AddCardSucceedActivity extends BaseLoadingActivity {


    private TextView tv_add_card_succeed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_succeed);
        initView();
    }

    private void initView() {

        tv_add_card_succeed = (TextView) findViewById(R.id.tv_add_card_succeed);
        tv_add_card_succeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AddBankCardActivity has already finished itself, so closing here returns to the
                // screen that opened the form.
                finish();
            }
        });
    }
}
