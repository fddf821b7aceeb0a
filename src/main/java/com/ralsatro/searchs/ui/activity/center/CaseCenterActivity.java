/*
 * Shows a searchable, filterable list of design cases. A strip of filter tabs sits above the list:
 * a region tab that opens a three-level province, city and area picker, plus tabs sent by the
 * server that each open a chip picker. Every search, refresh, load-more and filter change calls
 * the presenter's list request with the same set of shared fields: the region ids, the five filter
 * ids and the keyword. The presenter answers through the CaseCenterView callbacks.
 * getCaseListSucceed then rebuilds the tab models in allSelectsList from those fields, so the
 * fields are the single source of truth and the tabs only mirror them. Tab state is an int: 1
 * means idle, 2 means its popup is open, and 3 means a filter is applied.
 */
package com.ralsatro.searchs.ui.activity.center;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.HideInputUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.center.AllSelectInfo;
import com.ralsatro.searchs.entity.center.AreaDesignInfo;
import com.ralsatro.searchs.entity.center.CityDesignInfo;
import com.ralsatro.searchs.entity.center.DesignsInfo;
import com.ralsatro.searchs.entity.center.ItemSelectInfo;
import com.ralsatro.searchs.entity.warehouse.ProvinceData;
import com.ralsatro.searchs.presenter.center.CaseCenterPresenter;
import com.ralsatro.searchs.ui.adapter.center.AreaPopAdapter;
import com.ralsatro.searchs.ui.adapter.center.CaseCenterListAdapter;
import com.ralsatro.searchs.ui.adapter.center.CaseFilterAdapter;
import com.ralsatro.searchs.ui.adapter.center.CaseFilterPopAdapter;
import com.ralsatro.searchs.ui.adapter.center.CityPopAdapter;
import com.ralsatro.searchs.ui.adapter.center.ProvincePopAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.CaseCenterView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class CaseCenterActivity extends PullAndMoreActivity<CaseCenterPresenter> implements CaseCenterView, View.OnClickListener {

    private ImageView iv_case_back;
    private EditText et_case_search;

    private RecyclerView recycle_filter;
    private EasyRecyclerView recycler_case_center;
    private CaseCenterListAdapter caseCenterListAdapter;

    private CaseFilterAdapter caseFilterAdapter;

    private PopupWindow popupWindow;
    private PopupWindow popAreaWindow;

    private ProvincePopAdapter provincePopAdapter;
    private CityPopAdapter cityPopAdapter;
    private AreaPopAdapter areaPopAdapter;

    private String projectName = "";
    private String keyWord = "";

    /**
     * True until the first city response arrives, and getCitySuccess clears it. While true,
     * opening the region tab fetches the city and area lists for the starting province and city.
     */
    private boolean isFirstRun = true;

    @Override
    protected CaseCenterPresenter createPresenter() {
        return new CaseCenterPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_case_center);

        // initData must run before getFirstData, because the first query reads the region fields
        // it fills. initUI must also run first, because the result callbacks write into the
        // adapters it creates.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();

        // Logged-in users start with their account's company region, and that region is sent with
        // the very first list query.
        if (HomeApp.hasLogin) {
            cityName = AppUtil.getAccount().getCompanyCity();
            cityId = AppUtil.getAccount().getCompanyCityId();
            provinceName = AppUtil.getAccount().getCompanyPro();
            provinceId = AppUtil.getAccount().getCompanyProId();
        } else {// 没有登陆有的话，默认给个江苏省的数据--
            // Guests get a fixed starting province and city. getProvinceSuccess and getCitySuccess
            // preselect these same names in the region picker.
            provinceName = "江苏省";
            provinceId = 21474836481L;
            cityName = "常州市";
            cityId = 21474836481L;
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        iv_case_back = (ImageView) findViewById(R.id.iv_case_back);
        et_case_search = (EditText) findViewById(R.id.et_case_search);

        recycle_filter = (RecyclerView) findViewById(R.id.recycle_filter);
        recycler_case_center = (EasyRecyclerView) findViewById(R.id.recycler_case_center);

        initStateLayout();

        setRecyclerCase();
        setRecycleFilter();

        //---点击监听---
        iv_case_back.setOnClickListener(this);
        et_case_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The region, the five filter fields and the keyword all go into this query,
                    // and the next refresh or load more sends the same set again.
                    keyWord = et_case_search.getText().toString().trim();
                    // Mode 2 makes getCaseListSucceed clear the current list before adding the
                    // results.
                    mvpPresenter.getWapSearchAppDesignListJSON(2,null,"",null,"0",
                            null,null,renovationStyle,provinceId,cityId,
                            areaId,modelHomeCommunityId,modelHomeApartmentId,propertyType,hasBrandId,
                            keyWord);
                    // The keyboard is closed, then focus is requested back so the field stays
                    // focused after the search.
                    HideInputUtils.closeKeyBoard(et_case_search,CaseCenterActivity.this);
                    et_case_search.setFocusable(true);
                    et_case_search.setFocusableInTouchMode(true);
                    et_case_search.requestFocus();
                    et_case_search.requestFocusFromTouch();
                    // Returning true consumes the search action. Any other editor action returns
                    // false so the default handling still runs.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_case_back){
            onBackPressed();
        }
    }

    private void setRecycleFilter() {
        // Horizontal single-row strip for the filter tabs. Its items are the allSelectsList models
        // that getCaseListSucceed builds.
        LinearLayoutManager linearLayoutManagerData = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        linearLayoutManagerData.setInitialPrefetchItemCount(5);
        linearLayoutManagerData.setSmoothScrollbarEnabled(true);
        linearLayoutManagerData.setAutoMeasureEnabled(true);
        recycle_filter.setLayoutManager(linearLayoutManagerData);
        caseFilterAdapter = new CaseFilterAdapter(this);
        recycle_filter.setAdapter(caseFilterAdapter);
        caseFilterAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The region tab is recognised by the "area" key that getCaseListSucceed gives it.
                // That method always puts it at index 0.
                if(allSelectsList.get(position).getValue3().equals("area")){
                    // The popup, and with it cityPopAdapter and areaPopAdapter, must exist before
                    // the city and area requests below. getCitySuccess and getAreaSuccess write
                    // into those adapters when the replies come back.
                    setAreaPopwindow();
                    // Only the first opening fetches lists for the starting region. Later openings
                    // reuse the cached cityList and areaList, which the province and city clicks
                    // keep current.
                    if(isFirstRun){
                        mvpPresenter.toGetCityListDataReq(true,provinceId);
                        mvpPresenter.toGetAreaListDataReq(provinceId,cityId);
                    }
                } else {
                    setCaseFilterPop(position,allSelectsList.get(position).getPicInside());
                }

                // State 2 marks the tab as open. Each popup's dismiss listener replaces it with 3
                // or 1 once the popup closes.
                allSelectsList.get(position).setIsTabSelected(2);
                caseFilterAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setRecyclerCase() {
        // The first visible position is read before the layout manager is replaced, so the list
        // keeps its place. On the first call there is no manager yet and the position stays 0.
        int position = 0;// 定义变量来保存当前第一个item的位置
        if (recycler_case_center.getRecyclerView().getLayoutManager() != null) {
            position = ((LinearLayoutManager) recycler_case_center.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        }
        // A one-column vertical staggered grid. GAP_HANDLING_NONE stops the manager from moving
        // items around to fill gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManagers = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManagers.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManagers.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler_case_center.getRecyclerView().setLayoutManager(staggeredGridLayoutManagers);
        initBtnToTop(recycler_case_center.getRecyclerView());
        setScrollEvent(recycler_case_center.getRecyclerView(), true);
        caseCenterListAdapter = new CaseCenterListAdapter(this);
        initRecyclerArrayAdapter(caseCenterListAdapter);
        recycler_case_center.setAdapter(caseCenterListAdapter);
        recycler_case_center.scrollToPosition(position);
    }

    /**
     * Tab models for the filter strip. Index 0 is the region tab and the rest are server tabs. The
     * popups and their listeners reach tabs by index, so the order must stay as getCaseListSucceed
     * builds it.
     */
    List<AllSelectInfo> allSelectsList = new ArrayList<>();
    String tabName;
    /**
     * Pending choice of the open chip popup. getTypeValue copies it into the matching filter field
     * when OK is pressed.
     */
    String itemName;
    Long itemId;

    @Override
    public void getCaseListSucceed(int from, List<DesignsInfo> list, List<AllSelectInfo> allSelectInfo) {
        if(from!=3){
            caseCenterListAdapter.clear();
        }
        caseFilterAdapter.clear();
        AllSelectInfo areaItem = new AllSelectInfo();
        // The region tab shows the most specific real choice. For example, province P, city C and
        // area "不限" gives "C". With the same province and city and a real area A, it gives "A". If
        // the area is empty and the city is "不限", it gives "P".
        if(!provinceName.isEmpty()&&!cityName.isEmpty()&&!areaName.isEmpty()){
            if(areaName.equals("不限")){
                areaItem.setValue(cityName);
            } else{
                areaItem.setValue(areaName);
            }

        } else if(!provinceName.isEmpty()&&!cityName.isEmpty()){
            if(cityName.equals("不限")){
                areaItem.setValue(provinceName);
            } else{
                areaItem.setValue(cityName);
            }
        } else {
            areaItem.setValue(provinceName);
        }
        areaItem.setValue3("area");
        // The list is rebuilt from scratch so that the region tab is always at index 0, ahead of
        // the server tabs.
        allSelectsList.clear();
        allSelectsList.add(areaItem);

        // Each server tab is matched by its key. If its filter id is set, the tab shows the chosen
        // name with state 3. Otherwise it shows the placeholder label with state 1. A tab with any
        // other key is added as it came.
        for(int a=0;a<allSelectInfo.size();a++){

            switch (allSelectInfo.get(a).getValue3()){
                case "modelHomeCommunityId":
                    if(modelHomeCommunityId!=null){
                        allSelectInfo.get(a).setValue(modelHomeCommunityName);
                        allSelectInfo.get(a).setIsTabSelected(3);
                    } else {
                        allSelectInfo.get(a).setValue("方案楼盘");
                        allSelectInfo.get(a).setIsTabSelected(1);
                    }
                    break;
                case "modelHomeApartmentId":
                    if(modelHomeApartmentId!=null){
                        allSelectInfo.get(a).setValue(modelHomeApartmentName);
                        allSelectInfo.get(a).setIsTabSelected(3);
                    } else {
                        allSelectInfo.get(a).setValue("方案户型");
                        allSelectInfo.get(a).setIsTabSelected(1);
                    }
                    break;
                case "renovationStyle":
                    if(renovationStyle!=null){
                        allSelectInfo.get(a).setValue(renovationStyleName);
                        allSelectInfo.get(a).setIsTabSelected(3);
                    } else {
                        allSelectInfo.get(a).setValue("设计风格");
                        allSelectInfo.get(a).setIsTabSelected(1);
                    }
                    break;
                case "propertyType":
                    if(propertyType!=null){
                        allSelectInfo.get(a).setValue(propertyTypeName);
                        allSelectInfo.get(a).setIsTabSelected(3);
                    } else {
                        allSelectInfo.get(a).setValue("房屋性质");
                        allSelectInfo.get(a).setIsTabSelected(1);
                    }
                    break;
                case "hasBrandId":
                    if(hasBrandId!=null){
                        allSelectInfo.get(a).setValue(hasBrandName);
                        allSelectInfo.get(a).setIsTabSelected(3);
                    } else {
                        allSelectInfo.get(a).setValue("方案类型");
                        allSelectInfo.get(a).setIsTabSelected(1);
                    }
                    break;
            }

            // Inside a tab, only the chips whose value equals the chosen name are flagged as
            // selected. When no filter is chosen, the name is null or a placeholder, so normally
            // no chip is flagged.
            for(int b=0;b<allSelectInfo.get(a).getPicInside().size();b++){

                switch (allSelectInfo.get(a).getValue3()){
                    case "modelHomeCommunityId":
                        if(allSelectInfo.get(a).getPicInside().get(b).getValue().equals(modelHomeCommunityName)){
                            allSelectInfo.get(a).getPicInside().get(b).setItemSelected(true);
                        }else {
                            allSelectInfo.get(a).getPicInside().get(b).setItemSelected(false);
                        }
                        break;
                    case "modelHomeApartmentId":
                        if(allSelectInfo.get(a).getPicInside().get(b).getValue().equals(modelHomeApartmentName)){
                            allSelectInfo.get(a).getPicInside().get(b).setItemSelected(true);
                        }else {
                            allSelectInfo.get(a).getPicInside().get(b).setItemSelected(false);
                        }
                        break;
                    case "renovationStyle":
                        if(allSelectInfo.get(a).getPicInside().get(b).getValue().equals(renovationStyleName)){
                            allSelectInfo.get(a).getPicInside().get(b).setItemSelected(true);
                        }else {
                            allSelectInfo.get(a).getPicInside().get(b).setItemSelected(false);
                        }
                        break;
                    case "propertyType":
                        if(allSelectInfo.get(a).getPicInside().get(b).getValue().equals(propertyTypeName)){
                            allSelectInfo.get(a).getPicInside().get(b).setItemSelected(true);
                        }else {
                            allSelectInfo.get(a).getPicInside().get(b).setItemSelected(false);
                        }
                        break;
                    case "hasBrandId":
                        if(allSelectInfo.get(a).getPicInside().get(b).getValue().equals(hasBrandName)){
                            allSelectInfo.get(a).getPicInside().get(b).setItemSelected(true);
                        }else {
                            allSelectInfo.get(a).getPicInside().get(b).setItemSelected(false);
                        }
                        break;
                }

            }

            allSelectsList.add(allSelectInfo.get(a));

        }

        // The region tab is always shown as applied after a reply, whatever its label.
        allSelectsList.get(0).setIsTabSelected(3);
        caseFilterAdapter.addAll(allSelectsList);
        caseCenterListAdapter.addAll(list);
    }

    /**
     * Lists cached for the region popup. They are kept across popup openings so a reopened picker
     * shows the last lists and selections.
     */
    List<ProvinceData> provincesList = new ArrayList<>();
    List<CityDesignInfo> cityList = new ArrayList<>();
    List<AreaDesignInfo> areaList = new ArrayList<>();

    String provinceName = "";
    String cityName = "";
    String areaName = "";

    /**
     * A null id leaves that level out of the query. The "不限" entries carry null ids, so choosing
     * one clears that level.
     */
    Long provinceId = null;
    Long cityId = null;
    Long areaId = null;

    /**
     * The five server-tab filters. A null id means that tab has no filter. Each name field holds
     * the label shown for that filter, or a placeholder after clearing.
     */
    Long modelHomeCommunityId = null;
    Long modelHomeApartmentId = null;
    Long renovationStyle = null;
    Long propertyType = null;
    Long hasBrandId = null;

    String modelHomeCommunityName = null;
    String modelHomeApartmentName = null;
    String renovationStyleName = null;
    String propertyTypeName = null;
    String hasBrandName = null;

    @Override
    protected void getFirstData() {
        super.getFirstData();
        keyWord = "";
        mvpPresenter.getWapSearchAppDesignListJSON(1,null,"",null,"0",
                null,null,renovationStyle,provinceId,cityId,
                areaId,modelHomeCommunityId,modelHomeApartmentId,propertyType,hasBrandId,
                keyWord);
        // hideLoad closes this dialog when the presenter finishes.
        showProgressDialog("加载中...");
        mvpPresenter.toGetProvinceListDataReq();
    }

    /**
     * The refresh repeats the current keyword and filters in mode 2, so the visible results are
     * replaced rather than reset.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getWapSearchAppDesignListJSON(2,null,"",null,"0",
                null,null,renovationStyle,provinceId,cityId,
                areaId,modelHomeCommunityId,modelHomeApartmentId,propertyType,hasBrandId,
                keyWord);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        Log.d("方案","-----onLoadMore-----");
        // Mode 3 makes getCaseListSucceed append this page. The presenter is expected to report
        // the end through loadNoMore or a failure through loadMoreFail.
        mvpPresenter.getWapSearchAppDesignListJSON(3,null,"",null,"0",
                null,null,renovationStyle,provinceId,cityId,
                areaId,modelHomeCommunityId,modelHomeApartmentId,propertyType,hasBrandId,
                keyWord);
    }

    @Override
    public void getProvinceSuccess(List<ProvinceData> data) {
        // Entries are appended, and the province whose name matches the guest default in initData
        // is preselected.
        for(int x=0;x<data.size();x++){
            if(data.get(x).getProvince().equals("江苏省")){
                data.get(x).setItemSelected(true);
            }
            provincesList.add(data.get(x));
        }
    }

    @Override
    public void getCitySuccess(boolean isFirstRun,List<CityDesignInfo> data) {
        // The parameter shadows the field. The field is cleared on any city reply, while the
        // parameter decides only whether the default city is preselected.
        this.isFirstRun = false;
        cityList.clear();
        // A "不限" entry with a null id always comes first. Picking it clears the city level, and
        // the city click handler then clears the areas.
        CityDesignInfo cityDesignInfo = new CityDesignInfo();
        cityDesignInfo.setModelHomeCityName("不限");
        cityDesignInfo.setModelHomeCityId(null);
        cityList.add(cityDesignInfo);
        for(int y=0;y<data.size();y++){
            // For example, with isFirstRun true and a reply holding the default city, that city is
            // preselected. After a province click the flag is false, so no city is preselected.
            if(isFirstRun&&data.get(y).getModelHomeCityName().equals("常州市")){
                data.get(y).setItemSelected(true);
            }
            cityList.add(data.get(y));
        }
        cityPopAdapter.clear();
        cityPopAdapter.addAll(cityList);
    }

    @Override
    public void getAreaSuccess(List<AreaDesignInfo> data) {
        // This rebuilds the area list with a leading "不限" entry (null id), the same pattern as the
        // city list.
        areaList.clear();
        AreaDesignInfo areaDesignInfo = new AreaDesignInfo();
        areaDesignInfo.setCounty("不限");
        areaDesignInfo.setCountyId(null);
        areaList.add(areaDesignInfo);
        for(int z=0;z<data.size();z++){
            areaList.add(data.get(z));
        }
        areaPopAdapter.clear();
        areaPopAdapter.addAll(areaList);
    }

    private void setAreaPopwindow() {
        // A new popup and new adapters are created on every opening. The adapter fields are
        // replaced, so async replies always fill the adapters of the popup currently shown.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_area_mito, null);
        RecyclerView recycler_province = (RecyclerView) view.findViewById(R.id.recycler_province);
        RecyclerView recycler_city = (RecyclerView) view.findViewById(R.id.recycler_city);
        RecyclerView recycler_area = (RecyclerView) view.findViewById(R.id.recycler_area);
        TextView tv_pop_area_reset = (TextView) view.findViewById(R.id.tv_pop_area_reset);
        TextView tv_pop_area_ok = (TextView) view.findViewById(R.id.tv_pop_area_ok);
        popAreaWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The ARGB value 0xb0000000 is black at alpha 176 of 255, about 69% opaque, and gives the
        // dimmed backdrop.
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        popAreaWindow.setBackgroundDrawable(colorDrawable);
        // The popup is focusable and touchable outside, so a tap outside or the back key dismisses
        // it and triggers the listener below.
        popAreaWindow.setOutsideTouchable(true);
        popAreaWindow.setTouchable(true);
        popAreaWindow.setFocusable(true);
        popAreaWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On close, the region tab counts as applied unless its label is null or the "区域"
                // placeholder that reset writes into provinceName.
                if(allSelectsList.get(0).getValue()!=null&&!allSelectsList.get(0).getValue().equals("区域")){
                    allSelectsList.get(0).setIsTabSelected(3);
                } else {
                    allSelectsList.get(0).setIsTabSelected(1);
                }
                caseFilterAdapter.notifyDataSetChanged();
            }
        });
        // The popup drops down just below the filter strip.
        popAreaWindow.showAsDropDown(recycle_filter);

        recycler_province.setLayoutManager(new GridLayoutManager(this,1));
        provincePopAdapter = new ProvincePopAdapter(this);
        recycler_province.setAdapter(provincePopAdapter);
        provincePopAdapter.addAll(provincesList);
        provincePopAdapter.notifyDataSetChanged();
        provincePopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Single selection: only the tapped province stays flagged.
                for(int p=0;p<provincesList.size();p++){
                    if(p==position){
                        provincesList.get(p).setItemSelected(true);
                    } else{
                        provincesList.get(p).setItemSelected(false);
                    }
                }
                provinceName = provincesList.get(position).getProvince();
                provinceId = provincesList.get(position).getProvinceId();
                provincePopAdapter.notifyDataSetChanged();

                // A new province makes the old city and area invalid. They are cleared before the
                // city list for this province is requested.
                cityName = "";
                areaName = "";
                cityId= null;
                areaId = null;
                // Passing false means no city is preselected in the reply.
                mvpPresenter.toGetCityListDataReq(false,provinceId);
                areaList.clear();
                areaPopAdapter.clear();
                areaPopAdapter.notifyDataSetChanged();
            }
        });

        recycler_city.setLayoutManager(new GridLayoutManager(this,1));
        cityPopAdapter = new CityPopAdapter(this);
        recycler_city.setAdapter(cityPopAdapter);
        cityPopAdapter.addAll(cityList);
        cityPopAdapter.notifyDataSetChanged();
        cityPopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for(int p=0;p<cityList.size();p++){
                    if(p==position){
                        cityList.get(p).setItemSelected(true);
                    } else{
                        cityList.get(p).setItemSelected(false);
                    }
                }
                // A city choice changes only the fields. No list query is sent until OK is
                // pressed.
                cityName = cityList.get(position).getModelHomeCityName();
                cityId = cityList.get(position).getModelHomeCityId();
                cityPopAdapter.notifyDataSetChanged();

                areaName = "";
                areaId = null;
                // A null id comes from the leading "不限" entry. There is no city to list areas for,
                // so the area column is emptied instead of requested.
                if(cityId==null){
                    areaList.clear();
                    areaPopAdapter.clear();
                    areaPopAdapter.notifyDataSetChanged();
                } else{
                    mvpPresenter.toGetAreaListDataReq(provinceId,cityId);
                }
            }
        });

        recycler_area.setLayoutManager(new GridLayoutManager(this,1));
        areaPopAdapter = new AreaPopAdapter(this);
        recycler_area.setAdapter(areaPopAdapter);
        areaPopAdapter.addAll(areaList);
        areaPopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for(int p=0;p<areaList.size();p++){
                    if(p==position){
                        areaList.get(p).setItemSelected(true);
                    } else{
                        areaList.get(p).setItemSelected(false);
                    }
                }
                // Only the fields change here. The area is applied to the query when OK is
                // pressed.
                areaName = areaList.get(position).getCounty();
                areaId = areaList.get(position).getCountyId();
                areaPopAdapter.notifyDataSetChanged();
            }
        });

        tv_pop_area_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, so the dismiss listener still sees the old tab
                // label.
                popAreaWindow.dismiss();
                // With the city and area empty, getCaseListSucceed falls through to showing
                // provinceName. The region tab label therefore becomes this placeholder.
                provinceName = "区域";
                cityName = "";
                areaName = "";
                cityList.clear();
                areaList.clear();
                cityPopAdapter.clear();
                areaPopAdapter.clear();
                provincePopAdapter.notifyDataSetChanged();
                cityPopAdapter.notifyDataSetChanged();
                areaPopAdapter.notifyDataSetChanged();
                provinceId = null;
                cityId = null;
                areaId = null;

                // Reset also clears all five server-tab filters, writing their placeholders back
                // as names. The refetch then runs with no region, no filter and no keyword.
                modelHomeCommunityId = null;
                modelHomeCommunityName = "方案楼盘";
                modelHomeApartmentId = null;
                modelHomeApartmentName = "方案户型";
                renovationStyle = null;
                renovationStyleName = "设计风格";
                propertyType = null;
                propertyTypeName = "房屋性质";
                hasBrandId = null;
                hasBrandName = "方案类型";

                showProgressDialog("加载中...");
                keyWord = "";
                mvpPresenter.getWapSearchAppDesignListJSON(2,null,"",null,"0",
                        null,null,renovationStyle,provinceId,cityId,
                        areaId,modelHomeCommunityId,modelHomeApartmentId,propertyType,hasBrandId,
                        keyWord);
            }
        });

        tv_pop_area_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same label rule as getCaseListSucceed, so the tab shows the new
                // region before the reply arrives.
                if(!provinceName.isEmpty()&&!cityName.isEmpty()&&!areaName.isEmpty()){
                    if(areaName.equals("不限")){
                        allSelectsList.get(0).setValue(cityName);
                    } else{
                        allSelectsList.get(0).setValue(areaName);
                    }

                } else if(!provinceName.isEmpty()&&!cityName.isEmpty()){
                    if(cityName.equals("不限")){
                        allSelectsList.get(0).setValue(provinceName);
                    } else{
                        allSelectsList.get(0).setValue(cityName);
                    }
                } else {
                    allSelectsList.get(0).setValue(provinceName);
                }
                allSelectsList.get(0).setIsTabSelected(3);

                // Changing the region clears all five server-tab filters, because the query below
                // is sent with only the region.
                modelHomeCommunityId = null;
                modelHomeCommunityName = "方案楼盘";
                modelHomeApartmentId = null;
                modelHomeApartmentName = "方案户型";
                renovationStyle = null;
                renovationStyleName = "设计风格";
                propertyType = null;
                propertyTypeName = "房屋性质";
                hasBrandId = null;
                hasBrandName = "方案类型";

                showProgressDialog("加载中...");
                keyWord = "";
                mvpPresenter.getWapSearchAppDesignListJSON(2,null,"",null,"0",
                        null,null,renovationStyle,provinceId,cityId,
                        areaId,modelHomeCommunityId,modelHomeApartmentId,propertyType,hasBrandId,
                        keyWord);
                // The dismiss comes after the label has been updated, so the dismiss listener sees
                // the new label and keeps the tab applied.
                popAreaWindow.dismiss();
                caseFilterAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void stopRefresh() {
        // The presenter calls this to end the pull-to-refresh animation.
        recycler_case_center.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // No more pages: stopMore halts the load-more footer.
        caseCenterListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // A page failed to load: pauseMore pauses load-more instead of stopping it.
        caseCenterListAdapter.pauseMore();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        // The empty view is shown by the list widget itself, not by the base-class layout.
        recycler_case_center.showEmpty();
    }

    @Override
    public void showLayoutError(int type) {
        // The error type is passed on to the base-class failure handler.
        commFailResult(type);
    }

    @Override
    public void hideLoad() {
        // This closes the dialog opened by showProgressDialog before each filtered request.
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }

    /**
     * Replaced on each chip-popup opening, so it always refers to the popup being shown.
     */
    private CaseFilterPopAdapter caseFilterPopAdapter;

    /**
     * postion is the tab index and data is that tab's own getPicInside list. The chip flags set
     * here are therefore the same objects getCaseListSucceed flags on the next reply.
     */
    private void setCaseFilterPop(int postion,List<ItemSelectInfo> data) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_filter_mito, null);
        RecyclerView recycle_pop = (RecyclerView) view.findViewById(R.id.recycle_pop);
        TextView tv_pop_mito_clean = (TextView) view.findViewById(R.id.tv_pop_mito_clean);
        TextView tv_pop_mito_ok = (TextView) view.findViewById(R.id.tv_pop_mito_ok);
        // The pending choice is seeded with the tab's current label and filter id.
        itemName = allSelectsList.get(postion).getValue();
        itemId = getTypeId(allSelectsList.get(postion));
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On close, the tab shows applied only if its filter id is set. A tap that was
                // never confirmed with OK leaves the tab idle.
                if(isChoosed(allSelectsList.get(postion))){
                    allSelectsList.get(postion).setIsTabSelected(3);
                } else {
                    allSelectsList.get(postion).setIsTabSelected(1);
                }
                caseFilterAdapter.notifyDataSetChanged();
            }
        });
        popupWindow.showAsDropDown(recycle_filter);

        // The chips flow in rows and wrap onto new lines, left-aligned and vertically centred.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.CENTER);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        recycle_pop.setLayoutManager(manager);
        caseFilterPopAdapter = new CaseFilterPopAdapter(this);
        caseFilterPopAdapter.clear();
        caseFilterPopAdapter.addAll(data);
        recycle_pop.setAdapter(caseFilterPopAdapter);
        caseFilterPopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Single selection over the chips: only the tapped one stays flagged.
                for(int p=0;p<allSelectsList.get(postion).getPicInside().size();p++){
                    if(p==position){
                        allSelectsList.get(postion).getPicInside().get(p).setItemSelected(true);
                    } else {
                        allSelectsList.get(postion).getPicInside().get(p).setItemSelected(false);
                    }
                }
                // A tap only records a pending choice. It takes effect when OK is pressed.
                // itemName and itemId are shared by all filter popups. Each opening first sets them
                // to this tab's current filter, so OK without a tap keeps it.
                tabName = allSelectsList.get(postion).getValue();
                itemName = data.get(position).getValue();
                itemId = data.get(position).getId();

                caseFilterPopAdapter.notifyDataSetChanged();
            }
        });

        // Clearing resets only this tab's filter and leaves the region and the other tabs as they
        // are.
        tv_pop_mito_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                allSelectsList.get(postion).setIsTabSelected(1);

                // The filter id is cleared and the placeholder label is written to both the name
                // field and the tab.
                switch (allSelectsList.get(postion).getValue3()){
                    case "modelHomeCommunityId":
                        modelHomeCommunityId = null;
                        modelHomeCommunityName = "方案楼盘";
                        allSelectsList.get(postion).setValue("方案楼盘");
                        break;
                    case "modelHomeApartmentId":
                        modelHomeApartmentId = null;
                        modelHomeApartmentName = "方案户型";
                        allSelectsList.get(postion).setValue("方案户型");
                        break;
                    case "renovationStyle":
                        renovationStyle = null;
                        renovationStyleName = "设计风格";
                        allSelectsList.get(postion).setValue("设计风格");
                        break;
                    case "propertyType":
                        propertyType = null;
                        propertyTypeName = "房屋性质";
                        allSelectsList.get(postion).setValue("房屋性质");
                        break;
                    case "hasBrandId":
                        hasBrandId = null;
                        hasBrandName = "方案类型";
                        allSelectsList.get(postion).setValue("方案类型");
                        break;
                }

                caseFilterAdapter.notifyDataSetChanged();

                // All chips of this tab are unflagged so the picker shows no selection if it is
                // reopened.
                for(int p=0;p<allSelectsList.get(postion).getPicInside().size();p++){
                    allSelectsList.get(postion).getPicInside().get(p).setItemSelected(false);
                }

                caseFilterPopAdapter.notifyDataSetChanged();

                showProgressDialog("加载中...");
                // Every filter change also drops the typed keyword, so the query below is sent
                // without it.
                keyWord = "";
                mvpPresenter.getWapSearchAppDesignListJSON(2,null,"",null,"0",
                        null,null,renovationStyle,provinceId,cityId,
                        areaId,modelHomeCommunityId,modelHomeApartmentId,propertyType,hasBrandId,
                        keyWord);
            }
        });

        tv_pop_mito_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                allSelectsList.get(postion).setIsTabSelected(3);
                // The tab shows the pending name before the reply arrives. Without a chip tap,
                // that is the seeded label.
                allSelectsList.get(postion).setValue(itemName);

                caseFilterAdapter.notifyDataSetChanged();
                caseFilterPopAdapter.notifyDataSetChanged();

                // This copies the pending name and id into the field pair for this tab's key.
                getTypeValue(allSelectsList.get(postion));
                // Choosing a community clears the other four filter ids, so the query sent below
                // carries the community filter alone.
                if(allSelectsList.get(postion).getValue3().equals("modelHomeCommunityId")){
                    modelHomeApartmentId = null;
                    renovationStyle = null;
                    propertyType = null;
                    hasBrandId = null;
                }

                showProgressDialog("加载中...");
                keyWord = "";
                mvpPresenter.getWapSearchAppDesignListJSON(2,null,"",null,"0",
                        null,null,renovationStyle,provinceId,cityId,
                        areaId,modelHomeCommunityId,modelHomeApartmentId,propertyType,hasBrandId,
                        keyWord);
            }
        });


    }

    /**
     * Writes the shared itemId and itemName into the field pair for the tab's key. An unknown key,
     * such as "area", changes nothing.
     */
    private void getTypeValue(AllSelectInfo allSelectInfo) {
        switch (allSelectInfo.getValue3()){
            case "modelHomeCommunityId":
                modelHomeCommunityId = itemId;
                modelHomeCommunityName = itemName;
                break;
            case "modelHomeApartmentId":
                modelHomeApartmentId = itemId;
                modelHomeApartmentName = itemName;
                break;
            case "renovationStyle":
                renovationStyle = itemId;
                renovationStyleName = itemName;
                break;
            case "propertyType":
                propertyType = itemId;
                propertyTypeName = itemName;
                break;
            case "hasBrandId":
                hasBrandId = itemId;
                hasBrandName = itemName;
                break;
        }
    }

    /**
     * Reports whether the tab's filter id is set. Any key outside the five filters, including the
     * region tab, counts as not chosen.
     */
    private boolean isChoosed(AllSelectInfo allSelectInfo){
        switch (allSelectInfo.getValue3()){
            case "modelHomeCommunityId":
                return modelHomeCommunityId!=null;
            case "modelHomeApartmentId":
                return modelHomeApartmentId!=null;
            case "renovationStyle":
                return renovationStyle!=null;
            case "propertyType":
                return propertyType!=null;
            case "hasBrandId":
                return hasBrandId!=null;
        }
        return false;
    }

    /**
     * Returns the current filter id for the tab's key. It is null when no filter is set or the key
     * is not one of the five filters.
     */
    private Long getTypeId(AllSelectInfo allSelectInfo){
        switch (allSelectInfo.getValue3()){
            case "modelHomeCommunityId":
                return modelHomeCommunityId;
            case "modelHomeApartmentId":
                return modelHomeApartmentId;
            case "renovationStyle":
                return renovationStyle;
            case "propertyType":
                return propertyType;
            case "hasBrandId":
                return hasBrandId;
        }
        return null;
    }

}
