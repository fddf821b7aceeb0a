/*
 * Loads the list of user-manual entries once, with no refresh or paging: onCreate builds the list,
 * shows the loading layout and asks the presenter for the entries. A non-empty result replaces the
 * adapter contents and shows the list, and an empty result hides it. The presenter switches the
 * content, empty and error layouts through the InstructionsView callbacks.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.UserManualsInfo;
import com.ralsatro.searchs.presenter.personal.InstructionsPresenter;
import com.ralsatro.searchs.ui.adapter.personal.InstructionsAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.view.InstructionsView;

import java.util.List;

public class InstructionsActivity extends BaseLoadMvpActivity<InstructionsPresenter> implements InstructionsView {
    private RecyclerView recycler_instructions;
    private InstructionsAdapter instructionsAdapter;

    @Override
    protected InstructionsPresenter createPresenter() {
        return new InstructionsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        // initUI must run first, so the recycler and adapter exist before getFirstData's request
        // returns.
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("操作指南", true);
        recycler_instructions = (RecyclerView) findViewById(R.id.recycler_instructions);
        initStateLayout();
        initRecycler();
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getListUserManualsJSON();
    }

    private void initRecycler() {
        recycler_instructions.setLayoutManager(new LinearLayoutManager(this));
        instructionsAdapter = new InstructionsAdapter(this);
        recycler_instructions.setAdapter(instructionsAdapter);
    }

    @Override
    public void getUserManualsSucceed(List<UserManualsInfo> userManualsInfos) {
        // Clearing before addAll makes a repeated load replace the rows rather than duplicate
        // them; an empty result only sets the list to GONE and leaves any earlier rows in the
        // adapter, hidden.
        if (userManualsInfos.size() > 0) {
            recycler_instructions.setVisibility(View.VISIBLE);
            instructionsAdapter.clear();
            instructionsAdapter.addAll(userManualsInfos);
        } else {
            recycler_instructions.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutLoad() {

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
        // This progress dialog is separate from showLayoutLoad, which does nothing here, and
        // hideLoad dismisses it.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
