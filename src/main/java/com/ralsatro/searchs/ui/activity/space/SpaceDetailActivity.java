/*
 * Detail page for either a space or a package, chosen by the "type" extra (1 for space, 2 for
 * package) and identified by spaceId. getFirstData sends the matching detail request and, for a
 * logged-in user, a collect-status check. The presenter answers through getDataSuccess or
 * getGroupDataSuccess, which fill the adapter and set the title and share text, and through the
 * collect callbacks, which set the star. Clicks on the star, add-to-cart and share buttons go to
 * onViewClicked, where the type decides which request, collect code and share URL apply.
 */
package com.ralsatro.searchs.ui.activity.space;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.combine.PackageProductItem;
import com.ralsatro.searchs.entity.space.Packages;
import com.ralsatro.searchs.entity.space.SpaceModelItem;
import com.ralsatro.searchs.presenter.space.SpaceDetailPresenter;
import com.ralsatro.searchs.ui.adapter.space.SpaceDetailAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.product.StarView;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.utils.ShareUtil;
import com.ralsatro.searchs.view.SpaceDetailView;
import com.flyco.roundview.RoundTextView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Set;

/**
 * 说明：空间/套餐详情（type 1:空间 2:套餐）
 */
public class SpaceDetailActivity extends BaseLoadMvpActivity<SpaceDetailPresenter> implements SpaceDetailView {
    private static final int TYPE_SPACE = 1;
    private static final int TYPE_PACKAGE = 2;
    // 收藏类型 16:空间 19:套餐
    private static final int COLLECT_SPACE = 16;
    private static final int COLLECT_PACKAGE = 19;

    RecyclerView recyclerSpaceDetail;
    StarView starCollect;
    RoundTextView btnAddCart;
    LinearLayout btnToShare;

    private SpaceDetailAdapter adapter;
    private long spaceId;
    private int type;
    /**
     * Share title and picture start empty and stay non-null; the detail callbacks replace them.
     */
    private String shareTitle = "";
    private String sharePic = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_detail);
        // Binding runs after the layout is set and before initUI, which uses recyclerSpaceDetail
        // without looking it up itself.
        ButterKnife.bind(this);
        initData();
        initUI();
        initStateLayout();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected SpaceDetailPresenter createPresenter() {
        return new SpaceDetailPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            spaceId = bundle.getLong("spaceId");
            // Without a "type" key the page is a space; with no extras at all, type stays 0, which
            // is not TYPE_PACKAGE, so it also behaves as a space.
            type = bundle.getInt("type", TYPE_SPACE);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar(type == TYPE_PACKAGE ? "套餐详情" : "空间详情", true);
        recyclerSpaceDetail.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpaceDetailAdapter(this);
        recyclerSpaceDetail.setAdapter(adapter);
    }

    @Override
    protected void getFirstData() {
        if (type == TYPE_PACKAGE) {
            mvpPresenter.getSpaceGroupDetailReq(spaceId);
        } else {
            mvpPresenter.getSpaceDetailReq(spaceId);
        }
        if (HomeApp.hasLogin) {
            // The collect check runs only for a logged-in user, with code 19 for a package and 16
            // for a space.
            mvpPresenter.judgeDesignCollectReq(spaceId, type == TYPE_PACKAGE ? COLLECT_PACKAGE : COLLECT_SPACE);
        }
    }

    public void onViewClicked(View view) {
        // A second tap inside the fast-click window is dropped before any branch runs.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            //收藏
            case R.id.star_collect:
                // Collecting needs a login; otherwise the user is sent to the login screen and
                // nothing is requested.
                if (!HomeApp.hasLogin) {
                    MyToast.showShortToast("请先登录");
                    IntentUtils.redirectToThirdLogin(this);
                    return;
                }
                // Opens the loading dialog before the request; hideLoad dismisses it.
                showLoad();
                // The star's current state picks the action: a checked star cancels, and an
                // unchecked one adds through the package or space request. Cancel sends spaceId
                // alone, whatever the type.
                if (starCollect.isCheck()) {
                    mvpPresenter.cancelCollectReq(spaceId);
                } else if (type == TYPE_PACKAGE) {
                    mvpPresenter.packageAddCollectReq(spaceId);
                } else {
                    mvpPresenter.spaceAddCollectReq(spaceId);
                }
                break;
            //加入购物车
            case R.id.btn_add_cart:
                if (!HomeApp.hasLogin) {
                    MyToast.showShortToast("请先登录");
                    IntentUtils.redirectToThirdLogin(this);
                    return;
                }
                // The adapter owns the user's selections; an empty set sends nothing and only
                // shows a toast.
                Set<PackageProductItem> selectPackages = adapter.getSelectPackages();
                if (selectPackages.size() > 0) {
                    showProgressDialog("加入购物车中...");
                    mvpPresenter.groupAddCarReq(spaceId, selectPackages);
                } else {
                    MyToast.showShortToast("请选择至少一件商品");
                }
                break;
            //分享
            case R.id.btn_to_share:
                // The share URL follows the type, while the title and picture are whatever the
                // last detail callback stored, empty if none has arrived.
                String url = type == TYPE_PACKAGE ? ShareUtil.splicePackageUrl(spaceId) : ShareUtil.spliceSpaceUrl(spaceId);
                ShareUtil.shareWeb(this, url, shareTitle, sharePic, shareListener);
                break;
        }
    }

    @Override
    public void getDataSuccess(List<String> images, List<PackageProductItem> collocation, List<PackageProductItem> optional, SpaceModelItem model) {
        if (model != null) {
            // A null name or picture becomes an empty string, and the title and share fields
            // change only when model is present; the adapter gets the data even when model is
            // null.
            shareTitle = model.getModelHomeApartmentSpaceName() == null ? "" : model.getModelHomeApartmentSpaceName();
            sharePic = model.getModelHomeApartmentSpacePicAddress() == null ? "" : model.getModelHomeApartmentSpacePicAddress();
            initToolBar(shareTitle, true);
        }
        adapter.setProductData(images, collocation, optional, model);
    }

    @Override
    public void getGroupDataSuccess(List<String> images, List<PackageProductItem> collocation, Packages optional) {
        // Same rule as for a space, taking the name and picture from the package.
        if (optional != null) {
            shareTitle = optional.getPackageName() == null ? "" : optional.getPackageName();
            sharePic = optional.getPackagePic() == null ? "" : optional.getPackagePic();
            initToolBar(shareTitle, true);
        }
        adapter.setProductData(images, collocation, optional);
    }

    @Override
    public void addCartSuccess() {

    }

    @Override
    public void addCollectSuccess(HttpResult result) {
        starCollect.setCollectState(true);
        MyToast.showShortToast("收藏成功");
    }

    @Override
    public void cancelCollectSuccess(HttpResult result) {
        starCollect.setCollectState(false);
        MyToast.showShortToast("已取消收藏");
    }

    /**
     * 无错误即已收藏
     */
    @Override
    public void judgeCollectSuccess(HttpResult result) {
        // The star is set only when a result arrives without error; a null result or an error
        // clears it.
        starCollect.setCollectState(result != null && !result.isError());
    }

    @Override
    public void showLoad() {
        // Used for the collect request; add-to-cart opens its own dialog with different text.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutError(int type) {
        commFailResult(type);
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    /**
     * Shows a toast only for a finished or failed share; start and cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            MyToast.showShortToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MyToast.showShortToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
