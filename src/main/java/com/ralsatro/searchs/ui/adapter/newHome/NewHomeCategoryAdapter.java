/*
 * Shows home-page tag entries as a grid of captioned icons on top of RecyclerArrayAdapter, which
 * inflates a row in OnCreateViewHolder and then binds one SubstationData to it in setData. Each
 * bind sizes the icon, loads the tag picture or a bundled default, and installs a click handler.
 * The handler routes first by URL type and then by the tag's check name.
 */
package com.ralsatro.searchs.ui.adapter.newHome;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.newHome.SubstationData;
import com.ralsatro.searchs.ui.activity.brand.BrandCenterActivity;
import com.ralsatro.searchs.ui.activity.personal.OfflineShopListActivity;
import com.ralsatro.searchs.ui.activity.personal.VipActivity;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class  NewHomeCategoryAdapter extends RecyclerArrayAdapter<SubstationData> {

    protected long categoryTagId;

    public NewHomeCategoryAdapter(Context context) {
        super(context);
        this.categoryTagId = categoryTagId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int i) {
        // Every row uses the same layout, so the view type argument is ignored.
        return new CategoryViewHolder(parent, R.layout.item_home_substation);
    }

    class CategoryViewHolder extends BaseViewHolder<SubstationData> {

        private ImageView imagePic;
        private TextView textCategoryName;

        public CategoryViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
            imagePic = $(R.id.image_pic);
            textCategoryName = $(R.id.text_category_name);
        }

        @Override
        public void setData(final SubstationData data) {
            super.setData(data);
            //品类名称
            textCategoryName.setText(data.getTagName());

            // Width and height are both the screen width in pixels divided by 7 with integer
            // division, e.g. 1080 / 7 = 154, so about seven icons fit across.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 7, getContext().getResources().getDisplayMetrics().widthPixels / 7);
            imagePic.setLayoutParams(param);
            //品类图片

            if (!TextUtils.isEmpty(data.getLayoutTagPic1())) {

                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(data.getLayoutTagPic1()), imagePic, getContext());
            } else {
                // The default logo is loaded explicitly rather than leaving the view alone, so a
                // recycled row never keeps the previous item's image.
                Glide.with(getContext()).load(R.drawable.logo_default_img)
                        .centerCrop()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imagePic);
            }

            // A fresh listener is set on every bind and captures this item, so a tap acts on the
            // item now shown rather than the one first bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // URL type 5 wins over the name checks. Otherwise the check name is compared
                    // with three fixed names, and a tap with no match does nothing. On that path
                    // getTagNameCheck must be non-null, and the context must be an Activity for
                    // the casts below.
                    if (data.getUrlType()==5) {
                        IntentUtils.redirectToNewSubstationById(getContext(), data);
                    } else if (data.getTagNameCheck().equals("葵花会员")){
                        // The static login flag is read at tap time, so a login made after the row
                        // was bound is honoured.
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) getContext(), VipActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin((Activity) getContext());
                        }
                    } else if (data.getTagNameCheck().equals("线下体验")) {
                        ActivityUtil.startActivity((Activity) getContext(), OfflineShopListActivity.class,null);
                    } else if (data.getTagNameCheck().equals("品牌中心")) {
                        ActivityUtil.startActivity((Activity) getContext(), BrandCenterActivity.class,null);
                    }
                }
            });
        }
    }
}
