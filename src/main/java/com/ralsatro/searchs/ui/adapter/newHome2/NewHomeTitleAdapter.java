/*
 * Shows a list of ksInfo tag names, one TextView row each, from a single row layout for every view
 * type. The holder writes the tag name only when it is non-null and non-empty, and it attaches a
 * click listener to every row.
 */
package com.ralsatro.searchs.ui.adapter.newHome2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.newHome2.ksInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class NewHomeTitleAdapter extends RecyclerArrayAdapter<ksInfo> {
    public NewHomeTitleAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(parent, R.layout.item_newhome2_title);
    }
    public Context mContext;

    class CategoryViewHolder extends BaseViewHolder<ksInfo> {
       private TextView textView;
        public CategoryViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            textView = $(R.id.tv_home2_title);
        }

        @Override
        public void setData(final ksInfo data) {
            super.setData(data);
            // With a null or empty tag name the TextView is not touched. It keeps its layout text,
            // or the text from the item a recycled holder showed before.
            if(data.getTagName() != null && !data.getTagName().isEmpty()){
                textView.setText(data.getTagName());
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }
}
