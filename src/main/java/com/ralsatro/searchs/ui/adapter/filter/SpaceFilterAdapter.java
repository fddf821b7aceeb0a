/*
 * Builds the space filter panel: one RecyclerView row per FilterSection, each showing its
 * FilterItems as single-choice tags through a fresh SpaceTagAdapter. Choosing a tag flips the
 * items' select flags and records the choice in selectFilterMap, keyed by the section's filter
 * type with the item id as a string. Callers read that map through getSelectFilterMap. resetData
 * clears the recorded layouts, the flags and the map together.
 */
package com.ralsatro.searchs.ui.adapter.filter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.filter.FilterItem;
import com.ralsatro.searchs.entity.filter.FilterSection;
import com.ralsatro.searchs.ui.adapter.viewholder.FilterViewHolder;
import com.ralsatro.searchs.ui.widget.flow.FlowTagLayout;
import com.ralsatro.searchs.ui.widget.flow.OnTagSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpaceFilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {

    private List<FilterSection> filterSections;
    private Context context;

    List<View> flowTagLayoutList;//记录列表条目的tag
    /**
     * Holds at most one entry per filter type. For example, picking item id 15 in a section of
     * type 2 stores 2 -> "15", and deselecting removes key 2. Sections that share a type overwrite
     * each other's entry.
     */
    private Map<Integer, String> selectFilterMap;
    /**
     * Set by setFlowTag and filled by onBindViewHolder right after, so it refers to the adapter of
     * the holder being bound.
     */
    private SpaceTagAdapter tagAdapter;

    public SpaceFilterAdapter(Context context) {
        this.context = context;
        this.filterSections = new ArrayList<>();
        selectFilterMap = new HashMap<>();
        flowTagLayoutList = new ArrayList<>();
    }

    /**
     * selectFilterMap is not cleared here, so earlier picks remain until resetData.
     */
    public void setFilterSections(List<FilterSection> filterSections) {
        this.filterSections = filterSections;
        notifyDataSetChanged();
    }

    /**
     * A layout recorded more than once gets clearAllOption once per record.
     */
    public void resetData() {
        for (int i = 0; i < flowTagLayoutList.size(); i++) {
            ((FlowTagLayout) flowTagLayoutList.get(i)).clearAllOption();
        }
        for (int i = 0; i < filterSections.size(); i++) {
            List<FilterItem> filterItemList = filterSections.get(i).getFilterItems();
            for (int j = 0; j < filterItemList.size(); j++) {
                filterItemList.get(j).setSelect(false);
            }
        }
        selectFilterMap.clear();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.filter_flow_layout, viewGroup, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        FilterSection filterSection = filterSections.get(position);
        holder.sectionTextView.setText(filterSection.getTitle());
        List<FilterItem> itemList = filterSection.getFilterItems();
        // setFlowTag must come first, because it creates the tag adapter that onlyAddAll then
        // fills for this holder.
        setFlowTag(holder, itemList, position);
        tagAdapter.onlyAddAll(itemList);
    }

    private void setFlowTag(FilterViewHolder holder, final List<FilterItem> list, final Integer parentPosition) {
        tagAdapter = new SpaceTagAdapter(context);
        // Added on every bind without a duplicate check, so a recycled holder's layout can be
        // listed several times.
        flowTagLayoutList.add(holder.itemLayout);
        // single choice
        holder.itemLayout.setTagCheckedMode(FlowTagLayout.FLAG_TAG_CHECK_MODE_SINGLE);
        holder.itemLayout.setAdapter(tagAdapter);
        holder.itemLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // The section is looked up by position when the tag is tapped, while list is the
                // one captured at bind time.
                FilterSection filterSection = filterSections.get(parentPosition);
                // All flags are cleared before the pick, so at most one item per section stays
                // selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                if (selectedList != null && selectedList.size() > 0) {
                    FilterItem p = list.get(selectedList.get(0));
                    p.setSelect(true);
                    selectFilterMap.put(filterSection.getFilterType(), p.getId() + "");
                } else {
                    selectFilterMap.remove(filterSection.getFilterType());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterSections.size();
    }

    public Map<Integer, String> getSelectFilterMap() {
        return selectFilterMap;
    }
}
