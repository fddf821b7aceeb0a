/*
 * Lets the user pick a voucher recharge entry, choose how many to buy, see the total and place an
 * order. VouchersPurchasePresenter loads the entries for voucherType once in onCreate.
 * getVoucherRechargeSucceed fills the usage range and the three-column grid, and setSelectData
 * records the chosen entry's id and unit price in voucherRechargeId and toPayAmount. The count
 * field, its plus and minus buttons and calculateTheTotalPrice keep the total at count times
 * toPayAmount. Confirm sends the order request, and the created order goes on to the wallet
 * payment screen together with the two origin flags from the extras.
 */
package com.ralsatro.searchs.ui.activity.coupon;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.VoucherRechargeBean;
import com.ralsatro.searchs.entity.coupon.VouchersDailyBean;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.presenter.coupon.VouchersPurchasePresenter;
import com.ralsatro.searchs.ui.adapter.coupon.VoucherGridListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.VouchersView;

/**
 * 购买抵用券
 */
public class PurchaseVouchersActivity extends BaseLoadMvpActivity<VouchersPurchasePresenter> implements VouchersView, View.OnClickListener {

    private TextView tv_voucher_paperPrice,tv_voucher_scope,tv_voucher_paymentAmount,tv_voucher_originalPrice
            ,tv_voucher_confirm,tv_voucher_subtract,tv_voucher_add,tv_voucher_totalPrice;
    private LinearLayout ll_voucher_payment;
    private RecyclerView recycler_voucher;
    private VoucherGridListAdapter listAdapter;
    /**
     * Last count parsed from et_voucher_num by the plus or minus buttons.
     */
    private int num;
    /**
     * Unit price of the selected entry: the activity amount when it is nonzero, else the pay
     * amount; it is 0 until an entry is selected.
     */
    private double toPayAmount;
    private Context context;
    private VouchersDailyBean dailyBean;
    private EditText et_voucher_num;

    /**
     * These extras pass straight into the order request and the payment screen; the defaults hold
     * when the intent has no extras.
     */
    private long scanmid=0;
    private int voucherType=2;
    private boolean isFromSubmitOrder=false;
    private boolean isFromSelectVoucher=false;

    /**
     * 代金券充值列表：VoucherRecharge接口的主键
     */
    private long voucherRechargeId=0;

    @Override
    protected VouchersPurchasePresenter createPresenter() {
        return new VouchersPurchasePresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouchers_purchase);
        // context is kept for the toasts shown from listeners.
        context=this;
        initData();
        initUI();
        showLoadLayout();
        // The count listeners need et_voucher_num, which initUI looks up, so they are attached
        // after it.
        setEditSearchContent();

        // Recharge entries load once here, not on each resume.
        getFirstData();

    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle=getIntent().getExtras();
        if(bundle!=null)
        {
            scanmid=bundle.getLong("scanmid");
            voucherType=bundle.getInt("voucherType",2);
            isFromSubmitOrder=bundle.getBoolean("isFromSubmitOrder",false);
            isFromSelectVoucher=bundle.getBoolean("isFromSelectVoucher",false);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("抵用券",true);
        tv_voucher_paperPrice=(TextView)findViewById(R.id.tv_voucher_paperPrice);
        tv_voucher_scope=(TextView)findViewById(R.id.tv_voucher_scope);
        tv_voucher_paymentAmount=(TextView)findViewById(R.id.tv_voucher_paymentAmount);
        tv_voucher_originalPrice=(TextView)findViewById(R.id.tv_voucher_originalPrice);
        // Adds strike-through while keeping the paint's existing flags, so the original price
        // shows crossed out.
        tv_voucher_originalPrice.getPaint().setFlags(tv_voucher_originalPrice.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG );
        ll_voucher_payment=(LinearLayout)findViewById(R.id.ll_voucher_payment);
        tv_voucher_confirm=(TextView)findViewById(R.id.tv_voucher_confirm);
        tv_voucher_subtract=(TextView)findViewById(R.id.tv_voucher_subtract);
        et_voucher_num=(EditText)findViewById(R.id.et_voucher_num);
        tv_voucher_add=(TextView)findViewById(R.id.tv_voucher_add);
        tv_voucher_totalPrice=(TextView)findViewById(R.id.tv_voucher_totalPrice);
        recycler_voucher=(RecyclerView)findViewById(R.id.recycler_voucher);
        recycler_voucher.setLayoutManager(new GridLayoutManager(this,3));
        initStateLayout();
        tv_voucher_confirm.setOnClickListener(this);
        tv_voucher_subtract.setOnClickListener(this);
        tv_voucher_add.setOnClickListener(this);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getVoucherRechargeData(voucherType);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any button is handled.
        if (DoubleClickUtil.isFastDoubleClick()) return;
        switch (view.getId())
        {
            case R.id.tv_voucher_add:
                // An empty field is treated as 0, so plus then gives 1; for example "4" becomes
                // "5".
                if(et_voucher_num.getText().toString().isEmpty())
                {
                    et_voucher_num.setText("0");
                }
                num=Integer.parseInt(et_voucher_num.getText().toString());
                et_voucher_num.setText(""+(num+1));
                // Setting the text already fires the TextWatcher, which recalculates as well; this
                // call runs the same calculation again.
                calculateTheTotalPrice();
                break;
            case R.id.tv_voucher_confirm:
               // An empty field or a count below 1 is rejected. voucherRechargeId is still 0 if
               // no recharge entry has been selected yet.
               if(et_voucher_num.getText().toString().isEmpty()||et_voucher_num.getText().toString().equals("0"))
               {
                   MyToast.showShortToast(context,"请输入不小于1的整数！");
               }
               else
               {
                   int count=Integer.parseInt(et_voucher_num.getText().toString());
                   // This is still checked after parsing, because text such as "00" or "-3" gets
                   // past the string test above.
                   if(count<1)
                   {
                       MyToast.showShortToast(context,"请输入不小于1的整数！");
                   }
                   else
                   {
                       mvpPresenter.getInsertYakoolCoinOrderData(voucherType,voucherRechargeId,scanmid,count);
                   }
               }
                break;
            case R.id.tv_voucher_subtract:
                if(et_voucher_num.getText().toString().isEmpty()||et_voucher_num.getText().toString().equals("0"))
                {
                    MyToast.showShortToast(context,"请输入不小于1的整数！");
                }
                else
                {
                    num=Integer.parseInt(et_voucher_num.getText().toString());
                    // The count never drops below 1 here: at "1" the text is left unchanged, and
                    // the total is still recalculated.
                    if(num>1){
                        et_voucher_num.setText(""+(num-1));
                    }
                    calculateTheTotalPrice();

                }
               break;
        }
    }

