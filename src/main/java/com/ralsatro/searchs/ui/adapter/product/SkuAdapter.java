/*
 * Shows a product's option groups as a sectioned list: each MinutiaTitle is one section, with a
 * header and a single item that holds all of that title's options in a MultiLineRadioGroup. The
 * choices live in selectMinutiaIds, keyed by section index. The constructor seeds that map from
 * the initial combination's sku and then runs check(). After that, each tap rewrites its section's
 * entry, calls check() to recompute every option's haskuCun flag against the combinations in
 * stock, and then tells the NotifyMinutiaListener. Binding reads those flags back to enable or
 * disable options, so the listener must be set before the user can tap.
 */
package com.ralsatro.searchs.ui.adapter.product;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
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

public class SkuAdapter extends SectionedRecyclerViewAdapter<MinutiaTitleViewHolder, MinutiaItemViewHolder, MinutiaTitleViewHolder> {
    private Context context;
    private List<MinutiaTitle> minutiaTitles = new ArrayList<>();
    /**
     * check() tests every combination here, so the list must be non-null once check() runs. Each
     * entry has a sku of minutia ids joined by ";" and a virtualNum; only entries with virtualNum
     * above zero count as in stock.
     */
    List<MinutiaCombinate> minutiaCombinateList;
    private NotifyMinutiaListener notifyMinutiaListener;
    /**
     * Keys are section indexes and values are minutia ids; a missing key means that section has no
     * choice.
     */
    private Map<Integer,String> selectMinutiaIds = new HashMap<>();//记录选中的SKU组合
    /**
     * Its sku picks the options checked at start. onBindItemViewHolder reads its sku without a
     * null check, so this must be non-null by the time items bind.
     */
    private MinutiaCombinate productMinutia = null;
    /**
     * Set only when the initial sku contains ";"; part i is the chosen id for section i. Bind
     * reads it only in that same case.
     */
    private String[] sku;//sku的id拆分
    /**
     * initData runs last because it reads all three references stored above.
     */
    public SkuAdapter(List<MinutiaTitle> minutiaTitles, Context context, MinutiaCombinate productMinutia,List<MinutiaCombinate> minutiaCombinateList) {
        this.minutiaTitles = minutiaTitles;
        this.context = context;
        this.productMinutia = productMinutia;
        this.minutiaCombinateList = minutiaCombinateList;
        initData();
    }

    /**
     * 初始化选中的sku
     */
    private void initData() {
        // When there is no product minutia or its sku is null or empty, selectMinutiaIds stays empty
        // and check() is not run.
        if(productMinutia!=null&&productMinutia.getSku()!=null&&!productMinutia.getSku().isEmpty()){
            selectMinutiaIds = new HashMap<>();

            // Example: the sku "11;22" splits to ["11","22"]. Section 0 records "11" only if one
            // of its minutias has that id, and section 1 does the same with "22". Parts are
            // matched by position, so the sku is read as one part per title in section order.
            if(productMinutia.getSku().contains(";")){
                sku = productMinutia.getSku().split(";");
                //拆分id,遍历minutiaTitles中的ID,将原始sku添加到selectMinutiaIds中
                for (int i = 0; i <minutiaTitles.size() ; i++) {
                    List<Minutia> minutias = minutiaTitles.get(i).getMinutias();
                    for (int j = 0; j <minutias.size() ; j++) {
                        if(minutias.get(j).getMinutiaId().equals(sku[i])){
                            selectMinutiaIds.put(i,minutias.get(j).getMinutiaId());
                        }
                    }
                }
            }else {
                //遍历minutiaTitles中的ID,将原始sku添加到selectMinutiaIds中
                for (int i = 0; i <minutiaTitles.size() ; i++) {
                    List<Minutia> minutias = minutiaTitles.get(i).getMinutias();
                    for (int j = 0; j <minutias.size() ; j++) {
                        if(minutias.get(j).getMinutiaId().equals(productMinutia.getSku())){
                            selectMinutiaIds.put(i,minutias.get(j).getMinutiaId());
                        }
                    }
                }
            }
            // Running check() here means the first bind already shows which options can be
            // combined with the initial choice.
            check();
        }

    }

    public void setNotifyMinutiaListener(NotifyMinutiaListener notifyMinutiaListener){
        this.notifyMinutiaListener=notifyMinutiaListener;
    }

    @Override
    protected int getSectionCount() {
        KLog.e("minutiaTitles-----"+minutiaTitles.size());
        return minutiaTitles.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Each section has exactly one item: the whole radio group for that title. The position
        // passed to onBindItemViewHolder is therefore 0.
        return 1;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, which is why the footer create method returns null and the
        // footer bind method is empty.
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
      // The header text is the title followed by " : ", so a title "Color" shows as "Color : ".
      holder.render(minutiaTitles.get(section).getTitle()+" : ");
    }

