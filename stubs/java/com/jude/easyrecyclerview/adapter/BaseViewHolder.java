// Stand-in for com.jude:easyrecyclerview:4.4.2 (com.jude.easyrecyclerview.adapter.BaseViewHolder),
// which the registry does not serve. A row holder that inflates its layout into the parent and
// receives its item through setData.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(@IdRes int id) {
        return (T) itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /**
     * Position within the adapter's data list. RecyclerArrayAdapter puts its data rows first and
     * its footers after them, so this is the adapter position (NO_POSITION while unbound).
     */
    protected int getDataPosition() {
        return getAdapterPosition();
    }
}
