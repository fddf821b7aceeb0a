/*
 * Renders a product's spec picker, with one section per MinutiaTitle: a header with the title and
 * one MultiLineRadioGroup item holding that title's Minutia options. selectMinutiaIds, keyed by
 * section index, is seeded in initData and then changed by the radio group listeners. Each change
 * is reported through notifyMinutiaListener, which must be set before the user can pick. No
 * availability check is done here. Callers read the choices through getSelectMinutiaIds.
 */
package com.ralsatro.searchs.ui.adapter.product;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.cart.PurchaseProduct;
import com.ralsatro.searchs.entity.product.Minutia;
import com.ralsatro.searchs.entity.product.MinutiaTitle;
import com.ralsatro.searchs.ui.adapter.listener.NotifyMinutiaListener;
import com.ralsatro.searchs.ui.adapter.viewholder.MinutiaItemViewHolder;
import com.ralsatro.searchs.ui.adapter.viewholder.MinutiaTitleViewHolder;
import com.ralsatro.searchs.ui.widget.radiogroup.MultiLineRadioGroup;
import com.socks.library.KLog;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinutiaAdapter extends SectionedRecyclerViewAdapter<MinutiaTitleViewHolder, MinutiaItemViewHolder, MinutiaTitleViewHolder> {
    private List<MinutiaTitle> minutiaTitles = new ArrayList<>();
    private NotifyMinutiaListener notifyMinutiaListener;
    private Context context;
    private Map<Integer, String> selectMinutiaIds;
    /**
     * The default instance is always replaced by the constructor argument.
     */
    private PurchaseProduct purchaseProduct = new PurchaseProduct();

    public MinutiaAdapter(List<MinutiaTitle> dataList, Context context,PurchaseProduct purchaseProduct) {
        minutiaTitles = dataList;
        this.context = context;
        this.purchaseProduct = purchaseProduct;
        // getSku is called on the argument directly, so purchaseProduct must be non-null.
        if(purchaseProduct.getSku()!=null){
            Log.d("凡", "--1---sku--------"+purchaseProduct.getSku());
        }

        initData();
    }



    private void initData() {
        // Each inner put replaces the previous one for the same key, so each section starts mapped
        // to the id of its last option. For example, options [a, b, c] in section 0 give {0: "c"}.
        // A section with no options gets no entry.
        selectMinutiaIds = new HashMap<>();
        for (int i = 0; i < minutiaTitles.size(); i++) {
            List<Minutia> tempMinutias = minutiaTitles.get(i).getMinutias();
            for (int j = 0; j < (tempMinutias.size()); j++) {
                selectMinutiaIds.put(i, tempMinutias.get(j).getMinutiaId());
                Log.d("凡", "--1---selectMinutiaIds--------"+selectMinutiaIds);
            }
        }
    }

    public void setNotifyMinutiaListener(NotifyMinutiaListener notifyMinutiaListener) {
        this.notifyMinutiaListener = notifyMinutiaListener;
    }
    @Override
    protected int getSectionCount() {

        KLog.e("minutiaTitles-----" + minutiaTitles.size());
        return minutiaTitles.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Every section holds exactly one item, the radio group with all of that title's options.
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
        // hasFooterInSection always returns false, so no footer holder is requested.
        return null;
    }

    @Override
    protected MinutiaItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.minutia_grid_item, parent, false);
        return new MinutiaItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(MinutiaTitleViewHolder holder, final int section) {
        // A title "Size" renders as "Size : ".
        holder.render(minutiaTitles.get(section).getTitle() + " : ");
    }

    @Override
    protected void onBindSectionFooterViewHolder(MinutiaTitleViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(MinutiaItemViewHolder holder, final int section, int position) {
        // Only the first bind of a holder, or a recycled holder coming to another section (its tag
        // holds the section), fills the group and attaches the listener.
        if (holder.minutiaItemRadio.getChildCount() <= 0 || !Integer.valueOf(section).equals(holder.minutiaItemRadio.getTag())) {
            final List<Minutia> tempMinutias = minutiaTitles.get(section).getMinutias();
            holder.minutiaItemRadio.removeAllViews();
            holder.minutiaItemRadio.clearChecked();
            holder.minutiaItemRadio.setTag(section);

            holder.minutiaItemRadio.addAll(tempMinutias);
            if(tempMinutias.size()>0){
                for (int i=0;i<tempMinutias.size();i++){
                    // The whole sku is compared with each option's id, with no ";" splitting. Each
                    // pass calls setItemChecked, in list order, with either the matching index or
                    // 0.
                    if(purchaseProduct.getSku()!=null
                            && tempMinutias.get(i).getMinutiaId().equals(purchaseProduct.getSku())){
                        holder.minutiaItemRadio.setItemChecked(i);
                    }else {
                        holder.minutiaItemRadio.setItemChecked(0);
                    }
                }
            }else {
                holder.minutiaItemRadio.setItemChecked(0);
            }
            holder.minutiaItemRadio.setOnCheckChangedListener(new MultiLineRadioGroup.OnCheckedChangedListener() {
                @Override
                public void onItemChecked(MultiLineRadioGroup group, int checkedPosition, boolean isChecked) {
                    // Removing before the put means an uncheck (isChecked false) leaves the
                    // section with no entry.
                    if (selectMinutiaIds.containsKey(section)) {
                        selectMinutiaIds.remove(section);
                    }
                    String newMinutiaId = tempMinutias.get(checkedPosition).getMinutiaId();
                    KLog.i("newMinutiaId-----" + newMinutiaId);
                    if (isChecked) {
                        selectMinutiaIds.put(section, newMinutiaId);
                    }
                    // The listener is called with no null check, so setNotifyMinutiaListener must
                    // have been called first.
                    notifyMinutiaListener.notifyMinutiaChanged();
                }
            });

        }

    }

    /**
     * Returns the live map, so later picks change what a caller already holds.
     */
    public Map<Integer, String> getSelectMinutiaIds() {
        return selectMinutiaIds;
    }

}
