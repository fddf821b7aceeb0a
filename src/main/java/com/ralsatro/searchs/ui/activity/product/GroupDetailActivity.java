/*
 * Shows the products of one combination package with checkboxes, keeps a running total of the
 * selected items, and adds the selection to the shopping cart. The package list arrives through
 * the Intent extras. ButterKnife binds the views and routes clicks on the select-all box and the
 * buy button to onViewClicked, while the adapter calls onCheckedChange when one item's check
 * changes. The adapter's selection set is the shared state: the select-all box, the total, the
 * button count and the cart request all read it. Adding to the cart needs a logged-in user and at
 * least one selected item.
 */
package com.ralsatro.searchs.ui.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.building.BuildingModel;
import com.ralsatro.searchs.entity.building.BuildingTitle;
import com.ralsatro.searchs.entity.combine.PackageProductItem;
import com.ralsatro.searchs.entity.filter.FilterItem;
import com.ralsatro.searchs.presenter.building.BuildingDetailPresenter;
import com.ralsatro.searchs.ui.adapter.listener.OnCheckListener;
import com.ralsatro.searchs.ui.adapter.product.ProductGroupDetailAdapter;
import com.ralsatro.searchs.ui.base.BaseMvpActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.BuildingDetailView;
import com.flyco.roundview.RoundTextView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 说明：组合套餐商品列表详情
 */
public class GroupDetailActivity extends BaseMvpActivity<BuildingDetailPresenter> implements BuildingDetailView, OnCheckListener {
    /**
     * ButterKnife.bind sets these four views, so they are null until onCreate has bound them.
     */
    RecyclerView recyclerProductGroup;
    SmoothCheckBox checkboxAll;
    TextView textPriceSum;
    RoundTextView btnBuy;

    private ProductGroupDetailAdapter adapter;
    private boolean isAllChecked;
    /**
     * Selection captured when the buy button is tapped; addCar sends it to the presenter.
     */
    private Set<PackageProductItem> selectPackages;
    private List<PackageProductItem> packageProductItems;

    /**
     * Total of price times quantity over the selected items, recomputed from zero on each change.
     */
    private int sum;
    /**
     * Package id taken from the first item of the selection and sent with the cart request.
     */
    private long packageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        // Binding has to come before initUI, which writes to textPriceSum and btnBuy.
        ButterKnife.bind(this);
        initData();
        initUI();
        // The adapter is filled only after initData has read the package list.
        setRecy();
    }

    @Override
    protected BuildingDetailPresenter createPresenter() {
        return new BuildingDetailPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            packageProductItems = (List<PackageProductItem>) bundle.getSerializable("packageProductItem");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("组合列表套餐", true);
        // The page starts with a zero total and a zero count, matching the empty selection.
        textPriceSum.setText("¥ 0");
        btnBuy.setText("加入购物车(" + 0 + ")");
    }

    private void setRecy() {
        recyclerProductGroup.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductGroupDetailAdapter(this, this);
        recyclerProductGroup.setAdapter(adapter);
        adapter.addAll(packageProductItems);
    }

    @Override
    public void onCheckedChange(boolean isChecked) {
        // Select-all is ticked only when every item is selected; for example, with 3 of 4 checked
        // it stays clear, and checking the fourth ticks it. Any uncheck clears it.
        if (isChecked) {
            if (adapter.getSelectCollectionList().size() == adapter.getAllData().size()) {
                isAllChecked = true;
                checkboxAll.setChecked(true);
            } else {
                isAllChecked = false;
                checkboxAll.setChecked(false);
            }
        } else {
            isAllChecked = false;
            checkboxAll.setChecked(false);
        }
        // The total and the button count are refreshed on every check change.
        computeSum(adapter.getSelectCollectionList());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //全选
            case R.id.checkbox_all:
                // The tap toggles from the box's current state: a ticked box unselects all items,
                // a clear box selects all of them.
                if (checkboxAll.isChecked()) {
                    checkboxAll.setChecked(false);
                    isAllChecked = false;
                    adapter.unSelectAll();
                } else {
                    checkboxAll.setChecked(true);
                    isAllChecked = true;
                    adapter.selectAll();
                }
                computeSum(adapter.getSelectCollectionList());
                break;
            //加入购物车
            case R.id.btn_buy:
                //套餐id
                selectPackages = adapter.getSelectCollectionList();
                // Only the first item the set's iterator yields supplies packageId; with an empty
                // selection, packageId keeps its previous value.
                Iterator<PackageProductItem> it = selectPackages.iterator();
                PackageProductItem next;
                if (it.hasNext()) {
                    next = it.next();
                    packageId = next.getPackageId();
                }
                // An empty selection only shows a hint, and a user who is not logged in is sent to
                // login instead of the cart request.
                if (selectPackages.size() > 0) {
                    if (HomeApp.hasLogin) {
                        addCar();
                    } else {
                        MyToast.showShortToast("请先登录");
                        IntentUtils.redirectToThirdLogin(this);
                    }
                } else {
                    MyToast.showShortToast("请选择至少一件商品");
                }
                break;
        }
    }

    /**
     * Adds price times quantity over the selection. For example, items at 100 × 2 and 50 × 1 give
     * 250, shown as "¥ 250", and the button reads "加入购物车(2)". The arithmetic uses int, so prices
     * are whole units.
     */
    private void computeSum(Set<PackageProductItem> selectCollectionList) {
        sum = 0;
        if (selectCollectionList.size() > 0) {
            for (PackageProductItem selectCollection : selectCollectionList) {
                int productNum = selectCollection.getProductNum();
                int productPrice = selectCollection.getProductPrice();
                sum = sum += productPrice * productNum;
            }
        } else {
            sum = 0;
        }
        textPriceSum.setText("¥ " + sum);
        btnBuy.setText("加入购物车(" + selectCollectionList.size() + ")");
    }

    private void addCar() {
        // The dialog opens before the request, and hideLoad dismisses it.
        showLoad();
        mvpPresenter.groupAddCarReq(packageId, selectPackages);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加入购物车中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void addCartSuccess() {

    }

    @Override
    public void getDataSuccess(Map<String, List<FilterItem>> filters, Map<String, List<PackageProductItem>> packageItems, List<BuildingTitle> buildingTitles, BuildingModel buildingModel) {

    }

    @Override
    public void addCollectSuccess(HttpResult result) {

    }

    @Override
    public void cancelCollectSuccess(HttpResult result) {

    }

    @Override
    public void judgeCollectSuccess(HttpResult result) {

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
    public void showLayoutError(int error) {

    }
}
