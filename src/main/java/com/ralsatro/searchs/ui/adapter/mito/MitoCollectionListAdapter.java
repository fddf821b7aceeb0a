/*
 * Shows product pictures from collection pages, each image half the screen wide with its height
 * scaled to the item's source aspect ratio. setData sizes the image view from the item's waterfall
 * width and height, loads a URL built by ImageUtil.spliceBigImageUrl550 from the product picture,
 * and shows the product name. On tap it hands the row's data position and the adapter's whole list
 * to the picture preview redirect. The private helpers turn a path list into LocalMedia objects
 * and map numeric space and style codes to Chinese labels.
 */
package com.ralsatro.searchs.ui.adapter.mito;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.mito.CollectionsPageInfo;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MitoCollectionListAdapter extends RecyclerArrayAdapter<CollectionsPageInfo> {
    /**
     * Held for the display metrics lookup and for the image loader and redirect calls inside the
     * holder.
     */
    private Context context;

    public MitoCollectionListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseCenterListViewHolder(parent, R.layout.item_list_mito);
    }

    class CaseCenterListViewHolder extends BaseViewHolder<CollectionsPageInfo> {
        private TextView tv_mito_type;
        private ImageView iv_mito_pic;

        public CaseCenterListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            iv_mito_pic = $(R.id.iv_mito_pic);
            tv_mito_type = $(R.id.tv_mito_type);
        }

        @Override
        public void setData(CollectionsPageInfo data) {
            super.setData(data);
            // The cast only holds while iv_mito_pic sits in a LinearLayout in item_list_mito; any
            // other parent type throws ClassCastException here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_mito_pic.getLayoutParams();    //取图片控件当前的布局参数
            // widthPixels / 2 is integer division done before the float conversion, so a
            // 1081-pixel screen gives 540.
            float width = context.getResources().getDisplayMetrics().widthPixels / 2;  //宽为屏幕宽度的一半
            params.width = (int) width;
            float trueWidth = width + 0;
            // Example: width 540 and a 600 x 900 source give a scale of 0.9 and a height of 810.
            // The division is in float, so a zero waterfall width does not throw.
            float brodio = trueWidth / data.getWaterfallWidth();
            params.height = (int) (data.getWaterfallHeight() * brodio);// 高按原图比例缩放
            iv_mito_pic.setLayoutParams(params);
            ImageLoader.loadOriginImage(ImageUtil.spliceBigImageUrl550(data.getProductPic()), iv_mito_pic, context);
            tv_mito_type.setText(data.getProductName());
            // Setting the listener on every bind replaces the one left by the item this recycled
            // view showed before. getDataPosition is read at tap time, so the tap reports the
            // row's current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.redirectPicturePreviewMito2(context, getDataPosition(), getAllData());
                }
            });
        }
    }

    /**
     * Wraps each path in a LocalMedia in input order, logging it first; a null or empty input
     * gives an empty list, never null.
     */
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
     * Maps a space code to its Chinese label: codes 1 to 18, 49 and 50 each have one, and any
     * other code, including 0 and negatives, falls through to the empty string.
     */
    private String getSpaceType(int code) {
        String type = "";
        switch (code) {
            case 1:
                type = "客厅";
                break;
            case 2:
                type = "餐厅";
                break;
            case 3:
                type = "卧室";
                break;
            case 4:
                type = "书房";
                break;
            case 5:
                type = "儿童房";
                break;
            case 6:
                type = "厨房";
                break;
            case 7:
                type = "卫生间";
                break;
            case 8:
                type = "阳台";
                break;
            case 9:
                type = "玄关";
                break;
            case 10:
                type = "飘窗";
                break;
            case 11:
                type = "衣帽间";
                break;
            case 12:
                type = "榻榻米";
                break;
            case 13:
                type = "楼梯";
                break;
            case 14:
                type = "庭院";
                break;
            case 15:
                type = "露台";
                break;
            case 16:
                type = "阁楼";
                break;
            case 17:
                type = "地下室";
                break;
            case 18:
                type = "过道";
                break;
            case 49:
                type = "小户型";
                break;
            case 50:
                type = "组合";
                break;
        }
        return type;
    }

    /**
     * Same pattern for style codes: 1 to 7 and 20 are mapped, and every other value returns the
     * empty string.
     */
    private String getStyle(int type) {
        String style = "";
        switch (type) {
            case 1:
                style = "现代";
                break;
            case 2:
                style = "简约";
                break;
            case 3:
                style = "简欧简美";
                break;
            case 4:
                style = "新中式";
                break;
            case 5:
                style = "传统欧美";
                break;
            case 6:
                style = "工业";
                break;
            case 7:
                style = "北欧";
                break;
            case 20:
                style = "其他";
                break;
        }
        return style;
    }

}
