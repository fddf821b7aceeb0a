/*
 * Shows collected spaces (CollectionBean) as rows of collect_group_item, with an edit mode for
 * picking several rows. The selection lives in each bean's select flag and is mirrored in a
 * HashSet. That set is filled by selectAll, emptied by unSelectAll, and updated on every bind and
 * checkbox click. setEditMode, selectAll and unSelectAll rebind all rows through
 * notifyDataSetChanged. The owner reads the set with getSelectCollectionList and passes it to
 * removeList to drop those rows. Taps go to IntentUtils, OnCheckListener or DeleteCollectListener.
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
 * 空间Adapter
 */

public class CollectGroupAdapter extends RecyclerArrayAdapter<CollectionBean> {
    /**
     * Read on each bind to show or hide the selection checkbox.
     */
    private boolean isEditMode;
    /**
     * Created only by the two-argument constructor. Membership follows CollectionBean's equals and
     * hashCode.
     */
    private Set<CollectionBean> selectCollectionList;
    private DeleteCollectListener deleteCollectListener;
    private OnCheckListener onCheckedChange;

    public CollectGroupAdapter(Context context) {
        super(context);
    }

    public CollectGroupAdapter(Context context, OnCheckListener onChecked) {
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
     * Marks every loaded bean and adds it to the set. The rebind then shows every visible box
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
     * The flags are cleared as well as the set, because setData puts any bean whose flag is still
     * true back into the set.
     */
    public void unSelectAll() {
        for (int i = 0; i < getAllData().size(); i++) {
            getAllData().get(i).setSelect(false);
        }
        selectCollectionList.clear();
        notifyDataSetChanged();
    }

    /**
     * Drops the given beans from the adapter's data but leaves the selection set unchanged. An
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
     * Returns the adapter's own set, so changes made by the caller affect later binds.
     */
    public Set<CollectionBean> getSelectCollectionList() {
        return selectCollectionList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // This adapter's holder class is also named BuildViewHolder but inflates the space layout,
        // collect_group_item.
        return new BuildViewHolder(parent, R.layout.collect_group_item);
    }

    class BuildViewHolder extends BaseViewHolder<CollectionBean> {
        LinearLayout layoutSpaceContent;
        SmoothCheckBox checkboxCollectSpace;
        ImageView imageVrModel;
        TextView textSpaceName;
        TextView textBuildingArea;
        TextView textNum;
        TextView textPrice;
        RoundTextView btn3dModel;
        RoundTextView btnDelete;

        public BuildViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            layoutSpaceContent = $(R.id.layout_space_content);
            checkboxCollectSpace = $(R.id.checkbox_collect_space);
            imageVrModel = $(R.id.image_vr_model);
            textSpaceName = $(R.id.text_space_name);
            textBuildingArea = $(R.id.text_building_area);
            textNum = $(R.id.text_num);
            textPrice = $(R.id.text_price);
            btn3dModel = $(R.id.btn_3d_model);
            btnDelete = $(R.id.btn_delete);
        }

        @Override
        public void setData(final CollectionBean data) {
            super.setData(data);
            // INVISIBLE keeps the unused 3D button's space in the row.
            btn3dModel.setVisibility(View.INVISIBLE);
            if (isEditMode) {
                checkboxCollectSpace.setVisibility(View.VISIBLE);
            } else {
                checkboxCollectSpace.setVisibility(View.GONE);
            }
            // Brings the set in line with the bean's flag each time the row binds. A bean selected
            // while off screen joins the set when it appears.
            if (data.isSelect()) {
                checkboxCollectSpace.setChecked(true);
                selectCollectionList.add(data);
            } else {
                checkboxCollectSpace.setChecked(false);
                selectCollectionList.remove(data);
            }
            // Each click flips the flag, the box and the set, then passes the new state to the
            // check listener.
            checkboxCollectSpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isSelect()) {
                        checkboxCollectSpace.setChecked(false);
                        data.setSelect(false);
                        selectCollectionList.remove(data);
                    } else {
                        checkboxCollectSpace.setChecked(true);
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
                textSpaceName.setText(data.getProductName());
                // The area view in this layout is hidden for every space row.
                textBuildingArea.setVisibility(View.GONE);
                // A count of 0 hides the text with INVISIBLE so the row keeps its spacing. A count
                // of 3 reads "3件".
                if (data.getProductNum() == 0) {
                    textNum.setVisibility(View.INVISIBLE);
                } else {
                    textNum.setVisibility(View.VISIBLE);
                    textNum.setText(data.getProductNum() + "件");
                }
                // The average budget is shown only when above zero, formatted by
                // StringUtils.budgetToString and followed by "万".
                if (data.getBudgetAverage() > 0) {
                    textPrice.setVisibility(View.VISIBLE);
                    textPrice.setText(StringUtils.budgetToString(data.getBudgetAverage()) + "万");
                } else {
                    textPrice.setVisibility(View.GONE);
                }
                layoutSpaceContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the space by its target object id, passing 2 as the third
                        // argument.
                        IntentUtils.redirectToSpace(getContext(), data.getTargetObjectId(), 2);
                    }
                });
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row position is read when the button is tapped, not when it was
                        // bound.
                        deleteCollectListener.deleteCollectItem(getAdapterPosition(), data);

                    }
                });
            }
        }
    }
}
