/*
 * Drives a RecyclerView list of browsed building entries made of HistoryBean items, with an edit
 * mode that shows a checkbox on each row for multi-select. Selection is held in two places that
 * move together: each bean's select flag and the adapter's selected set. selectAll, unSelectAll
 * and checkbox clicks change both, and every bind adds or removes the bound bean so the set
 * follows the flags. Callers switch modes with setEditMode, read the live set from
 * getSelectHistoryList and pass beans to removeList. Row taps open the building, and delete
 * buttons hand the position and bean to DeleteHistoryListener.
 */
package com.ralsatro.searchs.ui.adapter.history;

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
 * Description：浏览记录建筑item适配器
 */
public class HistoryBuildAdapter extends RecyclerArrayAdapter<HistoryBean> {

    /**
     * Read on every bind to choose checkbox visibility; it changes only through setEditMode, which
     * forces a rebind.
     */
    private boolean isEditMode;
    /**
     * Told the new checked state after each checkbox click; only the two-argument constructor sets
     * it.
     */
    private OnCheckListener onCheckedChange;
    /**
     * Beans currently checked, kept in step with each bean's isSelect flag. Membership follows
     * HistoryBean's equals and hashCode. Both constructors create this set.
     */
    private Set<HistoryBean> selectHistoryBeanList;
    /**
     * Receives row deletes from each row's delete button; assigned through
     * setDeleteHistoryListener.
     */
    private DeleteHistoryListener deleteHistoryListener;

    public HistoryBuildAdapter(Context context) {
        super(context);
        this.selectHistoryBeanList = new HashSet<>();
    }

    public HistoryBuildAdapter(Context context, OnCheckListener onCheckedChange) {
        super(context);
        this.selectHistoryBeanList = new HashSet<>();
        this.onCheckedChange = onCheckedChange;
    }

    public void setDeleteHistoryListener(DeleteHistoryListener deleteHistoryListener) {
        this.deleteHistoryListener = deleteHistoryListener;
    }

    public void setEditMode(boolean itemEditMode) {
        this.isEditMode = itemEditMode;
        // Rebinding every row is what makes the new mode appear, because setData reads isEditMode
        // on each bind.
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Flag and set are updated together, so with three distinct rows the set holds three beans
        // before the refresh redraws every checkbox as checked.
        for (int i = 0; i < getAllData().size(); i++) {
            HistoryBean historyBeen = getAllData().get(i);
            historyBeen.setSelect(true);
            selectHistoryBeanList.add(historyBeen);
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
        // Clearing once after the loop also drops any set entry that is not among the current
        // rows.
        selectHistoryBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * 要删除的集合
     */
    public void removeList(Set<HistoryBean> removeHistoryBeanList) {
        // An empty set removes nothing; otherwise each bean goes through the base adapter's remove
        // separately.
        if (removeHistoryBeanList.size() > 0) {
            for (HistoryBean historyBean : removeHistoryBeanList) {
                remove(historyBean);
            }
        }
    }

    public Set<HistoryBean> getSelectHistoryList() {
        // Returns the adapter's own set rather than a copy, so the caller sees later selection
        // changes and its own edits show up here.
        return selectHistoryBeanList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row; viewType is not consulted.
        return new BuildViewHolder(parent, R.layout.history_building_item);
    }

    class BuildViewHolder extends BaseViewHolder<HistoryBean> {

        LinearLayout layoutBuildingContent;
        SmoothCheckBox checkboxCollectBuild;
        ImageView imageVrModel;
        TextView textBuildingName;
        TextView textRoomNum;
        TextView textBuildingArea;
        TextView textPrice;
        RoundTextView btn3dModel;
        RoundTextView btnDelete;

        public BuildViewHolder(ViewGroup parent, int viewResId) {
            super(parent, viewResId);
            // Views are found once per holder and reused for each bean later bound to it.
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
        public void setData(final HistoryBean data) {
            super.setData(data);
            // Holders are recycled, so both branches set visibility; dropping one would leave the
            // previous row's state showing.
            if (isEditMode) {
                checkboxCollectBuild.setVisibility(View.VISIBLE);
            } else {
                checkboxCollectBuild.setVisibility(View.GONE);
            }
            // Syncing on bind keeps the set matching the flag of each bean shown, even when the
            // flag was changed outside this adapter.
            if (data.isSelect()) {
                checkboxCollectBuild.setChecked(true);
                selectHistoryBeanList.add(data);
            } else {
                checkboxCollectBuild.setChecked(false);
                selectHistoryBeanList.remove(data);
            }
            // A fresh listener on each bind makes the click act on the bean now shown, not one
            // bound to this holder earlier.
            checkboxCollectBuild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isSelect()) {
                        checkboxCollectBuild.setChecked(false);
                        data.setSelect(false);
                        selectHistoryBeanList.remove(data);
                    } else {
                        checkboxCollectBuild.setChecked(true);
                        data.setSelect(true);
                        selectHistoryBeanList.add(data);
                    }
                    // Reports the state after the toggle: true when the row has just become
                    // checked.
                    onCheckedChange.onCheckedChange(data.isSelect());
                }
            });
            if (data != null) {

                if (!TextUtils.isEmpty(data.getDesignerPic())) {
                    ImageLoader.loadImageWithDefault(ImageUtil.spliceSpaceImageUrl(data.getDesignerPic()), imageVrModel, getContext());
                } else {
                    // Clearing the drawable stops a recycled row from keeping the previous entry's
                    // image.
                    imageVrModel.setImageDrawable(null);
                }
                textBuildingName.setText(data.getModelHomeApartmentDesignName());
                if (!TextUtils.isEmpty(data.getApartmentLayout())) {
                    textRoomNum.setVisibility(View.VISIBLE);
                    // The layout value gets a 房 suffix, so "3" shows as "3房"; an empty value hides
                    // this field.
                    textRoomNum.setText(data.getApartmentLayout() + "房");
                } else {
                    textRoomNum.setVisibility(View.GONE);
                }
                textBuildingArea.setText(data.getConstructionArea() + "㎡");
                // A zero or negative budget hides the price; a positive one is formatted by
                // budgetToString and followed by 万.
                if (data.getBudget() > 0) {
                    textPrice.setVisibility(View.VISIBLE);
                    textPrice.setText(StringUtils.budgetToString(data.getBudget()) + "万");
                } else {
                    textPrice.setVisibility(View.GONE);
                }
                layoutBuildingContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the building page using this entry's target object id.
                        IntentUtils.redirectToBuilding(getContext(), data.getTargetObjectId());
                    }
                });
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition is read at click time, so the position reflects rows
                        // removed after this one was bound.
                        deleteHistoryListener.deleteHistoryItem(getAdapterPosition(), data);
                    }
                });
            }
        }
    }
}
