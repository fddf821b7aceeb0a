/*
 * Shows pictures in a recycler list, one image per row, and opens a full-screen preview of the
 * whole set when one is tapped. The holder's setData loads each row's image and installs its tap
 * handler. On a tap, fillPreviewUrls walks getAllData in row order, skips empty paths, refills the
 * shared stringList and returns the tapped item's index in it. parseProblemImages then wraps each
 * URL in a LocalMedia, and the preview is started at that index. Because stringList is rebuilt on
 * every tap, it matches the adapter's data at that moment.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.ProductBigPicsInfo;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class OfflineShopPicsAdapter extends RecyclerArrayAdapter<ProductBigPicsInfo> {
    public OfflineShopPicsAdapter(Context context){
        super(context);
    }

    /**
     * URLs for the preview, rebuilt in row order, one entry per non-empty path, when a picture is
     * tapped.
     */
    List<String> stringList = new ArrayList<>();

    //按行顺序重建stringList，返回item在其中的下标
    private int fillPreviewUrls(ProductBigPicsInfo item){
        // Clearing first keeps URLs from an earlier tap from piling up, since stringList is shared
        // by every row.
        stringList.clear();
        // Stays 0 when the item is not in the data or has an empty path, so the preview then opens
        // at the first picture.
        int start = 0;
        for (ProductBigPicsInfo info : getAllData()){
            String path = info.getPicPath();
            if (TextUtils.isEmpty(path)) continue;
            // Compared by reference and taken before the add, so it equals the index the item's
            // URL is about to get; e.g. paths a, empty, c with c tapped give start 1.
            if (info == item) start = stringList.size();
            stringList.add(path.contains("http") ? ImageUtil.spliceSourceImageUrl2(path) : ImageUtil.spliceSourceImageUrl(path));
        }
        return start;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsDetailsListViewHolder(parent, R.layout.item_offline_pic);
    }

    //将获取到的图片URL集合转为预览所需的LocalMedia列表
    private List<LocalMedia> parseProblemImages(List<String> urls){
        List<LocalMedia> images = new ArrayList<>();
        // Null or empty input gives an empty list instead of an exception.
        if(urls != null && urls.size() >0){
            for(int i=0;i<urls.size();i++){
                String str;
                if (urls.get(i).contains("http")){
                    str = urls.get(i);
                }else {
                    str = ImageUtil.spliceSourceImageUrl(urls.get(i));
                }
                KLog.i("url--",str);
                images.add(new LocalMedia(str));
            }
        }
        return images;
    }

    class NewsDetailsListViewHolder extends BaseViewHolder<ProductBigPicsInfo> {
        private ImageView iv_offline_pics;

        public NewsDetailsListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            iv_offline_pics = $(R.id.iv_offline_pics);
        }

        @Override
        public void setData(final ProductBigPicsInfo data) {
            super.setData(data);
            // A null or empty path clears the image and click listener.
            if (!TextUtils.isEmpty(data.getPicPath())){
                String imageUrl;
                // An absolute path is displayed as given, a relative one through its origin URL.
                // fillPreviewUrls gives the preview their source URLs.
                if (data.getPicPath().contains("http")){
                    ImageLoader.loadOriginImage(data.getPicPath(),iv_offline_pics, getContext());
                }else {
                    imageUrl = ImageUtil.spliceOriginImageUrl(data.getPicPath());
                    Log.d("线下店","----线下店--imageUrl->"+imageUrl);
                    ImageLoader.loadOriginImage(imageUrl,iv_offline_pics, getContext());
                }
                // Replaced on every bind, so a recycled holder's tap refers to the item it shows
                // now.
                iv_offline_pics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row's index among non-empty paths is found at click time and is
                        // used as the starting index into the converted stringList.
                        int start = fillPreviewUrls(data);
                        IntentUtils.redirectPicturePreview(getContext(),start,parseProblemImages(stringList));
                    }
                });
            } else {
                // Needed because holders are recycled: without it, a row with no picture would
                // keep the previous row's image and open its preview.
                iv_offline_pics.setImageDrawable(null);
                iv_offline_pics.setOnClickListener(null);
            }
        }
    }
}
