/*
 * Binds a caller-owned list of Category entries to grid cells showing a picture and a name; a tap
 * opens a listing for the saved sub-site tag id and the tapped category's id. The list is read
 * directly at bind time and in getItemCount, so after changing it the caller has to call the
 * adapter's notify methods.
 */
package com.ralsatro.searchs.ui.adapter.substation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.category.Category;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.PreferencesUtils;

import java.util.List;

/**
 * 功能：分站 分类 商品展示的类目
 */

public class SubstationCategoryItemAdapter extends RecyclerView.Adapter<SubstationCategoryItemAdapter.ViewHolder>{

    private Context mContext;
    private List<Category> categoryList;

    public SubstationCategoryItemAdapter(List<Category> categoryList, Context mContext){
        this.categoryList=categoryList;
        this.mContext=mContext;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.category_grid_item,parent,false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Category category=categoryList.get(position);
        // The picture depends on the name: a named entry loads picPath1 or falls back to the
        // default background, and an unnamed entry gets no picture at all. The name text is set in
        // both cases.
        if(!TextUtils.isEmpty(category.getCategoryTagName())){
            if(!TextUtils.isEmpty(category.getPicPath1())){
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(category.getPicPath1()), holder.imageCategoryItem, mContext);
            } else{
                holder.imageCategoryItem.setImageDrawable(mContext.getResources().getDrawable(R.drawable.logo_default_bg));
            }
        }else{
            holder.imageCategoryItem.setImageDrawable(null);
        }
        holder.categoryNameText.setText(category.getCategoryTagName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The parent tag id is read from preferences at click time, not at bind time, so
                // it reflects the latest saved value; 0L is the default passed to
                // getLongPreferences.
                long selectId = PreferencesUtils.getLongPreferences("tagId","tagId",0L);
                Log.d("分站分类","---selectId--111>"+selectId);

                //传递数据
                if(category.getCategoryTagId()>0){
                    // Categories whose id is 0 or negative do nothing when tapped.
                    IntentUtils.redirectToJuJiaById(mContext,selectId,category.getCategoryTagId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView imageCategoryItem;
        public TextView categoryNameText;

        public ViewHolder(View itemView) {
            super(itemView);
            imageCategoryItem=(ImageView)itemView.findViewById(R.id.image_category_item);
            categoryNameText=(TextView)itemView.findViewById(R.id.text_category_name);
        }
    }



}
