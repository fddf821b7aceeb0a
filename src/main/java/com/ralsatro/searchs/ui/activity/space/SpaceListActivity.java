/*
 * Shows a pageable list of spaces under two tabs and lets the user narrow it by one room tag or by
 * a filter map returned from the drawer fragment; each tab asks the presenter for data with its
 * own parameters. Every request goes through getFirstData, onRefresh or onLoadMore, which pass
 * load type 1, 2 or 3. The presenter answers through getDataSuccess or getGroupDataSuccess, which
 * clear the adapter on types 1 and 2 and append on type 3. The fields spaceType, vrBtnValue,
 * sourceType, roomTagId and selectFilterMap are the shared query state that the tab, tag and
 * filter callbacks rewrite before reloading.
 */
package com.ralsatro.searchs.ui.activity.space;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.utils.CompatUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.callback.SpaceFilterCallBack;
import com.ralsatro.searchs.entity.base.TabEntity;
import com.ralsatro.searchs.entity.filter.FilterItem;
import com.ralsatro.searchs.entity.filter.FilterSection;
import com.ralsatro.searchs.entity.space.SpaceGroupItem;
import com.ralsatro.searchs.entity.space.SpaceModelItem;
import com.ralsatro.searchs.event.ScrollEvent;
import com.ralsatro.searchs.presenter.space.SpaceListPresenter;
import com.ralsatro.searchs.ui.adapter.listener.RecyclerViewScrollListener;
import com.ralsatro.searchs.ui.adapter.space.SpaceGroupListAdapter;
import com.ralsatro.searchs.ui.adapter.space.SpaceListAdapter;
import com.ralsatro.searchs.ui.adapter.space.SpaceRoomTagAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.ui.fragment.filter.SpaceFilterFragment;
import com.ralsatro.searchs.ui.widget.flow.FlowTagLayout;
import com.ralsatro.searchs.ui.widget.flow.OnTagSelectListener;
import com.ralsatro.searchs.view.SpaceListView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpaceListActivity extends PullAndMoreActivity<SpaceListPresenter> implements SpaceListView, SpaceFilterCallBack {

  ImageView btnToHistory;
  ImageView btnToTop;
  Toolbar toolbarComm;
  CommonTabLayout commonTabTitle;
  RelativeLayout layoutContent;
  LinearLayout layoutTab;
  FlowTagLayout flowTagItem;
  LinearLayout layoutFilter;
  EasyRecyclerView recyclerSpaceList;

  private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
  private SpaceRoomTagAdapter spaceRoomTagAdapter;
  private SpaceListAdapter spaceListAdapter;
  private SpaceGroupListAdapter spaceGroupListAdapter;
  /**
   * Starts with the tab 0 values (3, null, null); selecting tab 1 sets these three to 1, 1 and 0.
   */
  private Integer spaceType = 3;
  private Integer vrBtnValue = null;
  private Integer sourceType = null;
  /**
   * Null until a tag is picked or a tab switch sets it to an empty string; every request sends it
   * as it stands.
   */
  private String roomTagId;
  private Map<Integer, String> selectFilterMap = new HashMap<>();
  private List<FilterItem> roomTags = new ArrayList<>();
  /**
   * Pixel height of the tag row plus 10, set only after layout; it is 0 until then, so an early
   * hide moves the header by the toolbar and tab heights alone.
   */
  private int flowTagHeight;
  private SpaceFilterFragment spaceFilterFragment;
  /**
   * -1 when the intent has no such extra; only the tab 1 request sends it.
   */
  private long modelHomeApartmentDesignId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_space_list);
    // Binding must come before initUI and the first request, because both use the bound view
    // fields.
    ButterKnife.bind(this);
    // The guard avoids registering twice, which EventBus rejects with an exception.
    if (!EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().register(this);
    initFragment();
    initData();
    initUI();
    showLoadLayout();
    // getFirstData reads the current tab, which setCommonTab in initUI has set to 0, so this first
    // request uses the tab 0 parameters.
    getFirstData();
    layoutFilter.setVisibility(View.GONE);
  }

  @Override
  protected void initData() {
    modelHomeApartmentDesignId = getIntent().getExtras().getLong("modelHomeApartmentDesignId", -1);
  }

  @Override
  protected void initUI() {
    setTitle("");
    setSupportActionBar(toolbarComm);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbarComm.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    initStateLayout();
    initDrawerLayout();
    setDrawerLayout();
    setCommonTab();
    setRecyclerSpaceList();
    setFlowTag();
    // The drawer starts closed and is locked closed, so a swipe cannot open it; the back handlers
    // still close it if code has opened it.
    mDrawerLayout.closeDrawer(drawerContent);
    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
  }

  //*切换侧滑筛选抽屉布局
  private void initFragment() {
    spaceFilterFragment = new SpaceFilterFragment();
    setFragment(spaceFilterFragment);
  }

  @Override
  protected SpaceListPresenter createPresenter() {
    return new SpaceListPresenter(this, this);
  }

  //初始化Recycler
  private void setRecyclerSpaceList() {
    recyclerSpaceList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
    initBtnToTop(recyclerSpaceList.getRecyclerView());
    setScrollEvent(recyclerSpaceList.getRecyclerView(), false);
    spaceListAdapter = new SpaceListAdapter(this);
    initRecyclerArrayAdapter(spaceListAdapter);
    recyclerSpaceList.setAdapter(spaceListAdapter);

    // The group adapter is prepared but not attached here; getGroupDataSuccess attaches it on a
    // first load that returns filter sections.
    spaceGroupListAdapter = new SpaceGroupListAdapter(this);
    initRecyclerArrayAdapter(spaceGroupListAdapter);
  }

  //设置房间标签并调整recycler padding
  private void setRecyclerPadding(List<FilterItem> roomTags) {
    // When tags exist, a leading tag is inserted at index 0 of the caller's own list and
    // preselected, so indexes reported by the flow layout match roomTags directly; an empty list
    // gets no leading tag.
    if (roomTags.size() > 0) {
      this.roomTags = roomTags;
      this.roomTags.add(0, new FilterItem(null, 0L, 0, "全部"));
      this.roomTags.get(0).setSelect(true);
    } else
      this.roomTags = roomTags;
    spaceRoomTagAdapter.clearAndAddAll(this.roomTags);
    // The row's height is known only after layout, so the padding is set in a layout listener that
    // removes itself on its first call.
    flowTagItem.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        flowTagItem.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        KLog.i("----" + flowTagItem.getHeight());
        flowTagHeight = flowTagItem.getHeight() + 10;
        // Example: a 120 px tag row gives flowTagHeight 130; at density 2, 98 dp is 196 px, so the
        // top padding becomes 326 px and the first item starts below the header.
        recyclerSpaceList.setRecyclerPadding(0, (CompatUtils.dip2px(SpaceListActivity.this, 98) + flowTagHeight), 0, 0);
        recyclerSpaceList.scrollToPosition(0);
      }
    });
  }

  private void setRecyclerScrolled() {
    recyclerSpaceList.addOnScrollListener(new RecyclerViewScrollListener() {
      @Override
      public void hide() {
        toolbarComm.animate().translationY(-toolbarComm.getHeight()).setInterpolator(new AccelerateDecelerateInterpolator());
        // Moves the tab block up by the toolbar, tab and tag-row heights together, e.g. 112 + 96 +
        // 130 = 338 px, so the whole header leaves the screen with the toolbar.
        layoutTab.animate().translationY(-toolbarComm.getHeight() - commonTabTitle.getHeight() - flowTagHeight).setInterpolator(new AccelerateDecelerateInterpolator());
      }

      @Override
      public void show() {
        toolbarComm.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
        layoutTab.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
      }
    });
  }

  //初始化房间标签流，点击标签刷新数据
  private void setFlowTag() {
    spaceRoomTagAdapter = new SpaceRoomTagAdapter(this);
    // single-choice tag mode
    flowTagItem.setTagCheckedMode(FlowTagLayout.FLAG_TAG_CHECK_MODE_SINGLE);
    flowTagItem.setAdapter(spaceRoomTagAdapter);
    flowTagItem.setOnTagSelectListener(new OnTagSelectListener() {
      @Override
      public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
        // In single-choice mode only the first index matters; an empty selection triggers no
        // reload.
        if ((selectedList != null) && (selectedList.size() > 0)) {
          FilterItem filterItem = roomTags.get(selectedList.get(0));
          // String concatenation turns the id into text, and later refresh and load-more calls
          // send that text too.
          roomTagId = filterItem.getId() + "";
          //调用请求刷新数据
          onRefresh();
        }
      }
    });
  }

  //设置顶部tab
  private void setCommonTab() {
    tabEntities.add(new TabEntity("搭配组合", 0, 0));
    tabEntities.add(new TabEntity("VR全景", 0, 0));
    commonTabTitle.setTabData(tabEntities);
    commonTabTitle.setCurrentTab(0);
    commonTabTitle.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        switch (position) {
          case 0:
            //*搭配 重新加载数据
            spaceType = 3;
            vrBtnValue = null;
            sourceType = null;
            roomTagId = "";
            selectFilterMap.clear();
            showLoad();
            getFirstData();
            break;
          case 1:
            //*Vr 重新加载数据
            spaceType = 1;
            vrBtnValue = 1;
            sourceType = 0;
            roomTagId = "";
            selectFilterMap.clear();
            showLoad();
            getFirstData();
            break;
        }
      }

      @Override
      public void onTabReselect(int position) {
        //重复点击tab item
      }
    });
  }

  @Override
  protected void getFirstData() {
    // The tab picks the presenter overload: tab 0 sends type, tag and filters, while tab 1 also
    // sends the VR value, the source value and the design id.
    if (commonTabTitle.getCurrentTab() == 0)
      mvpPresenter.getSpaceListReq(1, spaceType, roomTagId, selectFilterMap);
    else
      mvpPresenter.getSpaceListReq(1, spaceType, vrBtnValue, sourceType, roomTagId, selectFilterMap, modelHomeApartmentDesignId);
  }

  @Override
  public void onRefresh() {
    // Only a refresh opens the progress dialog itself; a tab switch calls showLoad before
    // getFirstData, and load-more shows none.
    showLoad();
    if (commonTabTitle.getCurrentTab() == 0)
      mvpPresenter.getSpaceListReq(2, spaceType, roomTagId, selectFilterMap);
    else
      mvpPresenter.getSpaceListReq(2, spaceType, vrBtnValue, sourceType, roomTagId, selectFilterMap, modelHomeApartmentDesignId);
  }

  @Override
  public void onLoadMore() {
    if (commonTabTitle.getCurrentTab() == 0)
      mvpPresenter.getSpaceListReq(3, spaceType, roomTagId, selectFilterMap);
    else
      mvpPresenter.getSpaceListReq(3, spaceType, vrBtnValue, sourceType, roomTagId, selectFilterMap, modelHomeApartmentDesignId);
  }

  @Override
  public void showLoad() {
    showProgressDialog("加载中");
  }

  @Override
  public void hideLoad() {
    dismissProgressDialog();
  }

  @Override
  public void showLayoutLoad() {
    showLoadLayout();
  }

  @Override
  public void showLayoutContent() {
    showContentLayout();
  }

  @Override
  public void showLayoutEmpty() {
    recyclerSpaceList.showEmpty();
  }

  @Override
  public void showLayoutError(int errorCode) {
    commFailResult(errorCode);
  }

  @Override
  public void stopRefresh() {
    recyclerSpaceList.setRefreshing(false);
  }

  @Override
  public void loadNoMore() {
    // Both adapters are stopped, whichever one the recycler has attached.
    spaceListAdapter.stopMore();
    spaceGroupListAdapter.stopMore();
  }

  @Override
  public void loadMoreFail() {
    spaceListAdapter.pauseMore();
    spaceGroupListAdapter.pauseMore();
  }

  @Override
  public void getDataSuccess(int loadType, List<SpaceModelItem> modelItems, List<FilterSection> sections, List<FilterItem> roomTags) {
    // Types 1 and 2 replace the list contents, and type 3 appends to them.
    if ((loadType == 1) || (loadType == 2))
      spaceListAdapter.clear();
    // The adapter is attached again only on a first load that also returned filter sections;
    // otherwise the recycler keeps whichever adapter it has.
    if ((loadType == 1) && (sections != null && sections.size() > 0)) {
      recyclerSpaceList.setAdapter(spaceListAdapter);
    }
    spaceListAdapter.addAll(modelItems);
    // Tags and padding are rebuilt only on first loads, so refresh and load-more keep the current
    // tag selection and header layout.
    if (loadType == 1) {
      //精装搭配 设置recycler padding 标签
      setRecyclerPadding(roomTags);
      setRecyclerScrolled();
    }
  }

  @Override
  public void getGroupDataSuccess(int loadType, List<SpaceGroupItem> groupItems, List<FilterSection> sections, List<FilterItem> roomTags) {
    if ((loadType == 1) || (loadType == 2))
      spaceGroupListAdapter.clear();
    if ((loadType == 1) && (sections != null && sections.size() > 0))
      recyclerSpaceList.setAdapter(spaceGroupListAdapter);
    spaceGroupListAdapter.addAll(groupItems);
    if (loadType == 1) {
      //精装Vr搭配 设置recycler padding 标签
      setRecyclerPadding(roomTags);
      setRecyclerScrolled();
    }
  }

  /**
   * POSTING delivers the event on the thread that posted it.
   */
  @Subscribe(threadMode = ThreadMode.POSTING, sticky = false)
  public void onEvent(ScrollEvent event) {
    // Brings the header back into view and registers a scroll listener again.
    toolbarComm.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
    layoutTab.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
    setRecyclerScrolled();
  }

  @Override
  public void filterByItem(Map<Integer, String> selectFilterMap) {
    //按筛选条件刷新
    this.selectFilterMap = selectFilterMap;
    onRefresh();
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_filter:
        break;
      case R.id.btn_to_top:
        recyclerSpaceList.scrollToPosition(0);
        break;
    }
  }

  @Override
  public boolean onKeyDown(int i, KeyEvent keyEvent) {
    // Back closes an open drawer first and leaves the screen through onBackPressed only when the
    // drawer is closed; returning true consumes the key, and the menu key is consumed with no
    // action.
    if (i == KeyEvent.KEYCODE_BACK) {
      if (mDrawerLayout.isDrawerOpen(drawerContent)) {
        mDrawerLayout.closeDrawer(drawerContent);
      } else {
        onBackPressed();
      }
      return true;
    } else if (i == KeyEvent.KEYCODE_MENU) {
      return true;
    }
    return super.onKeyDown(i, keyEvent);
  }

  @Override
  public void onBackPressed() {
    // Applies the same drawer-first rule when back comes from the toolbar's navigation button or
    // the system.
    if (mDrawerLayout.isDrawerOpen(drawerContent)) {
      mDrawerLayout.closeDrawer(drawerContent);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Matches the register call in onCreate; the guard avoids unregistering a subscriber that is
    // not registered.
    if (EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().unregister(this);
  }
}
