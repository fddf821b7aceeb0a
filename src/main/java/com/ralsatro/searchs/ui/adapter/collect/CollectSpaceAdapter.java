/*
 * Binds favourited space entries to rows showing a picture, a name, an item count, an average
 * budget and a delete button, with a checkbox that appears only in edit mode. Selection is kept
 * both on each bean's select flag and in the adapter's selectCollectionList set; selectAll,
 * unSelectAll, a checkbox tap and every rebind change both together. The host reads the set
 * through getSelectCollectionList and can pass it to removeList. Row taps open the space detail,
 * and delete taps go with position and bean to the listener given to setDeleteCollectListener.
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

public class CollectSpaceAdapter extends RecyclerArrayAdapter<CollectionBean> {


    /**
     * Adapter-wide flag read on every bind; setEditMode refreshes all rows so the checkboxes
     * appear or vanish at once.
     */
    private boolean isEditMode;
    private DeleteCollectListener deleteCollectListener;
    /**
     * Selected beans, each held at most once by equals and hashCode; only the two-argument
     * constructor creates it.
     */
    private Set<CollectionBean> selectCollectionList;
    private OnCheckListener onCheckedChange;

    public CollectSpaceAdapter(Context context) {
        super(context);
    }

    /**
     * Constructor to use when rows can be selected: it creates the selection set and keeps the
     * listener each checkbox tap reports to.
     */
    public CollectSpaceAdapter(Context context, OnCheckListener onCheckedChange) {
        super(context);
        this.selectCollectionList = new HashSet<>();
        this.onCheckedChange=onCheckedChange;
    }

    public void setDeleteCollectListener(DeleteCollectListener deleteCollectListener) {
        this.deleteCollectListener = deleteCollectListener;
    }

    public void setEditMode(boolean editMode) {
        this.isEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Flags and adds every loaded bean, so later binds keep them in the set; the check
        // listener is not called.
        for (int i = 0; i < getAllData().size(); i++) {
            getAllData().get(i).setSelect(true);
            selectCollectionList.add(getAllData().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * 全不选
     */
    public void unSelectAll() {
        // Clears every bean's flag first, then empties the whole set at once.
        for (int i = 0; i < getAllData().size(); i++) {
            getAllData().get(i).setSelect(false);
        }
        selectCollectionList.clear();
        notifyDataSetChanged();
    }

    /**
     * Drops each bean of the given set from the data through the base class remove; an empty set
     * does nothing, and the field set is untouched because the parameter shadows it.
     */
    public void removeList(Set<CollectionBean> selectCollectionList) {
        if (selectCollectionList.size() > 0) {
            for (CollectionBean item : selectCollectionList) {
                remove(item);
            }
        }
    }

    /**
     * Returns the live set, not a copy.
     */
    public Set<CollectionBean> getSelectCollectionList() {
        return selectCollectionList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // A single layout serves every row regardless of viewType.
        return new BuildViewHolder(parent, R.layout.collect_space_item);
    }

    class BuildViewHolder extends BaseViewHolder<CollectionBean> {
        LinearLayout layoutSpaceContent = (LinearLayout) $(R.id.layout_space_content);
        SmoothCheckBox checkboxCollectSpace = (SmoothCheckBox) $(R.id.checkbox_collect_space);

        ImageView imageVrModel = (ImageView) $(R.id.image_vr_model);
        TextView textSpaceName = (TextView) $(R.id.text_space_name);
        TextView textBuildingArea = (TextView) $(R.id.text_building_area);
        TextView textNum = (TextView) $(R.id.text_num);
        TextView textPrice = (TextView) $(R.id.text_price);

        RoundTextView btn3dModel = (RoundTextView) $(R.id.btn_3d_model);

        RoundTextView btnDelete = (RoundTextView) $(R.id.btn_delete);

        public BuildViewHolder(ViewGroup itemView, int resId) {
            super(itemView, resId);
        }

        @Override
        public void setData(final CollectionBean data) {
            super.setData(data);
            // The 3D model button is hidden on every bind but keeps its space, since INVISIBLE is
            // used rather than GONE.
            btn3dModel.setVisibility(View.INVISIBLE);
            if (isEditMode) {
                checkboxCollectSpace.setVisibility(View.VISIBLE);
            } else {
                checkboxCollectSpace.setVisibility(View.GONE);
            }
            // Re-syncs set membership with the bean flag on each bind, so selectAll and
            // unSelectAll results survive scrolling.
            if (data.isSelect()) {
                checkboxCollectSpace.setChecked(true);
                selectCollectionList.add(data);
            } else {
                checkboxCollectSpace.setChecked(false);
                selectCollectionList.remove(data);
            }
            // A new listener per bind closes over the current bean; a tap flips the flag, the
            // checkbox and set membership together, then reports the resulting state.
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
                // The picture is loaded only for a non-empty name, after passing it through
                // ImageUtil.spliceSpaceImageUrl.
                if (!TextUtils.isEmpty(data.getProductPic()))
                    ImageLoader.loadImageWithDefault(ImageUtil.spliceSpaceImageUrl(data.getProductPic()), imageVrModel, getContext());
                textSpaceName.setText(data.getProductName());
                // The building area view is hidden on every bind.
                textBuildingArea.setVisibility(View.GONE);
                // A count of 0 hides the count but keeps its space; a count of 5 shows as 5
                // followed by a fixed unit suffix.
                if (data.getProductNum() == 0) {
                    textNum.setVisibility(View.INVISIBLE);
                } else {
                    textNum.setVisibility(View.VISIBLE);
                    textNum.setText(data.getProductNum() + "件");
                }

                // A positive budget is formatted by StringUtils.budgetToString and given a fixed
                // unit suffix; zero or less removes the view from layout.
                if (data.getBudgetAverage() > 0) {
                    textPrice.setVisibility(View.VISIBLE);
                    textPrice.setText(StringUtils.budgetToString(data.getBudgetAverage()) + "万");
                } else {
                    textPrice.setVisibility(View.GONE);
                }
                // Tapping the row body opens the space by its target object id, passing the
                // constant 1.
                layoutSpaceContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //进入空间详情
                        IntentUtils.redirectToSpace(getContext(), data.getTargetObjectId(), 1);
                    }
                });
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the button is tapped, not when the row was
                        // bound, so earlier removals are taken into account.
                        deleteCollectListener.deleteCollectItem(getAdapterPosition(), data);
                    }
                });
            }

        }
    }


}
