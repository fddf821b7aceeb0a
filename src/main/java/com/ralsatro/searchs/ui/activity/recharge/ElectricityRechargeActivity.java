/*
 * Lets the user pay an electricity bill. Through ElectricityRechargePresenter it loads amount
 * options, recharge areas and the full province, city and area tree, and on submit it creates an
 * order that is handed to the wallet payment screen. The first amount and first area returned
 * become the default choice, and getAmountSelectAdapterData and getAreaSelectAdapterData take
 * later choices. Province and city start from the account's company address and can be replaced
 * through a two-level picker built from the address tree.
 */
package com.ralsatro.searchs.ui.activity.recharge;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.entity.address.AreaInfo;
import com.ralsatro.searchs.entity.address.CityInfo;
import com.ralsatro.searchs.entity.address.ProvinceInfo;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.entity.recharge.VoucherRechargeInfo;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.presenter.recharge.ElectricityRechargePresenter;
import com.ralsatro.searchs.ui.adapter.recharge.EleAmountSelectListAdapter;
import com.ralsatro.searchs.ui.adapter.recharge.EleAreaSelectListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.ElectricityRechargeView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class ElectricityRechargeActivity extends BaseLoadMvpActivity<ElectricityRechargePresenter> implements ElectricityRechargeView, View.OnClickListener {

    private RecyclerView recycleView_type, recycleView_area;
    private LinearLayout ll_recharge_cardAll;
    EleAmountSelectListAdapter amountSelectListAdapter;
    EleAreaSelectListAdapter areaSelectListAdapter;

    /**
     * Set only from the first entry of each server list; submit refuses to go on while either is
     * null, that is, until that list has arrived non-empty.
     */
    VoucherRechargeInfo voucherRechargeInfo;
    VoucherRechargeInfo areaInfo;
    List<VoucherRechargeInfo> typeList;
    List<VoucherRechargeInfo> areaList;
    /**
     * The ids actually sent with the order; they start at the first entries and follow each later
     * selection.
     */
    private long amountId, areaId;

    private TextView tv_recharge_back, tv_recharge_next, tv_recharge_area, tv_recharge_jf, tv_recharge_payAmount;
    private EditText et_recharge_account, et_recharge_card;
    private AddressEntity addressEntity;

    private String province = "";              //一级选项卡
    private long provinceId;

    private String city = "";
    private long cityId;

    /**
     * Index-aligned picker data: options1Items[i] is a province, options2Items[i] and
     * options2Items2[i] hold its city objects and names, and options3Items[i][j] and
     * options3Items2[i][j] hold the area objects and names of city j in that province.
     */
    private List<ProvinceInfo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityInfo>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaInfo>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_electricity);
        initData();
        initUI();
        // Both requests go out together; each result comes back through its own callback below.
        mvpPresenter.listElectricityFeesJSON();         // 获取电费金额列表
        mvpPresenter.getProvinceCityAreaData();         // 获取所有省市区县
    }

    @Override
    protected ElectricityRechargePresenter createPresenter() {
        return new ElectricityRechargePresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The defaults come from the account's company address, so submit has names to send even
        // if the picker is never opened.
        province = AppUtil.getAccount().getCompanyPro();
        provinceId = AppUtil.getAccount().getCompanyProId();
        city = AppUtil.getAccount().getCompanyCity();
        cityId = AppUtil.getAccount().getCompanyCityId();
        if (addressEntity == null) {
            addressEntity = new AddressEntity();
            addressEntity.setProvince(province);
            addressEntity.setProvinceId(provinceId);
            addressEntity.setCity(city);
            addressEntity.setCityId(cityId);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("电费充值", true);
        initStateLayout();
        et_recharge_account = (EditText) findViewById(R.id.et_recharge_account);
        tv_recharge_area = (TextView) findViewById(R.id.tv_recharge_area);
        tv_recharge_jf = (TextView) findViewById(R.id.tv_recharge_jf);
        tv_recharge_payAmount = (TextView) findViewById(R.id.tv_recharge_payAmount);
        et_recharge_card = (EditText) findViewById(R.id.et_recharge_card);
        tv_recharge_next = (TextView) findViewById(R.id.tv_recharge_next);
        tv_recharge_back = (TextView) findViewById(R.id.tv_recharge_back);

        recycleView_area = (RecyclerView) findViewById(R.id.recycleView_area);
        recycleView_type = (RecyclerView) findViewById(R.id.recycleView_type);

        ll_recharge_cardAll = (LinearLayout) findViewById(R.id.ll_recharge_cardAll);

        // tv_delete is an inherited view reused as the details action that opens the history
        // screen; unlike the three views below, it skips the double-click check.
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("查看明细");
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(ElectricityRechargeActivity.this, ElectricityRechargeReportActivity.class, null);
            }
        });

        tv_recharge_next.setOnClickListener(this);
        tv_recharge_back.setOnClickListener(this);
        tv_recharge_area.setOnClickListener(this);
        tv_recharge_area.setText(province + " " + city);
    }

    //默认充值金额选择列表
    private void setAmountRecycle() {
        // Three columns per row; typeList must already hold the server list because the adapter
        // receives it at construction.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);

        recycleView_type.setLayoutManager(gridLayoutManager);
        amountSelectListAdapter = new EleAmountSelectListAdapter(this, typeList);
        recycleView_type.setAdapter(amountSelectListAdapter);
    }

    //充值地区选择列表
    private void setAreaRecycle() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);

        recycleView_area.setLayoutManager(gridLayoutManager);
        areaSelectListAdapter = new EleAreaSelectListAdapter(this, areaList);
        recycleView_area.setAdapter(areaSelectListAdapter);
    }

    public void getAreaSelectAdapterData(VoucherRechargeInfo areaSelectAdapterData) {
        // Only areaId changes; areaInfo keeps the first server entry, so a choice made here does
        // not affect submit's null check.
        areaId = areaSelectAdapterData.getVoucherRechargeId();
        // The card-number row is shown only for the area whose content equals this fixed name and
        // is hidden for every other area.
        if (areaSelectAdapterData.getContent().equals("南方电网")) {
            ll_recharge_cardAll.setVisibility(View.VISIBLE);
        } else {
            ll_recharge_cardAll.setVisibility(View.GONE);
        }
    }

    public void getAmountSelectAdapterData(VoucherRechargeInfo amountSelectAdapterData) {
        // As with areas, amountId and the two price labels follow the choice while
        // voucherRechargeInfo stays at the first entry.
        amountId = amountSelectAdapterData.getVoucherRechargeId();
        // The amount becomes a string by concatenation, goes through AppUtil.subZeroAndDot and
        // gets the currency sign and a space in front.
        tv_recharge_jf.setText("￥ " + AppUtil.subZeroAndDot(amountSelectAdapterData.getActivityAmount() + ""));
        tv_recharge_payAmount.setText("￥ " + AppUtil.subZeroAndDot(amountSelectAdapterData.getPayAmount() + ""));
    }


    @Override
    public void onClick(View v) {
        // A tap that DoubleClickUtil reports as a fast double click is dropped before any branch
        // runs.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_recharge_area:
                showPickerView();
                break;
            case R.id.tv_recharge_next:
                submit();
                break;
            case R.id.tv_recharge_back:
                finish();
                break;

        }
    }

    private void submit() {
        // Spaces anywhere are removed, so "1234 5678" is checked and sent as "12345678".
        String account = et_recharge_account.getText().toString().replace(" ", "");
        String cardNo = et_recharge_card.getText().toString().replace(" ", "");

        // Besides an amount and an area from the server lists, only the account is required. The
        // card number may be empty even when its row is visible, and it is sent as it is.
        if (voucherRechargeInfo == null || areaInfo == null) {
            MyToast.showShortToast("请选择充值金额和充值地区！");
            return;
        }
        if (account.isEmpty()) {
            MyToast.showShortToast("请输入充值户号！");
            return;
        }
        // The dialog stays up until hideLoad dismisses it.
        showProgressDialog("请稍等...");
        // 1001 is the same type code the history screen lists orders by. Province and city are the
        // names held in the fields, either the account defaults or the last picker choice, and the
        // area id is sent as a decimal string.
        mvpPresenter.insertYakoolCoinOrder3Json(1001, amountId, account, province, city, cardNo, areaId + "");
    }


    @Override
    public void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean typeList) {
        // The created order goes to the wallet payment screen together with the fixed arguments
        // shown.
        IntentUtils.toWalletPayWay(this, 4,typeList,false,false);
    }

    @Override
    public void getElectricityListSucceed(List<VoucherRechargeInfo> typeList, List<VoucherRechargeInfo> areaList) {

        // Each list is handled on its own; an empty list leaves the matching selection, id and
        // grid untouched, so submit keeps refusing until a non-empty list arrives.
        if (typeList.size() > 0) {
            this.typeList = typeList;
            voucherRechargeInfo = this.typeList.get(0);
            amountId = voucherRechargeInfo.getVoucherRechargeId();
            tv_recharge_jf.setText("￥ " + AppUtil.subZeroAndDot(voucherRechargeInfo.getActivityAmount() + ""));
            tv_recharge_payAmount.setText("￥ " + AppUtil.subZeroAndDot(voucherRechargeInfo.getPayAmount() + ""));
            setAmountRecycle();
        }

        // Example: with areas [X, Y], X becomes areaInfo and areaId takes X's id. The card row's
        // visibility is set from X's content before the grid is built.
        if (areaList.size() > 0) {
            this.areaList = areaList;
            areaInfo = this.areaList.get(0);
            areaId = areaInfo.getVoucherRechargeId();
            if (areaInfo.getContent().equals("南方电网")) {
                ll_recharge_cardAll.setVisibility(View.VISIBLE);
            } else {
                ll_recharge_cardAll.setVisibility(View.GONE);
            }
            setAreaRecycle();
        }

    }

    @Override
    public void getAddressAllSuccess(AddressAllData addressAllData) {
        // Only the province list is cleared; the city and area lists get one new entry per
        // province, which keeps them index-aligned with options1Items on a first call.
        options1Items.clear();
        options1Items.addAll(addressAllData.getProvince());

        for (int i = 0; i < options1Items.size(); i++)//遍历省份
        {
            ArrayList<CityInfo> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> province_AreaList = new ArrayList<>();//该省的城市名列表（第二级）

            ArrayList<ArrayList<AreaInfo>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            ArrayList<ArrayList<String>> Province_AreaList2 = new ArrayList<>();//该省的所有地区名列表（第三级）

            // Example: a province with cities A and B, where A has areas a1 and a2 and B has none,
            // adds [A, B] to options2Items2 and [[a1, a2], []] to options3Items2.
            for (int j = 0; j < options1Items.get(i).getCities().size(); j++)//遍历该省份的所有城市
            {
                String cityName = options1Items.get(i).getCities().get(j).getCity();
                CityList.add(options1Items.get(i).getCities().get(j));//添加城市
                province_AreaList.add(cityName);//添加城市名


                ArrayList<AreaInfo> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<String> city_AreaList2 = new ArrayList<>();//该城市的所有地区名列表

                for (int d = 0; d < options1Items.get(i).getCities().get(j).getAreas().size(); d++) {//该城市对应地区所有数据
                    city_AreaList.add(options1Items.get(i).getCities().get(j).getAreas().get(d));
                    city_AreaList2.add(options1Items.get(i).getCities().get(j).getAreas().get(d).getArea());
                }

                Province_AreaList.add(city_AreaList);//添加该省所有地区数据
                Province_AreaList2.add(city_AreaList2);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            options2Items2.add(province_AreaList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
            options3Items2.add(Province_AreaList2);
        }
    }


    private void showPickerView() {// 弹出省市选择器

        // A new picker is built on each tap. Only province and city are shown, so options3 goes
        // unused. The size checks give an empty name and id 0 when the province list, or the
        // chosen province's city list, is empty.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                province = options1Items.size() > 0 ?
                        options1Items.get(options1).getProvince() : "";
                provinceId = options1Items.size() > 0 ?
                        options1Items.get(options1).getProvinceId() : 0;

                city = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2).getCity() : "";
                cityId = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2).getCityId() : 0;

                // Joins province and city with one space, the same format initUI uses for the
                // default text.
                String countyStr = province + " " + city;

                tv_recharge_area.setText(countyStr);

                // Both branches set the same four fields; the null branch only creates the object
                // first.
                if (addressEntity == null) {
                    addressEntity = new AddressEntity();
                    addressEntity.setProvince(province);
                    addressEntity.setProvinceId(provinceId);
                    addressEntity.setCity(city);
                    addressEntity.setCityId(cityId);
                } else {
                    addressEntity.setProvince(province);
                    addressEntity.setProvinceId(provinceId);
                    addressEntity.setCity(city);
                    addressEntity.setCityId(cityId);
                }
            }
        }).setTitleText("选择充值区域").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20)

                .build();

        // The second level shows the names in options2Items2, while the handler reads the city
        // objects at the same indices from options2Items.
        pvOptions.setPicker(options1Items, options2Items2);//二级选择器
        pvOptions.show();
    }


    /**
     * Nothing happens here; this screen shows loading through the progress dialog in showLoad
     * instead.
     */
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
