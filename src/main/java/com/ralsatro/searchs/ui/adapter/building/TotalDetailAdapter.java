/*
 * Drives a sectioned RecyclerView where each section is a TotalProduct with a header row and its
 * PackageProductItem products as item rows, and no footers. Selection lives in two places that the
 * adapter keeps in step: each item's isSelect flag and the selectedProducts set, which
 * calculateTotalPrice sums to produce the figure shown on the header of the section whose id is 1.
 * updateData rebuilds the set from the flags; header and item checkbox clicks, selectAll and
 * unSelectAll change both, then call notifyDataSetChanged. Click listeners are attached during
 * binding only when an OnCheckListener is already set, so setOnCheckedChange has to be called
 * before rows are bound.
 */
package com.ralsatro.searchs.ui.adapter.building;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.building.TotalProduct;
import com.ralsatro.searchs.entity.combine.PackageProductItem;
import com.ralsatro.searchs.ui.adapter.listener.OnCheckListener;
import com.ralsatro.searchs.ui.adapter.order.GoodsTitleViewHolder;
import com.ralsatro.searchs.ui.adapter.viewholder.GoodsViewHolder;
import com.ralsatro.searchs.ui.adapter.viewholder.ProductTitleViewHolder;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.socks.library.KLog;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 综合详情Adapter
 */

public class TotalDetailAdapter extends SectionedRecyclerViewAdapter<ProductTitleViewHolder, GoodsViewHolder, GoodsTitleViewHolder> {
    private Context context;
    private List<TotalProduct> totalProductList;
    /**
     * Holds the result of the last calculateTotalPrice call; unSelectAll resets it to 0.
     */
    private int totalPrice = 0;
    /**
     * Running product count: item clicks add or subtract productNum, selectAll adds it for each
     * selectable product, unSelectAll zeroes it.
     */
    private int totalNum = 0;
    /**
     * A HashSet, so adding a product twice keeps one entry; add and remove depend on
     * PackageProductItem's equals and hashCode.
     */
    private Set<PackageProductItem> selectedProducts;   //选中的产品
    private OnCheckListener onCheckedChange;

    public TotalDetailAdapter(Context context) {
        this.context = context;
        this.totalProductList = new ArrayList<>();
        this.selectedProducts = new HashSet<>();
    }

    public Set<PackageProductItem> getSelectedProducts() {
        return selectedProducts;
    }

    public void setOnCheckedChange(OnCheckListener onCheckedChange) {
        this.onCheckedChange = onCheckedChange;
    }

    /**
     * 更新list
     *
     * @param totalProductList
     */
    public void updateData(List<TotalProduct> totalProductList) {
        // The set is rebuilt from scratch from the isSelect flags of the new data; for example two
        // sections of 3 and 2 products with two flagged items leave a set of size 2.
        selectedProducts.clear();
        this.totalProductList = totalProductList;
        KLog.i("totalProductList.size------" + this.totalProductList.size());
        for (int i = 0; i < totalProductList.size(); i++) {
            List<PackageProductItem> childs = this.totalProductList.get(i).getModelProducts();
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).isSelect()) {
                    selectedProducts.add(childs.get(j));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return totalProductList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        return totalProductList.get(section).getModelProducts().size();
    }

