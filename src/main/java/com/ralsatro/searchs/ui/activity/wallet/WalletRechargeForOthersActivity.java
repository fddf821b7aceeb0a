/*
 * Lets the user top up another person's wallet on the same layout as WalletRechargeActivity, with
 * the other-person button hidden and the account field turned into an 11-digit phone entry. On
 * start it asks the presenter for the proportion list. Each change to the amount text asks for
 * fresh bonus and arrival totals, which return through the WalletRechargeView callbacks. The
 * recharge button validates phone and amount, has the presenter create an order for that phone,
 * and passes a created order to the payment-method screen.
 */
package com.ralsatro.searchs.ui.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.wallet.AchieveTotalMoneyBean;
import com.ralsatro.searchs.entity.wallet.RechargeProportionBean;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.presenter.wallet.WalletRechargePresenter;
import com.ralsatro.searchs.ui.adapter.wallet.RechargeProportionAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.WalletRechargeView;

import java.util.List;

/*我的钱包代人充值*/
public class WalletRechargeForOthersActivity extends BaseLoadMvpActivity<WalletRechargePresenter> implements WalletRechargeView, View.OnClickListener {
    private RecyclerView recycler;// 充值比例
    private RechargeProportionAdapter proportionAdapter;
    private EditText et_to_account;// 充值账户
    private EditText et_to_inputAmount;// 充值金额
    private TextView tv_to_givenAmount;
    private TextView tv_to_arrivalAmount;
    private TextView tv_to_forOther;
    private TextView tv_to_recharge;

    private String money;
    /**
     * Target phone with every space removed, set by doValidate and passed as the first argument of
     * order creation.
     */
    private String phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_recharge);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected WalletRechargePresenter createPresenter() {
        return new WalletRechargePresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("为他人充值", true);

        recycler = (RecyclerView) findViewById(R.id.recycler);
        et_to_account = (EditText) findViewById(R.id.et_to_account);
        et_to_inputAmount = (EditText) findViewById(R.id.et_to_inputAmount);
        tv_to_givenAmount = (TextView) findViewById(R.id.tv_to_givenAmount);
        tv_to_arrivalAmount = (TextView) findViewById(R.id.tv_to_arrivalAmount);
        tv_to_forOther = (TextView) findViewById(R.id.tv_to_forOther);
        tv_to_recharge = (TextView) findViewById(R.id.tv_to_recharge);
        tv_to_recharge.setText("去 为 他 人 充 值");

        // Hidden because this screen already recharges for someone else; its click case below
        // therefore does nothing.
        tv_to_forOther.setVisibility(View.GONE);
        // A phone keyboard plus an 11-character length filter match the length check in
        // doValidate; longer input such as a pasted number is cut to 11 characters rather than
        // rejected.
        et_to_account.setInputType(InputType.TYPE_CLASS_PHONE);
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        et_to_account.setFilters(filters);

        recycler.setNestedScrollingEnabled(false);
        initStateLayout();
        initRecyclerRecord();

        tv_to_forOther.setOnClickListener(this);
        tv_to_recharge.setOnClickListener(this);

        et_to_inputAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Unlike the own-account screen, an emptied field is sent as an empty string
                // rather than "0".
                mvpPresenter.getAchieveTotalMoneyData(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void initRecyclerRecord() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        proportionAdapter = new RechargeProportionAdapter(this);
        recycler.setAdapter(proportionAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getRechargeProportionData();
    }

    @Override
    public void onClick(View view) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_to_forOther:
                // The button is GONE from initUI onward, so this case is left empty.
                break;
            case R.id.tv_to_recharge:
                if (doValidate()) {
                    mvpPresenter.getCreateYakoolCoinOrderData(phone, money);
                }
                break;
        }
    }

    private boolean doValidate() {
        // Spaces are removed anywhere in the phone but only at the ends of the amount; "123 4567
        // 8901" becomes 11 digits and passes the length check.
        phone = et_to_account.getText().toString().replace(" ", "");
        money = et_to_inputAmount.getText().toString().trim();

        StringBuilder sb = new StringBuilder();

        // Checks run in order and stop at the first failure, so an empty phone with an empty
        // amount reports only the phone message, and a 10-digit phone reports only the length
        // message.
        if (TextUtils.isEmpty(phone)) {
            sb.append("请输入手机号\n");

        } else {
            if (phone.length() != 11) {
                sb.append("请输入11位的手机号码\n");

            } else if (TextUtils.isEmpty(money)) {
                sb.append("请填写金额\n");

            }
        }


        if (TextUtils.isEmpty(sb)) {
            return true;
        } else {
            // The toast shows the collected message without its trailing newline.
            MyToast.showTopToast(this, R.id.layout_content, sb.substring(0, sb.length() - 1));
            return false;
        }
    }

    @Override
    public void getRechargeProportionSuccessed(List<RechargeProportionBean> mList) {
        // An empty result keeps the current rows, and a non-empty one replaces them.
        if (mList.size() > 0) {
            proportionAdapter.clear();
            proportionAdapter.addAll(mList);
        }
    }

    @Override
    public void getAchieveTotalMoneySuccessed(AchieveTotalMoneyBean achieveTotalMoneyBean) {
        // Given amount is the total minus the base amount; a total of 55 with an amount of 50
        // shows 5 given and 55 arriving.
        tv_to_givenAmount.setText(AppUtil.doubleToString(achieveTotalMoneyBean.getTotalAmount() - achieveTotalMoneyBean.getAmount()));
        tv_to_arrivalAmount.setText(AppUtil.doubleToString(achieveTotalMoneyBean.getTotalAmount()));
    }

    @Override
    public void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean yakoolCoinOrderBean) {
        IntentUtils.toWalletPayWay(this, 0, yakoolCoinOrderBean, false, false);
    }

    /**
     * Left empty; progress is shown through showLayoutLoad and hidden in hideLoad.
     */
    @Override
    public void showLoad() {

    }

    @Override
    public void showLayoutLoad() {
        showProgressDialog("加载中...");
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
    public void showLayoutError(int error) {
        commFailResult(error);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
