/*
 * Shows one category of brands as a sectioned four-column grid, with a letter index bar beside it.
 * The page index passed to getInstance selects brandType. getData sends brandType to
 * BrandDataPresenter together with a fixed 1 and the current substation type. The presenter
 * answers through the BrandCenterView callbacks. Chiefly it calls getDataSuccess, which copies the
 * results into the fragment's lists and builds the grid adapter and the letter listener. A sticky
 * MainEvent whose what is 0 starts a fresh request after login while the view exists.
 */
package com.ralsatro.searchs.ui.fragment.brand;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.brand.BrandItem;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.presenter.brand.BrandDataPresenter;
import com.ralsatro.searchs.ui.activity.brand.IndexBar;
import com.ralsatro.searchs.ui.adapter.brand.BrandItemAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.view.BrandCenterView;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandDataFragment extends BaseLoadFragment<BrandDataPresenter> implements BrandCenterView {


    private RecyclerView mRv;

    private IndexBar indexBar;
    private TextView mTvLetter;
    private Handler mHander = new Handler();
    /**
     * brandItems feeds the adapter and letters feeds the index bar. namesList is searched by
     * letter so that the position of a match can serve as a scroll position.
     */
    private List<BrandItem> brandItems = new ArrayList<>();
    private ArrayList<String> letters = new ArrayList<String>();
    private ArrayList<String> namesList = new ArrayList<String>();
    private BrandItemAdapter brandItemAdapter;
    private int index = 0;
    private int brandType;
    GridLayoutManager layoutManager;

    /**
     * The index goes into the arguments as well as the field. The framework recreates fragments
     * through the no-argument constructor and restores only the arguments, and initData reads the
     * index back from them.
     */
    public static BrandDataFragment getInstance(int index) {
        Log.d("分站","----品牌--->"+index);
        BrandDataFragment sf = new BrandDataFragment();
        sf.index = index;
        Bundle args = new Bundle();
        args.putInt("index", index);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brand, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The guard keeps a second onViewCreated, for example after the view is rebuilt, from
        // registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initData must run before getData, which sends the brandType that initData sets. initUI
        // must run before any response arrives, because getDataSuccess uses mRv and indexBar.
        initData();
        initUI(view);
        getData();
        showLoading();
    }

    /**
     * Because the subscription is sticky, the most recent MainEvent posted before registration is
     * delivered as soon as register runs in onViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0, sticky = true)
    public void onEvent(MainEvent mainEvent) {

        int what = mainEvent.getWhat();
        if (what == 0 && HomeApp.hasLogin) {
            //登录成功重新获取数据
            getData();
            showLoading();
        }

    }

    @Override
    protected BrandDataPresenter createPresenter() {
        return new BrandDataPresenter(getContext(), this);
    }

    private void initData() {
        if (getArguments() != null) {
            // The field value set by getInstance is the fallback when the key is absent.
            index = getArguments().getInt("index", index);
        }

        // Each listed index maps to the same brandType. Any other index, such as 6, leaves
        // brandType at its default of 0.
        switch (index) {
            case 0:
                brandType = 0;
                break;
            case 1:
                brandType = 1;
                break;
            case 2:
                brandType = 2;
                break;
            case 3:
                brandType = 3;
                break;
            case 4:
                brandType = 4;
                break;
            case 5:
                brandType = 5;
                break;
            case 8:
                brandType = 8;
                break;

        }


    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);

        indexBar = view.findViewById(R.id.index_bar);
        mRv = view.findViewById(R.id.rv);
        mTvLetter = view.findViewById(R.id.tv_letter);


    }

    private void setRecyclerBrandItem() {
        brandItemAdapter = new BrandItemAdapter(brandItems, getActivity());
        mRv.setAdapter(brandItemAdapter);
        // The grid has four columns. The lookup gives section header and footer rows the full span
        // and each brand item one column.
        layoutManager = new GridLayoutManager(getActivity(), 4);
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(brandItemAdapter, layoutManager);
        layoutManager.setSpanSizeLookup(lookup);
        mRv.setLayoutManager(layoutManager);

    }

    private void setLettersItem() {
        //设置右侧SideBar触摸监听
        indexBar.setLetters(letters);
        indexBar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {

            @Override
            public void onLetterChange(int index, String letter) {
                showTextView(letter);
                //如果拖到了首字母
                if (letters.get(0).equals(letter)) {
                    mRv.scrollToPosition(0);

                } else {
                    //滚动到该字母首次出现的位置
                    for (int position = 0; position < namesList.size(); position++) {
                        if (namesList.get(position).compareToIgnoreCase(letter) == 0) {
                            // GridLayoutManager extends LinearLayoutManager, so the cast holds. An
                            // offset of 0 puts the matched row at the top, whereas
                            // scrollToPosition only brings it into view.
                            LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRv.getLayoutManager();
                            mLayoutManager.scrollToPositionWithOffset(position, 0);
                            break;
                        }
                    }
                }
            }
        });

    }


    protected void showTextView(String letter) {
        mTvLetter.setVisibility(View.VISIBLE);
        mTvLetter.setText(letter);
        // Removing pending callbacks restarts the timer, so the letter stays visible until 600 ms
        // after the last touch rather than the first.
        mHander.removeCallbacksAndMessages(null);

        mHander.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvLetter.setVisibility(View.INVISIBLE);
            }
        }, 600);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void getDataSuccess(List<BrandItem> brandItemList, List<String> letterList, List<String> names) {
        // The lists are cleared before the null check. A response with any null list therefore
        // leaves all three empty, while the existing adapter and listener stay in place.
        brandItems.clear();
        letters.clear();
        namesList.clear();

        if (null != brandItemList && null != letterList && null != names) {
            brandItems.addAll(brandItemList);
            letters.addAll(letterList);
            namesList.addAll(names);
            Log.d("555", "======>" + namesList.size() + ",name==>" + namesList.toString());
            // Each successful response builds a new adapter and layout manager instead of
            // notifying the old ones.
            setRecyclerBrandItem();
            setLettersItem();
        }
    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens in onViewCreated and ends here, so events are not handled between
        // onDestroyView and the next onViewCreated, while mRv and the other views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    @Override
    protected void getData() {
        // Sends brandType with a fixed 1 and the app-wide substation type. onLoadMore is empty, so
        // no other value is ever sent in that position.
        mvpPresenter.getBrandDataReq(brandType, 1, HomeApp.substationType);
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
        showEmpty("", "暂无数据");
    }

    @Override
    public void showLayoutError(int error_type) {
        commFailResult(error_type);
    }


    @Override
    public void showLoad() {
        showLoading();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void stopRefresh() {

    }


}
