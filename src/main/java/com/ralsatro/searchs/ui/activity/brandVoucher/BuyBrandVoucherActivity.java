/*
 * Shows a purchase summary for one brand voucher and starts the purchase.
 * BuyBrandVoucherPresenter.getListBrandVouchersData is called with the same voucher id in two
 * ways: with a null second argument when the screen opens, and with 1 when the buy button is
 * tapped. Both results come back through getDataSucceed, which fills the summary fields or moves
 * on to payment depending on the buy value it receives.
 */
package com.ralsatro.searchs.ui.activity.brandVoucher;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.brandVoucher.BuyBrandVoucherDetailsInfo;
import com.ralsatro.searchs.presenter.brandVoucher.BuyBrandVoucherPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.BuyBrandVoucherView;

public class BuyBrandVoucherActivity extends BaseLoadMvpActivity<BuyBrandVoucherPresenter> implements BuyBrandVoucherView {
    /**
     * Read from the "brandVoucherId" extra; a missing key reads as 0.
     */
    private long brandVoucherId;
    private TextView tv_buy_brand, tv_buy_activity, tv_buy_orderPrice, tv_buy_cash, tv_buy_needPay, tv_buy_toBuy;
    private LinearLayout ll_buy_cash;

    @Override
    protected BuyBrandVoucherPresenter createPresenter() {
        return new BuyBrandVoucherPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_brand_voucher);
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        brandVoucherId = getIntent().getExtras().getLong("brandVoucherId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("购买品牌抵扣券", true);
        tv_buy_brand = (TextView) findViewById(R.id.tv_buy_brand);
        tv_buy_activity = (TextView) findViewById(R.id.tv_buy_activity);
        tv_buy_orderPrice = (TextView) findViewById(R.id.tv_buy_orderPrice);
        tv_buy_cash = (TextView) findViewById(R.id.tv_buy_cash);
        tv_buy_needPay = (TextView) findViewById(R.id.tv_buy_needPay);
        tv_buy_toBuy = (TextView) findViewById(R.id.tv_buy_toBuy);
        ll_buy_cash = (LinearLayout) findViewById(R.id.ll_buy_cash);
        initStateLayout();
        tv_buy_toBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the purchase request goes out; hideLoad is the method here that
                // dismisses it.
                showProgressDialog("加载中...");
                // The second argument 1 marks this as the purchase call, as opposed to the null
                // used for the detail load.
                mvpPresenter.getListBrandVouchersData(brandVoucherId, 1);
            }
        });
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // A null second argument requests only the voucher details for the summary.
        mvpPresenter.getListBrandVouchersData(brandVoucherId, null);
    }


    @Override
    public void getDataSucceed(Integer buy, BuyBrandVoucherDetailsInfo buyBrandVoucherDetailsInfo) {
        // A null buy value is handled as the detail load and fills the summary; any non-null value
        // is handled as the purchase result.
        if (buy == null) {
            // The empty-string prefix turns the value into a String, so setText never reads it as
            // a resource id; a null value prints as "null".
            tv_buy_brand.setText("" + buyBrandVoucherDetailsInfo.getBrandVoucher().getBrandName());
            tv_buy_activity.setText("" + buyBrandVoucherDetailsInfo.getBrandVoucher().getBrandVoucherContent());
            tv_buy_orderPrice.setText("￥ " + buyBrandVoucherDetailsInfo.getBrandVoucher().getPriceToBePaid());
            tv_buy_needPay.setText("￥ " + buyBrandVoucherDetailsInfo.getNeedPayAmount());
            // The discount row shows only for a positive amount. For example, a free money of 5
            // shows "-￥ 5", while 0 hides the row with GONE so it takes no space.
            if (buyBrandVoucherDetailsInfo.getFreeMoney() > 0) {
                ll_buy_cash.setVisibility(View.VISIBLE);
                tv_buy_cash.setText("-￥ " + buyBrandVoucherDetailsInfo.getFreeMoney());
            } else {
                ll_buy_cash.setVisibility(View.GONE);
            }
        } else {
            // A payment page value of 1 sends the user to their own voucher list. Any other value
            // hands the details object to the VIP payment-way screen.
            if (buyBrandVoucherDetailsInfo.getPaymentPage() == 1) {
                ActivityUtil.startActivity(BuyBrandVoucherActivity.this, MyBrandVoucherListActivity.class, null); //跳转到我的抵扣券列表页
            } else {
                IntentUtils.toVIPPayWay(BuyBrandVoucherActivity.this, buyBrandVoucherDetailsInfo);
            }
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
    public void showLayoutError(int err) {
        commFailResult(err);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {

    }
}
