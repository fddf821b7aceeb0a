/*
 * Renders categories as a left-hand menu in a RecyclerArrayAdapter. Each BannerViewHolder shows an
 * optional picture and the tag name. The item's checked flag picks between black text on white and
 * grey text on grey. The adapter keeps no selection index of its own: the highlighted row is
 * whichever CategoryInfo reports checked at bind time. Code that changes those flags must
 * therefore refresh the adapter for the colours to follow.
 */
package com.ralsatro.searchs.ui.adapter.substation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.substation.CategoryInfo;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MarketLeft1Adapter extends RecyclerArrayAdapter<CategoryInfo> {
    /**
     * The constructor's context, kept for colour resources and for the image loader in every
     * holder.
     */
    private Context context;

    public MarketLeft1Adapter(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(parent, R.layout.item_market_left);
    }

    class BannerViewHolder extends BaseViewHolder<CategoryInfo> {

        ImageView iv_left_pic = $(R.id.iv_left_pic);
        TextView  tv_left_name = $(R.id.tv_left_name);
        LinearLayout ll_left =$(R.id.ll_left);


        public BannerViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }
        @Override
        public void setData(CategoryInfo data) {
            super.setData(data);
            // A null path and an empty path are handled alike: the picture is removed with GONE,
            // so the name can use the freed width.
            if (data.getPicPath() == null || data.getPicPath().isEmpty()){
                iv_left_pic.setVisibility(View.GONE);
            }else{
                iv_left_pic.setVisibility(View.VISIBLE);
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getPicPath()),iv_left_pic,context);
            }

            tv_left_name.setText(data.getCategoryTagName());

            // Both text and background colours are set in each branch because holders are reused.
            // Without the else branch, a row that was once checked would keep its white highlight.
            if(data.isChecked()){
                tv_left_name.setTextColor(context.getResources().getColor(R.color.black));
                ll_left.setBackgroundColor(context.getResources().getColor(R.color.white));
            }else {
                tv_left_name.setTextColor(context.getResources().getColor(R.color.grey600));
                ll_left.setBackgroundColor(context.getResources().getColor(R.color.grey200));
            }

        }

    }

}
