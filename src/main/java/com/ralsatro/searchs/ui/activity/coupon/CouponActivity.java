/*
 * Lists the user's vouchers. onCreate registers on the EventBus, builds the UI, shows the loading
 * layout and asks the presenter for data. getCouponListSucceed then either fills the adapter or
 * shows the empty-state panel. A WalletEvent whose what is 2 reloads the list, and the extra
 * toolbar text view opens the purchase screen. Registration lasts from onCreate to onDestroy.
 */
package com.ralsatro.searchs.ui.activity.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.event.WalletEvent;
import com.ralsatro.searchs.presenter.coupon.CouponPresenter;
import com.ralsatro.searchs.ui.adapter.coupon.CouponListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.CouponView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 我的抵用券
 */

public class CouponActivity extends BaseLoadMvpActivity<CouponPresenter> implements CouponView{



    private RecyclerView recycler_coupon;
    private LinearLayout ll_coupon_no;
    private TextView tv_coupon_toBuy;
    /**
     * Created once in initRecycler; its contents are replaced on each successful load.
     */
    private CouponListAdapter couponListAdapter;


    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        // Registered here and kept until onDestroy, so reload events arrive even while another
        // screen, such as the purchase screen, is in front.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("我的抵用券",true);
        // tv_delete is not declared in this class. Here it is made visible, given red700 text and
        // used as the purchase link.
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("购买抵用券");
        tv_delete.setTextColor(getResources().getColor(R.color.red700));
        recycler_coupon = (RecyclerView) findViewById(R.id.recycler_coupon);
        ll_coupon_no = (LinearLayout) findViewById(R.id.ll_coupon_no);
        tv_coupon_toBuy = (TextView)findViewById(R.id.tv_coupon_toBuy);
        initStateLayout();
        initRecycler();
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toPurchaseVouchers(CouponActivity.this,false,false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        // Only what == 2 triggers a reload; other codes are ignored.
        if (event.getWhat() == 2) {
            getFirstData();
        }
    }


    @Override
    protected void getFirstData() {
        super.getFirstData();
        // The first load and event-driven reloads send this same request with 0 and 0L. Because
        // the success handler clears the adapter before adding, a reload replaces the list rather
        // than appending to it.
        mvpPresenter.getMyCouponData(0,0L);
    }

    private void initRecycler() {
        recycler_coupon.setLayoutManager(new LinearLayoutManager(this));
        couponListAdapter = new CouponListAdapter(this);
        recycler_coupon.setHasFixedSize(true);
        // Nested scrolling is off, so the list does not pass its scroll gestures to a scrolling
        // parent.
        recycler_coupon.setNestedScrollingEnabled(false);
        recycler_coupon.setAdapter(couponListAdapter);

    }


    @Override
    public void getCouponListSucceed(List<CouponData> data) {

        // A non-empty result clears the adapter and then adds the new items. An empty result only
        // swaps visibility to ll_coupon_no and leaves the old adapter items in place but hidden.
        if(data.size() > 0){
            recycler_coupon.setVisibility(View.VISIBLE);
            ll_coupon_no.setVisibility(View.GONE);
            couponListAdapter.clear();
            couponListAdapter.addAll(data);
        }else {
            ll_coupon_no.setVisibility(View.VISIBLE);
            recycler_coupon.setVisibility(View.GONE);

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
