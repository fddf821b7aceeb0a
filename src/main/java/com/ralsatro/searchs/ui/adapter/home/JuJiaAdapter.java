/*
 * Shows GoodItem product cards in a grid, with every item using the product_grid_item layout. When
 * the adapter is attached to a GridLayoutManager, it installs a span lookup that turns each
 * position's view type into a span width. getViewType always reports TYPE_NORMAL, so a product
 * card takes 1 span and any other type reported by the adapter takes 2. The view holder fills in
 * prices, a free-shipping tag, sample, promotion and import badges, and a discounted-price row. It
 * sizes the image to half the screen width with its height scaled from the item's waterfall
 * dimensions, and opens the product page on tap.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class JuJiaAdapter extends RecyclerArrayAdapter<GoodItem> {
    public final static int TYPE_NORMAL = 1;

    public JuJiaAdapter(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The lookup is installed only if the grid manager is already set when the adapter
        // attaches; with any other manager, or none, nothing is changed.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // The type is read through the RecyclerView's current adapter, at the same
                    // positions the grid lays out.
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    return getSpanCount(adapter.getItemViewType(i));
                }
            });
        }
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new JuJiaViewHolder(parent, R.layout.product_grid_item);
    }
    @Override
    public int getViewType(int position) {
        return TYPE_NORMAL;
    }
    private int getSpanCount(int type) {
        // Types other than TYPE_NORMAL fall back to 2 spans, and TYPE_NORMAL gets 1.
        int spanCount = 2;
        switch (type) {
            case TYPE_NORMAL:
                spanCount = 1;
                break;
        }
        return spanCount;
    }
    class JuJiaViewHolder extends BaseViewHolder<GoodItem> {
        /**
         * This list is reused across binds of the same holder and is cleared at the start of each
         * bind.
         */
        List<String> tags = new ArrayList<>();
        ImageView imageProduct = $(R.id.image_product);
        ImageView iv_sample = $(R.id.iv_sample);
        ImageView iv_import = $(R.id.iv_import);
        ImageView iv_promotion = $(R.id.iv_promotion);
        TagTextView textProductName = $(R.id.text_product_name);
        TextView textProductPrice = $(R.id.text_product_price);
        TextView textUnmemberPrice = $(R.id.text_product_unmemberprice);
        LinearLayout ll_discounted_price = $(R.id.ll_discounted_price);
        TextView tv_discounted_price = $(R.id.tv_discounted_price);
        TextView tv_discounted_priceName = $(R.id.tv_discounted_priceName);

        public JuJiaViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final GoodItem data) {
            super.setData(data);
            ///会员价
            textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getMemberShipPrice());
            // The membership price is written but the view is hidden, so the visible price is the
            // product price set next.
            textProductPrice.setVisibility(View.GONE);
            textUnmemberPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getProductPrice());
            ///标签
            tags.clear();
            // A free-shipping value of 1 adds the tag. The list was cleared just above, so a
            // recycled holder does not carry over the previous item's tag.
            if(data.getFreeShipping() == 1) {
                tags.add("包邮");
            }
            // Spaces are removed from the product name before it is combined with the tags.
            textProductName.setContentAndTag(data.getProductName().replace(" ", ""), tags);
            if (data.getIsDisplaySampleNum() > 0) {
                iv_sample.setVisibility(View.VISIBLE);
            } else {
                iv_sample.setVisibility(View.GONE);
            }
            //是否是促销商品
            if (data.getPromoteSales() == 2) {
                //显示促销标签
                iv_promotion.setVisibility(View.VISIBLE);
            } else {
                //隐藏标签
                iv_promotion.setVisibility(View.GONE);
            }
            //是否是海外直邮标签
            if (data.getIsImport() == 2) {
                //显示海外标签
                iv_import.setVisibility(View.VISIBLE);
            } else {
                //隐藏标签
                iv_import.setVisibility(View.GONE);
            }
            //显示折扣价(优先显示促销价)
            if (data.getPromoteSales() == 2) {
                // When the item is on promotion (2), only the promotion price is considered. For
                // example, a promotion price of 0 with a voucher price of 5 hides the row.
                if (data.getPromotionPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    // The price is shown as its plain string form, without the currency prefix
                    // used for the prices above.
                    tv_discounted_price.setText(data.getPromotionPrice() + "");
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            } else {
                // Outside a promotion, a voucher price above 0 is shown under the member-price
                // label; otherwise the row is hidden.
                if (data.getVoucherDiscountPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("会员价");
                    tv_discounted_price.setText(data.getVoucherDiscountPrice() + "");
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(data.getProductPic())) {
                // This changes the image's existing params, so its parent layout must be a
                // RelativeLayout.
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) imageProduct.getLayoutParams();
                // Integer division happens before the float conversion. For example, 1081 pixels
                // gives 540.
                float width = getContext().getResources().getDisplayMetrics().widthPixels / 2;
                linearParams.width = (int) width;
                // The height keeps the waterfall aspect ratio. For example, a width of 540 and
                // waterfall 300×400 give a scale of 1.8 and a height of 720.
                float scale = (width + 0.0f) / (data.getWaterfallWidth());
                linearParams.height = (int) (scale * data.getWaterfallHeight());
                imageProduct.setLayoutParams(linearParams);
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()), imageProduct, getContext());
            } else {
                // Clearing the image keeps a recycled holder from showing the previous product's
                // picture.
                imageProduct.setImageDrawable(null);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The product id and -1L are passed through as they are.
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1L);
                }
            });
        }
    }
}
