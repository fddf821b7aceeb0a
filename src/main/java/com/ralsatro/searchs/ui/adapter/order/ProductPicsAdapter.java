/*
 * Shows product detail pictures in a list, loading each as a small collect-size image, or a
 * default logo when its path is empty. The adapter keeps its own picList from the constructor, and
 * every bind rebuilds the shared stringList from all of picList's paths. A tap on any picture
 * opens the picture preview at that row's position, with the whole set converted to LocalMedia, so
 * the preview can page through every picture.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.ProductBigPicInfo;
import com.ralsatro.searchs.ui.widget.RoundAngleImageView;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页下方商品大图Adapter
 */
public class ProductPicsAdapter extends RecyclerArrayAdapter<ProductBigPicInfo>{

    /**
     * Shared by all holders and cleared, then refilled from picList, on every bind, so it mirrors
     * picList as of the latest bind.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * Holds the list passed to the constructor; preview paths are read from it, not from the
     * adapter's own items.
     */
    List<ProductBigPicInfo> picList = new ArrayList<>();

    public ProductPicsAdapter(Context context, List<ProductBigPicInfo> list) {
        super(context);
        this.picList = list;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(parent,R.layout.item_product_details_pic);
    }

    /**
     * 将图片路径转换为预览用的图片列表
     */
    private List<LocalMedia> parseProblemImages(List<String> images) {

        // Null or empty input yields an empty list rather than null.
        List<LocalMedia> localMediaList = new ArrayList<>();
        if (images != null && images.size() > 0) {

            String url = "";
            for (int i = 0; i< images.size(); i++) {

                // A path that already contains "http" is used as it is. Any other path is made
                // into a full source-size URL by ImageUtil.spliceSourceImageUrl.
                if (images.get(i).contains("http")) {

                    url = images.get(i);
                } else {

                    url = ImageUtil.spliceSourceImageUrl(images.get(i));
                }
                KLog.i("url--", url);
                localMediaList.add(new LocalMedia(url));
            }
        }
        return localMediaList;
    }

    class CategoryViewHolder extends BaseViewHolder<ProductBigPicInfo> {
        private RoundAngleImageView imagePic=(RoundAngleImageView) $(R.id.image_pic);

        public CategoryViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }
        @Override
        public void setData(ProductBigPicInfo data) {
            super.setData(data);
            if (!TextUtils.isEmpty(data.getPicPath())) {
               String imgUrl = ImageUtil.spliceCollectSmallImageUrl(data.getPicPath());
                Log.d("退款", "-----imageUrl---->" + imgUrl);
                ImageLoader.loadOriginImage(imgUrl, imagePic, getContext());
            } else {
                // With an empty path, Glide shows the bundled default logo, center-cropped and
                // with no animation.
                Glide.with(getContext()).load(R.drawable.logo_default_img).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(imagePic);
            }

            stringList.clear();
            for (int i = 0; i < picList.size(); i++) {

                stringList.add(picList.get(i).getPicPath());
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getPosition gives this row's index, which the preview uses as its starting
                    // picture within the converted list.
                    IntentUtils.redirectPicturePreview(getContext(), getPosition(),
                            parseProblemImages(stringList));
                }
            });
        }

    }
}
