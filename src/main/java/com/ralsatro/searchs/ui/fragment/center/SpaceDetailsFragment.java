/*
 * Shows one space's detail page: a swipeable picture banner with a dot indicator above a
 * single-column product list. A caller builds it with getInstance, which stores the index and the
 * detail info in the arguments. onViewCreated reads them back, and initView creates the list, then
 * fills the product adapter and the banner from the info. Each banner picture loads a resized URL
 * with Glide and, on tap, opens a preview of the source-size URL. A page listener keeps the
 * indicator in step with the pager.
 */
package com.ralsatro.searchs.ui.fragment.center;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.banner.BannerAdapter;
import com.ralsatro.searchs.banner.ViewSwitcherHelper;
import com.ralsatro.searchs.entity.center.SpaceDetailInfo;
import com.ralsatro.searchs.ui.adapter.center.SpaceProductAdapter;
import com.ralsatro.searchs.ui.base.BaseFragment;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.bumptech.glide.Glide;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 空间详情
 */

public class SpaceDetailsFragment extends BaseFragment {
    private int index;
    private SpaceDetailInfo spaceDetailInfo;
    private RecyclerView recycler_space_detail;
    private SpaceProductAdapter spaceProductAdapter;
    ViewPager mViewpager;
    LinearLayout del;
    FrameLayout fl_space;

    ViewSwitcherHelper mViewSwitchHelper;//图片指示器
    /**
     * One inflated banner page per picture, in picture order, handed to BannerAdapter; cleared
     * before refilling so a second initView does not duplicate pages.
     */
    private List<View> mViewlist = new ArrayList<>();

    /**
     * The values go in the arguments Bundle, so a fragment the system recreates gets them back.
     * initView reads spaceDetailInfo, so it must be non-null.
     */
    public static SpaceDetailsFragment getInstance(int index, SpaceDetailInfo spaceDetailInfo) {
        SpaceDetailsFragment sf = new SpaceDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putSerializable("spaceDetailInfo", spaceDetailInfo);
        sf.setArguments(args);
        return sf;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        return inflater.inflate(R.layout.fragmnet_case_sapce, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is null unless arguments were set, so the fragment must come from
        // getInstance.
        index = getArguments().getInt("index");
        spaceDetailInfo = (SpaceDetailInfo) getArguments().getSerializable("spaceDetailInfo");
        initView(view);
    }

    private void initView(View view) {
        recycler_space_detail = (RecyclerView) view.findViewById(R.id.recycler_space_detail);
        mViewpager = (ViewPager) view.findViewById(R.id.viewPager);
        fl_space = (FrameLayout) view.findViewById(R.id.fl_space);
        del = (LinearLayout) view.findViewById(R.id.del);
        // Indicator dots are placed in del: the red drawable marks the current page and the grey
        // drawable the others.
        mViewSwitchHelper = new ViewSwitcherHelper(view.getContext(), del,
                view.getResources().getDrawable(R.mipmap.dian_red),
                view.getResources().getDrawable(R.mipmap.dian_grey));
        // Must run before the product fill below, because it creates spaceProductAdapter.
        setRecyclerHome(view);

        // An empty product list leaves the new adapter empty; a non-empty one replaces its
        // contents.
        if(spaceDetailInfo.getMapListsInside().size() >0) {
            spaceProductAdapter.clear();
            spaceProductAdapter.addAll(spaceDetailInfo.getMapListsInside());
        }

        // Only page selection matters: the indicator index follows the pager position, e.g.
        // swiping to the third picture marks dot 2.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mViewSwitchHelper.setCurrent(position);//设置指示器
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        if (spaceDetailInfo.getPicInside().size() > 0) {
            mViewlist.clear();
            // Page i of the pager shows picture i, so the indicator position and the picture index
            // match.
            for(int i = 0; i < spaceDetailInfo.getPicInside().size(); i++) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.banner_case_item, null);
                final ImageView imageView = (ImageView) v.findViewById(R.id.image_banner_item);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The banner shows the resized URL, while a tap previews the source-size URL built
                // from the same value.
                String imgurl = ImageUtil.spliceImageUrl4386(spaceDetailInfo.getPicInside().get(i).getValue());
                // Placeholder and error drawable are the same, so a failed load looks like one
                // still pending; dontAnimate shows the image without a crossfade.
                Glide.with(getActivity())
                        .load(imgurl)
                        .dontAnimate()
                        .placeholder(R.drawable.logo_default_bg)
                        .error(R.drawable.logo_default_bg)
                        .into(imageView);
                mViewlist.add(v);

                String imgUrl2;
                imgUrl2 = ImageUtil.spliceSourceImageUrl(spaceDetailInfo.getPicInside().get(i).getValue());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns early when isFastDoubleClick reports a rapid repeat tap, so the
                        // repeat opens no second preview.
                        if (DoubleClickUtil.isFastDoubleClick()) {
                            return;
                        }
                        IntentUtils.redirectPicturePreview(getActivity(), imgUrl2, true);
                    }
                });

            }

            // Adapter and indicator are set once after the loop; the indicator starts at 0 to
            // match the pager's first page.
            mViewpager.setAdapter(new BannerAdapter(mViewlist));
            mViewSwitchHelper.setViewSwitcherTip(mViewlist.size(), 0);//设置指示器
            // The banner frame is shown only when there is at least one picture; with none it is
            // GONE and takes no space.
            fl_space.setVisibility(View.VISIBLE);
        } else {
            fl_space.setVisibility(View.GONE);
        }


    }

    private void setRecyclerHome(View view) {
        // A span count of 1 makes the grid lay out as a single vertical column.
        GridLayoutManager gl = new GridLayoutManager(getActivity(), 1);
        recycler_space_detail.setLayoutManager(gl);
        spaceProductAdapter = new SpaceProductAdapter(getActivity());
        recycler_space_detail.setHasFixedSize(true);
        // Nested scrolling is off, so the list moves with its scrolling parent instead of
        // scrolling by itself.
        recycler_space_detail.setNestedScrollingEnabled(false);
        recycler_space_detail.setAdapter(spaceProductAdapter);
    }

    /**
     * 本地路径添加父类Media
     */
    private List<LocalMedia> parseProblemImages(List<String> list) {
        List<LocalMedia> result = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String temp = list.get(i);
                KLog.i("url--", temp);
                result.add(new LocalMedia(temp));
            }
        }
        return result;
    }
}
