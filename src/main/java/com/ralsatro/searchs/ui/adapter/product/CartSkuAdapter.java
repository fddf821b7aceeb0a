/*
 * Renders the spec picker for a cart item, with one section per MinutiaTitle: a header with the
 * title and a single item, a MultiLineRadioGroup of that title's Minutia options. Choices are kept
 * in selectMinutiaIds, keyed by section index. The constructor seeds that map from
 * purchaseProduct's sku, then check() recomputes each option's haskuCun flag against
 * minutiaCombinateList. Each pick in a radio group updates the map, reruns check() and calls
 * notifyMinutiaListener, so setNotifyMinutiaListener must be called before the user can pick.
 * Binding enables or disables options from haskuCun.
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
import com.ralsatro.searchs.entity.product.MinutiaCombinate;
import com.ralsatro.searchs.entity.product.MinutiaTitle;
import com.ralsatro.searchs.ui.adapter.listener.NotifyMinutiaListener;
import com.ralsatro.searchs.ui.adapter.viewholder.MinutiaItemViewHolder;
import com.ralsatro.searchs.ui.adapter.viewholder.MinutiaTitleViewHolder;
import com.ralsatro.searchs.ui.widget.radiogroup.MultiLineRadioGroup;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartSkuAdapter extends SectionedRecyclerViewAdapter<MinutiaTitleViewHolder, MinutiaItemViewHolder, MinutiaTitleViewHolder> {
    private List<MinutiaTitle> minutiaTitles = new ArrayList<>();
    private NotifyMinutiaListener notifyMinutiaListener;
    private Context context;
    /**
     * Maps a section index to the minutia id chosen in that section; a section with nothing chosen
     * has no key.
     */
    private Map<Integer, String> selectMinutiaIds = new HashMap<>();
    List<MinutiaCombinate> minutiaCombinateList;
    /**
     * Assigned only when the sku contains ";", and then part i is the id for section i.
     */
    private  String[] sku;
    private PurchaseProduct purchaseProduct = null;

    /**
     * initData reads minutiaTitles, purchaseProduct and minutiaCombinateList, so it must run after
     * all three are assigned.
     */
    public CartSkuAdapter(List<MinutiaTitle> dataList, Context context,PurchaseProduct purchaseProduct,List<MinutiaCombinate> minutiaCombinateList) {
        minutiaTitles = dataList;
        this.context = context;
        this.purchaseProduct = purchaseProduct;
        this.minutiaCombinateList=minutiaCombinateList;;
        initData();
    }

    /**
     * The map is built only when purchaseProduct is non-null and has a non-empty sku; otherwise
     * selectMinutiaIds stays empty.
     */
    private void initData() {
        if(purchaseProduct!=null&&purchaseProduct.getSku()!=null&&!purchaseProduct.getSku().isEmpty()){
            selectMinutiaIds = new HashMap<>();
            if(purchaseProduct.getSku().contains(";")){
                // The parts are matched to sections by position, so "12;34" chooses id 12 in
                // section 0 and id 34 in section 1. The sku needs at least as many parts as there
                // are titles, or sku[i] goes out of range.
                this.sku=purchaseProduct.getSku().split(";");
                for (int i = 0; i < minutiaTitles.size(); i++) {
                    List<Minutia> tempMinutias = minutiaTitles.get(i).getMinutias();
                    for (int j = 0; j < (tempMinutias.size()); j++) {
                        if(tempMinutias.get(j).getMinutiaId().equals(sku[i])){
                            selectMinutiaIds.put(i, tempMinutias.get(j).getMinutiaId());

                        }
                    }
                }
            }else{
                // A sku without ";" is one id compared against the options of every section, so
                // any section that has that id gets it as its choice.
                for (int i = 0; i < minutiaTitles.size(); i++) {
                    List<Minutia> tempMinutias = minutiaTitles.get(i).getMinutias();
                    for (int j = 0; j < (tempMinutias.size()); j++) {
                        if(tempMinutias.get(j).getMinutiaId().equals(purchaseProduct.getSku())){
                            selectMinutiaIds.put(i, tempMinutias.get(j).getMinutiaId());

                        }
                    }
                }
            }
            // check() runs only when a sku was given; otherwise each haskuCun keeps the value its
            // entity came with.
            check();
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
        // Every section holds exactly one item, the radio group that carries all of that title's
        // options.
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
        // hasFooterInSection always returns false, so no footer holder is ever requested.
        return null;
    }

    @Override
    protected MinutiaItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.minutia_grid_item, parent, false);
        return new MinutiaItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(MinutiaTitleViewHolder holder, final int section) {
        // A title "Color" renders as "Color : ".
        holder.render(minutiaTitles.get(section).getTitle() + " : ");
    }

    @Override
    protected void onBindSectionFooterViewHolder(MinutiaTitleViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(MinutiaItemViewHolder holder, int section, int position) {
        final List<Minutia> tempMinutias = minutiaTitles.get(section).getMinutias();

        // Only the first bind of a holder, or a recycled holder coming to another section (its tag
        // holds the section), fills the group and attaches the listener; later binds just refresh
        // the enabled states below.
        if (holder.minutiaItemRadio.getChildCount() <= 0 || !Integer.valueOf(section).equals(holder.minutiaItemRadio.getTag())) {// 避免重复append
            holder.minutiaItemRadio.removeAllViews();
            holder.minutiaItemRadio.clearChecked();
            holder.minutiaItemRadio.setTag(section);
            holder.minutiaItemRadio.addAll(tempMinutias);
            if (tempMinutias.size() > 0) {
                for (int i = 0; i < tempMinutias.size(); i++) {
                    // Unlike initData, this reads purchaseProduct with no null check, so binding
                    // needs a non-null purchaseProduct. With a null sku, option 0 is checked on
                    // every pass.
                    if (purchaseProduct.getSku() != null) {
                        if (purchaseProduct.getSku().contains(";")) {
                            if (tempMinutias.get(i).getMinutiaId().equals(sku[section])) {
                                holder.minutiaItemRadio.setItemChecked(i);
                            }
                        } else {
                            if (tempMinutias.get(i).getMinutiaId().equals(purchaseProduct.getSku())) {
                                holder.minutiaItemRadio.setItemChecked(i);
                            }
                        }
                    } else {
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
                    // section with no entry in the map.
                    if (selectMinutiaIds.containsKey(section)) {//判断section是否存在
                        selectMinutiaIds.remove(section);//存在则删除section 在重新put
                    }
                    String newMinutiaId = tempMinutias.get(checkedPosition).getMinutiaId();
                    if (isChecked) {
                        selectMinutiaIds.put(section, newMinutiaId);
                    }
                    // Availability is recomputed before the listener is told. The enabled states
                    // on screen change only when the holders are bound again.
                    check();
                    notifyMinutiaListener.notifyMinutiaChanged();
                }
            });

        }


        // setItemEnable is given each option's haskuCun. The loop below sets the same flag on the
        // child views directly, using child i for option i in the order addAll added them.
        for (int i = 0; i < tempMinutias.size(); i++) {
            holder.minutiaItemRadio.setItemEnable(i, tempMinutias.get(i).isHaskuCun());
        }


        for (int i = 0; i < (tempMinutias.size()); i++) {
            if(!tempMinutias.get(i).isHaskuCun()){
                    holder.minutiaItemRadio.getChildAt(i).setEnabled(false);
            }else{
                holder.minutiaItemRadio.getChildAt(i).setEnabled(true);
            }
        }



    }

    /**
     * Marks an option as available when some combination with virtualNum > 0 contains both that
     * option's id and every id chosen in the other sections. Example: with choices {0:"red",
     * 1:"L"}, option "blue" in section 0 is available if a combination "blue;L" has virtualNum 3.
     * Section 0's own choice is skipped and "L" is present. A combination "blue;M" would not make
     * it available.
     */
    void check(){


        Log.d("选择购物车-sku", "--check--selectMinutiaIds------>"+new Gson().toJson(selectMinutiaIds));
        /**
         * 遍历标题
         */
        for (int i = 0; i < minutiaTitles.size(); i++) {
            /**
             * 遍历标题下规格
             */
            for(Minutia minutia:minutiaTitles.get(i).getMinutias()){
                // This starts as true, so an empty combination list leaves every option available.
                // Any combination checked without a match sets it to false, and only a match stops
                // the loop.
                boolean setSku=true;
                for (MinutiaCombinate combinate:minutiaCombinateList){

                    if(combinate.getVirtualNum()>0){

                        // Splitting on ";" compares whole ids, so id "1" does not match a part
                        // "12".
                        List<String> mlist = Arrays.asList(combinate.getSku().split(";"));
                         boolean contain = true;
                    /*
                     * 其他分类已选的规格须全部包含在该组合中（跳过当前分类）
                     */
                        for (Map.Entry<Integer, String> entry : selectMinutiaIds.entrySet()) {
                            // The option's own section is skipped, so an option can replace the
                            // current choice in its section without being counted against it.
                            if (entry.getKey() == i) {
                                continue;
                            }
                            if (mlist.contains(entry.getValue()) && contain) {
                                contain = true;
                            } else {
                                contain = false;
                            }
                            if (!contain) {
                                break;
                            }
                        }
                        //比较
                        if (mlist.contains(minutia.getMinutiaId()) && contain) {
                            setSku= true;
                        } else {
                            setSku= false;
                        }
                        if(setSku){
                            break;
                        }
                    }else{
                        setSku=false;
                    }
                }

                // This writes to the same Minutia objects that onBindItemViewHolder reads from
                // minutiaTitles, so the next bind shows the new state.
                minutia.haskuCun = setSku;


            }

        }
    }


    /**
     * Returns the live map, which is empty when no sku was given.
     */
    public Map<Integer, String> getSelectMinutiaIds() {
        return selectMinutiaIds;
    }
}