    private void calculateTheTotalPrice()
    {
        // Empty or "0" shows a toast instead of a total, and the previous total text stays.
        if(et_voucher_num.getText().toString().isEmpty()||et_voucher_num.getText().toString().equals("0"))
        {
            MyToast.showShortToast(context,"请输入不小于1的整数！");
        }
        else
        {
            // For example, a count of 3 at a unit price of 2.5 gives 7.5, shown as "7.5 元".
            double totalPrice=Integer.parseInt(et_voucher_num.getText().toString())*toPayAmount;
            tv_voucher_totalPrice.setText(""+totalPrice+" 元");
        }
    }

    @Override
    public void getVoucherRechargeSucceed(VoucherRechargeBean mData) {
        // The usage range text is only replaced when the response carries one.
        if(mData.getDailyUseRange()!=null)
        {
            tv_voucher_scope.setText(mData.getDailyUseRange());
        }

            // The entries go to the grid, which selects the first. With an empty list,
            // voucherRechargeId and toPayAmount stay 0.
            if(mData.getDaily().size()>0)
            {
                listAdapter=new VoucherGridListAdapter(this,mData.getDaily());
                recycler_voucher.setAdapter(listAdapter);
            }

    }

    public void setSelectData(VouchersDailyBean mData)
    {
        // Stores the entry's id for the confirm request, then shows its prices and refreshes the
        // total for the current count.
        voucherRechargeId=mData.getVoucherRechargeId();
        tv_voucher_paperPrice.setText(""+mData.getDenomination());

        // With an activity amount of 0 the pay amount is charged and the original-price line is
        // hidden. Otherwise, with for example a pay amount of 10 and an activity amount of 8, the
        // screen shows "8元" with "原价 10元" struck through, and toPayAmount becomes 8.
        if(mData.getActivityAmount()==0)
        {
            tv_voucher_originalPrice.setVisibility(View.GONE);
            tv_voucher_paymentAmount.setText(mData.getPayAmount()+"元");
            toPayAmount=mData.getPayAmount();
        }
        else
        {
            tv_voucher_originalPrice.setVisibility(View.VISIBLE);
            tv_voucher_paymentAmount.setText(mData.getActivityAmount()+"元");
            tv_voucher_originalPrice.setText("原价 "+mData.getPayAmount()+"元");
            toPayAmount=mData.getActivityAmount();
        }
        calculateTheTotalPrice();
    }

    @Override
    public void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean mData) {
        // The created order and the two origin flags go to the wallet payment screen.
        IntentUtils.toWalletPayWay(this,1,mData,isFromSubmitOrder,isFromSelectVoucher);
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

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }



    /**
     * 数量输入框：按完成键或文本变化时重新计算总价
     */
    private void setEditSearchContent()
    {
        et_voucher_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action is consumed; returning false for other actions leaves them
                // to the default handling.
                if(i== EditorInfo.IME_ACTION_DONE)
                {
                    calculateTheTotalPrice();
                    return true;
                }
                else
                {
                    return false;
                }
            }
        });

        et_voucher_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recalculates on every change, including the setText calls from the plus and
                // minus buttons; clearing the field shows the toast.
                calculateTheTotalPrice();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

}