    @Override
    protected void onBindSectionFooterViewHolder(MinutiaTitleViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(MinutiaItemViewHolder holder, final int section, int position) {
        // Declared final so the listener created below can read this section's options when a tap
        // arrives.
        final List<Minutia> tempMinutias=minutiaTitles.get(section).getMinutias();
        for (int i = 0; i < tempMinutias.size(); i++) {
            Minutia minutia = tempMinutias.get(i);
            KLog.i("---细目--sku-111-",minutia.getMinutiaName()+" "+minutia.getMinutiaId()+" "+minutia.isHaskuCun()+" checked"+minutia.isChecked());
        }
        // The radio group is filled and the listener attached on the holder's first bind, and
        // again when a recycled holder comes to another section (its tag holds the section).
        // Later binds of the same section only refresh the enabled states below.
        if(holder.minutiaItemRadio.getChildCount()<=0||!Integer.valueOf(section).equals(holder.minutiaItemRadio.getTag())){
            holder.minutiaItemRadio.removeAllViews();
            holder.minutiaItemRadio.clearChecked();
            holder.minutiaItemRadio.setTag(section);
            holder.minutiaItemRadio.addAll(tempMinutias);
            if(tempMinutias.size()>0){
                for (int i = 0; i < tempMinutias.size(); i++) {
                    // For a combined sku, option i is checked when its id equals part number
                    // section of sku. For a single sku, it is checked when its id equals the whole
                    // sku. With a null sku, option 0 is checked instead.
                    if(productMinutia.getSku()!=null){
                        if(productMinutia.getSku().contains(";")){//判断sku为组合sku
                            if(tempMinutias.get(i).getMinutiaId().equals(sku[section])){//判断sku最初选中的sku分割取section项
                                holder.minutiaItemRadio.setItemChecked(i);
                            }
                        }else {//SKu为单个最初选中的
                            if(tempMinutias.get(i).getMinutiaId().equals(productMinutia.getSku())){
                                holder.minutiaItemRadio.setItemChecked(i);
                            }
                        }

                    }else{
                        holder.minutiaItemRadio.setItemChecked(0);
                    }
                }
            }else{
                holder.minutiaItemRadio.setItemChecked(0);
            }
            holder.minutiaItemRadio.setOnCheckChangedListener(new MultiLineRadioGroup.OnCheckedChangedListener() {
                @Override
                public void onItemChecked(MultiLineRadioGroup parent, int position, boolean checked) {
                    // The old entry is removed first, so an uncheck leaves the section with no
                    // choice and a check replaces it. check() then recomputes haskuCun for every
                    // section before the listener is told. The section here is the one captured at
                    // the bind that built this group.
                    if(selectMinutiaIds.containsKey(section)){//判断是否包含段落，如果包含就移除，选中就赋值新的细目组合
                        selectMinutiaIds.remove(section);
                    }
                    String newMinutiaId= tempMinutias.get(position).getMinutiaId();
                    if(checked){
                        selectMinutiaIds.put(section,newMinutiaId);
                    }

                    check();
                    notifyMinutiaListener.notifyMinutiaChanged();
                }
            });
        }
        // Enabled states are refreshed on every bind, even when the group is not rebuilt, because
        // a tap in one section can change haskuCun for options in all the other sections. Both the
        // group's item state and the child view follow the same flag.
        for(int i=0;i<tempMinutias.size();i++){
            holder.minutiaItemRadio.setItemEnable(i,tempMinutias.get(i).isHaskuCun());
        }
        for (int i = 0; i < tempMinutias.size(); i++) {
            if(!tempMinutias.get(i).isHaskuCun()){
                holder.minutiaItemRadio.getChildAt(i).setEnabled(false);
            }else {
                holder.minutiaItemRadio.getChildAt(i).setEnabled(true);
            }
        }

    }

    /**
     * For each option in each section, looks for an in-stock combination whose ";"-split sku
     * contains both this option's id and the choice of every other section. The section's own
     * choice is ignored, so its sibling options stay selectable. Example: titles Color {red, blue}
     * and Size {S, M}, combinations "red;S" with 3 and "blue;M" with 0, and choice {0: red}. S is
     * true through "red;S". M is false because "blue;M" is skipped. Red is true, and blue is false
     * since no in-stock combination holds it.
     */
    void check() {
        Log.d("选择sku", "--check--selectMinutiaIds------>"+new Gson().toJson (selectMinutiaIds));
        for (int i = 0; i <minutiaTitles.size() ; i++) {
            List<Minutia> minutiaList = minutiaTitles.get(i).getMinutias();
            for (Minutia minutia : minutiaList) {
                boolean cunflag = false;
               for (MinutiaCombinate minutiaCombinate : minutiaCombinateList) {
                   if(minutiaCombinate.getVirtualNum()<=0){//判断存不存在库存
                       continue;
                   }
                   // When selectMinutiaIds is empty, an option is true exactly when some in-stock
                   // combination contains its id.
                   List<String> skuListId = Arrays.asList(minutiaCombinate.getSku().split(";"));//根据;拆分sku
                   boolean hasMinutia = true;//假设所有细目选中
                   // hasMinutia stays true only while every other section's choice is found in
                   // this combination; the loop breaks at the first miss.
                   for (Map.Entry<Integer, String> entry:selectMinutiaIds.entrySet()){
                       if(entry.getKey() == i){//当前段落的选中细目跳过，不参与判断
                           continue;
                       }
                       if(skuListId.contains(entry.getValue())&&hasMinutia==true){//判断细目包含在这条路径上
                           hasMinutia = true;
                       }else{
                           hasMinutia = false;
                       }
                       if(!hasMinutia){
                           break;
                       }
                   }
                   //判断当前细目也在此路径上
                   if(skuListId.contains(minutia.getMinutiaId())&&hasMinutia==true){
                       cunflag = true;
                   }else {
                       cunflag = false;
                   }
                   // The first matching combination ends the search. If none matches, including
                   // when minutiaCombinateList is empty, cunflag ends false.
                   if(cunflag){//如果通过跳出
                       break;
                   }
               }
                // Written straight to the field; the next bind reads it through isHaskuCun.
                minutia.haskuCun = cunflag;
            }
        }
    }

    /**
     * Returns the adapter's own map, not a copy; it is empty when no initial sku was given and
     * nothing has been selected yet.
     */
    public Map<Integer, String> getSelectMinutiaIds() {
        return selectMinutiaIds;
    }
}
