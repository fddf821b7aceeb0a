/*
 * Lets the user report that a product was not offered at the lowest price, by entering the deal
 * price and the price difference. initData reads productId from the extras, and initUI wires the
 * two inputs and the submit button. submit validates the inputs and passes them as strings to the
 * presenter. When the presenter reports success through getDataSuccessed, the page closes. Loading
 * and error states go through the ComplainView callbacks to the base activity's layouts and
 * dialogs.
 */
package com.ralsatro.searchs.ui.activity.product;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.presenter.product.ComplainPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.ComplainView;

/**
 * 说明：非最低价举报页面
 */

public class ComplainActivity extends BaseLoadMvpActivity<ComplainPresenter> implements ComplainView, View.OnClickListener {

    private EditText et_complain_endPrice, et_complain_lowPrice;

    private TextView tv_complain_submit;

    private long productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        initData();
        initUI();
    }

    @Override
    protected ComplainPresenter createPresenter() {
        return new ComplainPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // The page expects to be started with extras that hold productId.
        productId = bundle.getLong("productId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("举报", true);
        initStateLayout();
        et_complain_endPrice = (EditText) findViewById(R.id.et_complain_endPrice);
        et_complain_lowPrice = (EditText) findViewById(R.id.et_complain_lowPrice);
        tv_complain_submit = (TextView) findViewById(R.id.tv_complain_submit);
        tv_complain_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //摁钮防止重复点击
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_complain_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Spaces are removed everywhere in the text, not only at the ends, so input made only of
        // spaces counts as empty; for example, " 12 5 " becomes "125".
        String endPrice = et_complain_endPrice.getText().toString().replace(" ", "");
        String lowPrice = et_complain_lowPrice.getText().toString().replace(" ", "");
        // The fields are checked in order, and each empty one stops the submit with a top toast,
        // so when both are empty only the deal price message shows.
        if(endPrice.isEmpty()){
            MyToast.showTopToast(this, R.id.layout_content, "请填写达成的成交价格");
            return;
        }

        if(lowPrice.isEmpty()){
            MyToast.showTopToast(this, R.id.layout_content, "请填写相差金额");
            return;
        }

        // The progress dialog opens before the request and is closed by hideLoad.
        showProgressDialog("正在提交...");
        mvpPresenter.nonLowestPriceReportJSON(productId, endPrice, lowPrice);
    }

    @Override
    public void getDataSuccessed() {
        // Only a successful submit closes the page; otherwise the entered values stay on screen.
        finish();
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
    public void showLayoutLoad() {
        //do nothing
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
