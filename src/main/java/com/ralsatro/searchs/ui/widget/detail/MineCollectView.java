/*
 * Builds the personal-center "my collections" panel: a total count, four per-category count badges
 * and a three-column grid of collected items. The constructor inflates and binds the views, then
 * seeds four zero counts and an empty item list. setContext must come before setData, because
 * setData clears and refills the adapter that setContext creates. Every click is first filtered
 * through DoubleClickUtil, then opens the collection screen for a category index or, for guests,
 * the login screen.
 */
package com.ralsatro.searchs.ui.widget.detail;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.ui.adapter.personal.MineCollectAdapter;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心  我的收藏  View
 */

public class MineCollectView extends LinearLayout {

    @BindView(R.id.recycler_mine_collect_view)
    RecyclerView recyclerMineCollect;
    @BindView(R.id.btn_collect_product)
    LinearLayout btnCollectProduct;
    @BindView(R.id.btn_collect_build)
    LinearLayout btnCollectBuild;
    @BindView(R.id.btn_collect_space)
    LinearLayout btnCollectSpace;
    @BindView(R.id.btn_collect_group)
    LinearLayout btnCollectGroup;
    @BindView(R.id.text_product_num)
    TextView textProductNum;
    @BindView(R.id.text_house_num)
    TextView textHouseNum;
    @BindView(R.id.text_space_num)
    TextView textSpaceNum;
    @BindView(R.id.text_group_num)
    TextView textGroupNum;
    @BindView(R.id.layout_collect_module)
    LinearLayout layoutCollectModule;
    @BindView(R.id.text_collect_num)
    TextView textCollectNum;//收藏数量
    /**
     * Set only by setContext and cast to Activity for the login redirect, so it must be an
     * Activity.
     */
    private Context context;
    // 收藏数量
    private List<Integer> collectNumList;
    // 收藏的商品
    private List<String> collectProducts;
    private MineCollectAdapter mineCollectAdapter;

    /**
     * Does not inflate, bind or initialise the lists; the other methods need the two-argument
     * constructor.
     */
    public MineCollectView(Context context) {
        super(context);
    }

