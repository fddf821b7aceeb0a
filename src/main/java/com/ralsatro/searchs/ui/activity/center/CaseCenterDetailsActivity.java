/*
 * Shows the details of one design scheme: the ids read from the launching intent drive a presenter
 * fetch, and getDataSucceed then fills the header image, floor plan, VR and pictures buttons, the
 * designer card and a three-column grid of the designer's work. onCreate must read the extras
 * before the fetch, because the fetch uses modelHomeApartmentDesignId. Taps are routed in onClick
 * to other screens through IntentUtils, using ids that the fetched data can overwrite. Sharing
 * first asks for storage permission under request code 110, shares only once it is granted, and
 * relies on onActivityResult to hand share results back to the share SDK.
 */
package com.ralsatro.searchs.ui.activity.center;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.center.CaseCenterDetailsData;
import com.ralsatro.searchs.entity.center.DesignerInfo;
import com.ralsatro.searchs.entity.center.HomeApartmentDesignData;
import com.ralsatro.searchs.presenter.center.CaseCenterDetailsPresenter;
import com.ralsatro.searchs.ui.adapter.center.CasePicslAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.ResizableImageView;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.utils.ShareUtil;
import com.ralsatro.searchs.view.CaseCenterDetailsView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * 方案详情
 */

public class CaseCenterDetailsActivity extends BaseLoadMvpActivity<CaseCenterDetailsPresenter> implements CaseCenterDetailsView, View.OnClickListener, PermissionListener {
    private ResizableImageView iv_case_details_pic;
    private ImageView iv_case_details_designer;
    private LinearLayout ll_case_details_more1, ll_case_share;
    private TextView tv_case_details_vr, tv_case_details_pics, tv_case_details_moreDesign, tv_case_details_moreCase,
            tv_case_details_designerName, tv_case_details_experience, tv_case_details_apartment, tv_case_details_style,
            tv_case_details_standard, tv_case_details_more1, tv_case_details_more2, tv_case_details_link;
    private ResizableImageView iv_case_details_design;
    private RecyclerView rv_case_details_case;
    private CasePicslAdapter picslAdapter;
    /**
     * modelHomeApartmentDesignId and designerId start from the intent extras (0 if a key is
     * absent); modelHomeApartmentId stays 0 until getDataSucceed sets it, and designerId is
     * replaced there by the designer's member id.
     */
    private long modelHomeApartmentDesignId, designerId, modelHomeApartmentId;

    /**
     * Both stay null until getDataSucceed runs, which is why the floor-plan preview click and the
     * share callback test them before use.
     */
    HomeApartmentDesignData homeApartmentDesignData;
    CaseCenterDetailsData caseCenterDetailsData;

    /**
     * Empty until the fetched data has showVRBtn equal to 1, so the VR page is opened with
     * whatever this holds at tap time.
     */
    private String vrUrl = "";
    private NestedScrollView nsv;
    private ImageView btn_to_top;

