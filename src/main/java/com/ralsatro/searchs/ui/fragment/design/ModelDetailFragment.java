/*
 * Shows the details of one model design: a summary layout, a checkable list of its products, and
 * three filter checkboxes. getInstance passes in the design id, image URLs, product list, building
 * model and a precomputed count and price, and initUI hands these to SolutionDetailLayout and
 * TotalDetailAdapter. Each time the adapter reports a check change, the fragment works out whether
 * every product is selected and totals the price of the selected ones. getSelectProduct gives
 * callers the adapter's current selection. ButterKnife binds the views in onCreateView, and
 * onDestroyView releases them.
 */
package com.ralsatro.searchs.ui.fragment.design;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsatro.bdsdk.widget.recyclerview.FullyLinearLayoutManager;
import com.ralsatro.bdsdk.widget.recyclerview.MyRecyclerView;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.building.BuildingModel;
import com.ralsatro.searchs.entity.building.TotalProduct;
import com.ralsatro.searchs.entity.combine.PackageProductItem;
import com.ralsatro.searchs.ui.adapter.building.TotalDetailAdapter;
import com.ralsatro.searchs.ui.adapter.listener.OnCheckListener;
import com.ralsatro.searchs.ui.base.BaseFragment;
import com.ralsatro.searchs.ui.widget.detail.SolutionDetailLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModelDetailFragment extends BaseFragment implements OnCheckListener {

    @BindView(R.id.item_solution_detail)
    SolutionDetailLayout itemSolutionDetail;
    @BindView(R.id.text_product_all)
    CheckBox textProductAll;
    @BindView(R.id.text_product_soft)
    CheckBox textProductSoft;
    @BindView(R.id.text_product_hard)
    CheckBox textProductHard;
    @BindView(R.id.layout_package_title)
    LinearLayout layoutPackageTitle;
    @BindView(R.id.recycler_total_detail)
    MyRecyclerView recyclerTotalDetail;
    @BindView(R.id.scrollView_detail)
    NestedScrollView scrollViewDetail;
    Unbinder unbinder;

    private Long packageId = null;
    private int totalPrice;
    private int sumPrice;
    private int totalNum;
    private int sumNum;
    private TotalDetailAdapter totalDetailAdapter;
    /**
     * Holds the last selection read from the adapter by getSelectProduct.
     */
    private Set<PackageProductItem> selectPackages = new HashSet<>();

    private List<String> productImageUrls;
    private List<TotalProduct> totalProductList;
    private BuildingModel buildingMode;
    private long modelHomeApartmentDesignId;
    /**
     * Set only in onCheckedChange.
     */
    private boolean isAllChecked;//是否全选

    /**
     * All values are stored directly in fields, not in a Bundle.
     */
    public static ModelDetailFragment getInstance(long modelHomeApartmentDesignId, List<String> productImageUrls, List<TotalProduct> totalProductList, BuildingModel buildingMode, int sumNum, int sumPrice) {
        ModelDetailFragment modelDetailFragment = new ModelDetailFragment();
        modelDetailFragment.modelHomeApartmentDesignId = modelHomeApartmentDesignId;
        modelDetailFragment.productImageUrls = productImageUrls;
        modelDetailFragment.totalProductList = totalProductList;
        modelDetailFragment.buildingMode = buildingMode;
        modelDetailFragment.sumNum = sumNum;
        modelDetailFragment.sumPrice = sumPrice;
        return modelDetailFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_model_detail, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
    }


    @Override
    protected void initUI(View view) {
        super.initUI(view);
        // The adapter must be created before loadModelSpaceData, which pushes the product list
        // into it.
        setRecyclerTotalDetail();
        loadModelSpaceData();
    }

    private void setRecyclerTotalDetail() {
        FullyLinearLayoutManager fullyGridLayoutManager = new FullyLinearLayoutManager(getContext());
        // The list's own nested scrolling is turned off, so scrolling is left to the enclosing
        // NestedScrollView.
        recyclerTotalDetail.setNestedScrollingEnabled(false);
        fullyGridLayoutManager.setAutoMeasureEnabled(true);
        recyclerTotalDetail.setLayoutManager(fullyGridLayoutManager);
        totalDetailAdapter = new TotalDetailAdapter(getActivity());
        totalDetailAdapter.setOnCheckedChange(this);
        recyclerTotalDetail.setAdapter(totalDetailAdapter);
    }

    private void loadModelSpaceData() {
        itemSolutionDetail.loadDetailData(getActivity(), productImageUrls, buildingMode, totalProductList, sumNum, sumPrice);
        totalDetailAdapter.updateData(totalProductList);
    }

    /**
     * Called by the adapter after each checkbox change. "All checked" holds only when a box was
     * just checked and the selected count equals the product count: 3 selected out of 3 gives
     * true, 2 out of 3 gives false. Unchecking any box always clears it. The total is then
     * recomputed from the adapter's selection.
     */
    @Override
    public void onCheckedChange(boolean isChecked) {
        if (isChecked) {
            if (totalDetailAdapter.getSelectedProducts().size() == totalProductList.size()) {
                isAllChecked = true;
            } else {
                isAllChecked = false;
            }
        } else {
            isAllChecked = false;
        }
        computeSum(totalDetailAdapter.getSelectedProducts());
    }


    /**
     * Sums price times quantity over the selected items. For example, one item at 100 with
     * quantity 2 plus one at 50 with quantity 1 gives 250. An empty set gives 0.
     */
    private void computeSum(Set<PackageProductItem> selectProducts) {
        totalPrice = 0;
        if (selectProducts.size() > 0) {
            for (PackageProductItem item : selectProducts) {
                totalPrice += item.getProductPrice() * item.getProductNum();
            }
        } else {
            totalPrice = 0;
        }
    }


    /**
     * Makes the three filter checkboxes act as a single choice: the one whose id is passed becomes
     * checked and the other two are cleared. An unknown id changes nothing.
     */
    private void setButtonUI(int curCheckId) {
        switch (curCheckId) {
            case R.id.text_product_all:
                textProductAll.setChecked(true);
                textProductSoft.setChecked(false);
                textProductHard.setChecked(false);
                break;
            case R.id.text_product_soft:
                textProductAll.setChecked(false);
                textProductSoft.setChecked(true);
                textProductHard.setChecked(false);
                break;
            case R.id.text_product_hard:
                textProductAll.setChecked(false);
                textProductSoft.setChecked(false);
                textProductHard.setChecked(true);
                break;
            default:
                break;
        }
    }


    /**
     * Keeps the products whose id matches the selector: selector 1 keeps id 1 and selector 2 keeps
     * id 2. Any other selector returns an empty list. Order follows totalProductList.
     */
    private List<TotalProduct> parseSoftAndMain(int textview) {
        List<TotalProduct> temList = new ArrayList<TotalProduct>();
        for (TotalProduct totalProduct : totalProductList) {
            if (textview == 1 && 1 == totalProduct.getId()) {
                temList.add(totalProduct);
            }
            if (textview == 2 && 2 == totalProduct.getId()) {
                temList.add(totalProduct);
            }
        }
        return temList;
    }

    public Set<PackageProductItem> getSelectProduct() {
        // Replaces the cached set with the adapter's current selection before returning it.
        selectPackages = totalDetailAdapter.getSelectedProducts();
        return selectPackages;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the bound views are cleared only once the base class has finished
        // with them.
        unbinder.unbind();
    }
}
