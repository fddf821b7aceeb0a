/*
 * Binds a list of favourited shop entries to swipeable rows. Each row shows a picture, a name and
 * a type label, plus delete controls and a checkbox that appears only in edit mode. Selection is
 * kept in two places in step: each bean's own select flag and the adapter's selectCollectionList
 * set. selectAll, unSelectAll, a checkbox tap and every rebind update both. The host reads the set
 * through getSelectCollectionList and can hand it back to removeList to drop those rows, while
 * delete taps go to the listener given to setDeleteCollectListener.
 */
package com.ralsatro.searchs.ui.adapter.collect;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.collection.CollectionShopItemBean;
import com.ralsatro.searchs.ui.adapter.listener.DeleteCollectShopListener;
import com.ralsatro.searchs.ui.adapter.listener.OnCheckListener;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.HashSet;
import java.util.Set;

public class CollectShopAdapter extends RecyclerArrayAdapter<CollectionShopItemBean> {

    /**
     * Read on every bind to show or hide the row checkbox; setEditMode rebinds all rows so a
     * change shows at once.
     */
    private boolean isEditMode;
    private DeleteCollectShopListener deleteCollectListener;
    /**
     * Beans currently ticked; as a HashSet it holds each bean at most once, judged by the bean's
     * equals and hashCode. Only the two-argument constructor creates it.
     */
    private Set<CollectionShopItemBean> selectCollectionList;
    private OnCheckListener onCheckedChange;

    public CollectShopAdapter(Context context) {
        super(context);
    }

    /**
     * Constructor to use when rows can be selected: it creates the selection set and stores the
     * listener that each checkbox tap reports to.
     */
    public CollectShopAdapter(Context context, OnCheckListener onCheckedChange) {
        super(context);
        this.selectCollectionList = new HashSet<>();
        this.onCheckedChange=onCheckedChange;
    }

    public void setDeleteCollectListener(DeleteCollectShopListener deleteCollectListener) {
        this.deleteCollectListener = deleteCollectListener;
    }

    public void setEditMode(boolean editMode) {
        this.isEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Sets every loaded bean's flag and adds it to the set, then rebinds; with 3 rows loaded, all
     * 3 beans end up in the set. The check listener is not called here.
     */
    public void selectAll() {
        for (int i = 0; i < getAllData().size(); i++) {
            getAllData().get(i).setSelect(true);
            selectCollectionList.add(getAllData().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Only the flags are cleared in the loop; the whole set is emptied in one step afterwards,
     * then all rows rebind.
     */
    public void unSelectAll() {
        for (int i = 0; i < getAllData().size(); i++) {
            getAllData().get(i).setSelect(false);
        }
        selectCollectionList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes each bean of the given set from the adapter's data through the base class remove,
     * one at a time; an empty set does nothing. The parameter shadows the field, so the adapter's
     * own selection set is left as it is.
     */
    public void removeList(Set<CollectionShopItemBean> selectCollectionList) {
        if (selectCollectionList.size() > 0) {
            for (CollectionShopItemBean item : selectCollectionList) {
                remove(item);
            }
        }
    }

    /**
     * Returns the live set, not a copy, so later taps and binds show through it.
     */
    public Set<CollectionShopItemBean> getSelectCollectionList() {
        return selectCollectionList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, so viewType is not consulted.
        return new ProductViewHolder(parent, R.layout.collect_shop_item);
    }

    /**
     * Each child view is looked up once, when the holder is built, through the base class $
     * helper.
     */
    class ProductViewHolder extends BaseViewHolder<CollectionShopItemBean> {
        SwipeMenuLayout smlShop = (SwipeMenuLayout) $(R.id.sml_shop);
        LinearLayout layoutShopContent = (LinearLayout) $(R.id.layout_shop_content);
        SmoothCheckBox checkboxCollectShop = (SmoothCheckBox) $(R.id.checkbox_collect_shop);
        ImageView imgShop = (ImageView) $(R.id.img_shop);
        TextView textShopName = (TextView) $(R.id.text_shop_name);
        TextView textShopType = (TextView) $(R.id.text_shop_type);
        TextView textShopType2 = (TextView) $(R.id.text_shop_shopType);
        TextView tvShopDel = (TextView) $(R.id.tv_shop_del);
        RoundTextView btnDelete = (RoundTextView) $(R.id.btn_delete);

        public ProductViewHolder(ViewGroup itemView, int resId) {
            super(itemView, resId);
        }


        @Override
        public void setData(final CollectionShopItemBean data) {
            super.setData(data);

            // Checkbox visibility follows the adapter-wide edit flag, not the bean.
            if (isEditMode) {
                checkboxCollectShop.setVisibility(View.VISIBLE);
            } else {
                checkboxCollectShop.setVisibility(View.GONE);
            }
            // Each bind re-syncs the set with the bean flag, so a bean flagged by selectAll stays
            // in the set and one cleared elsewhere drops out.
            if (data.isSelect()) {
                checkboxCollectShop.setChecked(true);
                selectCollectionList.add(data);
            } else {
                checkboxCollectShop.setChecked(false);
                selectCollectionList.remove(data);
            }
            // A fresh listener is set on every bind so it closes over the current bean. A tap
            // flips the flag, the checkbox and set membership together, then reports the new
            // state; tapping a ticked row unticks it and reports false.
            checkboxCollectShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isSelect()) {
                        checkboxCollectShop.setChecked(false);
                        data.setSelect(false);
                        selectCollectionList.remove(data);
                    } else {
                        checkboxCollectShop.setChecked(true);
                        data.setSelect(true);
                        selectCollectionList.add(data);
                    }
                    onCheckedChange.onCheckedChange(data.isSelect());
                }
            });

            if (data != null) {
                // The picture is loaded only when a picture name is present, after passing it
                // through ImageUtil.spliceFlowImageUrl.
                if (!TextUtils.isEmpty(data.getProductPic()))
                    ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()), imgShop, getContext());
                textShopName.setText(data.getProductName());
                // The member codes 502, 503, 506 and 507 each pick their own fixed label; any
                // other code sets an empty label so a reused row shows no stale text.
                if (data.getCompanyMember() == 502) {
                    textShopType2.setText("品牌店");
                } else if (data.getCompanyMember() == 503) {
                    textShopType2.setText("城市经销商店");
                } else if (data.getCompanyMember() == 506) {
                    textShopType2.setText("中国总代店");
                } else if (data.getCompanyMember() == 507) {
                    textShopType2.setText("城市总代店");
                } else {
                    textShopType2.setText("");
                }
                layoutShopContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The context is cast to Activity, so this tap needs the adapter to be
                        // built with an Activity context.
                        IntentUtils.redirectToShop((Activity) getContext(), data.getSupplierId(), data.getTargetObjectId());
                    }
                });
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at tap time, so the position reflects inserts
                        // or removals made since the bind.
                        deleteCollectListener.deleteCollectShopItem(getAdapterPosition(), data);
                    }
                });
                tvShopDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This text only opens the swipe menu, revealing btnDelete; the delete
                        // itself goes through btnDelete.
                        smlShop.smoothExpand();
                    }
                });
            }


        }
    }
}
