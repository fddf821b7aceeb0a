/*
 * Shows a sectioned four-column grid of cities from a map passed in the launching intent under
 * "city", with a side letter index that jumps the grid to a section. initData walks the map once
 * and builds the adapter's sections, a flat name list and the index letters in the same order,
 * then wires the grid and the index bar. Picking a letter shows a large letter overlay and scrolls
 * to the first flat-list entry that matches the letter. A shared Handler hides the overlay again
 * after a short delay.
 */
package com.ralsatro.searchs.ui.activity.member;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.member.CityItem;
import com.ralsatro.searchs.entity.member.CityMapInfo;
import com.ralsatro.searchs.ui.activity.brand.IndexBar;
import com.ralsatro.searchs.ui.adapter.member.CityItemAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadingActivity;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectMemberCityActivity extends BaseLoadingActivity {

    private RecyclerView mRv;
    private IndexBar indexBar;
    private TextView mTvLetter;
    private CityItemAdapter cityItemAdapter;
    /**
     * Starts empty, so a launch without extras still yields an empty grid; the intent's map
     * replaces it and may be null.
     */
    private Map<String, List<CityMapInfo>> map = new HashMap<>();
    private List<CityMapInfo> items = new ArrayList<>();
    private List<CityItem> cityList = new ArrayList<>();
    /**
     * Flat copy of the layout: each map key followed by the warehouse names of its cities. An
     * index here is used directly as the adapter position when jumping to a letter.
     */
    private ArrayList<String> nameList = new ArrayList<>();
    private ArrayList<String> letters = new ArrayList<>();
    GridLayoutManager gridLayoutManager;
    private Handler mHander = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectcity);
        // initView must run first, because initData ends by attaching the adapter and the index
        // bar to the views it looks up.
        initView();
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            map = (Map<String, List<CityMapInfo>>) bundle.getSerializable("city");
        if (map != null && map.size() > 0)
            for (Map.Entry<String, List<CityMapInfo>> entry : map.entrySet()) {
                items = entry.getValue();
                String key = entry.getKey();
                CityItem item = new CityItem();
                item.setCityList(items);
                item.setText(key);
                cityList.add(item);
                nameList.add(entry.getKey());
                letters.add(entry.getKey());
                for (int i = 0; i < items.size(); i++) {
                    nameList.add(items.get(i).getWarehouseName());
                }
            }
        setRecyclerBrandItem();
        setLettersItem();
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
    }

    // 设置城市列表数据
    private void setRecyclerBrandItem() {
        cityItemAdapter = new CityItemAdapter(cityList,this);
        mRv.setAdapter(cityItemAdapter);
        gridLayoutManager = new GridLayoutManager(this, 4);
        // Span sizes come from the sectioned adapter's lookup rather than one span per cell, so
        // headers and cities can take different widths in the four-column grid.
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(cityItemAdapter, gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(lookup);
        mRv.setLayoutManager(gridLayoutManager);
    }

    // 设置右侧首字母排序
    private void setLettersItem() {
        indexBar.setLetters(letters);
        indexBar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(int position, String letter) {
                showTextView(letter);
                // The first letter always scrolls to the very top instead of searching.
                if(letters.get(0).equals(letter)){
                    mRv.scrollToPosition(0);
                } else {
                    for (int i = 0; i < nameList.size(); i++) {
                        String name = nameList.get(i);
                        // Matches case-insensitively against both keys and warehouse names, and
                        // the first hit wins. With [A, a1, a2, B, b1], letter B finds index 3.
                        // With no match, the scroll stays where it is.
                        if (name.compareToIgnoreCase(letter)==0) {
                            Log.d("555", "======>" + i +",letter====>"+letter+",name==>"+nameList.get(i));
                            // GridLayoutManager is a LinearLayoutManager, so this cast holds; the
                            // offset of 0 puts the matched row at the top edge.
                            LinearLayoutManager layoutManager = (LinearLayoutManager) mRv.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置显示首字母textView
     */
    protected void showTextView(String letter) {
        mTvLetter.setVisibility(View.VISIBLE);
        mTvLetter.setText(letter);
        //延迟隐藏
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


}
