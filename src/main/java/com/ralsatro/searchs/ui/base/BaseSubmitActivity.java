/*
 * Base screen for submitting an order. It reads the SubmitData passed in the intent extras, shows
 * the order amounts, lets the user pick a delivery date, shows the chosen invoice, and checks that
 * a receiving address exists before submitting. calculateSupplyDate sets supplyDate, supplyMonth
 * and supplyDay, and orderSupplyCircle sets the picker's earliest day; onDateSet and
 * calculateArrivalTime all read this shared state. Invoice choices come back as InvoiceEvent posts
 * on the EventBus. The bus is registered in onCreate and unregistered in onDestroy, where the
 * subclass-made presenter is also detached.
 */
package com.ralsatro.searchs.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.cart.SubmitData;
import com.ralsatro.searchs.entity.invoice.InvoiceForm;
import com.ralsatro.searchs.entity.order.Order;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.event.InvoiceEvent;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.ui.widget.detail.AddressDefaultView;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.socks.library.KLog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.xw.repo.XEditText;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
* @description: 订单提交页Activity
*/
public abstract class BaseSubmitActivity<P extends BasePresenter> extends BaseLoadingActivity implements DatePickerDialog.OnDateSetListener {
    protected SubmitData submitData;
    protected AddressEntity defaultAddressEntity;
    protected Date pickDate;
    protected Date supplyDate;
    protected boolean isCartSubmit;
    protected Order order;
    /**
     * Stays at its initial value of 3 until an InvoiceEvent with what 0 sets it to 1.
     */
    protected int isInvoiced = 3;
    protected InvoiceForm invoiceForm;
    private long voucherId;
    private int switchAddr = 0;
    //订单备注
    protected String orderRemark;
    protected ProgressDialog progressDialog;
    protected int currentYear;
    protected int currentMonth;
    protected int supplyMonth;
    protected int supplyDay;

    protected RecyclerViewHeader recyclerHeaderSubmit;
    protected Bundle bundle;
    protected AddressDefaultView layoutDefaultAddress;
    protected LinearLayout itemInvoiceInfo;
    protected ImageButton btnGetDate;
    protected TextView textInvoiceInfo;
    protected TextView textDistributeDate;
    protected XEditText textOrderRemark;
    protected TextView textProductTotal;
    protected TextView textTotalNum;
    protected TextView textTotalPrice;
    protected Button btnSubmitOrder;
    protected TextView textFareBottom;

    protected P mvpPresenter;
    protected int addOrderNum;
    protected int beginOrderNum;
    protected long productMinutiaId;
    protected int virtualNum;
    protected long receiveAddressId;
    protected int isNeedMOQMultiple;
    protected int needToInstall;
    protected long arrivalTime;
    // 商品约定送货周期
    protected int orderSupplyCircle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is built before super.onCreate, so it already exists while the parent's
        // creation runs.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when it is not already registered.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    protected abstract P createPresenter();

    @Override
    protected void initData() {
        // The extras and the "submitData" entry must be present, or the following lines fail with
        // a NullPointerException; absent "switchAddr" and "voucherId" read as 0.
        bundle = getIntent().getExtras();
        submitData = (SubmitData) bundle.getSerializable("submitData");
        switchAddr = bundle.getInt("switchAddr");
        voucherId = bundle.getLong("voucherId");

        order = submitData.getOrder();
        defaultAddressEntity = submitData.getReceiveAddressEntity();
        invoiceForm = submitData.getInvoiceApplicationForm();
        // Without a form from the order, an empty one is used so the invoice screen and onEvent
        // never get null.
        if(invoiceForm == null){
            invoiceForm = new InvoiceForm();
        }

        setCurrentTime();
    }

