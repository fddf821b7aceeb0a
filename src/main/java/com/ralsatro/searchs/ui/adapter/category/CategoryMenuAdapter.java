/*
 * Feeds the category menu list and marks one row as selected: the row whose position equals the
 * static ClassifyFragment.SELECT_POSITION. Binding the selected row also saves its tag id and name
 * to preferences, which CategoryItemAdapter reads when a cell is tapped. Taps go to an
 * OnItemClickListener that must be set before rows bind, because the click handler is attached
 * only during binding.
 */
package com.ralsatro.searchs.ui.adapter.category;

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
import com.ralsatro.searchs.entity.category.MenuCategory;
import com.ralsatro.searchs.ui.fragment.home.ClassifyFragment;
import com.ralsatro.searchs.utils.PreferencesUtils;

import java.util.List;

public class CategoryMenuAdapter extends RecyclerView.Adapter<CategoryMenuAdapter.ViewHolder> {

    /**
     * Backing list: its size is the item count, and adapter positions index into it directly.
     */
    private List<MenuCategory> menuCategories;
    private Context mContext;

    public CategoryMenuAdapter(List<MenuCategory> menuCategories,
                               Context mContext) {
        this.menuCategories = menuCategories;
        this.mContext = mContext;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener ItemClickListener) {
        this.mOnItemClickListener = ItemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        // 给ViewHolder设置布局文件
        View v = LayoutInflater.from(mContext).inflate(R.layout.category_menu_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Every bind first resets the background and hides the red marker, because a recycled row
        // may have been the selected one.
        viewHolder.mLinearLayout.setBackgroundResource(R.color.grey10);
        viewHolder.viewRed.setVisibility(View.GONE);
        // The comparison uses the holder's position, so a change to SELECT_POSITION only shows
        // once rows are bound again, for example after notifyDataSetChanged.
        if (viewHolder.getPosition() == ClassifyFragment.SELECT_POSITION) {
            viewHolder.mLinearLayout.setBackgroundResource(R.color.grey10);
            viewHolder.itemMenuText.setTextColor(mContext.getResources().getColor(R.color.grey700));
            viewHolder.viewRed.setVisibility(View.VISIBLE);
            //保存当前选中分类的id和name
            PreferencesUtils.setLongPreferences("tagId", "tagId", menuCategories.get(position).getCategoryTagId());
            PreferencesUtils.setStringPreferences("tagName", "tagName", menuCategories.get(position).getCategoryTagName());

        } else {
            // Unselected rows get a different grey background, grey text and the default typeface.
            viewHolder.mLinearLayout.setBackgroundResource(R.color.grey80);
            viewHolder.itemMenuText.setTextColor(mContext.getResources().getColor(R.color.grey500));
            viewHolder.itemMenuText.setTypeface(Typeface.DEFAULT);
        }
        // A null entry leaves the text as the recycled row last had it.
        if (menuCategories.get(position) != null)
        viewHolder.itemMenuText.setText(menuCategories.get(position).getCategoryTagName());
        setOnListener(viewHolder);
    }

    /**
     * If no listener is set at bind time, the row gets no click handler at all. The position is
     * read when the tap happens, so it matches the row's current place in the list.
     */
    protected void setOnListener(final RecyclerView.ViewHolder holder) {
        // 当前有控制点击事件时,为自己的条目设置点击事件监
        if (this.mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getPosition();
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // 设置 RecyclerView 条目个数
        return menuCategories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemMenuText;
        View viewV;
        LinearLayout mLinearLayout;
        View viewRed;

        public ViewHolder(View itemView) {
            // itemView即为 LayoutInflater 加载的布局文件
            super(itemView);
            itemMenuText = (TextView) itemView.findViewById(R.id.item_menu_text);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.black_lay);
            viewRed = itemView.findViewById(R.id.item_menu_view_red);

        }
    }
}
