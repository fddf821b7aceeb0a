/*
 * Lets the user file one picture, identified by the "tumallPicId" extra, into a collection group.
 * The group is chosen from a wrapping row of labels or created on the spot. The label list loads
 * once at start with resultType 1, which preselects the default label. Creating a group reloads
 * the list with resultType 2 and the new id, which preselects the new group. The field labelId
 * holds the chosen label, and the confirm button submits it together with the picture id.
 */
package com.ralsatro.searchs.ui.activity.mito;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.mito.CollectionLabelsInfo;
import com.ralsatro.searchs.presenter.mito.MitoAddCollectionPresenter;
import com.ralsatro.searchs.ui.adapter.mito.MitoAddCollectionAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.MitoAddCollectionView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class MitoAddCollectionActivity extends BaseLoadMvpActivity<MitoAddCollectionPresenter> implements MitoAddCollectionView, View.OnClickListener {

    private RecyclerView rv_mito_collection;
    private TextView tv_mito_collection_save;
    private TextView tv_mito_collection_ok;
    private EditText et_mito_collection_name;
    /**
     * Zero when the extra is absent, since getLong falls back to 0.
     */
    private long tumallPicId = 0;
    private MitoAddCollectionAdapter mitoAddCollectionAdapter;
    List<CollectionLabelsInfo> collectionLabelsInfoList = new ArrayList<>();
    /**
     * Selected label id. 0 means nothing is chosen yet, and the confirm button rejects that.
     */
    private long labelId;

    @Override
    protected MitoAddCollectionPresenter createPresenter() {
        return new MitoAddCollectionPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mito_collection);
        // initData reads the picture id before the views exist. The label request goes last
        // because its callback fills the adapter created in initUI.
        initData();
        initUI();
        initStateLayout();
        mvpPresenter.getWapListLabelsJSON(1, 0);
    }

    @Override
    protected void initData() {
        super.initData();
        tumallPicId = getIntent().getExtras().getLong("tumallPicId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        rv_mito_collection = (RecyclerView) findViewById(R.id.rv_mito_collection);
        tv_mito_collection_save = (TextView) findViewById(R.id.tv_mito_collection_save);
        tv_mito_collection_ok = (TextView) findViewById(R.id.tv_mito_collection_ok);
        et_mito_collection_name = (EditText) findViewById(R.id.et_mito_collection_name);
        initRecycleLabels();
        tv_mito_collection_save.setOnClickListener(this);
        tv_mito_collection_ok.setOnClickListener(this);
        initToolBar("", true);
    }

    private void initRecycleLabels() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_mito_collection.setLayoutManager(flexboxLayoutManager);
        mitoAddCollectionAdapter = new MitoAddCollectionAdapter(this);
        rv_mito_collection.setAdapter(mitoAddCollectionAdapter);
        mitoAddCollectionAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Single selection: only the tapped label is flagged, and the whole list is
                // redrawn to clear the old highlight. The position indexes
                // collectionLabelsInfoList, which matches the adapter because the adapter is
                // filled from that same list.
                for (int i = 0; i < collectionLabelsInfoList.size(); i++) {
                    if (i == position)
                        collectionLabelsInfoList.get(i).setItemSelected(true);
                    else
                        collectionLabelsInfoList.get(i).setItemSelected(false);
                }
                labelId = collectionLabelsInfoList.get(position).getLabelId();
                mitoAddCollectionAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void getWapListLabelsSucceed(int resultType, long labelId, List<CollectionLabelsInfo> collectionLabelsInfoList) {
        mitoAddCollectionAdapter.clear();
        // Keeps the received list itself, so later taps flag the same objects the adapter shows.
        this.collectionLabelsInfoList = collectionLabelsInfoList;
        if (resultType == 1) {
            for (int i = 0; i < this.collectionLabelsInfoList.size(); i++) {
                // If several labels have default 1, all are highlighted and this.labelId ends on
                // the last one. If none does, this.labelId keeps its earlier value.
                if (this.collectionLabelsInfoList.get(i).getDefaultLabel() == 1) {
                    this.collectionLabelsInfoList.get(i).setItemSelected(true);
                    this.labelId = this.collectionLabelsInfoList.get(i).getLabelId();
                } else
                    this.collectionLabelsInfoList.get(i).setItemSelected(false);
            }
        } else {
            for (int i = 0; i < this.collectionLabelsInfoList.size(); i++) {
                // Example: after creating a group with id 12, the reload passes 12, so only that
                // label is flagged and this.labelId becomes 12. If no label matches, nothing is
                // highlighted.
                if (this.collectionLabelsInfoList.get(i).getLabelId() == labelId) {
                    this.collectionLabelsInfoList.get(i).setItemSelected(true);
                    this.labelId = this.collectionLabelsInfoList.get(i).getLabelId();
                } else
                    this.collectionLabelsInfoList.get(i).setItemSelected(false);
            }
        }
        // An empty list hides the grid instead of leaving blank space. The adapter was already
        // cleared above in either case.
        if (this.collectionLabelsInfoList.size() > 0) {
            rv_mito_collection.setVisibility(View.VISIBLE);
            mitoAddCollectionAdapter.addAll(this.collectionLabelsInfoList);
        } else {
            rv_mito_collection.setVisibility(View.GONE);
        }
    }

    @Override
    public void addWapLabelsSucceed(CollectionLabelsInfo labelsInfo) {
        // Stored before the reload, so the new group is already the choice before the list
        // returns. The name box is then cleared for the next entry.
        this.labelId = labelsInfo.getLabelId();
        et_mito_collection_name.setText("");
        mvpPresenter.getWapListLabelsJSON(2, this.labelId);
    }

    @Override
    public void addCollectionSucceed(String notation) {
        MyToast.showShortToast(notation);
        finish();
        // Runs after finish, which only schedules the close, so this notification still happens.
        IntentUtils.notifyPictureMito();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mito_collection_save:
                String name = et_mito_collection_name.getText().toString().trim();
                // Blank names are refused with a prompt instead of being sent.
                if(name.isEmpty()) {
                    MyToast.showShortToast("请输入新分组名称");
                    return;
                }
                mvpPresenter.getWapAddNewLabelJSON(name);
                break;
            case R.id.tv_mito_collection_ok:
                // Nothing is sent until a label is chosen, whether by default, by a tap or by
                // creating one.
                if(labelId>0)
                    mvpPresenter.wapAddCollectionJSON(tumallPicId, labelId);
                else
                    MyToast.showTopToast(this, R.id.layout_content, "请选择分组！");
                break;
        }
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

}
