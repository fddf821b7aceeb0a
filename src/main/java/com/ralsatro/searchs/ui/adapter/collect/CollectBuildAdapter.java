/*
 * Shows collected listings (CollectionBean) as rows of collect_building_item, with an edit mode
 * for picking several rows. Each bean's own select flag holds the choice; the HashSet mirrors it
 * and is updated by selectAll, unSelectAll, every bind and every checkbox click. setEditMode,
 * selectAll and unSelectAll call notifyDataSetChanged so every visible row binds again and redraws
 * its checkbox. The owner reads getSelectCollectionList to learn the selection and passes it back
 * to removeList. Row taps, checkbox clicks and delete taps go to IntentUtils, OnCheckListener and
 * DeleteCollectListener.
 */
package com.ralsatro.searchs.ui.adapter.collect;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.collection.CollectionBean;
import com.ralsatro.searchs.ui.adapter.listener.DeleteCollectListener;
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
 * 房源Adapter
 */

public class CollectBuildAdapter extends RecyclerArrayAdapter<CollectionBean> {
    /**
     * Read on each bind to decide whether the checkbox is shown; changing it through setEditMode
     * rebinds all rows.
     */
    private boolean isEditMode;
    /**
     * Only the two-argument constructor creates this set. Whether a bean is in it follows
     * CollectionBean's equals and hashCode, as HashSet uses them.
     */
    private Set<CollectionBean> selectCollectionList;
    private DeleteCollectListener deleteCollectListener;
    /**
     * Given the new select state after each checkbox click, so the owner can update its own
     * controls.
     */
    private OnCheckListener onCheckedChange;

    public CollectBuildAdapter(Context context) {
        super(context);
    }

    public CollectBuildAdapter(Context context, OnCheckListener onChecked) {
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
     * Sets the flag on every loaded bean and adds it to the set. The rebind then checks each
     * visible box, and the binding keeps the set in step.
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
     * Clears the flags before emptying the set. Otherwise the next bind would find select still
     * true and add the bean back.
     */
    public void unSelectAll() {
        for (int i = 0; i < getAllData().size(); i++) {
            getAllData().get(i).setSelect(false);
        }
        selectCollectionList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes each given bean from the adapter's data. Nothing is taken out of the selection set,
     * so the caller empties it if needed. An empty set does nothing.
     */
    public void removeList(Set<CollectionBean> collectionList) {
        if (collectionList.size() > 0) {
            for (CollectionBean collectionBean : collectionList) {
                remove(collectionBean);
            }
        }
    }

    /**
     * Returns the live set, not a copy, so changes the caller makes show up in the adapter.
     */
    public Set<CollectionBean> getSelectCollectionList() {
        return selectCollectionList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuildViewHolder(parent, R.layout.collect_building_item);
    }

    class BuildViewHolder extends BaseViewHolder<CollectionBean> {
        LinearLayout layoutBuildingContent;
        SmoothCheckBox checkboxCollectBuild;
        ImageView imageVrModel;
        TextView textBuildingName;
        TextView textRoomNum;
        TextView textBuildingArea;
        TextView textPrice;
        RoundTextView btn3dModel;
        RoundTextView btnDelete;

        public BuildViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            layoutBuildingContent = $(R.id.layout_building_content);
            checkboxCollectBuild = $(R.id.checkbox_collect_build);
            imageVrModel = $(R.id.image_vr_model);
            textBuildingName = $(R.id.text_building_name);
            textRoomNum = $(R.id.text_room_num);
            textBuildingArea = $(R.id.text_building_area);
            textPrice = $(R.id.text_price);
            btn3dModel = $(R.id.btn_3d_model);
            btnDelete = $(R.id.btn_delete);
        }

        @Override
        public void setData(final CollectionBean data) {
            super.setData(data);
            // INVISIBLE hides the 3D button but keeps its space in the layout.
            btn3dModel.setVisibility(View.INVISIBLE);
            if (isEditMode) {
                checkboxCollectBuild.setVisibility(View.VISIBLE);
            } else {
                checkboxCollectBuild.setVisibility(View.GONE);
            }
            // The bean's flag decides the box state. Adding or removing here keeps the set in
            // step, for example after selectAll set the flag on beans that were not yet visible.
            if (data.isSelect()) {
                checkboxCollectBuild.setChecked(true);
                selectCollectionList.add(data);
            } else {
                checkboxCollectBuild.setChecked(false);
                selectCollectionList.remove(data);
            }
            // Toggles the flag, the box and the set together, then reports the new state, so all
            // three agree after each click.
            checkboxCollectBuild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isSelect()) {
                        checkboxCollectBuild.setChecked(false);
                        data.setSelect(false);
                        selectCollectionList.remove(data);
                    } else {
                        checkboxCollectBuild.setChecked(true);
                        data.setSelect(true);
                        selectCollectionList.add(data);
                    }
                    onCheckedChange.onCheckedChange(data.isSelect());
                }
            });

            if (data != null) {
                if (!TextUtils.isEmpty(data.getProductPic())) {
                    ImageLoader.loadImageWithDefault(ImageUtil.spliceSpaceImageUrl(data.getProductPic()), imageVrModel, getContext());
                } else {
                    imageVrModel.setImageDrawable(null);
                }
                textBuildingName.setText(data.getProductName());
                // The layout value is parsed with Integer.valueOf, so it has to be a decimal
                // number such as "3". Other text throws NumberFormatException. An empty value
                // hides the row.
                if (!TextUtils.isEmpty(data.getApartmentLayout())) {
                    textRoomNum.setVisibility(View.VISIBLE);
                    textRoomNum.setText(StringUtils.getApartmentType(Integer.valueOf(data.getApartmentLayout())) + "房");
                } else {
                    textRoomNum.setVisibility(View.GONE);
                }
                textBuildingArea.setText(data.getConstructionArea() + "㎡");
                // A price of zero or less hides the price row. Otherwise
                // StringUtils.budgetToString formats it and "万" is appended.
                if (data.getProductPrice() > 0) {
                    textPrice.setVisibility(View.VISIBLE);
                    textPrice.setText(StringUtils.budgetToString(data.getProductPrice()) + "万");
                } else {
                    textPrice.setVisibility(View.GONE);
                }
                layoutBuildingContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the listing by the target object id rather than a product id.
                        IntentUtils.redirectToBuilding(getContext(), data.getTargetObjectId());
                    }
                });
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read when the button is tapped, so the listener
                        // gets the row's current position even if rows moved after binding.
                        deleteCollectListener.deleteCollectItem(getAdapterPosition(), data);

                    }
                });
            }
        }
    }
}
