/*
 * Shows the products of one design id grouped into packages, lets the user pick one product per
 * package, and sends that choice off for purchase. onCreate reads the id from the intent, builds
 * the views, shows the loading layout and asks the presenter for the package data. The presenter
 * answers through getComboDetailsSucceed, which fills a vertical list of packages, each holding a
 * horizontal list of products. The selection lives as the checked flag on each product object, and
 * the buy button later scans those flags to build a comma-separated id string. A successful buy
 * response leads to a second presenter call that submits the cart.
 */
package com.ralsatro.searchs.ui.activity.combo;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.combo.ComboBuyData;
import com.ralsatro.searchs.entity.combo.ComboDetailsData;
import com.ralsatro.searchs.entity.combo.ComboDetailsInfo;
import com.ralsatro.searchs.entity.combo.ComboProductInfo;
import com.ralsatro.searchs.presenter.combo.ComboDetailsPresenter;
import com.ralsatro.searchs.ui.adapter.combo.ComboDetailsAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.ComboDetailsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 套餐详情
 */
public class ComboDetailsListActivity extends BaseLoadMvpActivity<ComboDetailsPresenter> implements ComboDetailsView {

    private NestedScrollView nested;
    private RecyclerView recycle_combo_details;
    private TextView tv_combo_price, tv_combo_buy;
    /**
     * Set from the intent, defaulting to 0 when the key is absent, and sent with both the detail
     * request and the buy request.
     */
    private Long modelHomeApartmentDesignId = null;
    private String packageProductIdsStr = "";//传给后台的商品ID字符串
    /**
     * Cleared and refilled on every buy click, so selections from an earlier click never pile up.
     */
    List<String> productIdsList = new ArrayList<>();//选中的产品ID集合
    public ComboDetailsAdapter comboDetailsAdapter;
    /**
     * Empty until the detail response replaces it with the server's package list, so a buy tap
     * before loading sends an empty id string.
     */
    List<ComboDetailsInfo> detailsDataList = new ArrayList<>();

