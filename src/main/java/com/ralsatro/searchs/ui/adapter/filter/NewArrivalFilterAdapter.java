/*
 * Binds PropItem filter sections into RecyclerView rows, each made of a title and a FlowTagLayout
 * of Attribute tags. onBindViewHolder picks the row kind from the PropItem flags, and setFlowTag
 * gives the row a new ProductTagAdapter and a selection listener. Rows for price, category,
 * priceStar and shop type allow one tag and send each change to their registered listener at once.
 * All other rows allow several tags and gather checked attributes into selectAttributes for
 * getSelectAttributes. The Attribute checked flags act as shared state: binding restores
 * selections from them, and the listener and resetData update them.
 */
package com.ralsatro.searchs.ui.adapter.filter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.filter.Attribute;
import com.ralsatro.searchs.entity.filter.PropItem;
import com.ralsatro.searchs.ui.adapter.listener.filter.CategoryDownFilterListener;
import com.ralsatro.searchs.ui.adapter.listener.filter.CategoryUpFilterListener;
import com.ralsatro.searchs.ui.adapter.listener.filter.PriceFilterListener;
import com.ralsatro.searchs.ui.adapter.listener.filter.PriceStarFilterListener;
import com.ralsatro.searchs.ui.adapter.listener.filter.ShopTypeFilterListener;
import com.ralsatro.searchs.ui.adapter.viewholder.FilterViewHolder;
import com.ralsatro.searchs.ui.widget.flow.FlowTagLayout;
import com.ralsatro.searchs.ui.widget.flow.OnTagSelectListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 新品列表筛选适配器
 */
public class NewArrivalFilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {

    private Context context;
    /**
     * One PropItem per adapter position; it starts empty, so no rows show until setPropItemList is
     * called.
     */
    List<PropItem> propItemList = null;
    /**
     * Reassigned by each setFlowTag call; onBindViewHolder uses it right afterwards to fill the
     * row just bound.
     */
    private ProductTagAdapter tagAdapter;
    private int fromType;
    /**
     * Checked attributes from the multi-select rows, kept to one entry per value by the isHave
     * test in the listener.
     */
    private Set<Attribute> selectAttributes = new HashSet<Attribute>();
    private PriceFilterListener priceFilterListener;
    private CategoryDownFilterListener categoryDownFilterListener;
    private CategoryUpFilterListener categoryUpFilterListener;
    private PriceStarFilterListener priceStarFilterListener;
    private ShopTypeFilterListener shopTypeFilterListener;
    /**
     * The stored category choice. It is set on selection or when a checked category tag is seen
     * during binding, and it is cleared only by resetData.
     */
    private Attribute categoryAttribute = null;

    public NewArrivalFilterAdapter(Context context) {
        this.context = context;
        this.propItemList = new ArrayList<PropItem>();
    }

    /**
     * The set is returned directly, so callers share it with the adapter.
     */
    public Set<Attribute> getSelectAttributes() {
        return selectAttributes;
    }

    public Attribute getCategoryAttribute() {
        return categoryAttribute;
    }

    /**
     * Leaves tag check flags and categoryAttribute untouched.
     */
    public void clearSelectAttributes() {
        selectAttributes.clear();
    }

    /**
     * Replacing the list clears earlier multi-select picks, but categoryAttribute keeps its value.
     */
    public void setPropItemList(List<PropItem> propItemList) {
        this.propItemList = propItemList;
        selectAttributes.clear();
        notifyDataSetChanged();
    }

    public void setPriceFilterListener(PriceFilterListener priceFilterListener) {
        this.priceFilterListener = priceFilterListener;
    }

    public void setShopTypeFilterListener(ShopTypeFilterListener shopTypeFilterListener) {
        this.shopTypeFilterListener = shopTypeFilterListener;
    }

    public void setPriceStarFilterListener(PriceStarFilterListener priceStarFilterListener) {
        this.priceStarFilterListener = priceStarFilterListener;
    }


    public void setCategoryDownFilterListener(CategoryDownFilterListener categoryDownFilterListener) {

        this.categoryDownFilterListener = categoryDownFilterListener;
    }

    public void setCategoryUpFilterListener(CategoryUpFilterListener categoryUpFilterListener) {
        this.categoryUpFilterListener = categoryUpFilterListener;
    }


