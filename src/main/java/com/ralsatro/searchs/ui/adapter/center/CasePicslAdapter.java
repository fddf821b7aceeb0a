/*
 * Shows case pictures from PicInfo entries, each of which opens the case detail list for its
 * product when tapped. setData loads the picture, or clears the image when there is no path, and
 * replaces the row's click handler with one bound to the current entry. No state is kept apart
 * from the Context.
 */
package com.ralsatro.searchs.ui.adapter.center;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.center.PicInfo;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 案例列表
 */
public class CasePicslAdapter extends RecyclerArrayAdapter<PicInfo> {
    private Context context;

    public CasePicslAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponDetailViewHolder(parent, R.layout.item_case_pic);
    }

    class CouponDetailViewHolder extends BaseViewHolder<PicInfo> {

        private ImageView iv_item_case_pic;
        private LinearLayout ll_case_all;

        public CouponDetailViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            iv_item_case_pic = $(R.id.iv_item_case_pic);
            ll_case_all = $(R.id.ll_case_all);

        }

        @Override
        public void setData(final PicInfo data) {
            super.setData(data);


            // The image is cleared for a null path so a recycled row does not keep the previous
            // picture.
            if (data.getPicPath() != null) {
                ImageLoader.loadOriginImage(ImageUtil.spliceHomeProductImageUrl(data.getPicPath()), iv_item_case_pic, context);
            } else {
                iv_item_case_pic.setImageDrawable(null);
            }

            ll_case_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the design-case adapters, which pass getDesignerId here, this call
                    // passes a fixed 0L as the first id and the entry's product id as the second.
                    IntentUtils.redirectToCaseDetailList(context, 0L, data.getProductId());


                }
            });

        }
    }

}
