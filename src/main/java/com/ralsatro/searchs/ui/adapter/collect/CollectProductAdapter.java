/*
 * Shows collected products (CollectionBean) as swipeable rows of collect_product_item, with an
 * edit mode for picking several rows. As in the other collection adapters, each bean's select flag
 * is mirrored in a HashSet. That set is kept in step by selectAll, unSelectAll, every bind and
 * every checkbox click. Here both constructors create the set, and the click handler checks the
 * listener for null before reporting. A row's delete text opens its swipe menu, and the delete
 * button passes the row's position and bean to DeleteCollectListener.
 */
package com.ralsatro.searchs.ui.adapter.collect;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.collection.CollectionBean;
import com.ralsatro.searchs.ui.adapter.listener.DeleteCollectListener;
import com.ralsatro.searchs.ui.adapter.listener.OnCheckListener;
import com.ralsatro.searchs.ui.widget.TagTextView;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 商品Adapter
 */

public class CollectProductAdapter extends RecyclerArrayAdapter<CollectionBean> {
    /**
     * Decides on each bind whether the selection checkbox is visible.
     */
    private boolean isEditMode;
    /**
     * Both constructors create this set, which is used on every bind. The check listener may be
     * null.
     */
    private Set<CollectionBean> selectCollectionList;
    private DeleteCollectListener deleteCollectListener;
    private OnCheckListener onCheckedChange;

    public CollectProductAdapter(Context context) {
        // Passing null keeps a single constructor in charge of creating the set.
        this(context, null);
    }

    public CollectProductAdapter(Context context, OnCheckListener onChecked) {
        super(context);
        selectCollectionList = new HashSet<>();
        onCheckedChange = onChecked;
    }

    public void setDeleteCollectListener(DeleteCollectListener deleteCollectListener) {
        this.deleteCollectListener = deleteCollectListener;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Sets the flag on every loaded bean, adds each to the set and rebinds so the boxes show
     * checked.
     */
    public void selectAll() {
        for (int i = 0; i < getAllData().size(); i++) {
            CollectionBean order = getAllData().get(i);
            order.setSelect(true);
            selectCollectionList.add(order);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the flags first so the rebind does not put beans back into the emptied set.
     */
    public void unSelectAll() {
        for (int i = 0; i < getAllData().size(); i++) {
            getAllData().get(i).setSelect(false);
        }
        selectCollectionList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes each given bean from the adapter data. The selection set is left to the caller; an
     * empty argument does nothing.
     */
    public void removeList(Set<CollectionBean> collectionList) {
        if (collectionList.size() > 0) {
            for (CollectionBean collectionBean : collectionList) {
                remove(collectionBean);
            }
        }
    }

    /**
     * Returns the live set; the caller sees later changes and its own edits reach the adapter.
     */
    public Set<CollectionBean> getSelectCollectionList() {
        return selectCollectionList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(parent, R.layout.collect_product_item);
    }

    class ProductViewHolder extends BaseViewHolder<CollectionBean> {
        SwipeMenuLayout smlProduct;
        LinearLayout layoutProductContent;
        SmoothCheckBox checkboxCollectProduct;
        ImageView imgProduct;
        TagTextView textProductName;
        TextView textProductPrice;
        TextView tvProductDel;
        RoundTextView btnDelete;
        /**
         * One list per holder, cleared and refilled on each bind, so tags from an earlier item are
         * not carried over.
         */
        List<String> tags = new ArrayList<>();

        public ProductViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            smlProduct = $(R.id.sml_product);
            layoutProductContent = $(R.id.layout_product_content);
            checkboxCollectProduct = $(R.id.checkbox_collect_product);
            imgProduct = $(R.id.img_product);
            textProductName = $(R.id.text_product_name);
            textProductPrice = $(R.id.text_product_price);
            tvProductDel = $(R.id.tv_product_del);
            btnDelete = $(R.id.btn_delete);
        }

        @Override
        public void setData(final CollectionBean data) {
            super.setData(data);
            if (isEditMode) {
                checkboxCollectProduct.setVisibility(View.VISIBLE);
            } else {
                checkboxCollectProduct.setVisibility(View.GONE);
            }
            // The bean's flag controls the box and the set, so rows bound after selectAll appear
            // checked and are counted.
            if (data.isSelect()) {
                checkboxCollectProduct.setChecked(true);
                selectCollectionList.add(data);
            } else {
                checkboxCollectProduct.setChecked(false);
                selectCollectionList.remove(data);
            }
            checkboxCollectProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isSelect()) {
                        checkboxCollectProduct.setChecked(false);
                        data.setSelect(false);
                        selectCollectionList.remove(data);
                    } else {
                        checkboxCollectProduct.setChecked(true);
                        data.setSelect(true);
                        selectCollectionList.add(data);
                    }
                    // The one-argument constructor leaves the listener null, so the state is
                    // reported only when one was supplied.
                    if (onCheckedChange != null) {
                        onCheckedChange.onCheckedChange(data.isSelect());
                    }
                }
            });
            if (data != null) {
                if (!TextUtils.isEmpty(data.getProductPic())) {
                    ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(data.getProductPic()), imgProduct, getContext());
                } else {
                    imgProduct.setImageDrawable(null);
                }
                tags.clear();
                // Only a value of exactly 1 adds the free-shipping tag.
                if (data.getFreeShipping() == 1) {
                    tags.add("包邮");
                }
                // Every ASCII space is removed from the name before it is shown, so "Oak  Table"
                // becomes "OakTable". The tag list is passed along with it.
                textProductName.setContentAndTag(data.getProductName().replace(" ", ""), tags);
                // A positive price is shown after the rmb_text_string resource. Zero or less shows
                // "询价" instead of a price.
                if (data.getProductPrice() > 0) {
                    textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getProductPrice());
                } else {
                    textProductPrice.setText("询价");
                }
                layoutProductContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the product by its target object id together with the collected
                        // product-minutia id.
                        IntentUtils.redirectToProduct(getContext(), data.getTargetObjectId(), data.getProductMinutiaId());
                    }
                });
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCollectListener.deleteCollectItem(getAdapterPosition(), data);

                    }
                });
                // Tapping the delete text only opens the row's swipe menu; deleting is done by
                // btnDelete.
                tvProductDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        smlProduct.smoothExpand();
                    }
                });
            }
        }
    }
}