    /**
     * Every section reports no footer, which is why the footer create and bind methods below do
     * nothing.
     */
    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected ProductTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_title_item, parent, false);
        return new ProductTitleViewHolder(view);
    }

    @Override
    protected GoodsViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.group_detail_item, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(final ProductTitleViewHolder holder, final int section) {
        final TotalProduct totalProduct = totalProductList.get(section);
        holder.textGroupTitle.setText(totalProduct.getTitle());
        // Only the section with id 1 shows a live total, and that total covers selected products
        // from every section, not just this one; other headers show ¥ 0.
        if (totalProduct.getId() == 1) {
            holder.textGroupPrice.setText("¥ " + calculateTotalPrice());
        } else {
            holder.textGroupPrice.setText("¥ " + 0);
        }
        // Headers are recycled, so the previous listener is removed first; otherwise a header
        // rebound for another section could keep toggling the old one.
        holder.checkboxGroupItem.setOnClickListener(null);
        // Section id 2 always shows an unchecked, unclickable box; other sections mirror their
        // stored selected flag.
        if (totalProduct.getId() == 2) {
            holder.checkboxGroupItem.setChecked(false);
            holder.checkboxGroupItem.setClickable(false);
        } else {
            holder.checkboxGroupItem.setChecked(totalProduct.isSelected());
            holder.checkboxGroupItem.setClickable(true);
        }
        // Only section id 1 gets a toggle listener, and only when an OnCheckListener exists.
        if (totalProduct.getId() == 1) {
            if (onCheckedChange != null) {
                holder.checkboxGroupItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (totalProduct.isSelected()) {
                            // checkGroup flips every product in the section and updates
                            // selectedProducts, including products whose softAndHard is not 1.
                            checkGroup(section, false);
                            totalProduct.setSelected(false);
                        } else {
                            checkGroup(section, true);
                            totalProduct.setSelected(true);
                        }
                        calculateTotalPrice();
                        // Rebinding everything refreshes the header total and every item checkbox
                        // after the group change.
                        notifyDataSetChanged();
                        onCheckedChange.onCheckedChange(totalProduct.isSelected());
                    }
                });
            }
        }
    }

    @Override
    protected void onBindItemViewHolder(GoodsViewHolder holder, final int section, int position) {
        final PackageProductItem product = totalProductList.get(section).getModelProducts().get(position);
        holder.productName.setText(product.getProductName());
        holder.productPrice.setText("" + product.getProductPrice());
        holder.productAttribute.setVisibility(View.GONE);
        holder.productNum.setText("x" + product.getProductNum());
        // An empty picture path clears the image so a recycled row does not keep the previous
        // product's picture.
        if (!TextUtils.isEmpty(product.getProductPic())) {
            ImageLoader.loadImageWithDefault(ImageUtil.spliceSmallImageUrl(product.getProductPic()), holder.productImg, context);
        } else {
            holder.productImg.setImageDrawable(null);
        }
        //多件（软件）分类
        if (product.getSoftAndHard() == 1) {
            holder.checkboxCollectProduct.setClickable(true);
            holder.checkboxCollectProduct.setChecked(product.isSelect());
        } else {
            // Products with any other softAndHard value are shown unchecked and cannot be toggled,
            // even if their isSelect flag is true.
            holder.checkboxCollectProduct.setChecked(false);
            holder.checkboxCollectProduct.setClickable(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the row opens the product page for getProductId and
                // getProductMinutiaId; the checkbox has its own listener below.
                IntentUtils.redirectToProduct(context, product.getProductId(), product.getProductMinutiaId());
            }
        });
        if (product.getSoftAndHard() == 1) {
            if (onCheckedChange != null) {
                holder.checkboxCollectProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggling keeps the flag, the set and totalNum in step: a product with
                        // productNum 3 adds 3 when checked and subtracts 3 when unchecked.
                        if (product.isSelect()) {
                            totalNum -= product.getProductNum();
                            selectedProducts.remove(product);
                            product.setSelect(false);
                        } else {
                            totalNum += product.getProductNum();
                            selectedProducts.add(product);
                            product.setSelect(true);
                        }
                        // The section flag follows its children: with two products where one is
                        // already checked, checking the other makes isChildAllCheck true and the
                        // header box checked after the redraw.
                        if (isChildAllCheck(section)) {
                            totalProductList.get(section).setSelected(true);
                        } else {
                            totalProductList.get(section).setSelected(false);
                        }
                        calculateTotalPrice();
                        notifyDataSetChanged();
                        // The listener receives this product's new state, not the state of the
                        // whole list.
                        onCheckedChange.onCheckedChange(product.isSelect());
                    }
                });
            }
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(GoodsTitleViewHolder holder, int section) {

    }

    @Override
    protected GoodsTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Sums productPrice × productNum over selectedProducts only; for example price 50 × 2 plus
     * price 30 × 1 gives 130, which is also stored in totalPrice.
     */
    public int calculateTotalPrice() {
        int price = 0;
        for (PackageProductItem product : selectedProducts) {
            price += product.getProductPrice() * product.getProductNum();
        }
        totalPrice = price;
        return totalPrice;
    }

    /**
     * 分组的全选
     *
     * @param section
     * @param isChecked
     */
    private void checkGroup(int section, boolean isChecked) {
        // Used by the header toggle; each product's flag is set and the set updated in the same
        // pass so the two stay in step for this section.
        List<PackageProductItem> totalProduct = totalProductList.get(section).getModelProducts();
        for (int i = 0; i < totalProduct.size(); i++) {
            totalProduct.get(i).setSelect(isChecked);
            if (isChecked) {
                selectedProducts.add(totalProduct.get(i));
            } else {
                selectedProducts.remove(totalProduct.get(i));
            }
        }
    }

    /**
     * 判断分组子类是不是被全选
     *
     * @param section
     * @return
     */
    private boolean isChildAllCheck(int section) {
        TotalProduct totalProduct = totalProductList.get(section);
        // Starts true, so a section with no products counts as fully checked.
        boolean isAllCheck = true;
        for (int i = 0; i < totalProduct.getModelProducts().size(); i++) {
            if (!totalProduct.getModelProducts().get(i).isSelect()) {
                isAllCheck = false;
                break;
            }
        }
        return isAllCheck;
    }

    /**
     * 全选
     */
    public void selectAll() {
        for (int i = 0; i < totalProductList.size(); i++) {
            TotalProduct TotalProduct = totalProductList.get(i);
            List<PackageProductItem> childs = TotalProduct.getModelProducts();
            for (int j = 0; j < childs.size(); j++) {
                // Only products with softAndHard 1 are selected, yet every section flag is set to
                // true afterwards; totalPrice is not recomputed here but the id 1 header
                // recalculates it when rebound.
                if (childs.get(j).getSoftAndHard() == 1) {
                    childs.get(j).setSelect(true);
                    selectedProducts.add(childs.get(j));
                    totalNum += childs.get(j).getProductNum();
                }
            }
            TotalProduct.setSelected(true);
        }
        notifyDataSetChanged();
    }

    /**
     * 全部取消
     */
    public void unSelectAll() {
        // Clears the set and both totals first, then resets every product and section flag,
        // whatever its softAndHard value.
        selectedProducts.clear();
        totalNum = 0;
        totalPrice = 0;
        for (int i = 0; i < totalProductList.size(); i++) {
            TotalProduct TotalProduct = totalProductList.get(i);
            List<PackageProductItem> childs = TotalProduct.getModelProducts();
            for (int j = 0; j < childs.size(); j++) {
                childs.get(j).setSelect(false);
            }
            TotalProduct.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * 计算一组商品的总价
     *
     * @param section
     * @return
     */
    private int sumPrice(int section) {
        int sum = 0;
        for (PackageProductItem product : totalProductList.get(section).getModelProducts()) {
            sum += product.getProductPrice() * product.getProductNum();
        }
        return sum;
    }

    public boolean isAllCheck() {
        // Checks section flags only, not the product flags; returns true for an empty list.
        for (TotalProduct totalProduct : totalProductList) {
            if (!totalProduct.isSelected()) {
                return false;
            }
        }
        return true;
    }
}
