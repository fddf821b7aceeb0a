/*
 * Shows search suggestions in item_keywords rows, where each WapListKWBean is either a plain
 * keyword or a brand. setData picks the case from getBrandLogo(). A null logo makes a keyword row:
 * the image is hidden and a tap opens the product list. Any non-null logo, even an empty string,
 * makes a brand row: it shows getNewBrandName() and a tap opens a shop by supplier id and brand
 * id.
 */
package com.ralsatro.searchs.ui.adapter.search;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.good.WapListKWBean;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class WapKeyWordAdapter extends RecyclerArrayAdapter<WapListKWBean> {
    public WapKeyWordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LinkViewHolder(parent, R.layout.item_keywords);
    }

    class LinkViewHolder extends BaseViewHolder<WapListKWBean> {
        LinearLayout layoutItem = $(R.id.layout_item);
        ImageView imageView = $(R.id.iv_kw_img);
        TextView textView = $(R.id.tv_kw_content);

        public LinkViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final WapListKWBean data) {
            super.setData(data);

            // Both branches set visibility, text and listener explicitly, because a reused holder
            // may switch between a keyword row and a brand row.
            if (data.getBrandLogo() == null) {
                imageView.setVisibility(View.GONE);
                textView.setText(data.getKeyword());
                layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.redirectProductList(getContext(), data.getKeyword(), "", 3, null);
                    }
                });
            } else {
                imageView.setVisibility(View.VISIBLE);
                // An empty logo string keeps the image view visible but skips loading and clears
                // any image left from a recycled row.
                if (!TextUtils.isEmpty(data.getBrandLogo())) {
                    // The stored logo value goes through ImageUtil.spliceFlowImageUrl first, and
                    // the result is what ImageLoader loads into the view.
                    String url = ImageUtil.spliceFlowImageUrl(data.getBrandLogo());
                    ImageLoader.loadOriginImage(url, imageView, getContext());
                } else {
                    imageView.setImageDrawable(null);
                }
                textView.setText(data.getNewBrandName());
                layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast requires the holder's context to be an Activity; with any other
                        // Context type the tap throws ClassCastException.
                        IntentUtils.redirectToShop((Activity) getContext(), data.getSupplierId(), data.getBrandId());
                    }
                });
            }

        }
    }
}