    @Override
    protected CaseCenterDetailsPresenter createPresenter() {
        return new CaseCenterDetailsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_details);
        // initData must run before the presenter call below, since the request is keyed on the
        // design id it reads.
        initData();
        initUI();
        // The state layout is set up after initUI so the loading, empty and error views can wrap
        // the views it has just bound.
        initStateLayout();
        mvpPresenter.getWapSearchAppDesignDetailJSON(modelHomeApartmentDesignId);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Bundle.getLong returns 0 for a missing key, so a launch without this extra fetches with
        // id 0.
        modelHomeApartmentDesignId = bundle.getLong("modelHomeApartmentDesignId");
        designerId = bundle.getLong("designerId");
    }

    @Override
    protected void initUI() {
        super.initUI();

        iv_case_details_pic = (ResizableImageView) findViewById(R.id.iv_case_details_pic);
        tv_case_details_vr = (TextView) findViewById(R.id.tv_case_details_vr);
        tv_case_details_pics = (TextView) findViewById(R.id.tv_case_details_pics);
        iv_case_details_design = (ResizableImageView) findViewById(R.id.iv_case_details_design);
        iv_case_details_designer = (ImageView) findViewById(R.id.iv_case_details_designer);
        ll_case_details_more1 = (LinearLayout) findViewById(R.id.ll_case_details_more1);
        tv_case_details_moreDesign = (TextView) findViewById(R.id.tv_case_details_moreDesign);
        tv_case_details_moreCase = (TextView) findViewById(R.id.tv_case_details_moreCase);
        tv_case_details_designerName = (TextView) findViewById(R.id.tv_case_details_designerName);
        tv_case_details_experience = (TextView) findViewById(R.id.tv_case_details_experience);
        tv_case_details_apartment = (TextView) findViewById(R.id.tv_case_details_apartment);
        tv_case_details_style = (TextView) findViewById(R.id.tv_case_details_style);
        tv_case_details_standard = (TextView) findViewById(R.id.tv_case_details_standard);
        tv_case_details_more1 = (TextView) findViewById(R.id.tv_case_details_more1);
        rv_case_details_case = (RecyclerView) findViewById(R.id.rv_case_details_case);
        tv_case_details_more2 = (TextView) findViewById(R.id.tv_case_details_more2);
        tv_case_details_link = (TextView) findViewById(R.id.tv_case_details_link);

        nsv = (NestedScrollView) findViewById(R.id.nsv);
        btn_to_top = (ImageView) findViewById(R.id.btn_to_top);

        ll_case_share = (LinearLayout) findViewById(R.id.ll_case_share);


        // The grid is configured before the click listeners are attached, so picslAdapter exists
        // before any data can arrive.
        initRecycler();

        iv_case_details_pic.setOnClickListener(this);
        tv_case_details_vr.setOnClickListener(this);
        tv_case_details_pics.setOnClickListener(this);
        tv_case_details_moreDesign.setOnClickListener(this);
        tv_case_details_moreCase.setOnClickListener(this);
        tv_case_details_more1.setOnClickListener(this);
        ll_case_details_more1.setOnClickListener(this);
        tv_case_details_more2.setOnClickListener(this);
        ll_case_share.setOnClickListener(this);
        iv_case_details_design.setOnClickListener(this);
        tv_case_details_link.setOnClickListener(this);

        // The back-to-top button is always shown on this screen; a tap halts any running fling and
        // then scrolls the NestedScrollView back to 0,0.
        btn_to_top.setVisibility(View.VISIBLE);
        btn_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nsv.fling(0);
                nsv.smoothScrollTo(0, 0);
            }
        });
    }

    private void initRecycler() {
        // Three columns for the designer's work thumbnails.
        rv_case_details_case.setLayoutManager(new GridLayoutManager(this, 3));
        picslAdapter = new CasePicslAdapter(this);
        rv_case_details_case.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid scrolls as part of the outer NestedScrollView
        // page instead of taking the scroll gesture itself.
        rv_case_details_case.setNestedScrollingEnabled(false);
        rv_case_details_case.setAdapter(picslAdapter);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            // The header image and the pictures button share one target: the picture list for this
            // design.
            case R.id.iv_case_details_pic:
            case R.id.tv_case_details_pics:
                IntentUtils.redirectToCasePicsList(this, modelHomeApartmentDesignId);
                break;
            case R.id.iv_case_details_design:
                if (caseCenterDetailsData != null)
                    IntentUtils.redirectPicturePreview(this, ImageUtil.spliceSourceImageUrl(caseCenterDetailsData.getApartmentPic()), true);
                break;
            case R.id.tv_case_details_moreDesign:
                IntentUtils.redirectToSpace(this, modelHomeApartmentDesignId);
                break;
            case R.id.tv_case_details_moreCase:
                // Before the details load, modelHomeApartmentId is still 0, so a tap at that point
                // passes 0.
                IntentUtils.redirectToHouseMoreCase(this, modelHomeApartmentId, modelHomeApartmentDesignId);
                break;
            case R.id.tv_case_details_more1:
            case R.id.ll_case_details_more1:
                // designerId here is the extra from the intent until getDataSucceed replaces it
                // with the designer's member id.
                IntentUtils.redirectToDesignerDetail(this, designerId);
                break;
            case R.id.tv_case_details_more2:
                IntentUtils.redirectToDesignerMoreCase(this, designerId, modelHomeApartmentDesignId);
                break;

            case R.id.tv_case_details_vr:
                IntentUtils.redirectWebView(this, vrUrl, "VR全景", false, 3, false);
                break;
            case R.id.ll_case_share:
                // Sharing does not start here; it starts in onSucceed once the storage permission
                // is granted under request code 110.
                requestPermission();
                break;
            case R.id.tv_case_details_link:
                // Chatting with the designer needs a logged-in user; otherwise a short toast asks
                // the user to log in and the login screen opens.
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToChatDesigner(this, caseCenterDetailsData, false);
                } else {
                    MyToast.showShortToast("请先登录");
                    IntentUtils.redirectToThirdLogin(this);
                }
                break;
        }
    }

    @Override
    public void getDataSucceed(CaseCenterDetailsData _caseCenterDetailsData) {
        this.caseCenterDetailsData = _caseCenterDetailsData;
        // Keeps the apartment id and design data in fields so that later clicks and the share
        // callback can use them.
        modelHomeApartmentId = _caseCenterDetailsData.getModelHomeApartmentId();
        homeApartmentDesignData = _caseCenterDetailsData.getModelHomeApartmentDesign();
        // The toolbar title is the design's share title, so it is set only after the data arrives.
        initToolBar(homeApartmentDesignData.getShareTitleShow(), true);
        // Only a value of exactly 1 shows the VR button and stores its URL; 0 or any other value
        // hides it and leaves vrUrl unchanged.
        if (_caseCenterDetailsData.getShowVRBtn() == 1) {
            vrUrl = _caseCenterDetailsData.getModelHomeDesignVrPicAddress();
            tv_case_details_vr.setVisibility(View.VISIBLE);
        } else
            tv_case_details_vr.setVisibility(View.GONE);

        if (_caseCenterDetailsData.getShowPicBtn() == 1)
            tv_case_details_pics.setVisibility(View.VISIBLE);
        else
            tv_case_details_pics.setVisibility(View.GONE);

        // Each image loads only when its path is non-null; a null path leaves that view as the
        // layout defined it.
        if (_caseCenterDetailsData.getApartmentPic() != null)
            ImageLoader.loadOriginImage(ImageUtil.spliceDetailImageUrl(_caseCenterDetailsData.getApartmentPic()), iv_case_details_design, this);

        if (_caseCenterDetailsData.getCarouselPic() != null)
            ImageLoader.loadOriginImage(ImageUtil.spliceBigImageUrl(_caseCenterDetailsData.getCarouselPic()), iv_case_details_pic, this);


        if (_caseCenterDetailsData.getDesigner() != null) {
            DesignerInfo designerInfo = _caseCenterDetailsData.getDesigner();
            // Overwrites the designerId from the intent, so the two designer buttons use the id
            // from the server from here on.
            designerId = designerInfo.getMemberId();
            if (designerInfo.getPortrait() != null)
                ImageLoader.loadOriginImage(ImageUtil.spliceAvatarImageUrl34(designerInfo.getPortrait()), iv_case_details_designer, this);

            // Each designer text field follows the same pattern: it is shown with its label when
            // the value is non-null and hidden otherwise.
            if (designerInfo.getDesignerName() != null) {
                tv_case_details_designerName.setVisibility(View.VISIBLE);
                tv_case_details_designerName.setText("主案设计：" + designerInfo.getDesignerName());
            } else
                tv_case_details_designerName.setVisibility(View.GONE);

            if (designerInfo.getWorkYearShow() != null) {
                tv_case_details_experience.setVisibility(View.VISIBLE);
                tv_case_details_experience.setText("设计经验：" + designerInfo.getWorkYearShow());
            } else
                tv_case_details_experience.setVisibility(View.GONE);


            if (designerInfo.getGoodApartmentShow() != null) {
                tv_case_details_apartment.setVisibility(View.VISIBLE);
                tv_case_details_apartment.setText("擅长类型：" + designerInfo.getGoodApartmentShow());
            } else
                tv_case_details_apartment.setVisibility(View.GONE);


            if (designerInfo.getGoodStyleShow() != null) {
                tv_case_details_style.setVisibility(View.VISIBLE);
                tv_case_details_style.setText("擅长风格：" + designerInfo.getGoodStyleShow());
            } else
                tv_case_details_style.setVisibility(View.GONE);


            if (designerInfo.getStanardPriceShow() != null) {
                tv_case_details_standard.setVisibility(View.VISIBLE);
                tv_case_details_standard.setText("收费标准：" + designerInfo.getStanardPriceShow());
            } else
                tv_case_details_standard.setVisibility(View.GONE);

            // The grid is replaced only when the list has items; an empty list leaves the
            // adapter's current contents in place.
            if (designerInfo.getProductBigPicTmp().size() > 0) {
                picslAdapter.clear();
                picslAdapter.addAll(designerInfo.getProductBigPicTmp());
            }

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
    public void showLayoutError(int errorCode) {
        // Error handling is left to the base class, which is given the error code.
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


    /**
     * Code 110 ties this request to the branches in onSucceed and onFailed; this activity is the
     * callback, and rationaleListener supplies the explanation dialog.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void requestPermission() {
        AndPermission.with(this)
                .requestCode(110)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        // Only code 110 is handled here; any other request code is ignored.
        switch (requestCode) {
            case 110: {
                // Shares the design's package address as a web link, with the share title and the
                // designer picture; nothing happens if the details have not loaded yet.
                if (homeApartmentDesignData != null)
                    ShareUtil.shareWeb(this, homeApartmentDesignData.getModelHomeDesignSharePackageAddress(), homeApartmentDesignData.getShareTitleShow(), homeApartmentDesignData.getDesignerPic(), shareListener);
                break;
            }
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        switch (requestCode) {
            case 110: {
                // The failure toast is always shown; the settings dialog, opened under request
                // code 112, appears only if the user has denied the permission for good.
                MyToast.showShortToast("获取权限失败");
                if (AndPermission.hasAlwaysDeniedPermission(CaseCenterDetailsActivity.this, deniedPermissions))
                    AndPermission.defaultSettingDialog(CaseCenterDetailsActivity.this, 112).show();

                break;
            }
        }
    }

    /**
     * Shows the library's rationale dialog, from which the user can resume or cancel the pending
     * permission request.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AndPermission.rationaleDialog(CaseCenterDetailsActivity.this, rationale).show();
        }
    };

    /**
     * The progress dialog opened in onStart is closed in each of the other three callbacks, so it
     * goes away whether the share succeeds, fails or is cancelled.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showProgressDialog("分享中...");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            dismissProgressDialog();
            // The toast text starts with the platform enum's string form, followed by a success
            // message.
            MyToast.showTopToast(CaseCenterDetailsActivity.this, R.id.layout_content, share_media + "分享成功!");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            dismissProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismissProgressDialog();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the sharing app come back here; forwarding them to UMShareAPI lets it call
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
