/*
 * Builds the product filter panel as a RecyclerView of sections, each a PropItem whose attributes
 * are shown as tags in a FlowTagLayout fed by a fresh ProductTagAdapter. onBindViewHolder picks
 * the section kind from the PropItem flags, and setFlowTag wires a tag listener for that kind.
 * Price, shop-type and price-star sections report their single choice to the matching listener.
 * Category sections post CategoryEvent on the EventBus and keep categoryAttribute, and the
 * remaining sections are multi-choice and gather picks into selectAttributes. Selection also lives
 * on each Attribute's checked flag, which ProductTagAdapter exposes through isSelectedPosition.
 */
package com.ralsatro.searchs.ui.adapter.filter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.filter.Attribute;
import com.ralsatro.searchs.entity.filter.PropItem;
import com.ralsatro.searchs.event.CategoryEvent;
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

import org.greenrobot.eventbus.EventBus;

public class ProductFilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {
    /**
     * Sections in display order. The list is replaced wholesale by setPropItemList, while its
     * attributes' checked flags are changed in place by the tag listeners and by resetData.
     */
    List<PropItem> propItemList;
    private Context context;
    /**
     * Attributes picked in multi-choice sections, across all sections. It is filled by the tag
     * listener and by onBindViewHolder from attributes that arrive already checked.
     */
    private Set<Attribute> selectAttributes;
    private PriceFilterListener priceFilterListener;
    /**
     * Tag adapter of the holder most recently bound. setFlowTag replaces it and onBindViewHolder
     * fills it right after, so it only means something within one bind.
     */
    private ProductTagAdapter tagAdapter;
    private PriceStarFilterListener priceStarFilterListener;
    private ShopTypeFilterListener shopTypeFilterListener;
    /**
     * Chosen category tag, or null. It is set from a checked attribute when a category section
     * binds and from the tag listener, and it is set back to null only by resetData.
     */
    private Attribute categoryAttribute;
    private int fromType;
    /**
     * Each bound holder's layout is added once, even when the holder is recycled.
     */
    List<View> flowtagLayoutList;

    public ProductFilterAdapter(Context context) {
        this.context = context;
        propItemList = new ArrayList<>();
        categoryAttribute = null;
        selectAttributes = new HashSet<>();
        flowtagLayoutList = new ArrayList<>();
    }

    /**
     * Returns the adapter's own set rather than a copy, so the caller's changes and later
     * selections are seen on both sides.
     */
    public Set<Attribute> getSelectAttributes() {
        return selectAttributes;
    }

    public Attribute getCategoryAttribute() {
        return categoryAttribute;
    }

    /**
     * Empties the set only: attribute checked flags, categoryAttribute and the tag layouts keep
     * their state.
     */
    public void clearSelectAttributes() {
        selectAttributes.clear();
    }

    /**
     * Swaps in a new section list and drops the multi-choice picks. categoryAttribute is kept, and
     * binding refills the set from attributes that arrive already checked.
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

    /**
     * Calls clearAllOption on every recorded tag layout, then unchecks every attribute of every
     * section so a later bind shows nothing selected. Finally it empties the multi-choice set and
     * the category.
     */
    public void resetData() {
        for (int i = 0; i < flowtagLayoutList.size(); i++) {
            ((FlowTagLayout) flowtagLayoutList.get(i)).clearAllOption();
        }
        for (int i = 0; i < propItemList.size(); i++) {
            List<Attribute> attributeList = propItemList.get(i).getAttributes();
            for (int j = 0; j < attributeList.size(); j++) {
                attributeList.get(j).setIsChecked(Attribute.STATE_FALSE);
            }
        }
        selectAttributes.clear();
        categoryAttribute = null;
    }

