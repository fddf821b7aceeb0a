/*
 * Shows a city picker whose choice is broadcast as the joint-login city. When created, it asks the
 * presenter for city station data. The data arrives in getCityStationSuccess, and setData turns it
 * into sections for a four-column sectioned RecyclerView and letters for the IndexBar. The letter
 * listener uses nameList to find the row to scroll to and shows the letter briefly in the centre.
 * UpdateCity broadcasts the chosen city and finishes the screen.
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
import com.ralsatro.searchs.ui.adapter.home.JointLoginCityItemAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.HomeSelectCityView;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JointLoginSelectCityActivity extends BaseLoadMvpActivity<HomeSelectCityPresenter> implements HomeSelectCityView {

    private TextView mTvLetter;
    private RecyclerView mRv;
    private IndexBar indexBar;
    private TextView tv_city;
    GridLayoutManager layoutManager;
    private LinearLayout ll_home_selectCity;

    private Map<String, List<CityMapInfo>> map = new HashMap<>();
    private List<CityMapInfo> items = new ArrayList<>();
    private List<CityItem> cityList = new ArrayList<>();
    private ArrayList<String> nameList = new ArrayList<>();
    private ArrayList<String> letters = new ArrayList<>();

    private JointLoginCityItemAdapter cityItemAdapter;
    private Handler mHander = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_selectcity);
        // Binding views first matters: the data callback installs the adapter on mRv and the
        // letters on indexBar.
        initView();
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

    /**
     * None of the load or error hooks change the UI, so the list simply stays empty until data
     * arrives.
     */
    @Override
    public void showLayoutError(int type) {

    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {

    }

    @Override
    public void getCityStationSuccess(HomeSelectCityData data) {
        // The response map is stored in the field that setData iterates.
        this.map = data.getCity();
        setData();
    }

    /**
     * 设置城市数据。
     *
     */
    private void setData() {

        // For a null or empty map the loop is skipped, but the adapter and index bar are still
        // installed with no sections.
        if ((map != null) && (map.size() > 0)) {
            // One section per entry. letters is filled in the same order as cityList, so the index
            // bar and the section order agree.
            for (Map.Entry<String, List<CityMapInfo>> entry : map.entrySet()) {

                this.items = entry.getValue();
                String key = entry.getKey();
                CityItem cityItem = new CityItem();

                cityItem.setCityList(this.items);
                cityItem.setText(key);

                cityList.add(cityItem);

                // nameList lists rows as they appear: the key, then each city's warehouse name.
                // For keys A (two cities) and B (one), it is A, city, city, B, city, so letter B
                // maps to row 3.
                nameList.add(entry.getKey());
                letters.add(entry.getKey());
                for (int i=0;i<this.items.size();i++){
                    nameList.add(this.items.get(i).getWarehouseName());
                }
            }
        }
        setRecyclerBrandItem();
        setLettersItem();
    }

    public void UpdateCity(CityMapInfo cityMapInfo){

        // The choice is broadcast only for the joint-login flow, and the screen closes straight
        // away.
        IntentUtils.notifyUpdateJointCity(cityMapInfo);
        finish();
    }

    /**
     * 设置城市item
     */
    private void setRecyclerBrandItem() {

        cityItemAdapter = new JointLoginCityItemAdapter(cityList, this, this);
        mRv.setAdapter(cityItemAdapter);
        // Grid of four columns. The SectionedSpanSizeLookup from the adapter sets each row's span.
        layoutManager = new GridLayoutManager(this, 4);
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(cityItemAdapter, layoutManager);
        layoutManager.setSpanSizeLookup(lookup);
        mRv.setLayoutManager(layoutManager);
    }

    /**
     * 设置字母item
     */
    private void setLettersItem() {
        indexBar.setLetters(letters);
        indexBar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(int position, String letter) {
                showTextView(letter);
                int num = 0;
                String temp = null;
                // Touching the first letter always jumps to row 0.
                if(letters.get(0).equals(letter)){
                    mRv.scrollToPosition(0); //点击第一个字母时，回到列表顶部
                }else {
                    // Otherwise the first case-insensitive match in nameList gives the row
                    // scrolled to the top edge. An unmatched letter does nothing. The
                    // LinearLayoutManager cast is valid, since GridLayoutManager extends it.
                    for(int i = 0;i < nameList.size();i++){
                        if(nameList.get(i).compareToIgnoreCase(letter)==0){
                            temp = nameList.get(i);
                            Log.d("555","======>"+i+",letter===="+">"+letter+",name==>"+temp);
                            num = i;
                            ((LinearLayoutManager) mRv.getLayoutManager()).scrollToPositionWithOffset(num,0);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * 更新中部字母显示
     * @param text
     */
    protected void showTextView(String text) {
        mTvLetter.setVisibility(View.VISIBLE);
        mTvLetter.setText(text);
        mHander.removeCallbacksAndMessages(null);//移除之前的所有任务，显示最新的
        // The hide task runs 600 ms after the newest call, because older tasks were just cleared.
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
    public void updateCitySuccess(Member member, CityMapInfo cityInfo) {

    }
}
