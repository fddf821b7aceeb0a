/*
 * Shows market categories from MarketData as a row of captioned icons, using the same item layout
 * as the substation tag grid. setData sizes the icon to a seventh of the screen width and loads
 * the category picture or a default logo. A tap opens the market page for the item's category tag
 * id with the fixed value 21.
 */
package com.ralsatro.searchs.ui.adapter.newHome;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.newHome.MarketData;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class NewHomeMarketAdapter extends RecyclerArrayAdapter<MarketData> {

    protected long categoryTagId;

    public NewHomeMarketAdapter(Context context) {
        super(context);
        this.categoryTagId = categoryTagId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int i) {
        // The one layout serves every row, so the view type argument is unused.
        return new CategoryViewHolder(parent, R.layout.item_home_substation);
    }

    class CategoryViewHolder extends BaseViewHolder<MarketData> {

        private ImageView imagePic;
        private TextView textCategoryName;

        public CategoryViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
            imagePic = $(R.id.image_pic);
            textCategoryName = $(R.id.text_category_name);
        }

        @Override
        public void setData(final MarketData data) {
            super.setData(data);
            //品类名称
            textCategoryName.setText(data.getCategoryTagName());

            // Both sides are widthPixels / 7 with integer division; a 720-pixel-wide screen gives
            // 102-pixel squares.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 7, getContext().getResources().getDisplayMetrics().widthPixels / 7);
            imagePic.setLayoutParams(param);
            //品类图片

            if (!TextUtils.isEmpty(data.getPicPath1())) {

                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(data.getPicPath1()), imagePic, getContext());
            } else {
                // Loading the default logo rather than skipping the load keeps a recycled row from
                // showing the previous category's picture.
                Glide.with(getContext()).load(R.drawable.logo_default_img)
                        .centerCrop()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imagePic);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The category tag id comes from the item captured by this bind, not from the
                    // adapter's own field.
                    IntentUtils.redirectToMarket(getContext(), data.getCategoryTagId(), 21);
                }
            });
        }
    }
}
