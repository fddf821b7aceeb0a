/*
 * Lists product parameters, each row showing an attribute value name as the title and its alias as
 * the value. Long-pressing the value copies the alias to the clipboard and shows a short toast.
 * The context given to the constructor is kept for the clipboard call.
 */
package com.ralsatro.searchs.ui.adapter.product;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.product.ProductAttribute;
import com.ralsatro.searchs.utils.ClipBoardUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 产品参数适配器
 */

public class ProductParameterAdapter extends RecyclerArrayAdapter<ProductAttribute> {
    /**
     * Stored for the clipboard helper, which receives it cast to Activity.
     */
    private Context context;
    public ProductParameterAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.product_parameter_item);
    }

    class ViewHolder extends BaseViewHolder<ProductAttribute> {

        TextView textParameterTitle = $(R.id.text_parameter_title);
        TextView textParameterAttribute = $(R.id.text_parameter_attribute);

        public ViewHolder(ViewGroup parent, int resLayoutId) {
            super(parent, resLayoutId);
        }

        @Override
        public void setData(final ProductAttribute data) {
            super.setData(data);
            // When data is null, the row's views keep whatever text and listener they had from an
            // earlier bind.
            if (data != null) {
                textParameterTitle.setText(data.getAttributeValueName());
                textParameterAttribute.setText(data.getAttributeValueAlias());
                textParameterAttribute.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        String attributeValueAlias = data.getAttributeValueAlias();
                        // The cast throws ClassCastException unless the adapter was built with an
                        // Activity context.
                        ClipBoardUtil.copyContent((Activity) context, attributeValueAlias);
                        MyToast.showShortToast("已复制");
                        // Returning true consumes the long press, so no click is delivered after
                        // it.
                        return true;
                    }
                });
            }
        }
    }
}
