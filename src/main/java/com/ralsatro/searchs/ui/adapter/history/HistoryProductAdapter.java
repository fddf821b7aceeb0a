/*
 * Drives a RecyclerView list of browsed product entries made of HistoryBean items, with an edit
 * mode that shows a checkbox on each row. Each bean's select flag and the adapter's selected set
 * are updated together by selectAll, unSelectAll and checkbox clicks, and each bind adds or
 * removes the bound bean so the set matches the flags. Callers switch modes with setEditMode and
 * read the live set through getSelectHistoryBeen. Row taps open the product, and delete buttons
 * hand the position and bean to DeleteHistoryListener.
 */
package com.ralsatro.searchs.ui.adapter.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.history.HistoryBean;
import com.ralsatro.searchs.ui.adapter.listener.DeleteHistoryListener;
import com.ralsatro.searchs.ui.adapter.listener.OnCheckListener;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Description：浏览记录产品item 适配器
 */
public class HistoryProductAdapter extends RecyclerArrayAdapter<HistoryBean> {

    /**
     * Read on each bind for checkbox visibility; changed only through setEditMode, which rebinds
     * all rows.
     */
    private boolean isEditMode;
    /**
     * Receives the new checked state after each checkbox click; set only by the two-argument
     * constructor.
     */
    private OnCheckListener onCheckedChange;
    /**
     * Beans currently checked, kept in step with each bean's isSelect flag. Both constructors
     * create this set.
     */
    private Set<HistoryBean> selectHistoryBeen;
    /**
     * Receives row deletes from the delete button on each row.
     */
    private DeleteHistoryListener deleteHistoryListener;

    public HistoryProductAdapter(Context context) {
        super(context);
        this.selectHistoryBeen = new HashSet<>();
    }

    public HistoryProductAdapter(Context context, OnCheckListener onCheckedChange) {
        super(context);
        this.selectHistoryBeen = new HashSet<>();
        this.onCheckedChange = onCheckedChange;
    }

    public void setEditMode(boolean itemEditMode) {
        this.isEditMode = itemEditMode;
        // The rebind is what applies the new mode, because setData reads isEditMode on every bind.
        notifyDataSetChanged();
    }

    /**
     * 设置删除事件监听
     */
    public void setDeleteHistoryListener(DeleteHistoryListener deleteHistoryListener) {
        this.deleteHistoryListener = deleteHistoryListener;
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Flags and set change together; with two distinct rows the set ends holding both beans
        // before the refresh redraws them as checked.
        for (int i = 0; i < getAllData().size(); i++) {
            HistoryBean historyBeen = getAllData().get(i);
            historyBeen.setSelect(true);
            selectHistoryBeen.add(historyBeen);
        }
        notifyDataSetChanged();
    }

    /**
     * 全不选
     */
    public void unSelectAll() {
        for (int i = 0; i < getAllData().size(); i++) {
            HistoryBean historyBeen = getAllData().get(i);
            historyBeen.setSelect(false);
        }
        // Emptied once after the loop, which also drops entries not among the current rows.
        selectHistoryBeen.clear();
        notifyDataSetChanged();
    }

    public Set<HistoryBean> getSelectHistoryBeen() {
        // Returns the adapter's own set, not a copy, so the caller sees later selection changes.
        return selectHistoryBeen;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One product layout is used for every row; viewType is not read.
        return new ProductViewHolder(parent, R.layout.history_product_item);
    }

    class ProductViewHolder extends BaseViewHolder<HistoryBean> {

        LinearLayout layoutProductContent;
        SmoothCheckBox checkboxHistoryProduct;
        ImageView imageProduct;
        TextView textProductName;
        TextView textProductUnmemberPrice;
        TextView textProductPrice;
        RoundTextView btnDelete;

        public ProductViewHolder(ViewGroup parent, int viewResId) {
            super(parent, viewResId);
            // Views are found once per holder and reused for each bean bound to it later.
            layoutProductContent = $(R.id.layout_product_content);
            checkboxHistoryProduct = $(R.id.checkbox_history_product);
            imageProduct = $(R.id.image_product);
            textProductName = $(R.id.text_product_name);
            textProductPrice = $(R.id.text_product_price);
            btnDelete = $(R.id.btn_delete);
            textProductUnmemberPrice = $(R.id.text_product_unmemberprice);
        }

        @Override
        public void setData(final HistoryBean data) {
            super.setData(data);
            // Holders are recycled, so visibility is set in both branches to avoid carrying over
            // another row's state.
            if (isEditMode) {
                checkboxHistoryProduct.setVisibility(View.VISIBLE);
            } else {
                checkboxHistoryProduct.setVisibility(View.GONE);
            }
            // Syncing on bind keeps the set equal to the flags of the beans being shown.
            if (data.isSelect()) {
                checkboxHistoryProduct.setChecked(true);
                selectHistoryBeen.add(data);
            } else {
                checkboxHistoryProduct.setChecked(false);
                selectHistoryBeen.remove(data);
            }
            // A fresh listener per bind ties the click to the bean currently shown in this holder.
            checkboxHistoryProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isSelect()) {
                        checkboxHistoryProduct.setChecked(false);
                        data.setSelect(false);
                        selectHistoryBeen.remove(data);
                    } else {
                        checkboxHistoryProduct.setChecked(true);
                        data.setSelect(true);
                        selectHistoryBeen.add(data);
                    }
                    // Reports the state after the toggle: true when the row has just been checked.
                    onCheckedChange.onCheckedChange(data.isSelect());
                }
            });
            if (data != null) {
                if (!TextUtils.isEmpty(data.getProductPic())) {
                    // Products use the small-image URL form, unlike the space-image form the other
                    // history adapters use.
                    ImageLoader.loadImageWithDefault(ImageUtil.spliceSmallImageUrl(data.getProductPic()), imageProduct, getContext());
                } else {
                    // Clearing the drawable stops a recycled row from keeping the previous
                    // product's picture.
                    imageProduct.setImageDrawable(null);
                }
                textProductName.setText(data.getVisitingTargetObjectName());
                // The price is prefixed by the rmb_text_string resource and shown as is, with no
                // zero check.
                textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getProductPrice());
                // The non-member price is hidden on every bind.
                textProductUnmemberPrice.setVisibility(View.GONE);
                layoutProductContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the product page by the visited object id, passing the fixed value
                        // -1L.
                        IntentUtils.redirectToProduct(getContext(), data.getVisitingTargetObjectId(), -1L);
                    }
                });
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition is read at click time, so the position reflects rows
                        // removed since this one was bound.
                        deleteHistoryListener.deleteHistoryItem(getAdapterPosition(), data);
                    }
                });
            }
        }
    }
}
