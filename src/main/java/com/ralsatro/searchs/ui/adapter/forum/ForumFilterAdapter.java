/*
 * Binds a list of filter sections to rows, each holding a title and a FlowTagLayout of attribute
 * tags. A section can be a single-choice price range, a single-choice category, or a multi-choice
 * attribute group. Price picks go to a PriceFilterListener as a low/high pair. Category picks are
 * posted as CategoryEvent objects on the default EventBus and kept in categoryAttribute.
 * Multi-choice picks are collected in selectAttributes for callers to read. Tag checked flags live
 * on the Attribute objects themselves, so a rebound row shows the last choice.
 */
package com.ralsatro.searchs.ui.adapter.forum;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.filter.Attribute;
import com.ralsatro.searchs.entity.filter.PropItem;
import com.ralsatro.searchs.event.CategoryEvent;
import com.ralsatro.searchs.ui.adapter.filter.ProductTagAdapter;
import com.ralsatro.searchs.ui.adapter.listener.filter.PriceFilterListener;
import com.ralsatro.searchs.ui.adapter.viewholder.FilterViewHolder;
import com.ralsatro.searchs.ui.widget.flow.FlowTagLayout;
import com.ralsatro.searchs.ui.widget.flow.OnTagSelectListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ForumFilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {
    /**
     * One section per row, in display order; setPropItemList replaces the whole list.
     */
    List<PropItem> propItemList;
    private Context context;
    /**
     * A new tag adapter is made on every bind by setFlowTag, so this only ever points at the
     * adapter of the row bound last.
     */
    private ProductTagAdapter tagAdapter;
    /**
     * Checked attributes from multi-choice sections only; price and category picks are never added
     * here.
     */
    private Set<Attribute> selectAttributes = new HashSet<>();
    private Attribute categoryAttribute = null;
    private int fromType;
    private PriceFilterListener priceFilterListener;
    /**
     * Every distinct FlowTagLayout that has been bound, kept so resetData can clear the tags shown
     * on screen.
     */
    List<View> flowtagLayoutList = new ArrayList<>();

    public ForumFilterAdapter(Context context) {
        this.context = context;
        this.propItemList = new ArrayList<>();
    }

    public Set<Attribute> getSelectAttributes() {
        return selectAttributes;

    }

    public Attribute getCategoryAttribute() {
        return categoryAttribute;
    }

    public void clearSelectAttributes() {
        selectAttributes.clear();
    }


    /**
     * Earlier multi-choice picks are dropped, but checked flags carried in the new items are added
     * back to the set when their rows bind.
     */
    public void setPropItemList(List<PropItem> propItemList) {
        this.propItemList = propItemList;
        //清空选中的集合
        selectAttributes.clear();
        notifyDataSetChanged();
    }

    public void setPriceFilterListener(PriceFilterListener priceFilterListener) {
        this.priceFilterListener = priceFilterListener;
    }


    /**
     * Clears the shown tags, every attribute's checked flag, the multi-choice set and the
     * category. It does not call notifyDataSetChanged, so rows are only redrawn by the layouts'
     * own clearing.
     */
    public void resetData() {
        for (int i = 0; i < flowtagLayoutList.size(); i++) {
            ((FlowTagLayout) flowtagLayoutList.get(i)).clearAllOption();
        }
        for (int i = 0; i < propItemList.size(); i++) {
            List<Attribute> attributes = propItemList.get(i).getAttributes();
            for (int j = 0; j < attributes.size(); j++) {
                attributes.get(j).setIsChecked(Attribute.STATE_FALSE);
            }

        }
        selectAttributes.clear();
        categoryAttribute = null;
    }


    /**
     * Sets the row's check mode, installs a fresh tag adapter and a listener that updates the
     * attributes' flags for the section type. The caller must fill tagAdapter afterwards.
     */
    private void setFlowTag(FilterViewHolder holder, final List<Attribute> list, final boolean isPrice, final boolean isCategory) {

        tagAdapter = new ProductTagAdapter(context);
        if (isPrice || isCategory) {//是价格 或 是类型 只可以单选

            holder.itemLayout.setTagCheckedMode(FlowTagLayout.FLAG_TAG_CHECK_MODE_SINGLE);
        } else {
            holder.itemLayout.setTagCheckedMode(FlowTagLayout.FLAG_TAG_CHECK_MODE_MULTI);
        }
        // Rows are recycled, so the same layout is bound many times; the check keeps a single
        // entry for each.
        if (!flowtagLayoutList.contains(holder.itemLayout)) {
            flowtagLayoutList.add(holder.itemLayout);
        }

        holder.itemLayout.setAdapter(tagAdapter);
        // If several tags are flagged as checked, the last one in the list becomes the category.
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
                if (isPrice) {//价格区间
                    // The first selected index picks the range; all flags are cleared first so
                    // exactly one stays checked.
                    if (selectedList != null && selectedList.size() > 0) {
                        Attribute attribute = list.get(selectedList.get(0));
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIsChecked(Attribute.STATE_FALSE);
                        }
                        attribute.setIsChecked(Attribute.STATE_TRUE);
                        // Assumes setPriceFilterListener was called before the user can tap a
                        // price tag.
                        priceFilterListener.onPriceFilter(attribute.getLowPrice(), attribute.getHightPrice());
                    } else {
                        // Empty strings report that no price range is chosen.
                        priceFilterListener.onPriceFilter("", "");
                    }


                } else if (isCategory) {
                    if (selectedList != null && selectedList.size() > 0) {
                        Attribute attribute = list.get(selectedList.get(0));
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIsChecked(Attribute.STATE_FALSE);
                        }
                        attribute.setIsChecked(Attribute.STATE_TRUE);
                        categoryAttribute = attribute;
                        KLog.i("----", "分类选中----");
                        EventBus.getDefault().post(new CategoryEvent(2, categoryAttribute));//选中
                    } else {
                        if (categoryAttribute != null) {
                            KLog.i("----", "分类未选中----");
                        }
                        // Carries the last chosen category, which is null if none was chosen
                        // before. The section's flags are cleared, so a rebind restores no
                        // removed tag.
                        EventBus.getDefault().post(new CategoryEvent(3, categoryAttribute));//未选中
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIsChecked(Attribute.STATE_FALSE);
                        }
                    }


                } else {
                    // Resets this section's attributes in both the set and their flags, so the set
                    // ends up matching the current selection. For example, with three tags and
                    // selectedList [0, 2], tags 0 and 2 end up checked and tag 1 does not.
                    for (int i = 0; i < list.size(); i++) {
                        Attribute attribute = list.get(i);
                        KLog.i("删除的Attribute", attribute.getValue());
                        KLog.i(attribute);
                        selectAttributes.remove(attribute);
                        attribute.setIsChecked(Attribute.STATE_FALSE);
                    }

                    for (int i : selectedList) {
                        Attribute attribute = list.get(i);
                        attribute.setIsChecked(Attribute.STATE_TRUE);
                        KLog.i("筛选过后的Attribute", attribute.getValue());
                        //Attribute是否已经存在列表中
                        if (!isHave(attribute.getValue())) {
                            selectAttributes.add(attribute);
                        }
                    }


                }


            }
        });
    }

    /**
     * Matches by getValue rather than by object, so an attribute whose value equals one already
     * picked, for example in another section, counts as present.
     */
    private boolean isHave(String value) {
        boolean isHave = false;
        List<Attribute> list = new ArrayList<>(selectAttributes);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue().equals(value)) {
                isHave = true;
            }
        }
        return isHave;
    }

    private View inflate(ViewGroup parent, int resource) {
        return LayoutInflater.from(context).inflate(resource, parent, false);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.filter_flow_layout);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {

        // Price and category sections skip the set; other sections add their already checked
        // attributes to the set before the row listener is installed.
        PropItem propItem = propItemList.get(position);
        holder.sectionTextView.setText(propItem.getTitle());

        List<Attribute> list = propItem.getAttributes();
        if (propItem.getIsPrice() == 1) {//是否价格
            setFlowTag(holder, list, true, false);
        } else if (propItem.getIsCategory() == 1) {
            setFlowTag(holder, list, false, true);
        } else {
            for (int j = 0; j < list.size(); j++) {
                Attribute attribute = list.get(j);
                if (attribute.getIsChecked() == Attribute.STATE_TRUE) {
                    KLog.i("带进来的Attribute", attribute.getValue());
                    selectAttributes.add(attribute);
                    //Attribute是否已经存在列表中
                    if (!isHave(attribute.getValue())) {
                        selectAttributes.add(attribute);
                    } else {
                        // Swaps any selected attribute that has the same value for this instance,
                        // so the set holds the object that belongs to the current list.
                        List<Attribute> prevList = new ArrayList<>(selectAttributes);
                        for (int i = 0; i < prevList.size(); i++) {
                            Attribute prevAttribute = prevList.get(i);
                            if (prevAttribute.getValue().equals(attribute.getValue())) {
                                selectAttributes.remove(prevAttribute);
                                selectAttributes.add(attribute);
                            }
                        }
                    }
                }
            }
            setFlowTag(holder, list, false, false);
        }

        // Must follow setFlowTag, since each branch above has just replaced tagAdapter with this
        // row's adapter.
        tagAdapter.onlyAddAll(list);

    }

    @Override
    public int getItemCount() {
        return propItemList.size();
    }
}