    /**
     * Resets on-screen tag selections, every attribute's checked flag and both stored selections,
     * so that rebinding shows nothing selected.
     */
    public void resetData() {
        // Entries must be FlowTagLayouts. Each bound row's layout appears here once, even when the
        // row is recycled.
        for (int i = 0; i < flowtagLayoutList.size(); i++) {
            FlowTagLayout tagLayout = (FlowTagLayout) flowtagLayoutList.get(i);
            tagLayout.clearAllOption();
        }
        for (int i = 0; i < propItemList.size(); i++) {
            PropItem propItem = propItemList.get(i);
            List<Attribute> attributes = propItem.getAttributes();
            for (int j = 0; j < attributes.size(); j++) {
                Attribute attribute = attributes.get(j);
                attribute.setIsChecked(Attribute.STATE_FALSE);
            }
        }
        selectAttributes.clear();
        categoryAttribute = null;
    }

    /**
     * Collects each FlowTagLayout passed to setFlowTag so that resetData can reach them.
     */
    List<View> flowtagLayoutList = new ArrayList<View>();

    /**
     * Exactly one or none of the four flags is true. All false means a multi-select row whose
     * choices go into selectAttributes.
     */
    private void setFlowTag(FilterViewHolder viewHolder,
                            List<Attribute> tab,
                            boolean isPrice, boolean isCategory, boolean isShopType, boolean isPriceStar) {
        tagAdapter = new ProductTagAdapter(context);
        // One-tag mode for the special kinds, so only the first index of selectedList is used.
        if (isPrice || isCategory || isShopType || isPriceStar) {
            viewHolder.itemLayout.setTagCheckedMode(FlowTagLayout.FLAG_TAG_CHECK_MODE_SINGLE);
        } else {
            viewHolder.itemLayout.setTagCheckedMode(FlowTagLayout.FLAG_TAG_CHECK_MODE_MULTI);
        }
        // Recycled holders reuse their layout, and without this check resetData would clear the
        // same layout more than once.
        if (!flowtagLayoutList.contains(viewHolder.itemLayout)) {
            flowtagLayoutList.add(viewHolder.itemLayout);
        }

        viewHolder.itemLayout.setAdapter(tagAdapter);
        // When a category row is bound, the last checked tag in tab order becomes
        // categoryAttribute.
        if (isCategory) {
            for (int i = 0; i < tab.size(); i++) {
                if (tab.get(i).getIsChecked() == Attribute.STATE_TRUE) {
                    categoryAttribute = tab.get(i);
                }
            }
        }
        viewHolder.itemLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Clearing the whole tab before checking the chosen tag keeps a single checked
                // attribute, which is what a later bind reads back.
                if (isPrice) {//是否为价格筛选
                    if (selectedList != null && selectedList.size() > 0) {
                        Attribute att = tab.get(selectedList.get(0));
                        for (int i = 0; i < tab.size(); i++) {
                            Attribute attribute = tab.get(i);
                            attribute.setIsChecked(Attribute.STATE_FALSE);
                        }
                        att.setIsChecked(Attribute.STATE_TRUE);
                        priceFilterListener.onPriceFilter(att.getLowPrice(), att.getHightPrice());
                    } else {
                        // No selection sends empty strings for both price bounds.
                        priceFilterListener.onPriceFilter("", "");
                    }
                } else if (isShopType) {//店铺类型
                    if (selectedList != null && selectedList.size() > 0) {
                        Attribute att = tab.get(selectedList.get(0));
                        for (int i = 0; i < tab.size(); i++) {
                            Attribute attribute = tab.get(i);
                            attribute.setIsChecked(Attribute.STATE_FALSE);
                        }
                        att.setIsChecked(Attribute.STATE_TRUE);
                        Log.d("name", "name==1=>" + att.getName());
                        shopTypeFilterListener.onShopTypeFilter(att.getName());
                    } else {
                        // No selection sends "0", as the priceStar branch below also does.
                        shopTypeFilterListener.onShopTypeFilter("0");
                    }
                } else if (isPriceStar) {//店铺等级
                    if (selectedList != null && selectedList.size() > 0) {
                        Attribute att = tab.get(selectedList.get(0));
                        for (int i = 0; i < tab.size(); i++) {
                            Attribute attribute = tab.get(i);
                            attribute.setIsChecked(Attribute.STATE_FALSE);
                        }
                        att.setIsChecked(Attribute.STATE_TRUE);
                        Log.d("name", "name==2=>" + att.getName());
                        priceStarFilterListener.onPriceStarFilter(att.getName());
                    } else {
                        priceStarFilterListener.onPriceStarFilter("0");
                    }
                } else if (isCategory) {//分类
                    if (selectedList != null && selectedList.size() > 0) {
                        Attribute att = tab.get(selectedList.get(0));
                        for (int i = 0; i < tab.size(); i++) {
                            Attribute attribute = tab.get(i);
                            attribute.setIsChecked(Attribute.STATE_FALSE);
                        }
                        att.setIsChecked(Attribute.STATE_TRUE);
                        categoryAttribute = att;
                        Log.d("dev", "=======分类选中========>" + categoryAttribute.getValue());
                        // A selection calls the down listener; deselecting calls the up listener
                        // with the stored value.
                        categoryDownFilterListener.onCategoryDownFilterListener(categoryAttribute);
                    } else {
                        if (categoryAttribute != null) {
                            Log.d("dev", "=======分类未选中========>" + categoryAttribute.getValue());
                        }
                        // The value passed is whatever was stored earlier and may be null.
                        categoryUpFilterListener.onCategoryUpFilterListener(categoryAttribute);
                    }
                } else {//其它
                    // The section's attributes are first removed from the set and unchecked, and
                    // the current selection is then added back; selectedList must not be null
                    // here.
                    for (int i = 0; i < tab.size(); i++) {
                        Attribute attribute = tab.get(i);
                        KLog.i("删除的Attribute", attribute.getValue());
                        KLog.i(attribute);
                        selectAttributes.remove(attribute);
                        attribute.setIsChecked(Attribute.STATE_FALSE);
                    }
                    // Example: tags [X, Y] with selectedList [1] leave X unchecked and out of the
                    // set, while Y is checked and added.
                    for (Integer index : selectedList) {
                        Attribute attribute = tab.get(index);
                        attribute.setIsChecked(Attribute.STATE_TRUE);
                        KLog.i("筛选过后的Attribute", attribute.getValue());
                        // The add is skipped if some set entry already has the same value.
                        if (!isHave(attribute.getValue())) {
                            selectAttributes.add(attribute);
                        }
                    }
                }
            }
        });

    }

    /**
     * Returns true if any attribute in a snapshot of the set has a value equal to the argument;
     * stored values must be non-null.
     */
    private boolean isHave(String value) {
        List<Attribute> attributeList = new ArrayList<Attribute>(selectAttributes);
        boolean is = false;
        for (int i = 0; i < attributeList.size(); i++) {
            Attribute attribute = attributeList.get(i);
            if (attribute.getValue().equals(value)) {
                is = true;
            }
        }
        return is;
    }

    private View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single layout serves every row kind.
        View convertView = inflate(parent, R.layout.filter_flow_layout);
        return new FilterViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        PropItem propItem = propItemList.get(position);
        holder.sectionTextView.setText(propItem.getTitle());
        List<Attribute> attributeList = propItem.getAttributes();
        // The first matching flag decides the row kind, in the order price, category, priceStar,
        // shop type.
        if (propItem.getIsPrice() == 1) {//是否为『价格属性』
            setFlowTag(holder, attributeList, true, false, false, false);
        } else if (propItem.getIsCategory() == 1) {//是否为『分类』
            setFlowTag(holder, attributeList, false, true, false, false);
        } else if (propItem.getIsPriceStar() == 1) {//店铺等级
            setFlowTag(holder, attributeList, false, false, false, true);
        } else if (propItem.getIsShopType() == 1) {//店铺类型
            setFlowTag(holder, attributeList, false, false, true, false);
        } else {//其它类型属性
            // Copies this section's pre-checked attributes into selectAttributes so the selection
            // survives rebinding.
            for (int j = 0; j < attributeList.size(); j++) {
                Attribute attribute = attributeList.get(j);
                if (attribute.getIsChecked() == Attribute.STATE_TRUE) {
                    KLog.i("带进来的Attribute", attribute.getValue());
                    // Because of this add, isHave then matches, and the else branch replaces
                    // same-value entries with this attribute.
                    selectAttributes.add(attribute);
                    if (!isHave(attribute.getValue())) {
                        selectAttributes.add(attribute);
                    } else {
                        List<Attribute> attributeList1 = new ArrayList<Attribute>(selectAttributes);
                        for (int k = 0; k < attributeList1.size(); k++) {
                            Attribute att = attributeList1.get(k);
                            if (att.getValue().equals(attribute.getValue())) {
                                selectAttributes.remove(att);
                                selectAttributes.add(attribute);
                            }
                        }
                    }
                }
            }
            setFlowTag(holder, attributeList, false, false, false, false);
        }
        // This has to run after setFlowTag, because that call creates the tagAdapter this line
        // fills.
        tagAdapter.onlyAddAll(attributeList);
    }

    @Override
    public int getItemCount() {
        return propItemList.size();
    }
}
