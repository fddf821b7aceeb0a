/*
 * Lets the signed-in user top up their own wallet. It fills the account field from the stored
 * account and asks the presenter for the recharge proportion list on start. Each change to the
 * amount text asks again for the bonus and arrival totals. Presenter results come back through the
 * WalletRechargeView callbacks, which fill the adapter and the two total labels. The recharge
 * button validates the amount, has the presenter create an order, and hands a created order to the
 * payment-method screen, while the other-person button opens WalletRechargeForOthersActivity.
 */
package com.ralsatro.searchs.ui.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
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

/*钱包充值*/
public class WalletRechargeActivity extends BaseLoadMvpActivity<WalletRechargePresenter> implements WalletRechargeView, View.OnClickListener {
    private boolean isFromSubmitOrder = false;// 是否是从提交订单页面进入充值页面
    private RecyclerView recycler;// 充值比例
    private RechargeProportionAdapter proportionAdapter;
    private EditText et_to_account;// 充值账户
    private EditText et_to_inputAmount;// 充值金额
    private TextView tv_to_givenAmount;
    private TextView tv_to_arrivalAmount;
    private TextView tv_to_forOther;
    private TextView tv_to_recharge;

    /**
     * Trimmed amount text written by doValidate and read straight after by onClick, so it holds
     * the text from the latest recharge tap.
     */
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_recharge);
        // Views are bound before the first request because the presenter callbacks write into the
        // adapter and the total labels.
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
        initToolBar("钱包充值", true);

        recycler = (RecyclerView) findViewById(R.id.recycler);
        et_to_account = (EditText) findViewById(R.id.et_to_account);
        et_to_inputAmount = (EditText) findViewById(R.id.et_to_inputAmount);
        tv_to_givenAmount = (TextView) findViewById(R.id.tv_to_givenAmount);
        tv_to_arrivalAmount = (TextView) findViewById(R.id.tv_to_arrivalAmount);
        tv_to_forOther = (TextView) findViewById(R.id.tv_to_forOther);
        tv_to_recharge = (TextView) findViewById(R.id.tv_to_recharge);
        tv_to_recharge.setText("去 充 值");

        // The account field shows the user's own identity and does not take focus by touch, so it
        // is not edited here.
        et_to_account.setFocusableInTouchMode(false);

        recycler.setNestedScrollingEnabled(false);
        initStateLayout();
        initRecyclerRecord();

        // Prefers the telephone, falls back to the account name only when the telephone is null or
        // empty, and leaves the field blank if both are.
        if (AppUtil.getAccount().getTelephone() != null && !AppUtil.getAccount().getTelephone().isEmpty()) {
            et_to_account.setText(AppUtil.getAccount().getTelephone());
        } else {
            if (AppUtil.getAccount().getAccount() != null && !AppUtil.getAccount().getAccount().isEmpty()) {
                et_to_account.setText(AppUtil.getAccount().getAccount());
            }
        }

        tv_to_forOther.setOnClickListener(this);
        tv_to_recharge.setOnClickListener(this);

        et_to_inputAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An emptied field is sent as "0", so totals are recomputed for zero rather than
                // for an empty string; deleting the last digit of "5" requests totals for "0".
                if (charSequence.toString().isEmpty()) {
                    mvpPresenter.getAchieveTotalMoneyData("0");
                } else {
                    mvpPresenter.getAchieveTotalMoneyData(charSequence.toString());
                }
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
        // Taps that DoubleClickUtil reports as too quick are dropped, so a double tap cannot start
        // two orders or open two screens.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_to_forOther:
                ActivityUtil.startActivity(this, WalletRechargeForOthersActivity.class, null);
                break;
            case R.id.tv_to_recharge:
                if (doValidate()) {
                    // The empty first argument is the slot where the for-others screen passes the
                    // target phone; here the order is for the current account.
                    mvpPresenter.getCreateYakoolCoinOrderData("", money);
                }
                break;
        }
    }

    /**
     * Checks only that the trimmed amount is non-empty. Each message ends in a newline, and the
     * toast drops the last character so no trailing newline shows; true is returned when nothing
     * was collected.
     */
    private boolean doValidate() {
        money = et_to_inputAmount.getText().toString().trim();

        StringBuilder sb = new StringBuilder();

        if (TextUtils.isEmpty(money)) {
            sb.append("请填写金额\n");
        }

        if (TextUtils.isEmpty(sb)) {
            return true;
        } else {
            MyToast.showTopToast(this, R.id.layout_content, sb.substring(0, sb.length() - 1));
            return false;
        }
    }

    @Override
    public void getRechargeProportionSuccessed(List<RechargeProportionBean> mList) {
        // An empty result leaves the rows the adapter already holds, and a non-empty one replaces
        // them.
        if (mList.size() > 0) {
            proportionAdapter.clear();
            proportionAdapter.addAll(mList);
        }
    }

    @Override
    public void getAchieveTotalMoneySuccessed(AchieveTotalMoneyBean achieveTotalMoneyBean) {
        // Given amount is the total minus the base amount; a total of 110 with an amount of 100
        // shows 10 given and 110 arriving.
        tv_to_givenAmount.setText(AppUtil.doubleToString(achieveTotalMoneyBean.getTotalAmount() - achieveTotalMoneyBean.getAmount()));
        tv_to_arrivalAmount.setText(AppUtil.doubleToString(achieveTotalMoneyBean.getTotalAmount()));
    }

    @Override
    public void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean yakoolCoinOrderBean) {
        // The created order goes to the payment-method screen, which takes over the payment step.
        IntentUtils.toWalletPayWay(this, 0, yakoolCoinOrderBean, false, false);
    }

    /**
     * Left empty; this screen shows progress through showLayoutLoad and hides it in hideLoad.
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
