/*
 * Caches the views of one product row in an order: small image, name, detail, price, quantity and
 * return state.
 */
package com.ralsatro.searchs.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;

public class SupplierViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageSmallGoods;   //商品小图
    public TextView textProductName;    //商品名
    public TextView textProductDetail;  //商品详情
    public TextView textProductPrice;   //商品价格
    public TextView textProductNum;     //商品件数
    public TextView textReutrnState;    //退换货

    public SupplierViewHolder(View itemView) {
        super(itemView);
        imageSmallGoods = (ImageView) itemView.findViewById(R.id.image_small_goods);
        textProductName = (TextView) itemView.findViewById(R.id.text_product_name);
        textProductDetail = (TextView) itemView.findViewById(R.id.text_product_detail);
        // INVISIBLE hides the detail text but keeps its space in the layout, so the rows around it
        // do not shift. The view stays hidden for as long as this holder lives unless a caller
        // shows it again.
        textProductDetail.setVisibility(View.INVISIBLE);
        textProductPrice = (TextView) itemView.findViewById(R.id.text_product_price);
        textProductNum = (TextView) itemView.findViewById(R.id.text_product_num);
        textReutrnState = (TextView) itemView.findViewById(R.id.text_return_state);
    }
}
