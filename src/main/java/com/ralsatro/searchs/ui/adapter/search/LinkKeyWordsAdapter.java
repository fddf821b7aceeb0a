/*
 * Binds each LinkKeyWordsBean1 to an item_linkkeywords row that shows its keyword. Tapping the row
 * passes that keyword to IntentUtils.redirectProductList, along with an empty string, 3 and null.
 * The RecyclerArrayAdapter base holds the list, creates holders through OnCreateViewHolder and
 * then calls setData on each holder as rows come on screen.
 */
package com.ralsatro.searchs.ui.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.good.LinkKeyWordsBean1;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class LinkKeyWordsAdapter extends RecyclerArrayAdapter<LinkKeyWordsBean1>
{
    public LinkKeyWordsAdapter(Context context)
    {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new LinkViewHolder(parent, R.layout.item_linkkeywords);
    }

    class LinkViewHolder extends BaseViewHolder<LinkKeyWordsBean1>
    {
        /**
         * Views are looked up once per holder with $, so a reused row only needs its text and
         * listener updated in setData.
         */
        LinearLayout layoutItem = $(R.id.layout_item);
        TextView textLinkContent = $(R.id.text_link_content);
        public LinkViewHolder(ViewGroup parent, int res)
        {
            super(parent, res);
        }

        @Override
        public void setData(final LinkKeyWordsBean1 data)
        {
            super.setData(data);
            textLinkContent.setText(data.getKeyword());
            // The listener is replaced on every bind, so a recycled row opens the keyword it
            // currently shows rather than an earlier one.
            layoutItem.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    IntentUtils.redirectProductList(getContext(),data.getKeyword(),"",3,null);
                }
            });

        }
    }
}
