/*
 * Linear layout that inflates the banner module layout into itself and binds its advertise banner
 * through ButterKnife. On setData it hands the advertising items to that banner and starts it
 * scrolling.
 */
package com.ralsatro.searchs.ui.widget.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.advertise.AdvertisingData;
import com.ralsatro.searchs.ui.widget.banner.HomeAdvertiseBanner;

public class HomeBannerView extends LinearLayout {

    private Context context;
    @BindView(R.id.home_advertise_banner)
    HomeAdvertiseBanner homeAdvertiseBanner;

    public HomeBannerView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_banner_module, this);
        // Binding has to follow inflation, because the generated binding looks up the banner id
        // among the children just inflated and throws if the id is absent.
        ButterKnife.bind(this);
    }

    public void setData(AdvertisingData data) {
        // Null data, a null item list or an empty list leave the banner as it was.
        if (data != null && data.getAdvertisingItems() != null && data.getAdvertisingItems().size() > 0) {
            homeAdvertiseBanner.setSource(data.getAdvertisingItems()).startScroll();
        }
    }
}
