/*
 * Form screen that creates a new collection group from a typed name. The confirm button sends the
 * trimmed name to the presenter, and the success callback shows the returned message and closes
 * the screen.
 */
package com.ralsatro.searchs.ui.activity.mito;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.mito.CollectionLabelsInfo;
import com.ralsatro.searchs.presenter.mito.MitoAddPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.MitoAddView;

public class MitoAddActivity extends BaseLoadMvpActivity<MitoAddPresenter> implements MitoAddView, View.OnClickListener {

    private EditText et_mito_add_name;
    private TextView tv_mito_add_ok;
    private long labelId;
    private CollectionLabelsInfo labelsInfo;

    @Override
    protected MitoAddPresenter createPresenter() {
        return new MitoAddPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mito_add);
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("新建分组", true);
        et_mito_add_name = (EditText) findViewById(R.id.et_mito_add_name);
        tv_mito_add_ok = (TextView) findViewById(R.id.tv_mito_add_ok);
        tv_mito_add_ok.setOnClickListener(this);
    }

    @Override
    public void wapAddNewLabelJSON(CollectionLabelsInfo info, String message) {
        MyToast.showShortToast(message);
        finish();
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int code) {
        // Failures go to the base class's shared handling by code.
        commFailResult(code);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // The progress dialog opened in onClick is closed only here.
        dismissProgressDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mito_add_ok:
                String name = et_mito_add_name.getText().toString().trim();
                // A blank or whitespace-only name is ignored without any message, and the progress
                // dialog appears only when a request is actually sent.
                if(!name.isEmpty()){
                    showProgressDialog("正在新建中...");
                    mvpPresenter.getWapAddNewLabelJSON(name);
                }
                break;
        }
    }
}
