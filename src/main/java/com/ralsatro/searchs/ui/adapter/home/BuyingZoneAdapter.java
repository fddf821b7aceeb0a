/*
 * Shows products as cards in a grid, each with a tagged name, badge icons, a price line, a square
 * image and a tap that opens the product page. When attached to a RecyclerView that uses a
 * GridLayoutManager, it installs a span lookup that turns each position's view type into a column
 * span. Every item this adapter reports is TYPE_NORMAL and takes one column, while any other view
 * type spans two. Binding rebuilds each card from its GoodItem, resetting visibility and content
 * every time so reused views show nothing left over from earlier items.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.ui.widget.TagTextView;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class BuyingZoneAdapter extends RecyclerArrayAdapter<GoodItem> {
    /**
     * The only view type getViewType returns; getSpanCount maps it to a single column.
     */
    public static final int TYPE_NORMAL = 1;

    public BuyingZoneAdapter(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // Only grid layout managers get the lookup; any other layout manager is left untouched.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager)layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The type is asked from whatever adapter the RecyclerView currently holds, so
                    // view types reported by that adapter decide the span.
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    return getSpanCount(adapter.getItemViewType(position));
                }
            });
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new JuJiaViewHolder(parent, R.layout.product_grid_item);
    }

    /**
     * Returns 1 for TYPE_NORMAL and 2 for any other type, so in a two-column grid normal items sit
     * two per row and other types fill a whole row.
     */
    private int getSpanCount(int viewType) {
        switch (viewType) {
            case TYPE_NORMAL:
                return 1;
        }
        return 2;
    }

    @Override
    public int getViewType(int position) {
        return TYPE_NORMAL;
    }

    class JuJiaViewHolder extends BaseViewHolder<GoodItem> {
        /**
         * Reused across binds and cleared at the start of each one, so tags from an earlier item
         * do not carry over.
         */
        List<String> tags = new ArrayList<>();
        ImageView imageProduct,iv_sample,iv_promotion,iv_import;
        TagTextView textProductName;
        TextView textProductPrice,textUnmemberPrice;

        public JuJiaViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imageProduct = $(R.id.image_product);
            textProductName = $(R.id.text_product_name);
            textProductPrice = $(R.id.text_product_price);
            textUnmemberPrice = $(R.id.text_product_unmemberprice);
            iv_sample = $(R.id.iv_sample);
            iv_promotion = $(R.id.iv_promotion);
            iv_import = $(R.id.iv_import);
        }

        @Override
        public void setData(final GoodItem data) {
            super.setData(data);
            tags.clear();
            //商品包邮
            boolean freeShipping = data.getFreeShipping() == 1;
            // Only a value of 1 adds the free-shipping tag; any other value leaves the tag list
            // empty.
            if (freeShipping) {
                tags.add("包邮");
            }
            // Spaces are removed from the product name before it is set together with the tags.
            textProductName.setContentAndTag(data.getProductName().replace(" ", ""), tags);
            //样品说明
            if (data.getIsDisplaySampleNum() > 0) {
                // The sample badge shows only when the sample count is above zero.
                iv_sample.setVisibility(View.VISIBLE);
            } else {
                iv_sample.setVisibility(View.GONE);
            }
            //真性促销
            if (data.getPromoteSales() == 2) {
                // The promotion badge shows only when the value is exactly 2; every other value
                // hides it.
                iv_promotion.setVisibility(View.VISIBLE);
            } else {
                iv_promotion.setVisibility(View.GONE);
            }

            //是否进口
            if (data.getIsImport() == 2) {
                // The import badge shows only when the value is exactly 2; every other value hides
                // it.
                iv_import.setVisibility(View.VISIBLE);
            } else {
                iv_import.setVisibility(View.GONE);
            }

            textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getMemberShipPrice());
            textProductPrice.setVisibility(View.GONE);
            // Both price lines prefix the raw number with the currency string resource.
            textUnmemberPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getProductPrice());

            if (!TextUtils.isEmpty(data.getProductPic())) {
                // Square image half the screen width, for example 1080 px wide gives 540×540. With
                // no picture URL the view keeps the size it last had and shows no image.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 2, getContext().getResources().getDisplayMetrics().widthPixels / 2);
                imageProduct.setLayoutParams(layoutParams);
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()), imageProduct, getContext());
            } else {
                imageProduct.setImageDrawable(null);
            }
            // Tapping anywhere on the card opens the product page for this item's product id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1L);
                }
            });
        }
    }
}
