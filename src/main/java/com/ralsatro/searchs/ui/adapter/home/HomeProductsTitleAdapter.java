/*
 * Renders a list of tag titles in which one entry at a time is marked as selected. mSelectedItem
 * is the selection index that every holder reads when it binds. A tap updates that index, rebinds
 * all items so the highlight moves, and then reports the tapped position to the listener set
 * through setOnItemClickListener.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.home.ForumItemData;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class HomeProductsTitleAdapter extends RecyclerArrayAdapter<ForumItemData> {

    private com.ralsatro.bdsdk.listener.OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first title shows as selected before any tap. It is public, so outside
     * code can also move the selection.
     */
    public int mSelectedItem = 0;

    public HomeProductsTitleAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(com.ralsatro.bdsdk.listener.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductsTitleHolder(parent, R.layout.home_products_title);
    }

    class ProductsTitleHolder extends BaseViewHolder<ForumItemData> {
        RoundTextView textProductsTitle;

        public ProductsTitleHolder(ViewGroup parent, @LayoutRes int layoutid) {
            super(parent, layoutid);
            textProductsTitle = $(R.id.text_products_title);
        }

        @Override
        public void setData(final ForumItemData data) {
            super.setData(data);
            textProductsTitle.setText(data.getTagName());

            // The selected title gets grey500 and every other title gets grey700. Both branches
            // set a color because holders are reused across positions.
            if (getAdapterPosition() == mSelectedItem) {
                textProductsTitle.setTextColor(getContext().getResources().getColor(R.color.grey500));
            } else {
                textProductsTitle.setTextColor(getContext().getResources().getColor(R.color.grey700));
            }

            // The index is stored before the range refresh so the rebinding holders compare
            // against the new selection. For example, with 0 selected, a tap on item 2 sets 2,
            // repaints item 2 grey500 and item 0 grey700, then passes 2 to the listener. The
            // listener has to be set before any tap.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 记录选中位置
                    mSelectedItem = getAdapterPosition();
                    // 刷新全部条目
                    notifyItemRangeChanged(0, getCount());
                    // 响应选中
                    onItemClickListener.onItemClick(getAdapterPosition());
                }
            };
            // A new listener is attached on each bind, and it reads the position when the click
            // happens rather than when the holder was bound.
            itemView.setOnClickListener(listener);
        }
    }
}
