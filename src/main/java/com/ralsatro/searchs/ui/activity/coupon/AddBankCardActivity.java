/*
 * Form for entering or changing bank card details: cardholder name, bank and card number. An
 * optional serialized Member in the launch extras switches it to edit mode, which changes the
 * toolbar title and pre-fills the fields. initData must run before initUI so that member is
 * already set when initUI checks it. Submit validates the fields and calls the presenter; on
 * getDataSuccessed, add mode opens AddCardSucceedActivity and edit mode just closes.
 */
package com.ralsatro.searchs.ui.activity.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.presenter.coupon.AddBankCardPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.AddBankCardView;

/**
 * @desc: 银行卡信息填写
 */

public class AddBankCardActivity extends BaseLoadMvpActivity<AddBankCardPresenter> implements AddBankCardView , View.OnClickListener{

    private EditText et_recruit_name;
    private EditText et_recruit_bank;
    private EditText et_recruit_cardNo;
    private TextView tv_recruit_submit;
    /**
     * A null value means add mode. It is set only from the "member" extra.
     */
    private Member member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bankcard);
        initData();
        initUI();
    }

    @Override
    protected AddBankCardPresenter createPresenter() {
        return new AddBankCardPresenter(this,this);
    }


    @Override
    protected void initData() {
        super.initData();
        Bundle mBundle = getIntent().getExtras();
        if(mBundle != null){

            // Expects a Member serialized under the key "member". If the key is absent, member
            // stays null and the screen runs in add mode.
            member = (Member) mBundle.getSerializable("member");
        }

    }

    @Override
    protected void initUI() {
        super.initUI();

        et_recruit_name = (EditText) findViewById(R.id.et_recruit_name);
        et_recruit_bank = (EditText) findViewById(R.id.et_recruit_bank);
        et_recruit_cardNo = (EditText) findViewById(R.id.et_recruit_cardNo);
        tv_recruit_submit = (TextView) findViewById(R.id.tv_recruit_submit);

        tv_recruit_submit.setOnClickListener(this);
        initStateLayout();

        if(null == member){
            initToolBar("添加银行卡",true);
        }else {
            initToolBar("更改银行卡",true);
            //加载用户数据
            et_recruit_bank.setText(member.getBankAddress());
            et_recruit_name.setText(member.getBankAccountName());
            et_recruit_cardNo.setText(member.getBankAccount());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_recruit_submit:
                submit();
                break;
        }
    }

    @Override
    public void getDataSuccessed() {
        if(null == member){
            // In add mode the success page is started with no extras and the form finishes itself,
            // so going back from the success page skips the form.
            ActivityUtil.startActivity(this,AddCardSucceedActivity.class,null);
            finish();
        }else {
            finish();
        }

    }

    private void submit(){
        // All three values are trimmed and checked in the order name, bank, card number. The first
        // empty one raises a toast and nothing is sent. The card number format is not checked.
        String  name = et_recruit_name.getText().toString().trim();
        String  bank = et_recruit_bank.getText().toString().trim();
        String  cardNo = et_recruit_cardNo.getText().toString().trim();
        if(name.isEmpty()){
            MyToast.showTopToast(this,R.id.layout_content,"请填写持卡人姓名");
        }else if(bank.isEmpty()){
            MyToast.showTopToast(this,R.id.layout_content,"请填写开户行");
        }else if(cardNo.isEmpty()){
            MyToast.showTopToast(this,R.id.layout_content,"请填写银行卡账号");
        }else {
            showProgressDialog("正在提交...");
            mvpPresenter.modifyBankMessageJSONData(name,bank,cardNo);
        }
    }


    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutLoad() {
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