    protected void setCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the month as shown to people.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 计算交货时间
     */
    protected void calculateSupplyDate(int supplyCircle) {
        supplyDate = new Date();
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries into later months: a cycle of 3 from 30 January gives supplyMonth 2
        // and supplyDay 2.
        calendar.add(Calendar.DAY_OF_MONTH, supplyCircle);
        supplyMonth = calendar.get(Calendar.MONTH) + 1;
        supplyDay = calendar.get(Calendar.DAY_OF_MONTH);
        supplyDate = calendar.getTime();
        // Kept so the date picker can later use the same cycle as its earliest allowed day.
        orderSupplyCircle = supplyCircle;
    }
    /**
     * 加载订单信息
     */
    protected void loadOrderInfo() {
        // The subtraction happens before the empty string is appended, so a total of 120 with a
        // fare of 20 shows "100".
        textProductTotal.setText(order.getTotalAmount() - order.getFare() + "");
        textTotalNum.setText(order.getProductNum() + "");
        textTotalPrice.setText(order.getTotalAmount() + "");
    }

    /**
     * 配送费
     *
     * @param isMinusOnce
     * @param deliveryFee
     */
    protected void updateDailylifePrice(boolean isMinusOnce, double deliveryFee) {
        // When the fee is waived, the plain total is shown and the fare note is hidden.
        if (isMinusOnce) {
            textTotalPrice.setText(order.getTotalAmount() + "");
            textFareBottom.setVisibility(View.GONE);
        } else {
            // The numbers are added before the text is appended: a total of 100 and a fee of 8.0
            // show "108.0".
            textTotalPrice.setText(order.getTotalAmount() + deliveryFee + "");
            textFareBottom.setVisibility(View.VISIBLE);
            textFareBottom.setText("(含运费：" + deliveryFee + ")");
        }
    }

    /**
     * This overload has no parameters, so the calls inside it resolve to
     * Activity.findViewById(int).
     */
    protected void findViewById() {
        layoutDefaultAddress = (AddressDefaultView) findViewById(R.id.default_address);
        itemInvoiceInfo = (LinearLayout) findViewById(R.id.item_invoice_info);
        textInvoiceInfo = (TextView) findViewById(R.id.text_invoice_info);
        textDistributeDate = (EditText) findViewById(R.id.text_distribute_date);
        btnGetDate = (ImageButton) findViewById(R.id.btn_get_date);
        textOrderRemark = (XEditText) findViewById(R.id.text_order_remark);
        textProductTotal = (TextView) findViewById(R.id.text_product_total);
        textTotalNum = (TextView) findViewById(R.id.text_total_num);
        textTotalPrice = (TextView) findViewById(R.id.text_total_price);
        btnSubmitOrder = (Button) findViewById(R.id.btn_submit_order);
        textFareBottom = (TextView) findViewById(R.id.text_freight_bottom);

        initStateLayout();
        // The checkouts' initData() has run calculateSupplyDate() before this.
        textDistributeDate.setText("预计 " + supplyMonth + "月" + supplyDay + "日 配送");

        // The listener field is set when the object is built, so it is never null here.
        layoutDefaultAddress.setOnClickListener(commOnClickListener);
        itemInvoiceInfo.setOnClickListener(commOnClickListener);
        btnGetDate.setOnClickListener(commOnClickListener);
    }

