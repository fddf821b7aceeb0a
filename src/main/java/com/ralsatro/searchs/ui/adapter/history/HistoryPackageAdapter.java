/*
 * Drives a RecyclerView list of browsed whole-home package entries made of HistoryBean items, with
 * an edit mode that shows a checkbox on each row. Each bean's select flag and the adapter's
 * selected set are changed together by selectAll, unSelectAll and checkbox clicks, and every bind
 * adds or removes the bound bean so the set follows the flags. Callers toggle modes with
 * setEditMode, read the live set from getSelectHistoryList and pass beans to removeList. Row taps
 * open the space page, and delete buttons send the position and bean to DeleteHistoryListener.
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
import com.socks.library.KLog;

import java.util.HashSet;
import java.util.Set;

/**
 * Description：浏览记录整屋item 适配器
 */
public class HistoryPackageAdapter extends RecyclerArrayAdapter<HistoryBean> {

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

    public HistoryPackageAdapter(Context context) {
        super(context);
        this.selectHistoryBeanList = new HashSet<>();
    }

    public HistoryPackageAdapter(Context context, OnCheckListener onCheckedChange) {
        super(context);
        this.selectHistoryBeanList = new HashSet<>();
        this.onCheckedChange = onCheckedChange;
    }

    public void setDeleteHistoryListener(DeleteHistoryListener deleteHistoryListener) {
        this.deleteHistoryListener = deleteHistoryListener;
    }

    public void setEditMode(boolean itemEditMode) {
        this.isEditMode = itemEditMode;
        // Rebinding all rows is what shows or hides the checkboxes, since setData reads isEditMode
        // each time.
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void selectAll() {
        // With four distinct rows the set ends with four beans and every flag true; the refresh
        // then draws each checkbox as checked.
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
        // The set is emptied once after the loop, which also drops any entry not among the current
        // rows.
        selectHistoryBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * 要删除的集合
     */
    public void removeList(Set<HistoryBean> removeHistoryBeanList) {
        // An empty set removes nothing; otherwise each bean is passed to the base adapter's remove
        // on its own.
        if (removeHistoryBeanList.size() > 0) {
            for (HistoryBean historyBean : removeHistoryBeanList) {
                remove(historyBean);
            }
        }
    }

    public Set<HistoryBean> getSelectHistoryList() {
        // Returns the adapter's own set rather than a copy, so edits on either side are shared.
        return selectHistoryBeanList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // A single package layout is used for every row; viewType is ignored.
        return new BuildViewHolder(parent, R.layout.history_group_item);
    }

    class BuildViewHolder extends BaseViewHolder<HistoryBean> {

        LinearLayout layoutSpaceContent;
        SmoothCheckBox checkboxCollectSpace;
        ImageView imageVrModel;
        TextView textSpaceName;
        TextView textBuildingArea;
        TextView textNum;
        TextView textPrice;
        RoundTextView btn3dModel;
        RoundTextView btnDelete;

        public BuildViewHolder(ViewGroup parent, int viewResId) {
            super(parent, viewResId);
            // Views are found once per holder and reused across every bean bound to it.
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
        public void setData(final HistoryBean data) {
            super.setData(data);
            // The 3D model button is hidden on every bind, so no row ever shows it.
            btn3dModel.setVisibility(View.GONE);
            // Recycled holders need both branches; without the hide, a row bound after edit mode
            // ends could keep a visible checkbox.
            if (isEditMode) {
                checkboxCollectSpace.setVisibility(View.VISIBLE);
            } else {
                checkboxCollectSpace.setVisibility(View.GONE);
            }
            // Keeps the set matching the flag of each bean as it is bound, even when the flag was
            // changed elsewhere.
            if (data.isSelect()) {
                checkboxCollectSpace.setChecked(true);
                selectHistoryBeanList.add(data);
            } else {
                checkboxCollectSpace.setChecked(false);
                selectHistoryBeanList.remove(data);
            }
            // Replaced on each bind so the toggle acts on the bean now shown, not one bound to
            // this holder earlier.
            checkboxCollectSpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isSelect()) {
                        checkboxCollectSpace.setChecked(false);
                        data.setSelect(false);
                        selectHistoryBeanList.remove(data);
                    } else {
                        checkboxCollectSpace.setChecked(true);
                        data.setSelect(true);
                        selectHistoryBeanList.add(data);
                    }
                    // Sends the state after the toggle: true when the row has just become checked.
                    onCheckedChange.onCheckedChange(data.isSelect());
                }
            });
            if (data != null) {
                // The image source is chosen in order: the minute picture if present, else the
                // package picture, else none.
                if (!TextUtils.isEmpty(data.getPackageMinutePic())) {
                    String packageMinutePic = ImageUtil.spliceSpaceImageUrl(data.getPackageMinutePic());
                    // Logs the built URL at error level before loading it.
                    KLog.e("浏览历史空间图片：---------" + packageMinutePic);
                    ImageLoader.loadImageWithDefault(packageMinutePic, imageVrModel, getContext());
                } else if (!TextUtils.isEmpty(data.getPackagePic())) {
                    String packagePic = ImageUtil.spliceSpaceImageUrl(data.getPackagePic());
                    KLog.e("浏览历史空间图片：---------" + packagePic);
                    ImageLoader.loadImageWithDefault(packagePic, imageVrModel, getContext());
                } else {
                    // Clearing the drawable keeps a recycled row from showing the previous entry's
                    // picture.
                    imageVrModel.setImageDrawable(null);
                }
                textSpaceName.setText(data.getPackageName());
                // Only a positive main price is shown, formatted by budgetToString and followed by
                // 万; zero or below hides the field.
                if (data.getCollocationTypeMainPrice() > 0) {
                    textPrice.setVisibility(View.VISIBLE);
                    textPrice.setText(StringUtils.budgetToString(data.getCollocationTypeMainPrice()) + "万");
                } else {
                    textPrice.setVisibility(View.GONE);
                }
                layoutSpaceContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the space page for this entry's target object id, passing the
                        // fixed value 2.
                        IntentUtils.redirectToSpace(getContext(), data.getTargetObjectId(), 2);
                    }
                });

                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition is read when clicked, so the position accounts for
                        // rows removed since this row was bound.
                        deleteHistoryListener.deleteHistoryItem(getAdapterPosition(), data);
                    }
                });
            }
        }
    }
}
