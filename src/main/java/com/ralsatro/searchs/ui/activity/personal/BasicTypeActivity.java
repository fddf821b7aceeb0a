/*
 * Builds a single-choice list of options for a form field chosen by the "type" extra, and hands
 * the list and the type to BasicTypeAdapter. Four types use fixed lists of numbered labels built
 * here, while "membership" takes its list from a Serializable extra. The toolbar title is set for
 * each type in the same switch.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.BasicTypeEntity;
import com.ralsatro.searchs.ui.adapter.personal.BasicTypeAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadingActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BasicTypeActivity extends BaseLoadingActivity {
    private EasyRecyclerView recycler_basic_type;
    private BasicTypeAdapter basicTypeAdapter;
    /**
     * Stays an empty string when the Intent has no "type". typeList then stays empty and this
     * class sets no toolbar title.
     */
    private String type = "";
    private List<BasicTypeEntity> typeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_type);
        // initView must come first because setRecycler, reached through initUI, needs
        // recycler_basic_type. initData must also fill typeList before setRecycler adds it to the
        // adapter.
        initView();
        initData();
        initUI();
    }

    private void initView() {
        recycler_basic_type = (EasyRecyclerView) findViewById(R.id.recycler_basic_type);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // An unrecognised type matches no case, so the list stays empty.
        if (bundle.getString("type") != null) {
            type = bundle.getString("type");
            switch (type) {
                case "companyType":
                    initToolBar("选择公司类别", true);
                    // Each entry pairs an id, counted from 1 in display order, with its label.
                    typeList.add(new BasicTypeEntity(1, "设计公司"));
                    typeList.add(new BasicTypeEntity(2, "装修公司"));
                    typeList.add(new BasicTypeEntity(3, "软装公司"));
                    typeList.add(new BasicTypeEntity(4, "建材代理商"));
                    typeList.add(new BasicTypeEntity(5, "家具代理商"));
                    typeList.add(new BasicTypeEntity(6, "建材制作商"));
                    typeList.add(new BasicTypeEntity(7, "家具制造商"));
                    typeList.add(new BasicTypeEntity(8, "开发商"));
                    typeList.add(new BasicTypeEntity(9, "其他类别"));
                    break;
                case "employeeNum":
                    initToolBar("选择员工人数", true);
                    typeList.add(new BasicTypeEntity(1, "10-50人"));
                    typeList.add(new BasicTypeEntity(2, "50-99人"));
                    typeList.add(new BasicTypeEntity(3, "100-150人"));
                    typeList.add(new BasicTypeEntity(4, "150人以上"));
                    break;
                case "stylistNum":
                    initToolBar("选择设计师人数", true);
                    typeList.add(new BasicTypeEntity(1, "0-5人"));
                    typeList.add(new BasicTypeEntity(2, "5-10人"));
                    typeList.add(new BasicTypeEntity(3, "10-20人"));
                    typeList.add(new BasicTypeEntity(4, "20人以上"));
                    break;
                case "deliverType":
                    initToolBar("选择配送方式", true);
                    typeList.add(new BasicTypeEntity(1, "使用系统指定物流"));
                    typeList.add(new BasicTypeEntity(2, "自行处理(会员自行选择物流提货)"));
                    break;
                case "membership":
                    initToolBar("请选择类别", true);
                    // The cast is unchecked, so the extra must hold a List of BasicTypeEntity.
                    // When the extra is absent, the list stays empty.
                    List<BasicTypeEntity> mBasicTypeList = (List<BasicTypeEntity>) bundle.getSerializable("typeList");
                    if (mBasicTypeList != null) {
                        typeList = mBasicTypeList;
                    }
                    break;
            }
        }
    }

    @Override
    protected void initUI() {
        initStateLayout();
        setRecycler();
    }

    /**
     * 设置RecyclerView
     */
    private void setRecycler() {
        recycler_basic_type.setLayoutManager(new LinearLayoutManager(this));
        basicTypeAdapter = new BasicTypeAdapter(this,type);
        basicTypeAdapter.addAll(typeList);
        recycler_basic_type.setAdapter(basicTypeAdapter);
    }
}
