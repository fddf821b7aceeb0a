/*
 * Displays browsing history as product rows. Each row shows an image, the name with a
 * free-shipping tag when it applies, and a price passed through AppUtil.divide100 with the
 * currency string resource in front. Tapping a row calls IntentUtils.redirectToProduct with the
 * visited object's id and -1L. The member-price view is hidden for every row.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.BrowsingHistoryData;
import com.ralsatro.searchs.ui.widget.TagTextView;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrowsingHistoryListAdapter extends RecyclerArrayAdapter<BrowsingHistoryData> {

    public BrowsingHistoryListAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrowsingHitoryViewHolder(parent, R.layout.item_product_history);
    }

    class BrowsingHitoryViewHolder extends BaseViewHolder<BrowsingHistoryData> {

        private ImageView image_product;
        private TagTextView text_product_name;
        private TextView text_product_price;
        private TextView text_product_unmemberprice;
        private LinearLayout layout_product_content;
        /**
         * Reused on every bind of this holder, so it is cleared before tags are added. Without the
         * clear, a recycled row would keep collecting duplicate tags.
         */
        List<String> tags=new ArrayList<>();

        public BrowsingHitoryViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            image_product = $(R.id.image_product);
            text_product_name = $(R.id.text_product_name);
            text_product_price = $(R.id.text_product_price);
            text_product_unmemberprice = $(R.id.text_product_unmemberprice);
            layout_product_content = $(R.id.layout_product_content);

        }

        @Override
        public void setData(final BrowsingHistoryData data) {
            super.setData(data);
            // For a null item the row's views are left exactly as the previous binding set them.
            if (data != null) {
                if (!TextUtils.isEmpty(data.getProductPic())) {
                    String imageUrl=ImageUtil.spliceSmallImageUrl(data.getProductPic());
                    Log.d("浏览历史","----imageUrl--->"+imageUrl);
                    ImageLoader.loadImageWithDefault(imageUrl, image_product, getContext());
                } else {
                    image_product.setImageDrawable(null);
                }
                text_product_name.setText(data.getVisitingTargetObjectName());
                tags.clear();
                // Only a freeShipping value of exactly 1 adds the "包邮" tag. Any other value leaves
                // the list empty, so setContentAndTag gets the name with no tags.
                if (data.getFreeShipping()==1) {
                    tags.add("包邮");
                }
                text_product_name.setContentAndTag(data.getVisitingTargetObjectName(),tags);
                // The stored price goes through AppUtil.divide100, and the rmb_text_string
                // resource is placed in front of the result.
                text_product_price.setText(getContext().getResources().getString(R.string.rmb_text_string) + AppUtil.divide100(data.getProductPrice()));
                text_product_unmemberprice.setVisibility(View.GONE);
                layout_product_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The visited object's id is used as the product id, and every history
                        // entry passes -1L as the second argument.
                        IntentUtils.redirectToProduct(getContext(), data.getVisitingTargetObjectId(), -1L);
                    }
                });
            }
        }

    }
}
