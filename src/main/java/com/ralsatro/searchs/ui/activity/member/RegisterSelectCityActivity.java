/*
 * Lets the user pick a city for registration. On create it asks the presenter for city station
 * data, and getCityStationSuccess stores a map from index keys to city lists and builds three
 * lists from it. cityList feeds a sectioned four-column grid, letters feeds the side IndexBar, and
 * nameList flattens each key followed by its city names so a letter can be matched to a scroll
 * position. UpdateCity forwards a chosen city through IntentUtils and closes the screen.
 */
package com.ralsatro.searchs.ui.activity.member;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.home.HomeSelectCityData;
import com.ralsatro.searchs.entity.member.CityItem;
import com.ralsatro.searchs.entity.member.CityMapInfo;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.presenter.member.HomeSelectCityPresenter;
import com.ralsatro.searchs.ui.activity.brand.IndexBar;
import com.ralsatro.searchs.ui.adapter.home.RegisterCityItemAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.HomeSelectCityView;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterSelectCityActivity extends BaseLoadMvpActivity<HomeSelectCityPresenter> implements HomeSelectCityView {

    private LinearLayout ll_home_selectCity;
    private RecyclerView mRv;
    private IndexBar indexBar;
    /**
     * GridLayoutManager extends LinearLayoutManager, which is why the cast in the letter listener
     * succeeds.
     */
    GridLayoutManager layoutManager;
    private TextView mTvLetter, tv_city;
    private RegisterCityItemAdapter cityItemAdapter;
    private Map<String, List<CityMapInfo>> map = new HashMap<>();
    private List<CityItem> cityList = new ArrayList<>();
    private ArrayList<String> nameList = new ArrayList<>();
    private ArrayList<String> letters = new ArrayList<>();
    /**
     * Created with the activity on the main thread, it posts the delayed hiding of the letter
     * bubble.
     */
    private Handler mHander = new Handler();
    /**
     * After setData it holds the city list of the last map entry iterated.
     */
    private List<CityMapInfo> items=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_selectcity);
        initView();
        // The request starts before initUI runs, and the lists are only built once the response
        // arrives.
        getFirstData();
        initUI();
    }

    @Override
    protected HomeSelectCityPresenter createPresenter() {
        return new HomeSelectCityPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("选择城市", true);
    }

    private void initView() {
        mRv = (RecyclerView) findViewById(R.id.rv);
        indexBar = (IndexBar) findViewById(R.id.index_bar);
        mTvLetter = (TextView) findViewById(R.id.tv_letter);
        tv_city = (TextView) findViewById(R.id.tv_city);
        ll_home_selectCity = (LinearLayout) findViewById(R.id.ll_home_selectCity);
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getCityStationData();
    }

    @Override
    public void getCityStationSuccess(HomeSelectCityData data) {
        map = data.getCity();
        setData();
    }

    //将网络获取过来的数据进行数据组装
    private void setData() {
        // A null or empty map still leads to the adapter and index bar being set up, just with
        // empty lists.
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, List<CityMapInfo>> entry : map.entrySet()) {
                 items = entry.getValue();
                String type = entry.getKey();
                CityItem item = new CityItem();
                    item.setCityList(items);
                    item.setText(type);
                cityList.add(item);
                // Each key is added first, followed by its cities. A key "A" with two cities adds
                // "A" and both names, so the next key sits at index 3.
                nameList.add(entry.getKey());
                // The index bar shows the keys in the map's iteration order.
                letters.add(entry.getKey());
                for (int i = 0; i < items.size(); i++) {
                    nameList.add(items.get(i).getWarehouseName());
                }

            }
        }
        setRecyclerBrandItem();
        setLettersItem();
    }

    public void UpdateCity( CityMapInfo mapInfo) {
        // Hands the chosen city to IntentUtils, then finishes so the user returns to the previous
        // screen.
        IntentUtils.notifyUpdateRegisterCity(mapInfo);
        finish();
    }

    //设置城市列表数据
    private void setRecyclerBrandItem() {
        cityItemAdapter = new RegisterCityItemAdapter(cityList, this, this);
        mRv.setAdapter(cityItemAdapter);
        layoutManager = new GridLayoutManager(RegisterSelectCityActivity.this, 4);
        // The lookup lets section headers take a full row while cities fill the four columns.
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(cityItemAdapter, layoutManager);
        layoutManager.setSpanSizeLookup(lookup);
        mRv.setLayoutManager(layoutManager);
    }

    //设置首字母列表
    private void setLettersItem() {
        indexBar.setLetters(letters);
        indexBar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(int pos, String letter) {
                showTextView(letter);
                // The first letter always scrolls to the very top.
                if (letters.get(0).equals(letter)) {
                    mRv.scrollToPosition(0);
                } else {
                    // Otherwise it finds the first nameList entry equal to the letter, ignoring
                    // case, and puts that position at the top with no offset. If nothing matches,
                    // the list does not move.
                    for (int i = 0; i < nameList.size(); i++) {
                        String name = nameList.get(i);
                        if (name.compareToIgnoreCase(letter) == 0) {
                            Log.d("555", "======>" + i + ",letter====>" + letter + ",name==>" + name);
                            ((LinearLayoutManager) mRv.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                }


            }
        });
    }

    protected void showTextView(String text) {
        mTvLetter.setVisibility(View.VISIBLE);
        mTvLetter.setText(text);
        // Cancelling the pending hide keeps the bubble visible during quick letter changes; it
        // hides 600 ms after the last change.
        mHander.removeCallbacksAndMessages(null);
        mHander.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvLetter.setVisibility(View.INVISIBLE);
            }
        }, 600);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int errorCode) {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {

    }

    @Override
    public void updateCitySuccess(Member member, CityMapInfo data) {
    }
}
