/*
 * Lists saved search history in search_history_item rows, each showing a keyword and a delete
 * area. Tapping the row opens the product list for that keyword, using the same IntentUtils call
 * and arguments as the linked keywords. Tapping the delete area sends the row position and the
 * history id to a DeleteSearchListener that the owner supplies; the listener is what acts on the
 * removal.
 */
package com.ralsatro.searchs.ui.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.good.SearchHistory;
import com.ralsatro.searchs.ui.adapter.listener.DeleteSearchListener;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SearchHistoryAdapter extends RecyclerArrayAdapter<SearchHistory>
{
    /**
     * Must be set through setDeleteSearchListener before any delete tap, because the click handler
     * calls it without a null check.
     */
    private DeleteSearchListener deleteSearchListener;

    public void setDeleteSearchListener(DeleteSearchListener deleteSearchListener)
    {
        this.deleteSearchListener = deleteSearchListener;
    }

    public SearchHistoryAdapter(Context context)
    {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new SearchViewHolder(parent, R.layout.search_history_item);
    }

    class SearchViewHolder extends BaseViewHolder<SearchHistory>
    {
        TextView textContent = $(R.id.text_content);
        LinearLayout layoutDel = $(R.id.layout_del);

        public SearchViewHolder(ViewGroup parent, int res)
        {
            super(parent, res);
        }

        @Override
        public void setData(final SearchHistory data)
        {
            super.setData(data);
            textContent.setText(data.getKeyword());
            // Both listeners are rebound on every setData, so a reused holder acts on the entry it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    IntentUtils.redirectProductList(getContext(),data.getKeyword(),"",3,null);
                }
            });

            layoutDel.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // getPosition() is read when the tap happens rather than captured at bind
                    // time, so it reflects where the row sits at that moment; the id is passed
                    // alongside the position.
                    deleteSearchListener.deleteSearchItem(getPosition(), data.getHistoryKeywordId());
                }
            });
        }
    }
}
