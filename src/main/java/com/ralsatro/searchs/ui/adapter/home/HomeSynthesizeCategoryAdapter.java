/*
 * Lists categories that belong to one parent tag id given at construction. Each category is shown
 * as a square icon sized from the screen width, together with its name. The icon comes from the
 * category's picture path when it has one, and from a bundled default drawable otherwise. Tapping
 * a category opens the listing for the parent tag with an index taken from the tapped item.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class HomeSynthesizeCategoryAdapter extends RecyclerArrayAdapter<ForumCategory> {
    /**
     * This id is fixed for the adapter's lifetime and is sent with every click, whichever category
     * was tapped.
     */
    private long categoryTagId; //分类的id

    public HomeSynthesizeCategoryAdapter(Context context, long categoryTagId) {
        super(context);
        this.categoryTagId = categoryTagId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(parent, R.layout.forum_categor_item);
    }

    class CategoryViewHolder extends BaseViewHolder<ForumCategory> {
        private ImageView imagePic;
        private TextView textCategoryName;

        public CategoryViewHolder(ViewGroup parent, @LayoutRes int layoutid) {
            super(parent, layoutid);
            imagePic = $(R.id.image_pic);
            textCategoryName = $(R.id.text_category_name);
        }

        @Override
        public void setData(final ForumCategory data) {
            super.setData(data);
            textCategoryName.setText(data.getCategoryTagName());

            // Width and height are both a seventh of the screen width in pixels, using integer
            // division; on a 1080-pixel-wide screen that gives 154 by 154.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 7,
                    getContext().getResources().getDisplayMetrics().widthPixels / 7);
            imagePic.setLayoutParams(linearParams);

            if (!TextUtils.isEmpty(data.getPicPath())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceCollectSmallImageUrl
                        (data.getPicPath()), imagePic, getContext());
            } else {
                // With no picture path, Glide loads the bundled default image, center-cropped and
                // without a fade, and caches it on disk. This replaces any icon a recycled holder
                // still showed.
                Glide.with(getContext())
                        .load(R.drawable.logo_default_img)
                        .centerCrop()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)      //设置缓存
                        .into(imagePic);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An entry named "全部" always sends index 0, wherever it sits. Any other entry
                    // sends its current adapter position, so the index it sends depends on the
                    // order of the list.
                    if (data.getCategoryTagName().equals("全部")) {
                        IntentUtils.redirectToJuJia(getContext(), categoryTagId, 0);
                    } else {
                        IntentUtils.redirectToJuJia(getContext(), categoryTagId, getAdapterPosition());
                    }
                }
            });
        }
    }
}
