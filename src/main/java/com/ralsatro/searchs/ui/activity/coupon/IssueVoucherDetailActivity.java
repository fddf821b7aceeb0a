/*
 * Issues vouchers from one batch to a phone number. The batch id comes from the launching intent;
 * the screen loads the batch and shows its counts, type and discount. The user enters a phone and
 * a quantity, and for batch kinds 1, 6, 27 and 28 also an owner name, a province, city and area,
 * and estate, building and room fields. Batch info arrives in getVoucherInfoSuccess, which stores
 * kind and, for those kinds, requests the region tree that getAddressAllSuccess turns into picker
 * lists. An 11-digit phone starts an address lookup that fills the form through
 * getVoucherAddressSuccess. The send button and the keyboard send action run the same checks and
 * call getAddIssuingVoucherOrders, and on success the form is cleared and the batch reloaded.
 */
package com.ralsatro.searchs.ui.activity.coupon;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.entity.address.AreaInfo;
import com.ralsatro.searchs.entity.address.CityInfo;
import com.ralsatro.searchs.entity.address.ProvinceInfo;
import com.ralsatro.searchs.entity.coupon.VoucherAddressInfo;
import com.ralsatro.searchs.entity.coupon.VoucherBatchInfo;
import com.ralsatro.searchs.presenter.coupon.IssueVouchersPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.IssueVouchersView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发劵详情
 */

public class IssueVoucherDetailActivity extends BaseLoadMvpActivity<IssueVouchersPresenter> implements IssueVouchersView, PermissionListener, View.OnClickListener {
    /**
     * Set to this in onCreate and used by the listeners for toasts and navigation.
     */
    private Context context;

    /**
     * Batch kind from the last getVoucherInfoSuccess. It stays 0 until the batch loads, so any
     * send before then takes the path without an address.
     */
    private int kind = 0;
    private LinearLayout ll_issue_detail_voucherPrice;
    private TextView tv_issue_detail_circulation;  //流通数量
    private TextView tv_issue_detail_issued;       //已发放量
    private TextView tv_issue_detail_voucherPrice; //优惠券面值
    private TextView tv_issue_detail_type;         //优惠券类型
    private EditText et_issue_detail_phone;        //手机号输入框
    private TextView tv_issue_detail_contact;      //手机通讯录
    private TextView tv_issue_detail_subtract;     //数量 减
    private EditText et_issue_detail_num;          //数量 输入框
    private TextView tv_issue_detail_add;          //数量 加
    private LinearLayout ll_discount;              //优惠折扣
    private TextView tv_issue_detail_discount;     //折扣比例
    private TextView tv_issue_detail_send;         //赠送

    /**
     * Read once in initData from the launching intent. Every presenter call on this screen is
     * keyed by it.
     */
    private long voucherBatchId;

    private LinearLayout ll_issue_address1;        /*省市区*/
    private TextView tv_issue_province;            /*省*/
    private TextView tv_issue_city;                /*市*/
    private TextView tv_issue_area;                /*区*/

    private LinearLayout ll_issue_address2;
    private EditText ed_issue_xiaoQu;              /*xiaoqu*/
    private EditText ed_issue_zhaung;              /*zhaung*/

    private LinearLayout ll_issue_address3;
    private EditText ed_issue_room;                /*room*/
    private EditText ed_issue_ownerName;           //业主姓名

    /**
     * Region names and ids are filled by the picker or by the phone lookup, and reset to empty and
     * 0 when the phone is not 11 digits. province and the three ids go into the address string
     * sent with an order.
     */
    private String province = "", city = "", area = "";
    private long provinceId, cityId, areaId;
    /**
     * Five parallel lists built together in getAddressAllSuccess. The object lists give names and
     * ids for a selection, and the String lists feed the picker's columns. Index i is a province,
     * [i][c] a city of it, and [i][c][d] an area of that city.
     */
    private List<ProvinceInfo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityInfo>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaInfo>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items2 = new ArrayList<>();

    //根据手机号获取的业主地址详情
    String xiaoqu = "";
    String zhuang = "";
    String room = "";

