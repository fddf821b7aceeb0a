/*
 * Drives a sectioned filter list for suppliers. Each FilterData becomes a section with a title
 * header and one row per FilterItemData. A single selected item name is shared across all
 * sections: the row whose name equals it is drawn red, and every other row grey. Tapping a row
 * reports the section, item id and name to the SelectedFilterListener, stores the name, and
 * redraws the whole list, while reset() clears the stored name. No section has a footer.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.home.FilterData;
import com.ralsatro.searchs.entity.home.FilterItemData;
import com.ralsatro.searchs.ui.adapter.listener.SelectedFilterListener;
import com.ralsatro.searchs.ui.adapter.viewholder.FilterItemViewHolder;
import com.ralsatro.searchs.ui.adapter.viewholder.FilterTitleViewHolder;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商筛选项
 */

public class SupplierFilterAdapter extends SectionedRecyclerViewAdapter<FilterTitleViewHolder, FilterItemViewHolder, FilterTitleViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list reference, so changes the
     * caller makes to that list appear only after a notify call.
     */
    private List<FilterData> filterList = new ArrayList<>();//筛选数据List
    private SelectedFilterListener selectedFilterListener;

    /**
     * The highlight is matched by name alone, so items with the same name in different sections
     * are highlighted together. The field starts empty, and reset() sets it back to empty.
     */
    private String selectName = "";

    public SupplierFilterAdapter(Context mContext, List<FilterData> filterList, SelectedFilterListener selectedFilterListener) {
        this.mContext = mContext;
        this.filterList = filterList;
        this.selectedFilterListener = selectedFilterListener;
    }

    //重置状态
    public void reset() {
        // Clears the highlight and redraws the list. The listener is not called, so any selection
        // the listener recorded stays as it was.
        selectName = "";
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return filterList.size();
    }//获取标题数

    @Override
    protected int getItemCountForSection(int section) {
        // Each section's item list must be non-null, since its size is read directly.
        return filterList.get(section).getItemDataList().size();
    }//获取每个标题下的内容数


    /**
     * Builds an inflater from the stored context on each call, and both view holder factories use
     * it.
     */
    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    //标题布局
    @Override
    protected FilterTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_filter_title, parent, false);
        return new FilterTitleViewHolder(view);
    }

    //标题内容布局
    @Override
    protected FilterItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_filter_item, parent, false);
        return new FilterItemViewHolder(view);
    }

    /**
     * Returns no holder. hasFooterInSection returns false for every section, so footers are not
     * part of this list.
     */
    @Override
    protected FilterTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    //标题布局绑定
    @Override
    protected void onBindSectionHeaderViewHolder(FilterTitleViewHolder holder, int section) {
        FilterData filterData = filterList.get(section);
        holder.titleName.setText(filterData.getTitle());
    }

    //标题内容数据绑定
    @Override
    protected void onBindItemViewHolder(final FilterItemViewHolder viewHolder, final int section, int position) {
        final FilterItemData filterItemData = filterList.get(section).getItemDataList().get(position);
        // Comparing with selectName.equals means a null item name is never highlighted.
        if (selectName.equals(filterItemData.getItemName())) {
            viewHolder.textItem.setTextColor(mContext.getResources().getColor(R.color.red700));
        } else {
            viewHolder.textItem.setTextColor(mContext.getResources().getColor(R.color.grey700));
        }

        viewHolder.textItem.setText(filterItemData.getItemName());
        // On a tap, the listener is notified before the name is stored. The full redraw then turns
        // the previously highlighted row grey and the tapped row red, even when they are in
        // different sections.
        viewHolder.textItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFilterListener.selectItem(section, filterItemData.getItemId(), filterItemData.getItemName());
                selectName = filterItemData.getItemName();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    /**
     * Nothing to bind, because no section has a footer.
     */
    @Override
    protected void onBindSectionFooterViewHolder(FilterTitleViewHolder holder, int section) {

    }


}
