/*
 * Lets the user buy a membership package. On create, and on a WalletEvent whose what is 1, it asks
 * the presenter for packages and keeps the first one as the default. getSelectAdapterData can
 * replace that default with a chosen package. The buy button requires the agreement checkbox,
 * shows a progress dialog and orders the chosen package or else the first one, and a successful
 * order opens the payment screen.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.VoucherRechargeBean;
import com.ralsatro.searchs.entity.coupon.VouchersDailyBean;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.event.WalletEvent;
import com.ralsatro.searchs.presenter.personal.VipBuyPresenter;
import com.ralsatro.searchs.ui.adapter.personal.VipCardSelectListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.VipBuyView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 超级会员
 */
public class VipBuyActivity extends BaseLoadMvpActivity<VipBuyPresenter> implements VipBuyView, View.OnClickListener {
    private RecyclerView rv_vip_buy;//列表
    private CheckBox checkbox_vip;//协议
    private TextView tv_vipBuy_agreement;//协议
    private TextView tv_vipBuy_toBuy;//购买

    VipCardSelectListAdapter vipCardSelectListAdapter;
    /**
     * First package of the last response; it is ordered when nothing has been chosen.
     */
    VouchersDailyBean vouchersDailyBeanFirst;
    /**
     * Chosen package; null until getSelectAdapterData runs, and it takes priority when ordering.
     */
    VouchersDailyBean vouchersDailyBean;

    @Override
    protected VipBuyPresenter createPresenter() {
        return new VipBuyPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_buy);
        initUI();
        showLoadLayout();
        initRecycleAdapter();
        getFirstData();
    }

    /**
     * Runs on the main thread; only what 1 reloads the packages, and other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        switch (event.getWhat()) {
            case 1:
                getFirstData();
                break;
        }
    }


    /**
     * @Description: 初始化请求第一次数据
     */
    @Override
    protected void getFirstData() {
        // The base call runs first, then the package request; 50 is passed to the presenter as
        // given.
        super.getFirstData();
        //请求充值数据
        mvpPresenter.getVipCardData(50);
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("购买手取会员", true);
        initStateLayout();
        rv_vip_buy = (RecyclerView) findViewById(R.id.rv_vip_buy);
        checkbox_vip = (CheckBox) findViewById(R.id.checkbox_vip);
        tv_vipBuy_agreement = (TextView) findViewById(R.id.tv_vipBuy_agreement);
        tv_vipBuy_toBuy = (TextView) findViewById(R.id.tv_vipBuy_toBuy);
        tv_vipBuy_agreement.setOnClickListener(this);
        tv_vipBuy_toBuy.setOnClickListener(this);

    }

    //Recycle设置Adapter
    public void initRecycleAdapter() {
        //层次布局
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false);
        mLayoutManager.setInitialPrefetchItemCount(2);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        // The layout manager lays packages out in a single horizontal row.
        rv_vip_buy.setLayoutManager(mLayoutManager);

    }


    /**
     * @Description: 获取被选中的套餐数据
     * @param: adapter点击
     */
    public void getSelectAdapterData(VouchersDailyBean vouchersDailyBean1) {
        // Stores the package passed in as the order target; unlike the same method in VipActivity,
        // it updates no label or tips.
        vouchersDailyBean = vouchersDailyBean1;

    }

    /**
     * @Description: 控件点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_vipBuy_agreement:
                IntentUtils.redirectWebView(this, "https://m.shop.example/html/wap-sqzcxy.html", "手取购买服务协议", true, 3, false);
                break;
            case R.id.tv_vipBuy_toBuy:
                //先同意服务协议和选择套餐
                if (!checkbox_vip.isChecked()) {
                    MyToast.showShortToast("请先阅读手取购买服务协议并同意");
                } else {
                    showLoad();
                    // The chosen package wins, else the first one; null and 1 are passed as given,
                    // the same as on the member page.
                    if (vouchersDailyBean == null) {
                        //默认使用第一条
                        mvpPresenter.getInsertYakoolCoinOrderData(vouchersDailyBeanFirst.getVoucherType(), vouchersDailyBeanFirst.getVoucherRechargeId(), null, 1);
                    } else {
                        //使用被选中的
                        mvpPresenter.getInsertYakoolCoinOrderData(vouchersDailyBean.getVoucherType(), vouchersDailyBean.getVoucherRechargeId(), null, 1);
                    }
                }
                break;


        }

    }

    /**
     * Left empty; onCreate shows the load layout itself.
     */
    @Override
    public void showLayoutLoad() {
    }

    /**
     * @Description: 发起套餐数据成功
     */
    @Override
    public void getVoucherRechargeSucceed(VoucherRechargeBean bean) {
        bean.getDaily().size();
        //默认使用第一个
        if (bean.getDaily().size() > 0) {
            // Only a non-empty response changes the default, so an empty one keeps the previous
            // first package.
            vouchersDailyBeanFirst = bean.getDaily().get(0);

        }

    }

    /**
     * @Description: 发起下单数据成功
     */
    @Override
    public void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean bean) {
        //跳转到支付界面
        IntentUtils.toVIPPayWay(this, bean);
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
    public void showLayoutError(int errorType) {
        commFailResult(errorType);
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