    @Override
    protected IssueVouchersPresenter createPresenter() {
        return new IssueVouchersPresenter(this, this);
    }

    /**
     * Scratch quantity shared by the plus, minus and send handlers. Each one re-parses the
     * quantity field before using it.
     */
    private int num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initData must set voucherBatchId before getFirstData sends it, and initUI
        // must bind the views before setEditSearchContent attaches listeners to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_voucher_detail);
        context = this;
        initData();
        initUI();
        getFirstData();
        showLoadLayout();
        setEditSearchContent();
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry extras. If the key is absent, Bundle.getLong returns 0
        // and that id is requested.
        voucherBatchId = getIntent().getExtras().getLong("voucherBatchId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("发券详情", true);

        // The toolbar's tv_delete view is relabelled as the issue-records action. onClick sends
        // voucherBatchId with it to IntentUtils.redirectToSendIssueVoucherDetail.
        tv_delete = findViewById(R.id.tv_delete);
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("发券明细");
        tv_delete.setTextColor(getResources().getColor(R.color.red700));
        tv_delete.setOnClickListener(this);

        ll_issue_detail_voucherPrice = findViewById(R.id.ll_issue_detail_voucherPrice);

        tv_issue_detail_circulation = findViewById(R.id.tv_issue_detail_circulation);
        tv_issue_detail_issued = findViewById(R.id.tv_issue_detail_issued);
        tv_issue_detail_voucherPrice = findViewById(R.id.tv_issue_detail_voucherPrice);
        tv_issue_detail_type = findViewById(R.id.tv_issue_detail_type);
        et_issue_detail_phone = findViewById(R.id.et_issue_detail_phone);
        tv_issue_detail_contact = findViewById(R.id.tv_issue_detail_contact);
        tv_issue_detail_subtract = findViewById(R.id.tv_issue_detail_subtract);
        et_issue_detail_num = findViewById(R.id.et_issue_detail_num);
        tv_issue_detail_add = findViewById(R.id.tv_issue_detail_add);
        ll_discount = findViewById(R.id.ll_discount);
        tv_issue_detail_discount = findViewById(R.id.tv_issue_detail_discount);
        tv_issue_detail_send = findViewById(R.id.tv_issue_detail_send);

        tv_issue_province = findViewById(R.id.tv_issue_province);
        tv_issue_city = findViewById(R.id.tv_issue_city);
        tv_issue_area = findViewById(R.id.tv_issue_area);
        ll_issue_address1 = findViewById(R.id.ll_issue_address1);
        ed_issue_xiaoQu = findViewById(R.id.ed_issue_xiaoQu);
        ed_issue_zhaung = findViewById(R.id.ed_issue_zhaung);
        ed_issue_room = findViewById(R.id.ed_issue_room);
        ed_issue_ownerName = findViewById(R.id.ed_issue_ownerName);
        ll_issue_address2 = findViewById(R.id.ll_issue_address2);
        ll_issue_address3 = findViewById(R.id.ll_issue_address3);

        initStateLayout();

        tv_issue_detail_subtract.setOnClickListener(this);
        tv_issue_detail_add.setOnClickListener(this);
        tv_issue_detail_send.setOnClickListener(this);
        tv_issue_detail_contact.setOnClickListener(this);

        tv_issue_province.setOnClickListener(this);
        tv_issue_city.setOnClickListener(this);
        tv_issue_area.setOnClickListener(this);

        // Drives both the owner-address lookup and the 3-4-4 display format of the phone field.
        // All the work happens in onTextChanged.
        et_issue_detail_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the field (length 0) skips everything below, so neither the lookup nor
                // the address reset runs for empty text.
                if (s != null && s.length() != 0) {
                    String p = s.toString().replace(" ", "");
                    int l = p.length();
                    // Spaces are stripped first, so "138 1234 5678" counts as 11 digits and starts
                    // the lookup. Any other length clears the owner name and all address fields,
                    // so editing a digit also wipes a manually typed address.
                    if (l == 11) {
                        showProgressDialog("正在查询...");
                        mvpPresenter.getObtainVoucherAddressJSON(p);
                    } else {
                        ed_issue_ownerName.setText("");

                        province = "";
                        tv_issue_province.setText("省");
                        provinceId = 0;

                        city = "";
                        tv_issue_city.setText("市");
                        cityId = 0;

                        area = "";
                        tv_issue_area.setText("区");
                        areaId = 0;

                        xiaoqu = "";
                        ed_issue_xiaoQu.setText(xiaoqu);

                        zhuang = "";
                        ed_issue_zhaung.setText(zhuang);

                        room = "";
                        ed_issue_room.setText(room);
                    }

                    // 按 3-4-4 格式在手机号中插入空格
                    StringBuilder sb = new StringBuilder();
                    // Trace for typing the fourth digit: s = "1381", start = 3. The loop builds
                    // "1381", reaches length 4 with a non-space last char, and inserts a space
                    // before it, giving "138 1".
                    for (int i = 0; i < s.length(); i++) {
                        // Spaces are kept only at string positions 3 and 8, where the format puts
                        // them. Any other space the user types is dropped.
                        if (i != 3 && i != 8 && s.charAt(i) == ' ')
                            continue;
                        else {
                            sb.append(s.charAt(i));
                            if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ')
                                sb.insert(sb.length() - 1, ' ');
                        }
                    }
                    // setText below calls this method again with the formatted text. That pass
                    // rebuilds the same string, fails this check, and stops the recursion.
                    if (!sb.toString().equals(s.toString())) {
                        // Cursor fix-up: start + 1 is just after the edited char. When that spot
                        // now holds an inserted space, the cursor skips past it on insertion
                        // (before == 0) or steps back on deletion. In the "1381" trace, index goes
                        // 4 to 5, the end of "138 1".
                        int index = start + 1;
                        if (start < sb.length() && sb.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }

                        et_issue_detail_phone.setText(sb.toString());
                        // Math.min keeps the cursor inside the rebuilt text when characters were
                        // removed.
                        et_issue_detail_phone.setSelection(Math.min(index, sb.length()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // When DoubleClickUtil reports a fast repeat click, the click is dropped before any case
        // runs.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_delete:
                IntentUtils.redirectToSendIssueVoucherDetail(context, voucherBatchId);
                break;
            case R.id.tv_issue_detail_contact:
                requestContactPermission();
                break;
            case R.id.tv_issue_detail_subtract:
                // Empty or "0" only shows a hint. Otherwise the value is decremented only while
                // above 1, so the minus button never takes the quantity below 1.
                if (et_issue_detail_num.getText().toString().isEmpty()
                        || et_issue_detail_num.getText().toString().equals("0")) {
                    MyToast.showShortToast(context, "请输入不小于1的整数！");
                } else {
                    num = Integer.parseInt(et_issue_detail_num.getText().toString());
                    if (num > 1) {
                        et_issue_detail_num.setText(num - 1 + "");
                    }
                }
                break;
            case R.id.tv_issue_detail_add:
                // An empty field is first set to "0", so one tap yields "1".
                if (et_issue_detail_num.getText().toString().isEmpty()) {
                    et_issue_detail_num.setText("0");
                }
                num = Integer.parseInt(et_issue_detail_num.getText().toString());
                et_issue_detail_num.setText(num + 1 + "");
                break;
            case R.id.tv_issue_detail_send:
                // Spaces from the 3-4-4 formatting are removed, so s holds only the typed
                // characters.
                String s = et_issue_detail_phone.getText().toString().replace(" ", "");
                if (s.isEmpty()) {
                    MyToast.showShortToast(context, "请先输入手机号");
                    setEditTextSoft();
                } else if (s.length() != 11) {
                    MyToast.showShortToast(context, "请输入11位的手机号");
                    setEditTextSoft();
                } else {
                    if (et_issue_detail_num.getText().toString().isEmpty()
                            || et_issue_detail_num.getText().toString().equals("0")) {
                        MyToast.showShortToast(context, "请输入不小于1的整数！");
                    } else {
                        // Only these batch kinds require the owner name and full address. The
                        // checks run in order and stop at the first missing value with its own
                        // hint.
                        if (kind == 1 || kind == 6 || kind == 27 || kind == 28) {
                            String ownerName = ed_issue_ownerName.getText().toString().trim();
                            String pro = tv_issue_province.getText().toString().trim();
                            // These locals shadow the city and area fields. The checks, and the
                            // city and area names in obtainAddress, use the trimmed text shown in
                            // the TextViews. The province name and all three ids come from the
                            // fields.
                            String city = tv_issue_city.getText().toString().trim();
                            String area = tv_issue_area.getText().toString().trim();
                            String xq0 = ed_issue_xiaoQu.getText().toString().trim();
                            String xq1 = ed_issue_zhaung.getText().toString().trim();
                            String xq2 = ed_issue_room.getText().toString().trim();

                            if (ownerName.isEmpty()) {
                                MyToast.showShortToast(context, "请填写业主姓名！");
                                return;
                            } else if (pro.equals("省") || city.equals("市") || area.equals("区")) {
                                MyToast.showShortToast(context, "请选择省市区！");
                                return;
                            } else if (xq0.isEmpty()) {
                                MyToast.showShortToast(context, "请输入小区具体名称！");
                                return;
                            } else if (xq1.isEmpty()) {
                                MyToast.showShortToast(context, "请输入楼栋号！");
                                return;
                            } else if (xq2.isEmpty()) {
                                MyToast.showShortToast(context, "请输入房间号！");
                                return;
                            }

                            showProgressDialog("正在发券...");

                            num = Integer.parseInt(et_issue_detail_num.getText().toString());

                            // Nine comma-separated fields in the order id, name for province, city
                            // and area, then estate, building and room. For example:
                            // "11,P,1101,C,110101,A,X,3,502".
                            String obtainAddress = provinceId + "," + province + "," + cityId + "," + city + "," + areaId
                                    + "," + area + "," + xq0 + "," + xq1 + "," + xq2;
                            // The second argument joins phone and quantity, e.g. "13812345678,2".
                            // The result comes back in getAddIssuingVoucherOrdersSuccess.
                            mvpPresenter.getAddIssuingVoucherOrders(voucherBatchId, s + "," + num, obtainAddress, ownerName);
                        } else {
                            showProgressDialog("正在发券...");

                            num = Integer.parseInt(et_issue_detail_num.getText().toString());

                            // Other kinds send empty strings for both address and owner name.
                            mvpPresenter.getAddIssuingVoucherOrders(voucherBatchId, s + "," + num, "", "");
                        }
                    }
                }


                break;
            // All three region labels open the same three-column picker, which always sets
            // province, city and area together.
            case R.id.tv_issue_province:  //省
            case R.id.tv_issue_city:
            case R.id.tv_issue_area:
                showPickerView();
                break;
        }
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Also called after each successful issue, so the circulation and issued counts refresh.
        mvpPresenter.getVoucherInfo(voucherBatchId);
    }

    @Override
    public void getVoucherInfoSuccess(VoucherBatchInfo info) {
        // Stored for the send handlers, which read it to decide whether an address is required.
        kind = info.getKind();
        tv_issue_detail_type.setText(info.getKindString() + "");
        tv_issue_detail_circulation.setText(info.getNum() + "");
        tv_issue_detail_issued.setText(info.getUseNum() + "");
        tv_issue_detail_voucherPrice.setText(info.getVoucherAmount() + "");

        if (info.getKind() == 1) {
            ll_issue_detail_voucherPrice.setVisibility(View.GONE);
        } else {
            ll_issue_detail_voucherPrice.setVisibility(View.GONE);
        }

        // The discount row is shown only for a positive discount value, with the text from
        // getAmountOrDiscount.
        if (info.getVoucherDiscount() > 0d) {
            ll_discount.setVisibility(View.VISIBLE);
            tv_issue_detail_discount.setText(info.getAmountOrDiscount());
        } else {
            ll_discount.setVisibility(View.GONE);
        }

        // For address kinds the region tree is requested here, so the picker lists are empty until
        // getAddressAllSuccess runs. Before that, a picker selection yields empty names and zero
        // ids.
        if (info.getKind() == 1 || info.getKind() == 6 || info.getKind() == 27 || info.getKind() == 28) {
            showProgressDialog("请稍后...");
            mvpPresenter.getProvinceCityAreaData();

            ll_issue_address1.setVisibility(View.VISIBLE);
            ll_issue_address2.setVisibility(View.VISIBLE);
            ll_issue_address3.setVisibility(View.VISIBLE);
        } else {
            ll_issue_address1.setVisibility(View.GONE);
            ll_issue_address2.setVisibility(View.GONE);
            ll_issue_address3.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAddIssuingVoucherOrdersSuccess() {
        et_issue_detail_phone.setText("");
        ed_issue_ownerName.setText("");
        ed_issue_xiaoQu.setText("");
        ed_issue_zhaung.setText("");
        ed_issue_room.setText("");
        tv_issue_area.setText("区");
        getFirstData();

        // Posted with a 500 ms delay on the HomeApp handler, so the keyboard opens on the phone
        // field after the reset.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_issue_detail_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_issue_detail_phone, 0);
            }
        }, 500);
    }

    @Override
    public void getAddressAllSuccess(AddressAllData addressInfo) {
        // All five lists are cleared first, so a repeated load replaces the data rather than
        // appending to it.
        options1Items.clear();
        options2Items.clear();
        options2Items2.clear();
        options3Items.clear();
        options3Items2.clear();

        options1Items.addAll(addressInfo.getProvince());

        // For a province with 2 cities, where the first has 3 areas, options2Items2.get(i) holds 2
        // names and options3Items2.get(i).get(0) holds 3. The object and String lists gain entries
        // at the same indices.
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<CityInfo> cityList = new ArrayList<>();
            ArrayList<String> cityList2 = new ArrayList<>();
            ArrayList<ArrayList<AreaInfo>> area_List = new ArrayList<>();
            ArrayList<ArrayList<String>> area_List2 = new ArrayList<>();
            for (int c = 0; c < options1Items.get(i).getCities().size(); c++) {
                String cityName = options1Items.get(i).getCities().get(c).getCity();
                cityList.add(options1Items.get(i).getCities().get(c));
                cityList2.add(cityName);

                ArrayList<AreaInfo> city_AreaList = new ArrayList<>();
                ArrayList<String> city_AreaList2 = new ArrayList<>();
                for (int d = 0; d < options1Items.get(i).getCities().get(c).getAreas().size(); d++) {
                    city_AreaList.add(options1Items.get(i).getCities().get(c).getAreas().get(d));
                    city_AreaList2.add(options1Items.get(i).getCities().get(c).getAreas().get(d).getArea());
                }
                area_List.add(city_AreaList);
                area_List2.add(city_AreaList2);
            }
            options2Items.add(cityList);
            options2Items2.add(cityList2);

            options3Items.add(area_List);
            options3Items2.add(area_List2);
        }
    }

    @Override
    public void getVoucherAddressSuccess(VoucherAddressInfo voucherAddressInfo) {
        // Fills the form from the lookup result. Setting the region fields keeps the sent ids in
        // step with the names shown.
        ed_issue_ownerName.setText(voucherAddressInfo.getName());

        province = voucherAddressInfo.getProvince();
        tv_issue_province.setText(province);
        provinceId = voucherAddressInfo.getProvinceId();

        city = voucherAddressInfo.getCity();
        tv_issue_city.setText(city);
        cityId = voucherAddressInfo.getCityId();

        area = voucherAddressInfo.getArea();
        tv_issue_area.setText(area);
        areaId = voucherAddressInfo.getAreaId();

        xiaoqu = voucherAddressInfo.getXq0();
        ed_issue_xiaoQu.setText(xiaoqu);

        zhuang = voucherAddressInfo.getXq1();
        ed_issue_zhaung.setText(zhuang);

        room = voucherAddressInfo.getXq2();
        ed_issue_room.setText(room);
    }

    @Override
    public void showLayoutLoad() {
        // Maps the view interface's layout-state callbacks onto the base activity's load, content,
        // empty and error layouts.
        showLoadLayout();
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
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * These list callbacks belong to the shared view interface. This screen shows no list, so they
     * do nothing.
     */
    @Override
    public void getListVoucherBatchsSuccess(List<VoucherBatchInfo> listVoucherBatchInfo) {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void stopRefresh() {

    }

    /**
     * Runs last in onCreate: it focuses the phone field, wires the keyboard actions for both
     * inputs, and opens the keyboard after 500 ms.
     */
    private void setEditSearchContent() {
        et_issue_detail_phone.setFocusable(true);
        et_issue_detail_phone.setFocusableInTouchMode(true);
        et_issue_detail_phone.requestFocus();

        et_issue_detail_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The done action only shows a hint for an empty or zero quantity. Returning true
                // consumes the action in every case.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    if (et_issue_detail_num.getText().toString().isEmpty()
                            || et_issue_detail_num.getText().toString().equals("0")) {
                        MyToast.showShortToast(context, "请输入不小于1的整数！");
                    }

                    return true;
                }
                return false;
            }
        });

        et_issue_detail_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint fires on every change that leaves the field empty or "0", including a
                // deletion before the next digit is typed.
                if (et_issue_detail_num.getText().toString().isEmpty()
                        || et_issue_detail_num.getText().toString().equals("0")) {
                    MyToast.showShortToast(context, "请输入不小于1的整数！");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_issue_detail_phone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Repeats the send button's validation and request. Unlike the button, this path
                // stores the estate, building and room text in the xiaoqu, zhuang and room fields
                // before sending.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    String s = et_issue_detail_phone.getText().toString().replace(" ", "");
                    if (s.isEmpty()) {
                        MyToast.showShortToast(context, "请先输入手机号");
                        setEditTextSoft();
                    } else if (s.length() != 11) {
                        MyToast.showShortToast(context, "请输入11位的手机号");
                        setEditTextSoft();
                    } else if (et_issue_detail_num.getText().toString().isEmpty()
                            || et_issue_detail_num.getText().toString().equals("0")) {
                        MyToast.showShortToast(context, "请输入不小于1的整数！");
                    } else {
                        if (kind == 1 || kind == 6 || kind == 27 || kind == 28) {
                            String ownerName = ed_issue_ownerName.getText().toString().trim();
                            String pro = tv_issue_province.getText().toString().trim();
                            String city = tv_issue_city.getText().toString().trim();
                            String area = tv_issue_area.getText().toString().trim();
                            xiaoqu = ed_issue_xiaoQu.getText().toString().trim();
                            zhuang = ed_issue_zhaung.getText().toString().trim();
                            room = ed_issue_room.getText().toString().trim();

                            if (ownerName.isEmpty()) {
                                MyToast.showShortToast(context, "请填写业主姓名！");
                                return false;
                            } else if (pro.equals("省") || city.equals("市") || area.equals("区")) {
                                MyToast.showShortToast(context, "请选择省市区！");
                                return false;
                            } else if (xiaoqu.isEmpty()) {
                                MyToast.showShortToast(context, "请输入小区具体名称！");
                                return false;
                            } else if (zhuang.isEmpty()) {
                                MyToast.showShortToast(context, "请输入楼栋号！");
                                return false;
                            } else if (room.isEmpty()) {
                                MyToast.showShortToast(context, "请输入房间号！");
                                return false;
                            }

                            showProgressDialog("正在发券...");

                            num = Integer.parseInt(et_issue_detail_num.getText().toString());

                            String obtainAddress = provinceId + "," + province + "," + cityId + "," + city + "," + areaId
                                    + "," + area + "," + xiaoqu + "," + zhuang + "," + room;
                            mvpPresenter.getAddIssuingVoucherOrders(voucherBatchId, s + "," + num, obtainAddress, ownerName);
                        } else {
                            showProgressDialog("正在发券...");

                            num = Integer.parseInt(et_issue_detail_num.getText().toString());

                            mvpPresenter.getAddIssuingVoucherOrders(voucherBatchId, s + "," + num, "", "");
                        }
                    }
                }

                // The listener returns false on every path, so the action is never reported as
                // consumed.
                return false;
            }
        });

        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_issue_detail_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_issue_detail_phone, 0);
            }
        }, 500);
    }

    private void setEditTextSoft() {
        // Reopens the keyboard on the phone field 2000 ms after a phone-format hint.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_issue_detail_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_issue_detail_phone, 0);

            }
        }, 2000);
    }

    private void requestContactPermission() {
        // Request code 113 ties this request to onSucceed and onFailed. The same code is used by
        // the settings dialog, whose result returns to onActivityResult.
        AndPermission.with(this)
                .requestCode(113)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            // When the library asks for a rationale, its standard dialog is shown with the
            // supplied Rationale.
            AndPermission.rationaleDialog(IssueVoucherDetailActivity.this, rationale).show();
        }
    };

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        switch (requestCode) {
            case 113: {
                // When READ_CONTACTS is granted, IntentUtils.redirectContact is called with this
                // activity.
                IntentUtils.redirectContact(this);
                break;
            }
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        switch (requestCode) {
            case 113: {
                MyToast.showShortToast("获取通讯录权限失败");
                // A toast is always shown. The settings dialog appears only when the library
                // reports the denial as permanent.
                if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(this, 113)
                            .show();
                }
                break;
            }
        }
    }

    /**
     * Holds the phone read from the last contact picked. It is null when the returned cursor had
     * no row.
     */
    private String phone = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 113 returns from the permission settings dialog, and the permission is requested
        // again. Code 114 is handled as a contact pick carrying a URI in data.
        if (requestCode == 113) {
            requestContactPermission();
        } else if (requestCode == 114) {
            switch (resultCode) {
                // Activity.RESULT_OK
                case -1:
                    Uri contactData = data.getData();
                    Cursor cursor = managedQuery(contactData, null, null, null, null);//managedQuery已过期
                    // phone is cleared first, so a cursor with no row leaves the input as it is.
                    phone = null;
                    if (cursor.moveToFirst()) {
                        phone = AppUtil.getContactPhone(this, cursor);
                    }
                    if (phone != null) {
                        // Spaces and dashes are removed, e.g. "138-1234-5678" becomes
                        // "13812345678". setText then runs the phone watcher, which applies the
                        // 3-4-4 format and, at 11 digits, starts the address lookup.
                        String p = phone.replace(" ", "");
                        if (p.contains("-")) {
                            String pn = p.replace("-", "");
                            et_issue_detail_phone.setText(pn);
                        } else {
                            et_issue_detail_phone.setText(p);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private void showPickerView() {
        // Built on each open from the current lists, so a region tree loaded later is picked up
        // the next time the picker opens.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Size guards give an empty name and 0 id when a level has no entries, instead of
                // indexing into an empty list.
                province = options1Items.size() > 0 ? options1Items.get(options1).getProvince() : "";
                provinceId = options1Items.size() > 0 ? options1Items.get(options1).getProvinceId() : 0;

                city = (options2Items.size() > 0 && options2Items.get(options1).size() > 0) ? options2Items.get(options1).get(options2).getCity() : "";
                cityId = (options2Items.size() > 0 && options2Items.get(options1).size() > 0) ? options2Items.get(options1).get(options2).getCityId() : 0;

                // This guard checks options2Items for size, which is valid because options2Items
                // and options3Items are built with equal outer sizes.
                area = (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) ? options3Items.get(options1).get(options2).get(options3).getArea() : "";
                areaId = (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) ? options3Items.get(options1).get(options2).get(options3).getAreaId() : 0;

                tv_issue_province.setText(province);
                tv_issue_city.setText(city);
                tv_issue_area.setText(area);

                // A new region selection clears the estate, building and room fields, so the user
                // has to re-enter them for the new area.
                ed_issue_xiaoQu.setText("");
                ed_issue_zhaung.setText("");
                ed_issue_room.setText("");
            }
        })

                .setTitleText("选择房屋所在地")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The picker shows only the String lists. onOptionsSelect maps the chosen indices back to
        // the parallel object lists for names and ids.
        pvOptions.setPicker(options1Items, options2Items2, options3Items2);
        pvOptions.show();
    }

}
