/*
 * Shows forum items as checkable tags in a popup grid where only one item is checked at a time.
 * The checked flag is stored on each HomeForumItem. A click marks its item checked, clears the
 * others and redraws the grid through setOtherStyle, then reports the item and its position to
 * PopCallBack. setCheckedPosition lets a caller preselect an item the same way.
 */
package com.ralsatro.searchs.ui.adapter.forum;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.callback.PopCallBack;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ForumPopAdapter extends RecyclerArrayAdapter<HomeForumItem> {
    private PopCallBack popCallBack;

    public void setPopCallBack(PopCallBack popCallBack) {
        this.popCallBack = popCallBack;
    }

    public ForumPopAdapter(Context context) {
        super(context);
    }

    public void setCheckedPosition(int position) {
        setOtherStyle(position);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopViewHolder(parent, R.layout.homeforum_pop_item);
    }


    class PopViewHolder extends BaseViewHolder<HomeForumItem> {
        CheckBox textPopItem;

        public PopViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            textPopItem = $(R.id.checkbox_pop_item);
        }

        @Override
        public void setData(final HomeForumItem data) {
            super.setData(data);

            // Each tag is a fifth of the screen width, so about five fit per line once the margins
            // are counted.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((getContext().getResources().getDisplayMetrics().widthPixels) / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 10, 10, 10);
            textPopItem.setLayoutParams(layoutParams);
            textPopItem.setText(data.getForumName());
            if (data.isChecked()) {
                textPopItem.setBackground(getContext().getResources().getDrawable(R.drawable.bg_poptag_pressed));
                textPopItem.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            } else {
                textPopItem.setBackground(getContext().getResources().getDrawable(R.drawable.bg_poptag_normal));
                textPopItem.setTextColor(getContext().getResources().getColor(R.color.grey700));
            }

            // Styles the tapped tag at once, then setOtherStyle rebinds every row from the flags.
            // The callback must have been set before the first click.
            textPopItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textPopItem.setBackground(getContext().getResources().getDrawable(R.drawable.bg_poptag_pressed));
                    setOtherStyle(getPosition());
                    textPopItem.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                    popCallBack.checkForm(data, getPosition());
                }
            });
        }
    }

    /**
     * Checks only the item at position and unchecks all others, then redraws every row. A position
     * outside the data leaves every item unchecked.
     */
    private void setOtherStyle(int position) {
        for (int i = 0; i < getAllData().size(); i++) {
            if (i != position) {
                getAllData().get(i).setChecked(false);
            } else {
                getAllData().get(i).setChecked(true);
            }
        }
        notifyDataSetChanged();
    }

}
