/*
 * Shows browsing-history entries as rows in a RecyclerView, each with an image, name, area, layout
 * and budget, plus a checkbox that appears only in edit mode and a delete button. Selection is
 * kept in two places that the code keeps in step: each bean's select flag and the adapter's shared
 * selection set. selectAll, unSelectAll, a checkbox click and each row bind all update the set
 * from or together with the flag. Callers read the set through getSelectHistoryList and can hand
 * it to removeList to drop those entries from the list. Tapping a row opens that space, and the
 * delete button passes the row position and bean to the DeleteHistoryListener.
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

public class HistorySpaceAdapter extends RecyclerArrayAdapter<HistoryBean> {
    private DeleteHistoryListener deleteHistoryListener;
    private boolean isEditMode;
    /**
     * Beans currently selected, kept in a HashSet so adding the same bean twice leaves one entry;
     * membership depends on how HistoryBean defines equality.
     */
    private Set<HistoryBean> selectHistoryBeanList;
    /**
     * Receives the new checked state after each checkbox click; only the two-argument constructor
     * assigns it.
     */
    private OnCheckListener onCheckedChange;
    /**
     * Both constructors create the selection set; only the two-argument one sets the check listener.
     */
    public HistorySpaceAdapter(Context context) {
        super(context);
        selectHistoryBeanList = new HashSet<>();
    }

    public HistorySpaceAdapter(Context context,OnCheckListener onCheckedChange) {
        super(context);
        selectHistoryBeanList = new HashSet<>();
        this.onCheckedChange = onCheckedChange;
    }

    public void setDeleteHistoryListener(DeleteHistoryListener deleteHistoryListener){
        this.deleteHistoryListener = deleteHistoryListener;
    }

    public void setEditMode(boolean isEditMode) {
        // Rebinding every row makes the checkboxes appear or hide on all visible rows at once.
        this.isEditMode = isEditMode;
       notifyDataSetChanged();
    }

    /**
     * Sets the flag on every bean and adds each one to the set, then redraws so every row shows as
     * checked.
     */
    public void selectAll(){
        for (int i = 0; i < getAllData().size(); i++) {
            HistoryBean historyBean = getAllData().get(i);
            historyBean.setSelect(true);
            selectHistoryBeanList.add(historyBean);
        }
        notifyDataSetChanged();
    }

    public void unSelectAll(){
        for (int i = 0; i < getAllData().size(); i++) {
            HistoryBean historyBean =  getAllData().get(i);
            historyBean.setSelect(false);
        }
        // The set is emptied after the loop, so it ends empty however many beans were flagged
        // before.
        selectHistoryBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes each given bean from the adapter's list; an empty set does nothing, and the
     * selection set itself is left as it was.
     */
    public void removeList(Set<HistoryBean> removeCollectBeans){
        if(removeCollectBeans.size()>0){
            for (HistoryBean collectZone : removeCollectBeans) {
                remove(collectZone);
            }
        }
    }

    public Set<HistoryBean> getSelectHistoryList(){
        // Returns the adapter's own set rather than a copy, so later selection changes show
        // through the caller's reference.
        return selectHistoryBeanList;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuildViewHolder(parent, R.layout.history_space_item);
    }

    class BuildViewHolder extends BaseViewHolder<HistoryBean>{
        LinearLayout layoutSpaceContent;
        SmoothCheckBox checkboxCollectSpace;
        ImageView imageVrModel;
        TextView textSpaceName,textBuildingArea,textNum,textPrice;
        RoundTextView btn3dModel,btnDelete;
        public BuildViewHolder(ViewGroup parent, int res) {
            super(parent, res);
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
            if(isEditMode){
                checkboxCollectSpace.setVisibility(View.VISIBLE);
            }else{
                checkboxCollectSpace.setVisibility(View.GONE);
            }

            // Binding re-syncs the set from the bean flag, so a bean flagged or unflagged
            // elsewhere is added to or dropped from the set when its row is drawn.
            if(data.isSelect()){
                checkboxCollectSpace.setChecked(true);
                selectHistoryBeanList.add(data);
            }else{
                checkboxCollectSpace.setChecked(false);
                selectHistoryBeanList.remove(data);
            }

            // A click flips the flag, the checkbox and the set membership together, then reports
            // the new state; the listener is set again on each bind so it always acts on the bean
            // now shown.
            checkboxCollectSpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(data.isSelect()){
                        checkboxCollectSpace.setChecked(false);
                        data.setSelect(false);
                        selectHistoryBeanList.remove(data);
                    }else{
                        checkboxCollectSpace.setChecked(true);
                        data.setSelect(true);
                        selectHistoryBeanList.add(data);
                    }
                    onCheckedChange.onCheckedChange(data.isSelect());
                }
            });

            if(data!=null){
                // With no picture address the drawable is cleared, so a reused row does not keep
                // the previous entry's image.
                if(!TextUtils.isEmpty(data.getModelHomeApartmentSpacePicAddress())){
                    String spaceUrl = ImageUtil.spliceSpaceImageUrl(data.getModelHomeApartmentSpacePicAddress());
                    KLog.e("浏览历史空间图片：---------"+spaceUrl);
                    ImageLoader.loadImageWithDefault(spaceUrl, imageVrModel,getContext());
                } else {
                    imageVrModel.setImageDrawable(null);
                }
                textSpaceName.setText(data.getModelHomeApartmentDesignName());

                // The layout text is hidden when empty; a value such as "3" is shown with a suffix
                // appended.
                if(!TextUtils.isEmpty(data.getApartmentLayout())){
                    textNum.setVisibility(View.VISIBLE);
                    textNum.setText(data.getApartmentLayout() + "房");
                }else{
                    textNum.setVisibility(View.GONE);
                }
                textBuildingArea.setText(data.getConstructionArea() + "㎡");
                // The price shows only for a budget above zero; zero or a negative budget hides
                // it.
                if(data.getBudget()>0){
                    textPrice.setVisibility(View.VISIBLE);
                    textPrice.setText(StringUtils.budgetToString(data.getBudget()) + "万");
                }else{
                    textPrice.setVisibility(View.GONE);
                }

                layoutSpaceContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.redirectToSpace(getContext(),data.getTargetObjectId(),1);
                    }
                });
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, so it matches the row's place in the
                        // list when the button is pressed, not when it was bound.
                        deleteHistoryListener.deleteHistoryItem(getAdapterPosition(),data);
                    }
                });
            }
        }
    }
}
