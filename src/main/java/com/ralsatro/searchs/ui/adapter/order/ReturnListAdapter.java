/*
 * Lists the user's return requests, one card per ReturnBean with brand, status, picture, product
 * name, SKU, unit price and return quantity. Each card's details link opens ReturnDetailsActivity
 * for that request's reject id, with a slide transition. The constructor's context starts that
 * activity and is cast to Activity for the transition, so it must be an Activity.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.ReturnBean;
import com.ralsatro.searchs.ui.activity.order.ReturnDetailsActivity;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 我的退货
 */
public class ReturnListAdapter extends RecyclerArrayAdapter<ReturnBean> {

   /**
    * Used to start the details screen, and cast to Activity on each details click.
    */
   private Context mContext;
    public ReturnListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_return_list);
    }

    class CouponViewHolder extends BaseViewHolder<ReturnBean> {
        private TextView tv_return_shopName = (TextView) $(R.id.tv_return_shopName);//品牌名称
        private TextView tv_return_state = (TextView) $(R.id.tv_return_state);//退货货状态
        private ImageView iv_return_pic = (ImageView) $(R.id.iv_return_pic);//图片
        private TextView tv_return_productName = (TextView) $(R.id.tv_return_productName);//商品名
        private TextView tv_return_sku = (TextView) $(R.id.tv_return_sku);//sku
        private TextView tv_return_price = (TextView) $(R.id.tv_return_price);//单价
        private TextView tv_return_num = (TextView) $(R.id.tv_return_num);//退货数量
        private TextView tv_return_details = (TextView) $(R.id.tv_return_details);//查看详情

        public CouponViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final ReturnBean data) {
            // Null fields clear their view, so a recycled row does not show the previous item's
            // text or image.
            super.setData(data);
            //图片
            if (data.getProductPic()!=null) {
                // A non-null picture path becomes a preview-size URL before loading. Only null
                // clears the image, so an empty path still goes to the loader.
                ImageLoader.loadOriginImage(ImageUtil.splicePreviewImageUrl(data.getProductPic()), iv_return_pic, getContext());
            } else {
                iv_return_pic.setImageDrawable(null);
            }
            //退货状态
            if (data.getStatusString()!=null) {
                tv_return_state.setText(data.getStatusString());
            } else {
                tv_return_state.setText("");
            }
            //品牌名字
            if (data.getBrandName() != null) {
                // A leading space is added before the brand name; a null name leaves the view
                // empty, with no space.
                tv_return_shopName.setText(" "+data.getBrandName());
            } else {
                tv_return_shopName.setText("");
            }
            //商品名称
            if (data.getProductName()!=null) {
                tv_return_productName.setText(data.getProductName());
            } else {
                tv_return_productName.setText("");
            }
            //sku
            if (data.getSkuBrief()!=null){
                // A null SKU hides the view instead of blanking it, unlike the other text fields.
                tv_return_sku.setVisibility(View.VISIBLE);
                tv_return_sku.setText(data.getSkuBrief());
            } else {
                tv_return_sku.setVisibility(View.GONE);
            }
            //单价
            tv_return_price.setText(data.getProductPrice()+"");
            //退货数量
            tv_return_num.setText("x"+data.getNeedRejectNum());
            //查看详情
            tv_return_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the details intent with the request id under the "rejectId" key, then
                    // starts it and applies the slide animation; the cast throws if mContext is
                    // not an Activity.
                    Intent intent = new Intent(mContext, ReturnDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("rejectId", data.getRejectId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in,R.anim.slide_out_back);
                }
            });
        }

    }
}