    @Override
    protected ComboDetailsPresenter createPresenter() {
        return new ComboDetailsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo_details);
        // initData must run before getFirstData because the request uses the id that initData
        // reads.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundleExtra = getIntent().getExtras();
        // getExtras is used directly, so the launching intent must carry extras.
        modelHomeApartmentDesignId = bundleExtra.getLong("modelHomeApartmentDesignId", 0);
    }

    @Override
    protected void initUI() {
        super.initUI();
        nested = (NestedScrollView) findViewById(R.id.nested);
        recycle_combo_details = (RecyclerView) findViewById(R.id.recycle_combo_details);
        // Turning off the list's own nested scrolling leaves all scrolling to the enclosing
        // NestedScrollView.
        recycle_combo_details.setNestedScrollingEnabled(false);
        tv_combo_price = (TextView) findViewById(R.id.tv_combo_price);
        tv_combo_buy = (TextView) findViewById(R.id.tv_combo_buy);
        initStateLayout();
        tv_combo_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in are sent to the login screen, and no request is
                // made.
                if (!HomeApp.hasLogin) {
                    IntentUtils.redirectToThirdLogin(ComboDetailsListActivity.this);
                } else {
                    productIdsList.clear();
                    // Walks every product of every package and collects the ids of the checked
                    // ones, which is one per package under the selection rules below.
                    for (int i = 0; i < detailsDataList.size(); i++) {
                        for (int j = 0; j < detailsDataList.get(i).getPackageProductList().size(); j++) {
                            if (detailsDataList.get(i).getPackageProductList().get(j).checked) {
                                productIdsList.add(detailsDataList.get(i).getPackageProductList().get(j).getPackageProductId() + "");
                            }
                        }
                    }
                    //拼接所有选中的产品id
                    packageProductIdsStr = "";
                    for (int i = 0; i < productIdsList.size(); i++) {
                        packageProductIdsStr += productIdsList.get(i) + ",";
                    }
                    // Drops the trailing comma, so ids 12 and 34 give "12,34," and then "12,34".
                    // With no selection the string stays empty and the substring is skipped.
                    if (packageProductIdsStr.length() > 0) {
                        packageProductIdsStr = packageProductIdsStr.substring(0, packageProductIdsStr.length() - 1);
                    }
                    showProgressDialog("\u52a0\u8f7d\u4e2d...");
                    // The presenter reports the result through getComboBuySucceed.
                    mvpPresenter.buyPackageProductsJSON(modelHomeApartmentDesignId, packageProductIdsStr);
                }
            }
        });


    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // The result arrives in getComboDetailsSucceed.
        mvpPresenter.getPlatterCotainProductJSON(modelHomeApartmentDesignId);
    }

    @Override
    public void getComboDetailsSucceed(ComboDetailsData data) {
        initToolBar(data.getModelHomeApartmentDesignName(), true);
        tv_combo_price.setText("\u5957\u9910\u4ef7\uff1a\uffe5" + data.getCombinationBudget());
        detailsDataList = data.getPackagesList();
        // Pre-checks the first product of each package as the default choice, which assumes every
        // package has at least one product.
        for (int i = 0; i < detailsDataList.size(); i++) {
            detailsDataList.get(i).getPackageProductList().get(0).checked = true;
        }
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<ComboDetailsInfo, BaseViewHolder>(R.layout.item_combo_father1, detailsDataList) {
            @Override
            protected void convert(BaseViewHolder helper, ComboDetailsInfo item) {
                //设置父布局
                helper.setText(R.id.tvType, item.getPackageName());
                // Each outer row builds a fresh inner adapter over its own package's product list,
                // so check flags change the shared product objects that the buy handler scans.
                RecyclerView hhv = helper.getView(R.id.rcv1);
                // RecyclerView嵌套RecyclerView
                BaseQuickAdapter<ComboProductInfo, BaseViewHolder> baseQuickAdapter2 = new BaseQuickAdapter<ComboProductInfo, BaseViewHolder>(R.layout.item_combo_child, item.getPackageProductList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ComboProductInfo item) {
                        /*设置图片的宽高*/
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 2 / 3, getResources().getDisplayMetrics().widthPixels / 2);
                        // The picture is two thirds of the screen width wide and half of it tall,
                        // so a 1080 px wide screen gives 720 by 540.
                        helper.getView(R.id.iv_combo_child_pic).setLayoutParams(params);
                        if (!TextUtils.isEmpty(item.getProductPic())) {
                            ImageLoader.loadOriginImage(ImageUtil.spliceSpaceImageUrl(item.getProductPic()), (ImageView) helper.getView(R.id.iv_combo_child_pic), mContext);
                        }
                        helper.setText(R.id.tv_combo_child_num, item.getProductNum() + item.getUnit());/*数量*/
                        helper.setText(R.id.tv_combo_child_name, item.getProductName());/*标题*/
                        helper.setText(R.id.tv_combo_child_detail, item.getSkuBrief());/*简介*/
                        // The icon is redrawn from the product's checked flag on each bind, which
                        // keeps recycled rows in step with the selection.
                        if (item.checked) {
                            helper.getView(R.id.iv_combo_child).setBackgroundResource(R.mipmap.check_ok);
                        } else {
                            helper.getView(R.id.iv_combo_child).setBackgroundResource(R.mipmap.check_no);
                        }
                        //点击事件
                        helper.addOnClickListener(R.id.iv_combo_child);
                        // Registering both child ids makes taps on either one reach
                        // onItemChildClick.
                        helper.addOnClickListener(R.id.ll_combo_all);
                    }
                };
                hhv.addOnItemTouchListener(new SimpleClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // A tap on the check icon works like a radio button: the tapped product
                        // becomes checked and every other product in the package is cleared, and
                        // only rows whose flag changed are refreshed.
                        if (view.getId() == R.id.iv_combo_child) {
                            for (int j = 0; j < baseQuickAdapter2.getData().size(); j++) {
                                if (j == position) {
                                    // Tapping a product that is already checked does nothing, so a
                                    // package can never be left with no selection.
                                    if (!baseQuickAdapter2.getData().get(j).checked) {
                                        baseQuickAdapter2.getData().get(j).checked = !baseQuickAdapter2.getData().get(j).checked;
                                        baseQuickAdapter2.notifyItemChanged(position);
                                    }
                                } else {
                                    if (baseQuickAdapter2.getData().get(j).checked) {
                                        baseQuickAdapter2.getData().get(j).checked = false;
                                        baseQuickAdapter2.notifyItemChanged(j);
                                    }
                                }
                            }
                        }
                        if (view.getId() == R.id.ll_combo_all) {
                            // A tap anywhere else on the item passes that product to
                            // IntentUtils.toComboDialog.
                            IntentUtils.toComboDialog(mContext, baseQuickAdapter2.getData().get(position));
                        }
                    }

                    @Override
                    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                    }

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }

                    @Override
                    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
                // Products within a package scroll sideways.
                hhv.setLayoutManager(new LinearLayoutManager(ComboDetailsListActivity.this, LinearLayoutManager.HORIZONTAL, false));
                hhv.setAdapter(baseQuickAdapter2);

            }
        };
        // Packages are stacked vertically, and only after the data has arrived.
        recycle_combo_details.setLayoutManager(new LinearLayoutManager(ComboDetailsListActivity.this));
        recycle_combo_details.setAdapter(baseQuickAdapter);
    }

    @Override
    public void getComboBuySucceed(ComboBuyData data) {
        // Only a non-null response goes on to cart submission, using the design id and the oipIds
        // from that response.
        if (data != null) {
            showProgressDialog("\u52a0\u8f7d\u4e2d...");
            mvpPresenter.cartSubmitReq(data.getModelHomeApartmentDesignId(), data.getOipIds());
        }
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
        // The error code goes to the base class's shared failure handling.
        commFailResult(errorCode);
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLoad() {
        // showLoad and hideLoad map the presenter's loading state onto the progress dialog.
        showProgressDialog("\u52a0\u8f7d\u4e2d...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }


}
