/*
 * Lets the user rename or delete one collection label, which arrives as the "labelsInfo" intent
 * extra. onCreate reads the label in initData before initUI, so the name field can be filled in
 * from it. The OK button and the confirmed delete each show a progress dialog and pass labelId to
 * the presenter. The presenter's success callbacks show its message and close the screen, and
 * hideLoad dismisses the dialog.
 */
package com.ralsatro.searchs.ui.activity.mito;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.mito.CollectionLabelsInfo;
import com.ralsatro.searchs.presenter.mito.MitoEditPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.MitoEditView;

/**
 * 编辑收藏分组页面
 */

public class MitoEditActivity extends BaseLoadMvpActivity<MitoEditPresenter> implements MitoEditView, View.OnClickListener {
    private EditText et_mito_edit_name;
    private TextView tv_mito_edit_delete;
    private TextView tv_mito_edit_ok;
    /**
     * Copied from labelsInfo in initData; both presenter calls send this id.
     */
    private long labelId;    //labelID
    private CollectionLabelsInfo labelsInfo;

    @Override
    protected MitoEditPresenter createPresenter() {
        return new MitoEditPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mito_edit);
        // The order matters: initUI reads labelsInfo, which only initData sets.
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // Precondition: the starting intent carries a CollectionLabelsInfo under "labelsInfo"; if
        // the extras or that entry are absent, this line or the next throws before any view is set
        // up.
        labelsInfo = (CollectionLabelsInfo) getIntent().getExtras().getSerializable("labelsInfo");
        labelId = labelsInfo.getLabelId();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("编辑分组", true);
        et_mito_edit_name = (EditText) findViewById(R.id.et_mito_edit_name);
        tv_mito_edit_delete = (TextView) findViewById(R.id.tv_mito_edit_delete);
        tv_mito_edit_ok = (TextView) findViewById(R.id.tv_mito_edit_ok);

        tv_mito_edit_delete.setOnClickListener(this);
        tv_mito_edit_ok.setOnClickListener(this);

        // A null name leaves the field blank instead of passing null to setText.
        if (labelsInfo.getLabelName()!=null){
            et_mito_edit_name.setText(labelsInfo.getLabelName());
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mito_edit_delete:
                showDeleteDialog();
                break;
            case R.id.tv_mito_edit_ok:
                // Trimming makes a name of only spaces count as empty: "  " becomes "", so no
                // dialog appears and no request is sent.
                String groupName = et_mito_edit_name.getText().toString().trim();
                if (!groupName.isEmpty()) {
                    showProgressDialog("正在修改中...");
                    // The dialog opened above is closed through hideLoad; on success
                    // wapModefyCollectionLabelNameSucceed also finishes the activity.
                    mvpPresenter.wapModefyCollectionLabelNameJSON(labelId, groupName);
                }
                break;
        }
    }

    /**
     * Nothing is deleted until the positive button is pressed; the negative button has no listener
     * and only dismisses the dialog.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("您确定要删除该组吗？")
                .setMessage("删除后这个组内的所有收藏都会被删除")
                .setCancelable(true)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog("正在删除中...");
                        mvpPresenter.wapDelLabelJSON(labelId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void wapDelLabelSucceed(String msg) {
        MyToast.showShortToast(msg);
        finish();
    }

    @Override
    public void wapModefyCollectionLabelNameSucceed(String msg) {
        MyToast.showShortToast(msg);
        finish();
    }

    /**
     * Failure display is delegated to the base class with the flag the presenter reports.
     */
    @Override
    public void showLayoutError(int flag) {
        commFailResult(flag);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutLoad() {

    }
}
