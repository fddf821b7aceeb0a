/*
 * Shows a product's detail pictures as resizable images, one per bean, loading a source-size URL
 * for type 8 and a big-image URL for every other type. On each bind the holder rebuilds a shared
 * preview list of path strings from the constructor's picList, not from the adapter's own data.
 * That list leaves out type-8 pictures and ends with the html string. Tapping a picture opens the
 * help-centre web view when its type is 1000. Any other tap converts the preview list to
 * LocalMedia entries and opens the picture preview at the holder's position.
 */
package com.ralsatro.searchs.ui.adapter.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.product.ProductDetailforPicBean;
import com.ralsatro.searchs.ui.widget.ResizableImageView;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class ProductForPicAdapter extends RecyclerArrayAdapter<ProductDetailforPicBean> {

    private Context context;
    /**
     * Source for the preview list; it is replaced by the constructor's list and read again on
     * every bind.
     */
    List<ProductDetailforPicBean> picList = new ArrayList<>();
    /**
     * One list shared by all holders and cleared and refilled on each bind, so a click reads
     * whatever the most recent bind left in it.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * Appended as the final entry of every preview list.
     */
    private String html;

    /**
     * 在此构造函数中传递上下文,方便在adapter中使用context
     */
    public ProductForPicAdapter(Context context, List<ProductDetailforPicBean> picList, String html) {
        super(context);
        this.context = context;
        this.picList = picList;
        this.html = html;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        //传递加载布局文件
        return new HtmlViewHolder(parent, R.layout.item_product_pic);
    }

    class HtmlViewHolder extends BaseViewHolder<ProductDetailforPicBean> {
        ResizableImageView imgProduct = $(R.id.iv_product_pic);

        public HtmlViewHolder(ViewGroup parent, int resLayoutId) {
            super(parent, resLayoutId);
        }

        @Override
        public void setData(final ProductDetailforPicBean data) {
            super.setData(data);
            if (!TextUtils.isEmpty(data.getPicPath())) {
                // Paths already containing "http" are used unchanged; others are spliced, e.g.
                // type 8 with "a.jpg" goes through spliceSourceImageUrl, while type 3 goes through
                // spliceBigImageUrl.
                if (data.getType() == 8) {//类型8使用原图 无需将原图转为缩略图
                    ImageLoader.loadOriginImage(
                            data.getPicPath().contains("http") ? data.getPicPath() : ImageUtil.spliceSourceImageUrl(data.getPicPath()),
                            imgProduct, getContext());
                } else {
                    ImageLoader.loadOriginImage(
                            data.getPicPath().contains("http") ? data.getPicPath() : ImageUtil.spliceBigImageUrl(data.getPicPath()),
                            imgProduct, getContext());
                }
            }
            // Without this clear, every bind would append another copy of all paths plus another
            // html entry.
            stringList.clear(); //防止重复添加
            for (int i = 0; i < picList.size(); i++) {
                //类型8的图片不加入预览列表
                if (picList.get(i).getType() != 8) {
                    stringList.add(picList.get(i).getPicPath());
                }
            }
            // For three pictures where one is type 8, the preview holds two paths and then html,
            // three entries in all.
            stringList.add(html);//最后再加一个html的webView界面
            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转至帮助中心
                    if (data.getType() == 1000) {
                        IntentUtils.redirectWebView(context, data.getTypeUrl(), "帮助中心", false,
                                3, false);
                    } else {
                        IntentUtils.redirectPicturePreview(getContext(), getPosition(), parseProblemImages(stringList));
                    }
                }
            });
        }
    }

    /**
     * Turns each string into a LocalMedia, keeping strings that contain "http" and splicing the
     * rest to a source-image URL; this includes the trailing html entry. A null or empty list
     * yields an empty result.
     */
    private List<LocalMedia> parseProblemImages(List<String> urlPathList) {
        List<LocalMedia> localMedias = new ArrayList<>();
        if (null != urlPathList && urlPathList.size() > 0) {
            for (int i = 0; i < urlPathList.size(); i++) {
                String url = "";
                String picPath = urlPathList.get(i);
                if (picPath.contains("http")) {
                    url = picPath;
                } else {
                    url = ImageUtil.spliceSourceImageUrl((picPath));
                }
                KLog.i("url--", url);
                LocalMedia localMedia = new LocalMedia(url);
                localMedias.add(localMedia);
            }
        }
        return localMedias;
    }
}
