/*
 * Lists the user's collection labels as cards, each with a cover picture, a name and an item
 * count. Each bind fills these from one CollectionLabelsInfo and shows an edit control only for
 * non-default labels. It also wires two taps: the edit control opens the label editor redirect and
 * the card opens that label's collection list, and both are given the same data object.
 */
package com.ralsatro.searchs.ui.adapter.mito;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.mito.CollectionLabelsInfo;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MitoCollectionMangementAdapter extends RecyclerArrayAdapter<CollectionLabelsInfo> {
    private Context context;

    public MitoCollectionMangementAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseCenterListViewHolder(parent, R.layout.item_mito_collection);
    }

    class CaseCenterListViewHolder extends BaseViewHolder<CollectionLabelsInfo> {
        private ImageView iv_management_pic;
        private TextView tv_management_name;
        private TextView tv_management_num;
        private TextView tv_management_edit;

        public CaseCenterListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            iv_management_pic = $(R.id.iv_management_pic);
            tv_management_name = $(R.id.tv_management_name);
            tv_management_num = $(R.id.tv_management_num);
            tv_management_edit = $(R.id.tv_management_edit);
        }

        @Override
        public void setData(CollectionLabelsInfo data) {
            super.setData(data);
            // A null item updates nothing, so every view keeps what the recycled holder showed
            // before, including its old click listeners.
            if (data != null) {
                // Without a label picture, a fixed default collect image is loaded instead, so a
                // recycled view never keeps another label's cover.
                if (data.getLabelPic() != null) {
                    ImageLoader.loadOriginImage(ImageUtil.spliceBigImageUrl780(data.getLabelPic()), iv_management_pic, context);
                } else {
                    ImageLoader.loadOriginImage("https://cdn.example/img/collectDefault.png", iv_management_pic, context);
                }
                // A null name hides the name view rather than showing empty text, and the other
                // branch makes the view visible again for recycled rows.
                if (data.getLabelName() != null) {
                    tv_management_name.setText(data.getLabelName());
                    tv_management_name.setVisibility(View.VISIBLE);
                } else {
                    tv_management_name.setVisibility(View.GONE);
                }
                // Counts are shown in brackets: 5 gives (5), while 0 or a negative count gives
                // (0).
                if (data.getCollectionNum() > 0) {
                    tv_management_num.setText("(" + data.getCollectionNum() + ")");
                }else{
                    tv_management_num.setText("(0)");
                }
                // Only defaultLabel 1 hides the edit control and every other value shows it; both
                // branches run so that recycled rows reset.
                if (data.getDefaultLabel() == 1) {
                    tv_management_edit.setVisibility(View.GONE);
                } else {
                    tv_management_edit.setVisibility(View.VISIBLE);
                }
                tv_management_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.redirectToMitoEdit(context, data);
                    }
                });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.redirectToMitoCollectionList(context, data);
                    }
                });
            }
        }
    }

}
