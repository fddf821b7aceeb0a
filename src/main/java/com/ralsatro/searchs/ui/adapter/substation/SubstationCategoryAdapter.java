/*
 * Shows sub-site category tiles, each with a name, a remote picture or a default logo, and a tap
 * that opens the market page for the tile's category tag id and sub-site type.
 * RecyclerArrayAdapter holds the CategoryInfo list, and every row uses the same holder and layout.
 */
package com.ralsatro.searchs.ui.adapter.substation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.substation.CategoryInfo;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 功能：分站分类适配
 */

public class SubstationCategoryAdapter extends RecyclerArrayAdapter<CategoryInfo> {


    public SubstationCategoryAdapter(Context context){
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row is built from the same layout.
        return new BannerViewHolder(parent,R.layout.item_substation_forum);
    }

    class BannerViewHolder extends BaseViewHolder<CategoryInfo>{
        private ImageView imagePic;
        private TextView textCategoryName;
        private LinearLayout ll_all;

        public BannerViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imagePic=$(R.id.image_pic);
            textCategoryName=$(R.id.text_category_name);
            ll_all = $(R.id.ll_all);
        }

        @Override
        public void setData(final CategoryInfo category) {
            super.setData(category);
            textCategoryName.setText(category.getCategoryTagName());

            //设置图片的高度
            LinearLayout.LayoutParams para;
            // Sizes the whole ll_all container, not only the image, as a square one fifth of the
            // screen width, e.g. 216 px on a 1080 px screen.
            para = new LinearLayout.LayoutParams(
                    getContext().getResources().getDisplayMetrics().widthPixels/5,
                    getContext().getResources().getDisplayMetrics().widthPixels/5);
            ll_all.setLayoutParams(para);

            // A null or empty picPath falls back to the bundled default logo, loaded through Glide
            // with full disk caching.
            if(!TextUtils.isEmpty(category.getPicPath())){
                ImageLoader.loadOriginImage(ImageUtil.spliceSourceImageUrl(category.getPicPath()), imagePic, getContext());
            } else{
                Glide.with(getContext()).load(R.drawable.logo_default_img).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(imagePic);
            }
            // The listener is replaced on each bind, so a recycled tile opens the category it now
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToMarket(getContext(),category.getCategoryTagId(),category.getSubstationType());
                }
            });



        }
    }

}
