/*
 * Shows a distributor welfare introduction image and lets the user accept an invitation to become
 * a distributor. initData reads messageId from the extras, and initUI loads a fixed remote image
 * and wires the next button. A click shows a progress dialog and asks the presenter to accept
 * using that messageId. The presenter reports back through the WelfareIntroduceView callbacks, and
 * getDataSuccessed notifies the personal center and closes the page.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.presenter.personal.WelfareIntroducePresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.ResizableImageView;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.WelfareIntroduceView;

/**
 * 说明：分销商福利介绍页
 */
public class WelfareIntroduceActivity extends BaseLoadMvpActivity<WelfareIntroducePresenter>
        implements WelfareIntroduceView, View.OnClickListener {

    /**
     * Id of the invitation message; it stays 0 when the Intent carries no extras.
     */
    private long messageId;

    private ResizableImageView iv_introduce_pic;

    private TextView tv_introduce_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_introduce);
        initData();
        initUI();
    }

    @Override
    protected WelfareIntroducePresenter createPresenter() {
        return new WelfareIntroducePresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            messageId = bundle.getLong("messageId");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("分销商福利介绍", true);
        iv_introduce_pic = findViewById(R.id.iv_introduce_pic);
        tv_introduce_next = findViewById(R.id.tv_introduce_next);
        tv_introduce_next.setOnClickListener(this);
        ImageLoader.loadOriginImage("https://images.example/image/html/" +
                "app/distributor-welfare.png", iv_introduce_pic, this);
    }

    @Override
    public void showLayoutLoad() {
        //do nothing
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

    @Override
    public void onClick(View view) {
        //摁钮防止重复点击
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_introduce_next:
                // The dialog stays up until dismissProgressDialog runs, as in hideLoad.
                showProgressDialog("正在发起分销商邀请...");
                mvpPresenter.acceptTobePartnerJSON(messageId, 1);
                break;
        }
    }

    @Override
    public void getDataSuccessed() {
        // The personal center is notified before this page finishes, so it learns of the accepted
        // invitation.
        IntentUtils.notifyToPersonalCenter();
        finish();
    }
}
