/*
 * Lists package products with a check box per row, so callers can select rows, bulk select or
 * clear, and remove chosen items. Selection lives in two places: each item's select flag and the
 * selectCollectionList set. Every bind makes the set match the item's flag. selectAll and
 * unSelectAll update both, then redraw. A tap on a box whose softAndHard is 1 flips the flag, the
 * set and the box together, then reports the new state to the OnCheckListener. Rows with
 * softAndHard 2 cannot be clicked.
 */
package com.ralsatro.searchs.ui.adapter.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.combine.PackageProductItem;
import com.ralsatro.searchs.ui.adapter.listener.OnCheckListener;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * 商品组list
 */

public class ProductGroupDetailAdapter extends RecyclerArrayAdapter<PackageProductItem> {
    /**
     * Only the two-argument constructor assigns this; the one-argument constructor leaves it null.
     */
    private OnCheckListener onCheckedChange;

    /**
     * Membership follows PackageProductItem's equals and hashCode. An item whose flag is changed
     * elsewhere is added or dropped here only when it is next bound or bulk-updated.
     */
    private Set<PackageProductItem> selectCollectionList = new HashSet<>(); // 用来存储选择了的指定数据


    public ProductGroupDetailAdapter(Context context, OnCheckListener onCheckListener) {
        super(context);
        onCheckedChange = onCheckListener;
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Marks every item in the adapter's data, not only the visible rows, and adds each one to
        // the set.
        for (int i = 0; i < getAllData().size(); i++) {
            PackageProductItem groupOderDetailDTO = getAllData().get(i);
            groupOderDetailDTO.setSelect(true);
            selectCollectionList.add(groupOderDetailDTO);
        }
        // Redraws rows so the boxes match the new flags.
        notifyDataSetChanged();
    }

    /**
     * 全不选
     */
    public void unSelectAll() {
        for (int i = 0; i < getAllData().size(); i++) {
            PackageProductItem groupOderDetailDTO = getAllData().get(i);
            groupOderDetailDTO.setSelect(false);
        }
        // Flags are reset first and the set is cleared once, leaving both empty.
        selectCollectionList.clear();
        notifyDataSetChanged();
    }

    public ProductGroupDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Removes each given item from the adapter's data; an empty set does nothing. The selection
     * set itself is not changed here.
     */
    public void removeList(Set<PackageProductItem> list) {
        if (list.size() > 0) {
            for (PackageProductItem data : list) {
                remove(data);
            }
        }
    }

    /**
     * 外部获取有关于选中的值
     */
    public Set<PackageProductItem> getSelectCollectionList() {
        // Returns the adapter's own set object, so changes made by the caller change the adapter's
        // selection state.
        return selectCollectionList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectionHolder(parent, R.layout.group_detail_item);
    }

    class CollectionHolder extends BaseViewHolder<PackageProductItem> {
        ImageView productImg = $(R.id.img_product);
        TextView productName = $(R.id.text_product_name);
        TextView productPrice = $(R.id.text_product_price);
        TextView productNum = $(R.id.text_product_num);
        TextView productAttribute = $(R.id.text_product_attribute);
        SmoothCheckBox checkboxCollectProduct = $(R.id.checkbox_collect_product);


        public CollectionHolder(ViewGroup parent, int resLayoutId) {
            super(parent, resLayoutId);
        }

        @Override
        public void setData(final PackageProductItem data) {
            super.setData(data);
            // Binding brings the set in line with the flag, e.g. an item with select true is added
            // even if only a bulk change set the flag.
            if (data.isSelect()) {
                checkboxCollectProduct.setChecked(true);
                selectCollectionList.add(data);
            } else {
                checkboxCollectProduct.setChecked(false);
                selectCollectionList.remove(data);
            }
            //softAndHard为2时选框不可点击
            if (data.getSoftAndHard() == 2) {
                checkboxCollectProduct.setClickable(false);
            } else {
                checkboxCollectProduct.setClickable(true);
            }
            // Only softAndHard 1 attaches the toggle listener in this bind.
            if (data.getSoftAndHard() == 1) {
                checkboxCollectProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The box, the flag and the set are updated together, then the listener
                        // receives the flag's new value.
                        if (data.isSelect()) {
                            checkboxCollectProduct.setChecked(false);
                            data.setSelect(false);
                            selectCollectionList.remove(data);
                        } else {
                            checkboxCollectProduct.setChecked(true);
                            data.setSelect(true);
                            selectCollectionList.add(data);

                        }
                        onCheckedChange.onCheckedChange(data.isSelect());
                    }
                });
            }
            if (!TextUtils.isEmpty(data.getProductPic())) {
                ImageLoader.loadImageWithDefault(ImageUtil.spliceSmallImageUrl(data.getProductPic()), productImg, getContext());
            } else {
                productImg.setImageDrawable(null);
            }
            productName.setText(data.getProductName());
            // Prices here carry no currency prefix, unlike the grid adapter.
            productPrice.setText("" + data.getProductPrice());
            productAttribute.setText(data.getSkuBrief());
            productNum.setText("x" + data.getProductNum());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the product with its minutia id, so the chosen variant is passed
                    // along.
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), data.getProductMinutiaId());
                }
            });
        }
    }
}
