/*
 * Shows categories as a top row of round pictures with names in a RecyclerArrayAdapter. Each
 * BannerViewHolder loads PicPath1 through the avatar loader into a CircleImageView and sets the
 * tag name. It colours the name red900 when the item is checked and grey700 otherwise. As with the
 * other category adapters, the highlight is read from the items at bind time, so it changes only
 * after a rebind.
 */
package com.ralsatro.searchs.ui.adapter.substation;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.substation.CategoryInfo;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class MarketTopAdapter extends RecyclerArrayAdapter<CategoryInfo> {
    /**
     * Used only for the name colours; the picture is loaded with the holder's own getContext.
     */
    private Context context;

    public MarketTopAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(parent, R.layout.item_market_top);
    }

    class BannerViewHolder extends BaseViewHolder<CategoryInfo> {

        /**
         * The round picture view, from the circleimageview library, that receives each category's
         * PicPath1 image.
         */
        CircleImageView civ_top_pic = $(R.id.civ_top_pic);
        TextView tv_top_name = $(R.id.tv_top_name);

        public BannerViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(CategoryInfo data) {
            super.setData(data);
            // The picture is loaded only when PicPath1 is non-empty, using the avatar loader on
            // the origin-size URL. An empty path clears the circle image.
            if (!TextUtils.isEmpty(data.getPicPath1())) {
                ImageLoader.loadAvatarImage(ImageUtil.spliceOriginImageUrl(data.getPicPath1()), civ_top_pic, getContext());
            } else {
                civ_top_pic.setImageDrawable(null);
            }

            // The name is set on every bind regardless of whether a picture was found, so
            // categories without a picture still show their label.
            tv_top_name.setText(data.getCategoryTagName());

            // Both colours are set explicitly so that a reused holder drops the red900 highlight
            // of a previously checked item.
            if (data.isChecked()) {
                tv_top_name.setTextColor(context.getResources().getColor(R.color.red900));
            } else {
                tv_top_name.setTextColor(context.getResources().getColor(R.color.grey700));
            }

        }

    }

}
