/*
 * Lists order products for review. The constructor's type flag chooses, for the whole adapter,
 * whether each row's button starts a new review or opens an existing one. Each bind fills the
 * product name, spec line, unit price and quantity, and loads a small image when a picture exists.
 * A tap on the row opens the product page through IntentUtils. A tap on the button goes to the
 * review form or to a web view of the review.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.order.ReturnSingle;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EvaluateAdapter extends RecyclerArrayAdapter<ReturnSingle> {

    /**
     * Only the value 1 is tested, so any other value, not just 2, takes the view-review branch.
     */
    int type;//1.待评价    2.已评价

    public EvaluateAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvaluateHolder(parent, R.layout.evaluate_item_layout);
    }

    class EvaluateHolder extends BaseViewHolder<ReturnSingle> {

        ImageView imageSmallGoods;
        TextView textProductName;
        TextView textProductDetail;
        TextView textProductPrice;
        TextView textProductNum;
        RoundTextView btnReturnProduct;

        public EvaluateHolder(ViewGroup parent, int res) {
            super(parent, res);
            imageSmallGoods = $(R.id.image_small_goods);
            textProductName = $(R.id.text_product_name);
            textProductDetail = $(R.id.text_product_detail);
            textProductPrice = $(R.id.text_product_price);
            textProductNum = $(R.id.text_product_num);
            btnReturnProduct = $(R.id.btn_return_product);
        }

        @Override
        public void setData(final ReturnSingle data) {
            super.setData(data);
            textProductName.setText(data.getProductName());
            // The spec line joins the StringUtils.GoodType label for the spot-goods value with the
            // SKU summary, separated by a space.
            textProductDetail.setText(StringUtils.GoodType(data.getSpotGoods())+" "+data.getSkuBrief());
            // Prefixing "" turns the number into a String, so setText receives text. Passing an
            // int to setText would make Android treat it as a string resource id.
            textProductPrice.setText("" + data.getRealUnitPrice());
            textProductNum.setText("" + data.getProductNum());

            // The image is loaded only for a non-empty pic; a recycled row without one is cleared.
            if(!TextUtils.isEmpty(data.getProductPic())){
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(data.getProductPic()), imageSmallGoods, getContext());
            } else {
                imageSmallGoods.setImageDrawable(null);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1L);
                }
            });
            // type is fixed when the adapter is built, so every holder of one adapter takes the
            // same branch. The button styling set here is never mixed with the other branch.
            if (type == 1) {
                btnReturnProduct.setText("去评价");
                // The background is white and turns colorAccent while pressed, with a one-unit
                // colorAccent outline, which gives an outlined accent button.
                btnReturnProduct.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.white));
                btnReturnProduct.getDelegate().setBackgroundPressColor(getContext().getResources().getColor(R.color.colorAccent));
                btnReturnProduct.getDelegate().setStrokeWidth(1);
                btnReturnProduct.getDelegate().setStrokeColor(getContext().getResources().getColor(R.color.colorAccent));
                // Two text colours are set one after the other, and the later colorAccent call is
                // the one that stays.
                btnReturnProduct.setTextColor(getContext().getResources().getColor(R.color.white));
                btnReturnProduct.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                btnReturnProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The review form is keyed by the order line's orderItemProductId, not by
                        // productId.
                        IntentUtils.redirectToCommitEvaluate(getContext(), data.getOrderItemProductId());
                    }
                });
            } else {

                // This branch sets only the label and the listener, so the button keeps the look
                // it has in the layout.
                btnReturnProduct.setText("查看评价");
                btnReturnProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The review page URL comes from StringUtils.splitWebUrl, built from the
                        // product id, the order line id and HomeApp.memberId. It opens in a web
                        // view titled "评价详情".
                        IntentUtils.redirectWebView(getContext(), StringUtils.splitWebUrl(data.getProductId(),data.getOrderItemProductId(),HomeApp.memberId), "评价详情", true,3, false);
                    }
                });
            }
        }
    }
}
