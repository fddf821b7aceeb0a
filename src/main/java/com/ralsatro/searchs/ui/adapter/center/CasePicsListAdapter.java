/*
 * Shows a grid or list of case pictures from PicsData entries and opens a full-screen preview when
 * one is tapped. setData loads each thumbnail and installs a click handler. On a tap, the handler
 * collects every non-null picture value from the adapter's whole data set into the shared
 * stringList. It works out where the tapped picture sits among those values, and
 * parseProblemImages turns the values into LocalMedia items for the preview.
 */
package com.ralsatro.searchs.ui.adapter.center;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.center.PicsData;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 案例列表
 */
public class CasePicsListAdapter extends RecyclerArrayAdapter<PicsData> {
    private Context context;
    /**
     * Shared by every holder and rebuilt from scratch on each tap, so it only reflects the data at
     * the moment of the last click.
     */
    private List<String> stringList = new ArrayList<>();

    public CasePicsListAdapter(Context context) {
        super(context);
        this.context = context;
        stringList.clear();

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponDetailViewHolder(parent, R.layout.item_case_list_pics);
    }

    class CouponDetailViewHolder extends BaseViewHolder<PicsData> {

        private ImageView iv_item_case_pic;
        private LinearLayout ll_case_all;

        public CouponDetailViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            iv_item_case_pic = $(R.id.iv_item_case_pic);
            ll_case_all = $(R.id.ll_case_all);

        }

        @Override
        public void setData(final PicsData data) {
            super.setData(data);

            // A null value starts no image load.
            if (data.getValue() != null) {
                ImageLoader.loadOriginImage(ImageUtil.spliceHomeProductImageUrl(data.getValue()), iv_item_case_pic, context);
            }

            ll_case_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Entries with a null value are left out of the preview, so each one before
                    // the tapped entry shifts its index down by one. For example, with values [a,
                    // null, b, c] and a tap on c at position 3, stringList becomes [a, b, c] and
                    // position drops to 2, c's index there.
                    int position = getDataPosition();
                    stringList.clear();
                    List<PicsData> all = getAllData();
                    for (int i = 0; i < all.size(); i++) {
                        String value = all.get(i).getValue();
                        if (value != null) {
                            stringList.add(value);
                        } else if (i < getDataPosition()) {
                            position--;
                        }
                    }
                    // Thumbnails use spliceHomeProductImageUrl, but the preview URLs come from
                    // parseProblemImages.
                    IntentUtils.redirectPicturePreview(context, position, parseProblemImages(stringList));
                }
            });

        }
    }

    /**
     * Converts picture values to preview media in the same order. A value containing "http" is
     * used as is, and any other value goes through ImageUtil.spliceSourceImageUrl. A null or empty
     * list yields an empty list.
     */
    private List<LocalMedia> parseProblemImages(List<String> pics) {
        List<LocalMedia> medias = new ArrayList<>();
        if (null != pics && pics.size() > 0) {
            String url;
            for (int i = 0; i < pics.size(); i++) {
                if (pics.get(i).contains("http")) {
                    url = pics.get(i);
                } else {
                    url = ImageUtil.spliceSourceImageUrl(pics.get(i));
                }
                KLog.i("url--", url);
                medias.add(new LocalMedia(url));
            }
        }
        return medias;
    }

}
