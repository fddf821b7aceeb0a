/*
 * Shows shop products as product_grid_item cells in a grid. When it is attached to a RecyclerView
 * whose layout manager is a GridLayoutManager, it installs a span lookup. The lookup asks the
 * attached adapter for each position's view type and maps that type through getSpanCount. Each
 * holder's setData fills in the product name and its tags, the badges, the price, at most one
 * discounted price and a square image, and makes the cell open the product.
 */
package com.ralsatro.searchs.ui.adapter.shop;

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
import com.ralsatro.searchs.entity.shop.ProductsListData;
import com.ralsatro.searchs.ui.widget.TagTextView;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopCenterAdapter extends RecyclerArrayAdapter<ProductsListData>
{
    public static final int TYPE_NORMAL = 1;

    public ShopCenterAdapter(Context context)
    {
        super(context);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView)
    {

        // The lookup is installed only if the grid layout manager is already set when the adapter
        // attaches; a layout manager set later keeps its default span sizes.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager)
        {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
            {
                @Override
                public int getSpanSize(int position)
                {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    return getSpanCount(adapter.getItemViewType(position));
                }
            });
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new JuJiaViewHolder(parent, R.layout.product_grid_item);
    }

    /**
     * In a grid of 2 columns, TYPE_NORMAL cells take 1 span so two products share a row, and every
     * other view type fills a whole row.
     */
    private int getSpanCount(int viewType)
    {
        switch (viewType)
        {

            case TYPE_NORMAL:
                return 1;

            default:
                return 2;
        }
    }

    @Override
    public int getViewType(int position)
    {
        return TYPE_NORMAL;
    }

    class JuJiaViewHolder extends BaseViewHolder<ProductsListData>
    {
        /**
         * The holder reuses this list across binds, which is why setData clears it before adding
         * the current product's tags.
         */
        List<String> tags = new ArrayList<>();
        ImageView imageProduct = $(R.id.image_product), iv_sample = $(R.id.iv_sample), iv_import = $(R.id.iv_import), iv_promotion = $(R.id.iv_promotion);
        TagTextView textProductName = $(R.id.text_product_name);
        TextView textProductPrice = $(R.id.text_product_price), textUnmemberPrice = $(R.id.text_product_unmemberprice);
        LinearLayout ll_discounted_price = $(R.id.ll_discounted_price);
        TextView tv_discounted_price = $(R.id.tv_discounted_price), tv_discounted_priceName = $(R.id.tv_discounted_priceName);

        public JuJiaViewHolder(ViewGroup parent, int res)
        {
            super(parent, res);
        }

        @Override
        public void setData(final ProductsListData data)
        {
            super.setData(data);
            tags.clear();
            if (data.getFreeShipping() == 1)
                tags.add("包邮");
            // Every space is stripped from the name, e.g. "Oak Table 2" shows as "OakTable2"; a
            // null name throws here.
            textProductName.setContentAndTag(data.getProductName().replace(" ", ""), tags);
            if (data.getIsDisplaySampleNum() > 0)
                iv_sample.setVisibility(View.VISIBLE);
            else
                iv_sample.setVisibility(View.GONE);
            //商品售价不显示
            textProductPrice.setVisibility(View.GONE);
            // The product price is shown in textUnmemberPrice, prefixed with the rmb_text_string
            // text, while textProductPrice stays hidden.
            textUnmemberPrice.setText(getContext().getResources().getString(R.string.rmb_text_string)
                    + data.getProductPrice());
            if (data.getIsDisplaySampleNum() > 0)
                iv_sample.setVisibility(View.VISIBLE);
            else
                iv_sample.setVisibility(View.GONE);
            // The badges appear only for the exact value 2; any other value hides them.
            if (data.getIsImport() == 2)
                iv_import.setVisibility(View.VISIBLE);
            else
                iv_import.setVisibility(View.GONE);

            if (data.getPromoteSales() == 2)
                iv_promotion.setVisibility(View.VISIBLE);
            else
                iv_promotion.setVisibility(View.GONE);
            //  促销价
            if (data.getPromoteSales() == 2) {
                // A promoted product shows only its promotion price, labelled 促销价. For example,
                // getPromoteSales() 2 with a promotion price of 0 hides the row and never falls
                // back to the voucher discount price.
                if (data.getPromotionPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    tv_discounted_price.setText(data.getPromotionPrice() + "");
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            } else {//折扣价
                // For a product that is not promoted, the voucher discount price is shown,
                // labelled 会员价, only when it is above 0.
                if (data.getVoucherDiscountPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("会员价");
                    tv_discounted_price.setText(data.getVoucherDiscountPrice() + "");
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(data.getProductPic()))
            {
                    ViewGroup.LayoutParams lp;
                    // The image is forced square at half the screen width, e.g. 540 by 540 pixels
                    // on a screen 1080 pixels wide.
                    lp = new RelativeLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 2,
                            getContext().getResources().getDisplayMetrics().widthPixels / 2);
                    imageProduct.setLayoutParams(lp);
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()), imageProduct, getContext());
            }
            else
            {
                // Clearing the drawable stops a reused cell from keeping the previous product's
                // image; its layout params keep whatever size was last set.
                imageProduct.setImageDrawable(null);
            }
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1L);
                }
            });
        }
    }
}