    public MineCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.personal_collect_view, this);
        ButterKnife.bind(this);

        initData();
    }

    /**
     * Resets only the backing lists; views and the adapter are not touched.
     */
    public void initData() {
        // 初始化 收藏的数量
        collectNumList = new ArrayList<>();
        collectNumList.add(0);
        collectNumList.add(0);
        collectNumList.add(0);
        collectNumList.add(0);

        // 初始化 收藏的商品
        collectProducts = new ArrayList<>();
    }

    // 设置RecyclerView 我的收藏界面
    private void setRecyclerMineCollect() {
        // Three columns; the grid starts with whatever collectProducts holds at this point.
        recyclerMineCollect.setLayoutManager(new GridLayoutManager(context, 3));
        mineCollectAdapter = new MineCollectAdapter(context);
        recyclerMineCollect.setAdapter(mineCollectAdapter);
        mineCollectAdapter.addAll(collectProducts);

        // 按键事件
        mineCollectAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            // Every item, whatever its position, opens the collection screen at index 0.
            @Override
            public void onItemClick(int position) {
                // 防止按钮重复点击
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }

                // 登录用户
                if (HomeApp.hasLogin) {
                    // 跳转收藏的商品列表界面
                    IntentUtils.redirectToCollect(context, 0);
                } else {
                    // 跳转登录界面
                    IntentUtils.redirectToThirdLogin((Activity) context);
                }
            }
        });
    }

    public void setContext(Context context) {
        this.context = context;

        // 设置RecyclerView 我的收藏界面
        setRecyclerMineCollect();
    }

    // 设置数据
    public void setData(List<Integer> newCollectNumList, List<String> newCollectProduct) {
        // 收藏的数量
        if (newCollectNumList != null && newCollectNumList.size() > 0 && newCollectNumList.size() >= 4) {
            collectNumList = newCollectNumList;

            // Only the first four entries are summed. For example [2,0,3,1] gives a total of 6, a
            // product badge of 2, a hidden space badge, a house badge of 3 and a group badge of 1.
            int num = collectNumList.get(0) + collectNumList.get(1) + collectNumList.get(2) + collectNumList.get(3);
            // Each badge, and the total, is hidden rather than shown as 0 when its count is not
            // positive.
            if (num > 0) {
                textCollectNum.setVisibility(VISIBLE);
                textCollectNum.setText(num + "");
            } else {
                textCollectNum.setVisibility(GONE);
            }
            //收藏的商品
            if (collectNumList.get(0) > 0) {
                textProductNum.setVisibility(VISIBLE);
                textProductNum.setText(collectNumList.get(0) + "");
            } else {
                textProductNum.setVisibility(GONE);
            }
            //收藏的屋主直播
            if (collectNumList.get(2) > 0) {
                textHouseNum.setVisibility(VISIBLE);
                textHouseNum.setText(collectNumList.get(2) + "");
            } else {
                textHouseNum.setVisibility(GONE);
            }
            //收藏的家装空间
            if (collectNumList.get(1) > 0) {
                textSpaceNum.setVisibility(VISIBLE);
                textSpaceNum.setText(collectNumList.get(1) + "");
            } else {
                textSpaceNum.setVisibility(GONE);
            }
            //收藏的家装组合
            if (collectNumList.get(3) > 0) {
                textGroupNum.setVisibility(VISIBLE);
                textGroupNum.setText(collectNumList.get(3) + "");
            } else {
                textGroupNum.setVisibility(GONE);
            }

        }
        // 收藏的商品
        if (newCollectProduct != null && newCollectProduct.size() > 0) {
            collectProducts = newCollectProduct;
            // The adapter is cleared before addAll so the new items replace the old ones instead
            // of being appended.
            mineCollectAdapter.clear();
            mineCollectAdapter.addAll(collectProducts);
        } else {
            mineCollectAdapter.clear();
        }
    }

    @OnClick({R.id.layout_collect_module, R.id.btn_collect_product, R.id.btn_collect_build, R.id.btn_collect_space, R.id.btn_collect_group})
    public void onViewClicked(View view) {
        // 防止按钮重复点击
        if (DoubleClickUtil.isFastDoubleClick()) {
            // A repeat tap flagged by DoubleClickUtil does nothing, even for a guest.
            return;
        }

        switch (view.getId()) {
            // The whole module and the product button both open index 0.
            case R.id.layout_collect_module:
                // 登录用户
                if (HomeApp.hasLogin) {
                    // 收藏的商品
                    IntentUtils.redirectToCollect(context, 0);
                } else {
                    // 跳转登录界面
                    IntentUtils.redirectToThirdLogin((Activity) context);
                }
                break;
            case R.id.btn_collect_product:
                // 登录用户
                if (HomeApp.hasLogin) {
                    // 收藏的商品
                    IntentUtils.redirectToCollect(context, 0);
                } else {
                    // 跳转登录界面
                    IntentUtils.redirectToThirdLogin((Activity) context);
                }
                break;
            // The build, space and group buttons open indexes 1, 2 and 3 in that order.
            case R.id.btn_collect_build:
                // 登录用户
                if (HomeApp.hasLogin) {
                    // 收藏的屋主直播
                    IntentUtils.redirectToCollect(context, 1);
                } else {
                    // 跳转登录界面
                    IntentUtils.redirectToThirdLogin((Activity) context);
                }
                break;
            case R.id.btn_collect_space:
                // 登录用户
                if (HomeApp.hasLogin) {
                    // 收藏的家装空间
                    IntentUtils.redirectToCollect(context, 2);
                } else {
                    // 跳转登录界面
                    IntentUtils.redirectToThirdLogin((Activity) context);
                }
                break;
            case R.id.btn_collect_group:
                // 登录用户
                if (HomeApp.hasLogin) {
                    // 收藏的家装组合
                    IntentUtils.redirectToCollect(context, 3);
                } else {
                    // 跳转登录界面
                    IntentUtils.redirectToThirdLogin((Activity) context);
                }
                break;
        }
    }
}
