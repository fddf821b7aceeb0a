/*
 * Lists option groups as sections, one radio-group item per MinutiaTitle, and records the chosen
 * minutia id for each section in selectMinutiaIds. Unlike SkuAdapter it does no stock matching:
 * checked and enabled states come straight from each Minutia's isChecked and isEnabled flags on
 * every bind. The map starts with the first option of every section. checkedSpotGood empties it,
 * and taps change it and report to a SoptMinutiaListener, which must be set before any tap.
 */
package com.ralsatro.searchs.ui.adapter.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.product.Minutia;
import com.ralsatro.searchs.entity.product.MinutiaTitle;
import com.ralsatro.searchs.ui.adapter.listener.SoptMinutiaListener;
import com.ralsatro.searchs.ui.adapter.viewholder.MinutiaItemViewHolder;
import com.ralsatro.searchs.ui.adapter.viewholder.MinutiaTitleViewHolder;
import com.ralsatro.searchs.ui.widget.radiogroup.MultiLineRadioGroup;
import com.socks.library.KLog;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoptMinutiaAdapter extends SectionedRecyclerViewAdapter<MinutiaTitleViewHolder, MinutiaItemViewHolder, MinutiaTitleViewHolder> {
    private Context context;
    private List<MinutiaTitle> minutiaTitles = new ArrayList<>();
    private SoptMinutiaListener soptMinutiaListener;
    private Map<Integer,String> selectMinutiaIds;
    boolean isSpotGood;//是否是现货商品

    public SoptMinutiaAdapter(List<MinutiaTitle> minutiaTitles, Context context) {
        this.minutiaTitles = minutiaTitles;
        this.context = context;
        initData();
    }
    /**
     * 设置是否是现货商品，并清空选中ID
     *@param isSpotGood 是否是现货商品
     */
    public void checkedSpotGood(boolean isSpotGood) {
        this.isSpotGood = isSpotGood;
        // After this no section has a choice. notifyDataSetChanged rebinds every group, and those
        // groups take their checked state from the Minutia flags, not from the now empty map.
        selectMinutiaIds.clear();
        notifyDataSetChanged();
    }

    /**
     * 初始化选中ID
     */
    private void initData() {
        // A null minutiaTitles leaves the map empty, matching the 0 sections that getSectionCount
        // returns. Each title needs at least one minutia, because minutias.get(0) is read for
        // every section. Example: two titles whose first ids are "a" and "x" give {0: a, 1: x}.
        selectMinutiaIds = new HashMap<>();
        if(minutiaTitles!=null){
            for (int i = 0; i <minutiaTitles.size() ; i++) {
                List<Minutia> minutias = minutiaTitles.get(i).getMinutias();
                selectMinutiaIds.put(i,minutias.get(0).getMinutiaId());
            }
        }}

    public void setSoptMinutiaListener(SoptMinutiaListener soptMinutiaListener){
        this.soptMinutiaListener=soptMinutiaListener;
    }

    @Override
    protected int getSectionCount() {
        if(minutiaTitles!=null){
            KLog.e("minutiaTitles-----"+minutiaTitles.size());
            return minutiaTitles.size();
        }else{
            return 0;
        }
    }

    @Override
    protected int getItemCountForSection(int section) {
        // One item per section; it holds every option of that title.
        return 1;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }
    @Override
    protected MinutiaTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.minutia_title_item, parent, false);
        return new MinutiaTitleViewHolder(view);
    }

    @Override
    protected MinutiaTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected MinutiaItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.minutia_grid_item, parent, false);
        return new MinutiaItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(MinutiaTitleViewHolder holder, int section) {
      holder.render(minutiaTitles.get(section).getTitle()+" : ");
    }

    @Override
    protected void onBindSectionFooterViewHolder(MinutiaTitleViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(MinutiaItemViewHolder holder, final int section, int position) {
        final List<Minutia> tempMinutias=minutiaTitles.get(section).getMinutias();
        // The group is rebuilt on every bind, with no section tag check as in SkuAdapter, so a
        // recycled holder never keeps another section's options.
        holder.minutiaItemRadio.removeAllViews();
        holder.minutiaItemRadio.addAll(tempMinutias);
        holder.minutiaItemRadio.clearChecked();
        // Taps change only selectMinutiaIds, so after any rebind the checked option shown follows
        // these isChecked flags.
        for (int i = 0; i < minutiaTitles.get(section).getMinutias().size(); i++) {
            if(minutiaTitles.get(section).getMinutias().get(i).isChecked()){
                holder.minutiaItemRadio.setItemChecked(i);
            }
        }
        for (int i = 0; i < minutiaTitles.get(section).getMinutias().size(); i++) {
            if(!minutiaTitles.get(section).getMinutias().get(i).isEnabled()){
                holder.minutiaItemRadio.getChildAt(i).setEnabled(false);
            }else {
                holder.minutiaItemRadio.getChildAt(i).setEnabled(true);
            }
        }
        // A listener is attached on every bind, capturing this section and its option list.
        holder.minutiaItemRadio.setOnCheckChangedListener(new MultiLineRadioGroup.OnCheckedChangedListener() {
            @Override
            public void onItemChecked(MultiLineRadioGroup parent, int position, boolean checked) {
                // The cancel callback fires only when the section already had an entry, and it
                // fires before the new id is stored. A tap in a section emptied by checkedSpotGood
                // therefore skips it. notifySoptMinutiaChanged always fires last, after the map is
                // updated.
                if(selectMinutiaIds.containsKey(section)){//判断是否包含段落，如果包含就移除，选中就赋值新的细目组合
                    selectMinutiaIds.remove(section);
                    soptMinutiaListener.notifyCancleMinutiaChanged();
                }

                String newMinutiaId= tempMinutias.get(position).getMinutiaId();
                KLog.i("newMinutiaId-----"+newMinutiaId);

                if(checked){
                    selectMinutiaIds.put(section,newMinutiaId);
                }
                for (Map.Entry<Integer, String> entry:selectMinutiaIds.entrySet()){
                        KLog.i("key= " + entry.getKey() + " and value= "+ entry.getValue());
                }
                soptMinutiaListener.notifySoptMinutiaChanged();
            }
        });

    }

    /**
     * Returns the adapter's own map, so the caller sees later taps and clears.
     */
    public Map<Integer, String> getSelectMinutiaIds() {
        return selectMinutiaIds;
    }

}
