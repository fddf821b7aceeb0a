/*
 * Renders parent categories as menu rows and highlights the row whose position equals the static
 * SubstationClassifyFragment.SELECT_POSITION. The selection is only read here, so a change to
 * SELECT_POSITION shows once the rows are rebound, e.g. through notifyDataSetChanged. Taps reach
 * the OnItemClickListener as the row's position.
 */
package com.ralsatro.searchs.ui.adapter.substation;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.listener.OnItemClickListener;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.category.TitleCategory;
import com.ralsatro.searchs.ui.fragment.substation.SubstationClassifyFragment;

import java.util.List;

/**
 * 功能：分站分类目录适配器
 */

public class SubstationCategoryMenuAdapter extends RecyclerView.Adapter<SubstationCategoryMenuAdapter.ViewHolder>{

    private List<TitleCategory> menuCategories;//父类目
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public SubstationCategoryMenuAdapter(List<TitleCategory> menuCategories, Context mContext){
        this.menuCategories=menuCategories;
        this.mContext=mContext;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.category_menu_item,parent,false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Every bind first resets the background and hides the red marker, so a recycled row does
        // not keep a previous selection.
        holder.mLinearLayout.setBackgroundResource(R.color.grey10);
        holder.viewRed.setVisibility(View.GONE);
        // Selected row: grey10 background, bold grey700 text and the red marker shown. Every other
        // row: grey80 background, plain grey500 text and no marker.
        if (holder.getPosition() == SubstationClassifyFragment.SELECT_POSITION){
            holder.mLinearLayout.setBackgroundResource(R.color.grey10);
            holder.itemMenuText.setTextColor(mContext.getResources().getColor(R.color.grey700));
            holder.itemMenuText.setTypeface(Typeface.DEFAULT_BOLD);
            holder.viewRed.setVisibility(View.VISIBLE);
        } else{
            holder.mLinearLayout.setBackgroundResource(R.color.grey80);
            holder.itemMenuText.setTextColor(mContext.getResources().getColor(R.color.grey500));
            holder.itemMenuText.setTypeface(Typeface.DEFAULT);
        }
        // A null entry leaves the recycled row's previous text in place.
        if(menuCategories.get(position)!=null){
            holder.itemMenuText.setText(menuCategories.get(position).getCategoryTagName());
        }

        setOnListener(holder);
    }

    /**
     * A click listener is attached only if one was set before binding; setting it later affects
     * only rows bound afterwards.
     */
    protected void setOnListener(final RecyclerView.ViewHolder holder) {
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time, so it matches where the
                    // row is now rather than where it was when bound.
                    int position = holder.getPosition();
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return menuCategories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView itemMenuText;//文字
        LinearLayout mLinearLayout;//目录父布局
        View  viewV,viewRed;

        public ViewHolder(View itemView) {
            super(itemView);
            itemMenuText=(TextView) itemView.findViewById(R.id.item_menu_text);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.black_lay);
            viewRed = itemView.findViewById(R.id.item_menu_view_red);//红色view
        }
    }



}
