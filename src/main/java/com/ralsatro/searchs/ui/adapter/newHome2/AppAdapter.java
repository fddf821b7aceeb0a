/*
 * Shows one page of market entries in a grid. The constructor copies once the slice of the given
 * list that falls on the requested page, and getView binds each copied entry's picture and
 * category tag name into an item_gridview cell. Tapping a cell passes that entry's category tag id
 * and name to IntentUtils.goToCityBuy. Entries added to or removed from the source list later are
 * not seen, because the slice was already copied.
 */
package com.ralsatro.searchs.ui.adapter.newHome2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.newHome.MarketData;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class AppAdapter extends BaseAdapter {

    private List<MarketData> mList;
    private Context mContext;


    /**
     * Page n covers source indexes n*15 up to, but not including, (n+1)*15.
     */
    public static final int APP_PAGE_SIZE = 15;
    private PackageManager pm;

    public AppAdapter(Context context, List<MarketData> list, int page) {
        mContext = context;
        pm=context.getPackageManager();
        mList = new ArrayList<MarketData>();
        // The loop stops at the page end or the list size, whichever comes first. Page 2 of a
        // 38-entry list keeps indexes 30 to 37. A page past the end leaves mList empty, so
        // getCount returns 0. page must not be negative, or list.get receives a negative index.
        int displayPage = page * APP_PAGE_SIZE;
        int end = (page + 1) * APP_PAGE_SIZE;
        for (int i = displayPage; i < list.size() && i < end; i++) {
            mList.add(list.get(i));
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_gridview, parent, false);
        }
        final MarketData appInfo = mList.get(position);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
        TextView textView = (TextView) convertView.findViewById(R.id.textView);
        LinearLayout ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
        ImageLoader.loadOriginImage(appInfo.getPicPath()!=null?ImageUtil.spliceSmallImageUrl2(appInfo.getPicPath()):"", imageView, mContext);
        textView.setText(appInfo.getCategoryTagName());
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.goToCityBuy(mContext, appInfo.getCategoryTagId(), appInfo.getCategoryTagName());
            }
        });
        return convertView;
    }
}