    protected View.OnClickListener commOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // 地址更换
                case R.id.default_address:
                    break;
                // 发票
                case R.id.item_invoice_info:
                    IntentUtils.redirectInvoice(BaseSubmitActivity.this, invoiceForm,submitData.getOrder());
                    break;
                // 获取配送日期
                case R.id.btn_get_date:
                    showTimePicker(orderSupplyCircle);
                    break;

            }
        }
    };

    /**
     * If the user has not picked a date, the arrival date becomes today plus the given number of
     * days. That date is saved in pickDate, so later calls return the same value. A picked date
     * always wins, and the day argument is then ignored. The timestamp comes from formatting the
     * date and parsing it again through DateUtils.
     */
    protected long calculateArrivalTime(int day) {
        long arrivalTime = 0l;
        Calendar calendar = Calendar.getInstance();
        if (pickDate == null) {
            pickDate = new Date();
            calendar.setTime(pickDate);
            calendar.add(Calendar.DAY_OF_MONTH, day);
            pickDate = calendar.getTime();
            arrivalTime = DateUtils.StringToTimeStamp(DateUtils.DateToString(pickDate));
        } else {
            arrivalTime = DateUtils.StringToTimeStamp(DateUtils.DateToString(pickDate));
        }
        KLog.i("arrivalTime---" + arrivalTime);
        return arrivalTime;
    }

    protected void showTimePicker(int suppLyCircle) {
        Calendar calendar = Calendar.getInstance();
        //约定送货周期后的时间
        calendar.add(Calendar.DAY_OF_MONTH, suppLyCircle);
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(BaseSubmitActivity.this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setMinDate(calendar);
        datePickerDialog.vibrate(false);
        datePickerDialog.show(getFragmentManager(), "DatePickerDialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker gives months from 0, so 1 is added before building the year-month-day text.
        Date picked = DateUtils.ConverToDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        Calendar supplyStart = Calendar.getInstance();
        // supplyDate holds the current time of day, so it is cut back to midnight. Choosing the
        // supply day itself is then compared against the start of that day rather than being
        // rejected because of the clock time.
        supplyStart.setTime(supplyDate);
        supplyStart.set(Calendar.HOUR_OF_DAY, 0);
        supplyStart.set(Calendar.MINUTE, 0);
        supplyStart.set(Calendar.SECOND, 0);
        supplyStart.set(Calendar.MILLISECOND, 0);
        if (!picked.before(supplyStart.getTime())) {
            pickDate = picked;
            String dateStr = DateUtils.ConverToString(pickDate);
            textDistributeDate.setText(dateStr);
        } else {
            // An earlier date leaves pickDate and the shown date as they were and only shows a
            // toast.
            MyToast.showShortToast("请选择 " + supplyMonth + "月" + supplyDay + "日 以后的日期");
        }
    }

    protected boolean doValidate() {
        // Stores the trimmed remark as a side effect, for use when the order is submitted.
        orderRemark = textOrderRemark.getText().toString().trim();
        StringBuilder sb = new StringBuilder();
        if (defaultAddressEntity == null) {
            // Every message ends in a newline, and the last one is cut off before the toast is
            // shown.
            sb.append("请填写收货信息\n");
        }

        if(!TextUtils.isEmpty(sb)){
            MyToast.showShortToast(sb.substring(0,sb.length()-1));
            return false;
        }

        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvoiceEvent event) {
        // Only what 0 is handled; other events are ignored.
        if (event.getWhat() == 0) {
            isInvoiced = 1;
            invoiceForm = (InvoiceForm) event.getObj();
            String invoiceStr = "";
            switch (invoiceForm.getInvoiceType()) {
                case 1:
                    // invoiceDetail counts from 1, so detail 1 maps to element 0 of
                    // INVOICE_TYPE_STRINGS.
                    invoiceStr = "普通发票 " + invoiceForm.getInvoiceContent() + " " + InvoiceForm.INVOICE_TYPE_STRINGS[invoiceForm.getInvoiceDetail() - 1];
                    break;
                case 2:
                    invoiceStr = "增值税普通发票 " + InvoiceForm.INVOICE_TYPE_STRINGS[invoiceForm.getInvoiceDetail() - 1];
                    break;
                case 3:
                    invoiceStr = "增值税专用发票 " + InvoiceForm.INVOICE_TYPE_STRINGS[invoiceForm.getInvoiceDetail() - 1];
                    break;
            }
            // An invoice type other than 1, 2 or 3 leaves the label empty.
            textInvoiceInfo.setText(invoiceStr);
        }
    }

    protected void showProgress(String title) {
        // Each call makes a new dialog and replaces the field's reference. The dialog can be
        // dismissed with Back, but not by touching outside it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(title);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mvpPresenter!=null){
            mvpPresenter.detachView();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

    }
}
