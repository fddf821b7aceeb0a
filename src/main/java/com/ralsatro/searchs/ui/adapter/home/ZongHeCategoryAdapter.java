/*
 * Shows a grid of category cells, each with a name and a square icon sized from the screen width.
 * Tapping a cell acts according to the item's URL type. Type 3 opens a page by categoryTagId and a
 * parsed label id, type 4 posts an EventBus event, and type 5 redirects using the item and the
 * shared forum item list. Both constructor values are stored only so the click handler can use
 * them.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.home.ForumItemData;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.event.ForumDrawEvent;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 综合页面类目列表适配器
 */
public class ZongHeCategoryAdapter extends RecyclerArrayAdapter<ForumItemData> {


    /**
     * Copied from the constructor and read only inside the click handler. categoryTagId is used
     * for type 3, the list for type 5.
     */
    protected long categoryTagId;
    protected List<HomeForumItem> homeForumItemList;

    public ZongHeCategoryAdapter(Context context, long categoryTagId, List<HomeForumItem> homeForumItemList) {
        super(context);
        this.categoryTagId = categoryTagId;
        this.homeForumItemList = homeForumItemList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell uses the same layout, whatever viewType is.
        return new CategoryViewHolder(parent, R.layout.forum_categor_item);
    }

    class CategoryViewHolder extends BaseViewHolder<ForumItemData> {

        /**
         * Field initializers run after super(parent, res) returns, and that constructor inflates
         * the item view, so these lookups find views in the inflated layout.
         */
        private ImageView imagePic = $(R.id.image_pic);
        private TextView textCategoryName = (TextView) $(R.id.text_category_name);


        public CategoryViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        /**
         * Runs on every bind. It resets the size, image and click listener, so a recycled view
         * never keeps the previous item's state.
         */
        @Override
        public void setData(final ForumItemData data) {
            super.setData(data);
            textCategoryName.setText(data.getTagName());

            // Width and height are both a seventh of the screen width, using integer division: a
            // 1080-pixel-wide screen gives 1080 / 7 = 154 pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 7,
                    getContext().getResources().getDisplayMetrics().widthPixels / 7);
            imagePic.setLayoutParams(params);
            // A null or empty picture path shows the default logo, with no fade and full disk
            // caching.
            if (!TextUtils.isEmpty(data.getLayoutTagPic())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceCollectSmallImageUrl(data.getLayoutTagPic()), imagePic, getContext());
            } else {
                Glide.with(getContext()).load(R.drawable.logo_default_img).centerCrop().dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imagePic);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tagGroupId = data.getUrlType();
                    switch (tagGroupId) {
                        // The 全部 entry does nothing here. Otherwise a null or empty newLabelId
                        // gives label 0, and "12" gives 12. A non-numeric value makes Long.valueOf
                        // throw NumberFormatException.
                        case 3:
                            if (!data.getTagName().equals("全部")) {
                                long lableId = 0;
                                if (data.getNewLabelId() != null && !data.getNewLabelId().isEmpty()) {
                                    lableId = Long.valueOf(data.getNewLabelId());
                                }
                                IntentUtils.redirectToJuJiaById(getContext(), categoryTagId, lableId);
                            }
                            break;
                        case 4:
                            EventBus.getDefault().post(new ForumDrawEvent(444, data.getTagNameCheck()));
                            break;
                        case 5:
                            IntentUtils.redirectToSubstationById(getContext(), data, homeForumItemList);
                            // get(0) needs at least one element in homeForumItemList whenever a
                            // type-5 cell is tapped.
                            Log.d("分站", "-------homeForumItemList----333->" + homeForumItemList.get(0).getCategoryTagId());
                            break;
                        // URL types 0, 1, 2, 6 and any unlisted value do nothing on tap.
                        case 0:
                        case 1:
                        case 2:
                        case 6:
                        default:
                            break;
                    }
                }
            });
        }

    }
}
