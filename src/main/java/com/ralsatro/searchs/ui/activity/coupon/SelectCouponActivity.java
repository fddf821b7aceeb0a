/*
 * Lets the user pick one voucher from a list passed in the intent extras and reports the pick on
 * confirm. initData reads the list, the preselected voucherId and the showBuyVouchers flag, and
 * looks up the preselected CouponData. initRecycler shows the list through
 * CouponSelectListAdapter, and getSelectAdapterData replaces the current pick. The confirm button
 * publishes the pick under "vouchers" through IntentUtils.notifyCoupon and then closes the screen.
 */
package com.ralsatro.searchs.ui.activity.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.presenter.coupon.CouponPresenter;
import com.ralsatro.searchs.ui.adapter.coupon.CouponSelectListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.CouponView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券
 */
public class SelectCouponActivity extends BaseLoadMvpActivity<CouponPresenter> implements CouponView {

    private RecyclerView recycler_coupon_select;
    private TextView tv_select_num;
    private TextView tv_select_confirm;
    private TextView tv_delete;
    private List<CouponData> vouchers=new ArrayList<>();

    private CouponSelectListAdapter couponListAdapter;
    /**
     * Current pick; null until a matching voucherId is found or getSelectAdapterData is called.
     */
    CouponData couponData;
    private long voucherId=0;
    /**
     * Nonzero shows the buy-vouchers text button.
     */
    private int showBuyVouchers=0;


    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_select);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null)
        {
            vouchers=(List<CouponData>)bundle.getSerializable("list");
            showBuyVouchers=bundle.getInt("showBuyVouchers");
            voucherId=bundle.getLong("voucherId");
            // Linear scan for the preselected voucher: with duplicate ids the last match wins, and
            // with no match couponData stays null; getLong gives 0 when the extra is missing.
            for(int i=0;i<vouchers.size();i++)
            {
                if(voucherId==vouchers.get(i).getVoucherId())
                {
                    couponData=vouchers.get(i);
                }
            }
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("我的抵用券",true);
        tv_delete=(TextView)findViewById(R.id.tv_delete);
        // tv_delete is reused as a red "购买抵用券" action rather than a delete button.
        tv_delete.setTextColor(getResources().getColor(R.color.red700));
        if(showBuyVouchers==0)
        {
            tv_delete.setVisibility(View.GONE);
        }
        else
        {
            tv_delete.setVisibility(View.VISIBLE);
        }

        tv_delete.setText("购买抵用券");
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toPurchaseVouchers(SelectCouponActivity.this,true,true);
            }
        });
        recycler_coupon_select=(RecyclerView)findViewById(R.id.recycler_coupon_select);
        tv_select_num=(TextView)findViewById(R.id.tv_select_num);
        tv_select_confirm=(TextView)findViewById(R.id.tv_select_confirm);
        initStateLayout();
        initRecycler();
        tv_select_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no pick nothing is published, but the screen still closes.
                if(couponData!=null)
                {
                    IntentUtils.notifyCoupon("vouchers",couponData);
                }
                finish();
            }
        });
    }

    private void initRecycler()
    {
        recycler_coupon_select.setLayoutManager(new LinearLayoutManager(SelectCouponActivity.this));
        // With an empty list no adapter is set and the count label keeps its layout text.
        if(vouchers.size()>0)
        {
            recycler_coupon_select.setVisibility(View.VISIBLE);
            couponListAdapter=new CouponSelectListAdapter(this,vouchers,voucherId);
            recycler_coupon_select.setAdapter(couponListAdapter);
            // The label counts every voucher passed in; for example, 3 entries give "可使用抵用券（3）".
            tv_select_num.setText("可使用抵用券（"+vouchers.size()+"）");
        }
    }

    public void getSelectAdapterData(CouponData mDate)
    {
        // Overwrites any earlier pick, including the one found in initData; only the last call
        // counts when confirm is tapped.
        couponData=mDate;
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * Left empty: the list shown comes only from the extras.
     */
    @Override
    public void getCouponListSucceed(List<CouponData> mData) {

    }

    @Override
    public void showLayoutLoad() {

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
    public void showLayoutError(int code) {
        commFailResult(code);
    }


}
