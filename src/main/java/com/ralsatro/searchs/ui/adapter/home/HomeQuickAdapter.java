/*
 * Fills a grid of quick-entry cells, each showing a drawable resource and a title taken from a
 * QuickEntity; no click handling is set here.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.home.QuickEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class HomeQuickAdapter extends RecyclerArrayAdapter<QuickEntity> {
    public HomeQuickAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell uses the home_grid_item layout and the same holder type, whatever the view
        // type.
        return new HomeQuickHolder(parent, R.layout.home_grid_item);
    }

    class HomeQuickHolder extends BaseViewHolder<QuickEntity> {
        ImageView imageGridItem;
        TextView textGridItem;

        public HomeQuickHolder(ViewGroup parent, @LayoutRes int layoutid) {
            super(parent, layoutid);
            imageGridItem = $(R.id.image_grid_item);
            textGridItem = $(R.id.text_grid_item);
        }

        @Override
        public void setData(QuickEntity quickEntity) {
            super.setData(quickEntity);
            // The entity supplies a resource id, so the image comes from the app's own resources
            // rather than from a URL load as in the other home adapters.
            imageGridItem.setImageResource(quickEntity.getBackgroundRes());
            textGridItem.setText(quickEntity.getTitle());
        }
    }


}
