/*
 * Plain RecyclerView adapter that shows MitoInfo pictures, each half the screen wide with its
 * height scaled to the item's waterfall size. upDataList must be called to supply data: it
 * replaces the list, refreshes the view and rebuilds stringList with the picture paths in the same
 * order. Until then the list is empty and getItemCount returns 0.
 */
package com.ralsatro.searchs.ui.adapter.mito;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.mito.MitoInfo;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MitoListAdapter extends RecyclerView.Adapter<MitoListAdapter.ViewHolder> {
    private Context context;
    /**
     * Picture paths that run parallel to mList, index for index, rebuilt on every upDataList call.
     */
    List<String> stringList = new ArrayList<String>();

    public MitoListAdapter(Context context) {
        this.context = context;

    }

    private List<MitoInfo> mList = new ArrayList<>();

    /**
     * Stores the caller's list itself, not a copy, so later changes to it show up at the next
     * bind, and a null list throws at mList.size(). stringList is rebuilt after
     * notifyDataSetChanged, which works because binding reads only mList.
     */
    public void upDataList(List<MitoInfo> dataList) {
        mList = dataList;
        notifyDataSetChanged();
        stringList.clear();
        for (int i = 0; i < mList.size(); i++) {
            stringList.add(mList.get(i).getPicPath());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_mito, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Sizing follows the same rule as the other list adapters: a 720-pixel screen gives width
        // 360, and a 400 x 600 source gives a scale of 0.9 and a height of 540.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.iv_mito_pic.getLayoutParams();    //取图片控件当前的布局参数
        float width = context.getResources().getDisplayMetrics().widthPixels / 2;  //宽为屏幕宽度的一半
        params.width = (int) width;
        float trueWidth = width + 0;
        float brodio = trueWidth / mList.get(position).getWaterfallWidth();
        params.height = (int) (mList.get(position).getWaterfallHeight() * brodio);// 高按原图比例缩放
        holder.iv_mito_pic.setLayoutParams(params);
        ImageLoader.loadOriginImage(ImageUtil.spliceBigImageUrl550(mList.get(position).getPicPath()), holder.iv_mito_pic, context);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private List<LocalMedia> parseProblemImages(List<String> mList) {
        List<LocalMedia> mDataList = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                String path = mList.get(i);
                KLog.i("url--", path);
                mDataList.add(new LocalMedia(path));
            }
        }
        return mDataList;
    }

    /**
     * Caches the image view lookup so that each bind avoids findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_mito_pic;

        public ViewHolder(View view) {
            super(view);

            iv_mito_pic = (ImageView) view.findViewById(R.id.iv_mito_pic);
        }

    }
}
