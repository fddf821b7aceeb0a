/*
 * A plain RecyclerView adapter for the left category menu in which the selection lives in the
 * adapter rather than in the items. mposition holds the index of the highlighted row and starts at
 * 0. A click on a row's ll_left stores that row's adapter position and rebinds everything.
 * onBindViewHolder then paints the row at mposition white with black text and every other row
 * grey. The list passed to the constructor is held by reference, so the caller's list is the one
 * shown.
 */
package com.ralsatro.searchs.ui.adapter.substation;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.substation.CategoryInfo;
import com.ralsatro.searchs.ui.activity.substation.MarketActivity;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;

import java.util.List;

public class MarketLeftListAdapter extends RecyclerView.Adapter<MarketLeftListAdapter.ViewHolder> {
    private MarketActivity activity;
    private List<CategoryInfo> mList;
    /**
     * Index of the highlighted row; the initial 0 highlights the first category before any click.
     */
    private int mposition = 0;

    public MarketLeftListAdapter(MarketActivity activity, List<CategoryInfo> list) {
        this.activity = activity;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_market_left, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The listener is attached once per holder at creation. It reads getAdapterPosition at
        // click time, so it reports the row the holder shows now. For example, tapping the third
        // row sets mposition to 2.
        viewHolder.ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mposition = viewHolder.getAdapterPosition();
                // A full notifyDataSetChanged is needed because both the newly chosen row and the
                // previously highlighted row must be repainted.
                notifyDataSetChanged();
            }
        });

        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_left_pic;
        private TextView tv_left_name;
        private LinearLayout ll_left;


        public ViewHolder(View view) {
            super(view);
            iv_left_pic = (ImageView) view.findViewById(R.id.iv_left_pic);
            tv_left_name = (TextView) view.findViewById(R.id.tv_left_name);
            ll_left = (LinearLayout) view.findViewById(R.id.ll_left);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_left_name.setText(mList.get(position).getCategoryTagName() + "");

        // An empty picture path hides the image with GONE; otherwise it is made visible again
        // before loading, since the holder may have hidden it for an earlier row.
        if (mList.get(position).getPicPath().isEmpty()) {
            holder.iv_left_pic.setVisibility(View.GONE);
        } else {
            holder.iv_left_pic.setVisibility(View.VISIBLE);
            ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(mList.get(position).getPicPath()), holder.iv_left_pic, activity);
        }
        // Only the row whose position equals mposition gets the white background. All others get
        // grey100, so exactly one row is highlighted while mposition is within the list.
        if (position == mposition) {
            holder.ll_left.setBackgroundResource(R.color.white);
            holder.tv_left_name.setTextColor(activity.getResources().getColor(R.color.black));
        } else {
            holder.ll_left.setBackgroundResource(R.color.grey100);
            holder.tv_left_name.setTextColor(activity.getResources().getColor(R.color.grey600));
        }

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }
}
