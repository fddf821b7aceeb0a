/*
 * Shows one designer's profile. The designer id is read from the intent extras and sent to
 * DesignerDetailsPresenter. The success callback fills the avatar and the labelled detail rows.
 * Each single-line field is hidden when its value is null, and each of the three paragraph
 * sections is hidden when its text is null or empty. Loading, empty and error states and the
 * progress dialog are delegated to helpers of BaseLoadMvpActivity.
 */
package com.ralsatro.searchs.ui.activity.center;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.center.DesignerInfo;
import com.ralsatro.searchs.presenter.center.DesignerDetailsPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.view.DesignerDetailsView;

/**
 * 设计师详情
 */
public class DesignerDetailsActivity extends BaseLoadMvpActivity<DesignerDetailsPresenter> implements DesignerDetailsView {
    /**
     * Filled from the portrait value once the designer data arrives.
     */
    private ImageView iv_case_designer_designer;//设计师头像
    private TextView tv_case_designer_designerName;
    private TextView tv_case_designer_experience;
    private TextView tv_case_designer_apartment;
    private TextView tv_case_designer_standard;
    private TextView tv_case_designer_style;
    private LinearLayout ll_case_designer_personal;
    private TextView tv_case_designer_personal;
    private LinearLayout ll_case_designer_school;
    private TextView tv_case_designer_school;
    private LinearLayout ll_case_designer_tip;
    private TextView tv_case_designer_tip;

    /**
     * Read from the extras in initData and sent once to the presenter in onCreate.
     */
    private long designerId;
    private String vrUrl = "";

    @Override
    protected DesignerDetailsPresenter createPresenter() {
        return new DesignerDetailsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_designer_details);
        // initData must run first so designerId is set before the request. initUI and
        // initStateLayout also run before the request, so the views exist when the callback fills
        // them.
        initData();
        initUI();
        initStateLayout();

        mvpPresenter.getDesignerInformationForSearchsJSON(designerId);
    }

    @Override
    protected void initData() {
        super.initData();
        // Precondition: the intent must carry extras. The value falls back to 0 only when the key
        // is absent from an existing bundle.
        designerId = getIntent().getExtras().getLong("designerId");


    }

    @Override
    protected void initUI() {
        super.initUI();
        iv_case_designer_designer = (ImageView) findViewById(R.id.iv_case_designer_designer);
        tv_case_designer_designerName = (TextView) findViewById(R.id.tv_case_designer_designerName);
        tv_case_designer_experience = (TextView) findViewById(R.id.tv_case_designer_experience);
        tv_case_designer_apartment = (TextView) findViewById(R.id.tv_case_designer_apartment);
        tv_case_designer_style = (TextView) findViewById(R.id.tv_case_designer_style);
        tv_case_designer_standard = (TextView) findViewById(R.id.tv_case_designer_standard);
        tv_case_designer_personal = (TextView) findViewById(R.id.tv_case_designer_personal);
        ll_case_designer_personal = (LinearLayout) findViewById(R.id.ll_case_designer_personal);
        tv_case_designer_school = (TextView) findViewById(R.id.tv_case_designer_school);
        ll_case_designer_school = (LinearLayout) findViewById(R.id.ll_case_designer_school);
        tv_case_designer_tip = (TextView) findViewById(R.id.tv_case_designer_tip);
        ll_case_designer_tip = (LinearLayout) findViewById(R.id.ll_case_designer_tip);

        initToolBar("详细介绍", true);


    }

    @Override
    public void getDesignerDataSucceed(DesignerInfo designerInfo) {
        // The raw portrait value is turned into a loadable URL by
        // ImageUtil.spliceAvatarImageUrl34, then loaded at its original size into the avatar view.
        String designerPic = ImageUtil.spliceAvatarImageUrl34(designerInfo.getPortrait());
        Log.d("0000", "designerPic====>" + designerPic);
        ImageLoader.loadOriginImage(designerPic, iv_case_designer_designer, this);
        // The single-line fields test only for null. An empty string still shows the row, with
        // just its label, such as "主案设计：".
        if (designerInfo.getDesignerName() != null) {
            tv_case_designer_designerName.setVisibility(View.VISIBLE);
            tv_case_designer_designerName.setText("主案设计：" + designerInfo.getDesignerName());
        } else {
            tv_case_designer_designerName.setVisibility(View.GONE);
        }

        // Same pattern as above: non-null shows the row with its label, and null hides the row.
        if (designerInfo.getWorkYearShow() != null) {
            tv_case_designer_experience.setVisibility(View.VISIBLE);
            tv_case_designer_experience.setText("设计经验：" + designerInfo.getWorkYearShow());
        } else {
            tv_case_designer_experience.setVisibility(View.GONE);
        }

        if (designerInfo.getGoodApartmentShow() != null) {
            tv_case_designer_apartment.setVisibility(View.VISIBLE);
            tv_case_designer_apartment.setText("擅长类型：" + designerInfo.getGoodApartmentShow());
        } else {
            tv_case_designer_apartment.setVisibility(View.GONE);
        }

        if (designerInfo.getGoodStyleShow() != null) {
            tv_case_designer_style.setVisibility(View.VISIBLE);
            tv_case_designer_style.setText("擅长风格：" + designerInfo.getGoodStyleShow());
        } else {
            tv_case_designer_style.setVisibility(View.GONE);
        }

        // The fee row is driven by getStanardPriceShow and follows the same null-only rule.
        if (designerInfo.getStanardPriceShow() != null) {
            tv_case_designer_standard.setVisibility(View.VISIBLE);
            tv_case_designer_standard.setText("收费标准：" + designerInfo.getStanardPriceShow());
        } else {
            tv_case_designer_standard.setVisibility(View.GONE);
        }

        // The paragraph sections treat null and empty alike. The whole LinearLayout, not just the
        // text, is hidden, so its heading disappears too.
        if (designerInfo.getAbstractNotes() == null || designerInfo.getAbstractNotes().isEmpty()) {
            ll_case_designer_personal.setVisibility(View.GONE);

        } else {
            ll_case_designer_personal.setVisibility(View.VISIBLE);
            tv_case_designer_personal.setText(designerInfo.getAbstractNotes());
        }

        // Same rule for the education section: the container is shown only when there is non-empty
        // text.
        if (designerInfo.getCompleteFrom() == null || designerInfo.getCompleteFrom().isEmpty()) {
            ll_case_designer_school.setVisibility(View.GONE);

        } else {
            ll_case_designer_school.setVisibility(View.VISIBLE);
            tv_case_designer_school.setText(designerInfo.getCompleteFrom());
        }

        // Same rule for the awards section.
        if (designerInfo.getAwards() == null || designerInfo.getAwards().isEmpty()) {
            ll_case_designer_tip.setVisibility(View.GONE);

        } else {
            ll_case_designer_tip.setVisibility(View.VISIBLE);
            tv_case_designer_tip.setText(designerInfo.getAwards());
        }
    }

    /**
     * Each view callback from the presenter maps one-to-one onto a base-class layout helper.
     */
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
    public void showLayoutError(int errCode) {
        // The error code is passed to the shared failure handler in the base class.
        commFailResult(errCode);
    }

    @Override
    public void showLoad() {
        // A modal progress dialog is shown during the request; hideLoad dismisses it.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
