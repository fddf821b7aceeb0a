/*
 * Lays out product items in a list whose span sizes depend on view type, one product per
 * JuJiaViewHolder built on product_grid_item. When attached to a RecyclerView with a
 * GridLayoutManager, it installs a span lookup that asks the RecyclerView's adapter for each
 * position's view type and maps that type through getSpanCount. setData sizes the product image to
 * half the screen width while keeping the item's aspect ratio. It also fills the prices, a tag on
 * the name, the status icons and a discount row, and sends a tap to the product page.
 */
package com.ralsatro.searchs.ui.adapter.newHome2;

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

public class HomeProductAdapter extends
        RecyclerArrayAdapter<GoodItem> {

    /**
     * The only type getViewType returns; getSpanCount gives it one span.
     */
    public static final int TYPE_NORMAL = 1;

    public HomeProductAdapter(Context context) {
        super(context);

    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // Automatically changes the span size when the item is not in the specific view types.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager)
                    .setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            RecyclerView.Adapter adapter = recyclerView.getAdapter();
                            // Asking recyclerView.getAdapter() instead of this adapter means the
                            // type comes from whatever adapter is set when layout runs.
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
     * Example: in a two-column grid, a TYPE_NORMAL position fills half a row, while any other type
     * takes two spans, which is a full row.
     */
    private int getSpanCount(int viewType) {
        switch (viewType) {
            case TYPE_NORMAL:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public int getViewType(int position) {
        return TYPE_NORMAL;
    }

    class JuJiaViewHolder extends BaseViewHolder<GoodItem> {

        /**
         * Reused across binds; setData clears it before adding any tag.
         */
        List<String> tags = new ArrayList<>();
        ImageView imageProduct;
        ImageView iv_sample;
        ImageView iv_import;
        ImageView iv_promotion;
        TagTextView textProductName;
        TextView textProductPrice;
        TextView textUnmemberPrice;
        LinearLayout ll_discounted_price;
        TextView tv_discounted_price;
        TextView tv_discounted_priceName;

        public JuJiaViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imageProduct = (ImageView) $(R.id.image_product);
            iv_sample = (ImageView) $(R.id.iv_sample);
            iv_import = (ImageView) $(R.id.iv_import);
            iv_promotion = (ImageView) $(R.id.iv_promotion);
            textProductName = (TagTextView) $(R.id.text_product_name);
            textProductPrice = (TextView) $(R.id.text_product_price);
            textUnmemberPrice = (TextView) $(R.id.text_product_unmemberprice);
            ll_discounted_price = (LinearLayout) $(R.id.ll_discounted_price);
            tv_discounted_price = (TextView) $(R.id.tv_discounted_price);
            tv_discounted_priceName = (TextView) $(R.id.tv_discounted_priceName);
        }

        @Override
        public void setData(final GoodItem data) {
            super.setData(data);

            // set image
            if (!TextUtils.isEmpty(data.getPicAddress())) {
                // get image size
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                        imageProduct.getLayoutParams();
                // widthPixels / 2 is integer division done before the value becomes a float.
                // Worked example: a 1080-pixel screen gives 540, and an item of 300 by 450 gives a
                // rate of 1.8 and a height of 810. The image keeps the item's aspect ratio at half
                // the screen width.
                float screenWidth = getContext().getResources().getDisplayMetrics().widthPixels / 2;
                params.width = (int) screenWidth;
                float rate = (screenWidth + 0.0f) / data.getWaterfallWidth();
                params.height = (int) (data.getWaterfallHeight() * rate);
                imageProduct.setLayoutParams(params);
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getPicAddress()), imageProduct, getContext());

            } else {
                imageProduct.setImageDrawable(null);
            }

            // set price
            textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string)
                    + data.getMemberShipPrice());
            // The member-price view is filled and then hidden on every bind. The regular price
            // below keeps whatever visibility its layout gives it.
            textProductPrice.setVisibility(View.GONE);
            textUnmemberPrice.setText(getContext().getResources().getString(R.string.rmb_text_string)
                    + data.getProductPrice());

            // set tags
            tags.clear();
            // Free shipping is flagged by the value 1 and adds one fixed tag. Otherwise the name
            // is shown with an empty tag list.
            if (data.getFreeShipping() == 1) {
                tags.add("包邮");
            }
            textProductName.setContentAndTag(data.getTargetName(), tags);

            // Any sample count above zero shows the sample icon.
            if (data.getIsDisplaySampleNum() > 0) {
                iv_sample.setVisibility(View.VISIBLE);
            } else {
                iv_sample.setVisibility(View.GONE);
            }
            if (data.getIsDisplaySampleNum() > 0) {
                iv_sample.setVisibility(View.VISIBLE);
            } else {
                iv_sample.setVisibility(View.GONE);
            }
            // A promoteSales value of 2 shows the promotion icon here. Further down, the same
            // value chooses the promotion price for the discount row.
            if (data.getPromoteSales() == 2) {
                iv_promotion.setVisibility(View.VISIBLE);
            } else {
                iv_promotion.setVisibility(View.GONE);
            }
            // Only an isImport value of 2 shows the import icon.
            if (data.getIsImport() == 2) {
                iv_import.setVisibility(View.VISIBLE);
            } else {
                iv_import.setVisibility(View.GONE);
            }

            // The discount row shows at most one price. With promoteSales 2 and a promotion price
            // above zero, it shows the first label and that price. With promoteSales 2 and a
            // promotion price of 0, it is hidden even if a voucher price exists. With any other
            // promoteSales and a voucher price of 5, it shows the second label and 5.
            if (data.getPromoteSales() == 2) {
                if ((data.getPromotionPrice()) > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    tv_discounted_price.setText((data.getPromotionPrice()) + "");
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            } else {
                if ((data.getVoucherDiscountPrice()) > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("会员价");
                    tv_discounted_price.setText((data.getVoucherDiscountPrice()) + "");
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            }

            // The listener is replaced on each bind and captures this bind's item, so a recycled
            // row opens the product it shows now. The item's target id and -1L are passed to
            // redirectToProduct.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.redirectToProduct(getContext(), data.getTargetId(), -1L);
                }
            });

        }
    }

}