    /**
     * Binds one section's tag layout: a fresh tag adapter, a check mode taken from the section
     * kind, and a listener closed over this section's list. Selected positions therefore index
     * straight into list, in the order onlyAddAll later fills the adapter.
     */
    private void setFlowTag(FilterViewHolder holder, final List<Attribute> list, final boolean isPrice, final boolean isCategory, final boolean isShopType, final boolean isPriceStar) {
        tagAdapter = new ProductTagAdapter(context);
        // 1 = single choice, 2 = multiple choice
        if (isPrice || isCategory || isShopType || isPriceStar) {
            holder.itemLayout.setTagCheckedMode(FlowTagLayout.FLAG_TAG_CHECK_MODE_SINGLE);
        } else {
            holder.itemLayout.setTagCheckedMode(FlowTagLayout.FLAG_TAG_CHECK_MODE_MULTI);
        }
        if (!flowtagLayoutList.contains(holder.itemLayout)) {
            flowtagLayoutList.add(holder.itemLayout);
        }
        holder.itemLayout.setAdapter(tagAdapter);
        // When several category attributes arrive checked, the last one wins: checked flags at
        // indices 1 and 3 leave categoryAttribute at index 3. With none checked, the previous
        // value stays.
        if (isCategory) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIsChecked() == Attribute.STATE_TRUE) {
                    categoryAttribute = list.get(i);
                }
            }
        }
        holder.itemLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // In single mode only the first selected index is used. All flags in the section
                // are cleared first, so exactly one attribute stays checked.
                if (isPrice) {
                    if (selectedList != null && selectedList.size() > 0) {
                        Attribute p = list.get(selectedList.get(0));
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIsChecked(Attribute.STATE_FALSE);
                        }
                        p.setIsChecked(Attribute.STATE_TRUE);
                        priceFilterListener.onPriceFilter(p.getLowPrice(), p.getHightPrice());
                    } else {
                        // An empty selection reports both bounds as empty strings; the shop-type
                        // and price-star branches report "0" instead.
                        priceFilterListener.onPriceFilter("", "");
                    }
                } else if (isShopType) {
                    if (selectedList != null && selectedList.size() > 0) {
                        Attribute p = list.get(selectedList.get(0));
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIsChecked(Attribute.STATE_FALSE);
                        }
                        p.setIsChecked(Attribute.STATE_TRUE);
                        shopTypeFilterListener.onShopTypeFilter(p.getName());
                    } else {
                        shopTypeFilterListener.onShopTypeFilter("0");
                    }
                } else if (isPriceStar) {
                    if (selectedList != null && selectedList.size() > 0) {
                        Attribute p = list.get(selectedList.get(0));
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIsChecked(Attribute.STATE_FALSE);
                        }
                        p.setIsChecked(Attribute.STATE_TRUE);
                        priceStarFilterListener.onPriceStarFilter(p.getName());
                    } else {
                        priceStarFilterListener.onPriceStarFilter("0");
                    }
                } else if (isCategory) {
                    if (selectedList != null && selectedList.size() > 0) {
                        Attribute p = list.get(selectedList.get(0));
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIsChecked(Attribute.STATE_FALSE);
                        }
                        p.setIsChecked(Attribute.STATE_TRUE);
                        categoryAttribute = p;
                        KLog.i("----", "分类选中----");
                        // Code 2 carries the newly chosen category attribute to every EventBus
                        // subscriber of CategoryEvent.
                        EventBus.getDefault().post(new CategoryEvent(2, categoryAttribute));
                    } else {
                        // The if covers only the log call. Event 3 is always posted, carrying the
                        // previous categoryAttribute, which may be null. categoryAttribute is kept:
                        // the host sets that same attribute to the parent category it asks for, and
                        // 确定 sends it. The section's flags are cleared, so a rebind shows and
                        // restores no removed tag.
                        if (categoryAttribute != null)
                            KLog.i("----", "分类未选中----");
                        EventBus.getDefault().post(new CategoryEvent(3, categoryAttribute));
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIsChecked(Attribute.STATE_FALSE);
                        }
                    }
                } else {
                    // Multi-choice: every attribute of this section is first removed from the
                    // shared set and unchecked, then the current selection is added back. The set
                    // thus mirrors this section's selectedList, and entries from other sections
                    // stay.
                    for (int i = 0; i < list.size(); i++) {
                        Attribute p = list.get(i);
                        KLog.i("删除的Attribute", p.getValue());
                        KLog.i(p);
                        selectAttributes.remove(p);
                        p.setIsChecked(Attribute.STATE_FALSE);
                    }
                    for (int selectedPosition : selectedList) {
                        Attribute p = list.get(selectedPosition);
                        p.setIsChecked(Attribute.STATE_TRUE);
                        KLog.i("筛选过后的Attribute", p.getValue());
                        // An attribute is skipped when one with the same value is already in the
                        // set, even from another section. For example, picking "red" here while
                        // another section's "red" is selected leaves only that other one in the
                        // set.
                        if (!isHave(p.getValue())) {
                            selectAttributes.add(p);
                        }
                    }
                }
            }
        });
    }
    /**
     * True when any selected attribute's value equals the given value, found by a linear scan over
     * a list copy of the set. For example, with picks valued "red" and "blue", isHave("blue") is
     * true and isHave("green") is false.
     */
    private boolean isHave(String value) {
        boolean isHave = false;
        List<Attribute> allAttribute = new ArrayList<>(selectAttributes);
        for (int i = 0; i < allAttribute.size(); i++) {
            if (allAttribute.get(i).getValue().equals(value)) {
                isHave = true;
            }
        }
        return isHave;
    }
    private View inflate(ViewGroup viewGroup, int res) {
        return LayoutInflater.from(context).inflate(res, viewGroup, false);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Every row uses the same layout, whatever the second argument holds.
        View view = inflate(viewGroup, R.layout.filter_flow_layout);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        // The section kind is chosen by the first matching flag, in the order price, category,
        // price-star, shop type. For example, a PropItem with both getIsPrice() and
        // getIsCategory() equal to 1 binds as price.
        PropItem propItem = propItemList.get(position);
        holder.sectionTextView.setText(propItem.getTitle());
        List<Attribute> itemList = propItem.getAttributes();
        if (propItem.getIsPrice() == 1) {
            setFlowTag(holder, itemList, true, false, false, false);
        } else if (propItem.getIsCategory() == 1) {
            setFlowTag(holder, itemList, false, true, false, false);
        } else if (propItem.getIsPriceStar() == 1) {
            setFlowTag(holder, itemList, false, false, false, true);
        } else if (propItem.getIsShopType() == 1) {
            setFlowTag(holder, itemList, false, false, true, false);
        } else {
            // Multi-choice section: attributes that arrive checked are put into the shared set, so
            // picks made before this bind are kept.
            for (int i = 0; i < itemList.size(); i++) {
                Attribute p = itemList.get(i);
                if (p.getIsChecked() == Attribute.STATE_TRUE) {
                    KLog.i("带进来的Attribute", p.getValue());
                    selectAttributes.add(p);
                    if (!isHave(p.getValue())) {
                        selectAttributes.add(p);
                    } else {
                        // In this branch every entry whose value equals p's is removed and p is
                        // added back, so p ends up as the only entry with that value.
                        List<Attribute> allAttribute = new ArrayList<>(selectAttributes);
                        for (int j = 0; j < allAttribute.size(); j++) {
                            Attribute p1 = allAttribute.get(j);
                            if (p1.getValue().equals(p.getValue())) {
                                selectAttributes.remove(p1);
                                selectAttributes.add(p);
                            }
                        }
                    }
                }
            }
            // setFlowTag must run before onlyAddAll below, because it creates the tag adapter that
            // call fills.
            setFlowTag(holder, itemList, false, false, false, false);
        }
        // Fills the adapter just created for this holder; since it starts empty, tags are not
        // duplicated on rebind.
        tagAdapter.onlyAddAll(itemList);
    }

    @Override
    public int getItemCount() {
        return propItemList.size();
    }
}
