/*
 * Home screen that asks a HomePresenter for home data and spreads the results over a banner, a
 * design section, a space section and two product sections. After the base class sets up the view,
 * the fragment shows its loading state and requests data. The presenter answers through the
 * HomeView callbacks, with getDataSuccess routing each list element to a section by its runtime
 * type. Load, content, empty and error states are delegated to base class helpers, and the
 * load-more callbacks do nothing.
 */
package com.ralsatro.searchs.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.advertise.AdvertisingData;
import com.ralsatro.searchs.entity.home.HomeDesignForum;
import com.ralsatro.searchs.entity.home.HomeProductsForum;
import com.ralsatro.searchs.entity.home.HomeSpaceForum;
import com.ralsatro.searchs.presenter.home.HomePresenter;
import com.ralsatro.searchs.ui.base.BaseHomeFragment;
import com.ralsatro.searchs.ui.widget.banner.HomeAdvertiseBanner;
import com.ralsatro.searchs.ui.widget.home.HomeDesignLayout;
import com.ralsatro.searchs.ui.widget.home.HomeProductsLayout;
import com.ralsatro.searchs.ui.widget.home.HomeSpaceLayout;
import com.ralsatro.searchs.view.HomeView;

import java.util.List;

public class MainFragment extends BaseHomeFragment<HomePresenter> implements HomeView {

    @BindView(R.id.home_advertise_banner)
    HomeAdvertiseBanner homeAdvertiseBanner;
    @BindView(R.id.home_design_layout)
    HomeDesignLayout homeDesignLayout;
    @BindView(R.id.home_space_layout)
    HomeSpaceLayout homeSpaceLayout;
    @BindView(R.id.home_soft_layout)
    HomeProductsLayout homeSoftLayout;//软装单品
    @BindView(R.id.home_material_layout)
    HomeProductsLayout homeMaterialLayout;//精选材料

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        showLoading();
        getData();
    }

    private void setHomeAdvertiseBanner(AdvertisingData advertisingData) {
        // The banner is filled and starts scrolling only when there is at least one advertising
        // item; otherwise it is left as it was.
        if (advertisingData != null && null != advertisingData.getAdvertisingItems() &&
                advertisingData.getAdvertisingItems().size() > 0) {
            homeAdvertiseBanner.setSource(advertisingData.getAdvertisingItems()).startScroll();
        }
    }

    private void setHomeDesignLayout(HomeDesignForum designForum) {
        if (designForum != null) {
            homeDesignLayout.setData(getActivity(), designForum);
        }
    }

    private void setHomeSpaceLayout(HomeSpaceForum spaceForum) {
        if (spaceForum != null) {
            homeSpaceLayout.setData(getActivity(), spaceForum);
        }
    }

    private void setHomeProductsLayout(HomeProductsForum productsForum) {
        if (productsForum != null) {
            // A forum whose name matches the soft-furnishing label goes to homeSoftLayout, and any
            // other products forum goes to homeMaterialLayout. This lets two product forums in one
            // result list fill both sections.
            if (productsForum.getForumName().equals("软装单品")) {
                homeSoftLayout.setData(getActivity(), productsForum);
            } else {
                homeMaterialLayout.setData(getActivity(), productsForum);
            }
        }
    }

    @Override
    protected void getData() {
        // The initial load passes 1 and onRefresh passes 2; the presenter decides what each value
        // means.
        mvpPresenter.getHomeDataReq(1);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getHomeDataReq(2);
    }

    @Override
    public void getDataSuccess(List<Object> resultList) {
        if (resultList != null && resultList.size() > 0) {
            // Elements are applied in list order, so a later element of the same type is passed to
            // the same section after an earlier one; elements of any other type are skipped.
            for (int i = 0; i < resultList.size(); i++) {
                Object object = resultList.get(i);
                if (object instanceof AdvertisingData) {
                    setHomeAdvertiseBanner((AdvertisingData) object);
                } else if (object instanceof HomeDesignForum) {
                    setHomeDesignLayout((HomeDesignForum) object);
                } else if (object instanceof HomeSpaceForum) {
                    setHomeSpaceLayout((HomeSpaceForum) object);
                } else if (object instanceof HomeProductsForum) {
                    setHomeProductsLayout((HomeProductsForum) object);
                }
            }
        }
    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }


    @Override
    public void showLayoutContent() {
        showContent();
    }


    @Override
    public void showLayoutEmpty() {
        // The empty state shows a no-data message with an empty second argument.
        showEmpty("暂无数据", "");
    }

    @Override
    public void showLayoutError(int easyResponseStatus) {
        commFailResult(easyResponseStatus);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Only dismisses the progress dialog; showLoad is empty, so this view never opens that
        // dialog itself.
        dismissProgressDialog();
    }
}
