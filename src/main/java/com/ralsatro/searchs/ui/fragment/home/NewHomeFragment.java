/*
 * Runs the home screen: a tabbed ViewPager of forum pages, a right-side filter drawer and a
 * drop-down grid for picking a forum. Once the view exists, it registers for EventBus events, puts
 * a ForumFilterFragment in the drawer and asks the presenter for forums. getForumDataSuccess then
 * builds one page fragment per forum, wires the tabs and builds the pop-up. Tab and page selection
 * keep mCurrentPosition, the pop-up's checked item and the stored tag id and name in step. The
 * filter callbacks act on the page at mCurrentPosition, ForumDrawEvent codes open the drawer or
 * switch pages, and rotateUI with flag tracks the drop-down's arrow and overlay.
 */
package com.ralsatro.searchs.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsatro.bdsdk.utils.RotateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.callback.ForumFilterCallBack;
import com.ralsatro.searchs.callback.ForumResetCallBack;
import com.ralsatro.searchs.callback.PopCallBack;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.event.ForumCategoryEvent;
import com.ralsatro.searchs.event.ForumDrawEvent;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.presenter.home.NewHomePresenter;
import com.ralsatro.searchs.ui.adapter.forum.ForumPopAdapter;
import com.ralsatro.searchs.ui.adapter.home.CommPagerAdapter;
import com.ralsatro.searchs.ui.adapter.home.NewHomeAdapter;
import com.ralsatro.searchs.ui.base.BaseHomeFragment;
import com.ralsatro.searchs.ui.fragment.brand.BrandCenterActivityFragment;
import com.ralsatro.searchs.ui.fragment.combo.ComboFragment;
import com.ralsatro.searchs.ui.fragment.homeforum.BuyingZoneFragment;
import com.ralsatro.searchs.ui.fragment.homeforum.CaseCenterFragment;
import com.ralsatro.searchs.ui.fragment.homeforum.ForumFilterFragment;
import com.ralsatro.searchs.ui.fragment.homeforum.MitoCenterFragment;
import com.ralsatro.searchs.ui.fragment.homeforum.NewForumFragment;
import com.ralsatro.searchs.ui.fragment.homeforum.Preferential2Fragment;
import com.ralsatro.searchs.ui.fragment.homeforum.SynthesizeHomeFragment;
import com.ralsatro.searchs.utils.PreferencesUtils;
import com.ralsatro.searchs.view.NewHomeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHomeFragment extends BaseHomeFragment<NewHomePresenter> implements NewHomeView, ForumFilterCallBack, ForumResetCallBack , PopCallBack {
    @BindView(R.id.layout_home_tab)
    SlidingTabLayout layoutHomeTab;

    @BindView(R.id.viewpager_home)
    ViewPager viewpagerHome;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.drawer_content)
    RelativeLayout drawerContent;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.text_allcategory)
    TextView textAllcategory;
    @BindView(R.id.image_down)
    ImageView imageDown;
    @BindView(R.id.layout_down)
    LinearLayout layoutDown;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.text_transport)
    TextView textTransport;
    @BindView(R.id.btn_to_top)
    ImageView btnToTop;
    @BindView(R.id.layout_transport)
    RelativeLayout layoutTransport;



    private CommPagerAdapter pagerAdapter;
    /**
     * Page fragments, kept parallel to mTitles and forumItems: index i in each describes the same
     * forum.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;
    private ForumFilterFragment singleFilterFragment;
    /**
     * Index of the selected page, written by both selection listeners and read by Reset,
     * filterByItem and the pop-up's checked item.
     */
    private int mCurrentPosition = 0;
    private NewHomeAdapter homeAdapter;

    private int mSuspensionHeight;
    /**
     * Starts false and is toggled by rotateUI and the overlay click; true while the arrow is
     * turned and the all-category label and overlay are shown.
     */
    private boolean flag;

    /**
     * Last list handed to the filter by Reset; when the current page is not a NewForumFragment,
     * the list from the previous reset is kept and reused.
     */
    private List<ForumCategory> categories = new ArrayList<>();
    private List<HomeForumItem> forumItems = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Created in setPopWindow, so it exists only after the forum list has loaded; the click
     * handlers and checkForm expect it to be there.
     */
    public PopupWindow popupWindow;
    private ForumPopAdapter popAdapter;



    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.new_fragment_home, container, false);

    }

    @Override
    protected NewHomePresenter createPresenter() {
        return new NewHomePresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus.register throws if this subscriber is already registered, hence the check;
        // onDestroyView undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initUI(view);
        // Shows the loading state before the forum request so the screen has something to show
        // while it runs.
        showLoading();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        initFragment();
        setDrawerLayout();
    }

    //设置默认的Fragment
    private void initFragment() {
        // Reuses the same filter fragment when the view is recreated, so its callbacks and state
        // carry over; setFragment then swaps it into the drawer container.
        if (singleFilterFragment == null) {
            singleFilterFragment = ForumFilterFragment.getInstance(getContext());
        }
        setFragment(singleFilterFragment);
        singleFilterFragment.setForumFilterCallBack(this);
        singleFilterFragment.setForumResetCallBack(this);
    }

    /**
     * Needs a non-empty forumItems, since index 0 supplies the first stored tag id and name. A tab
     * tap and a page change have matching handlers below, so both paths do the same bookkeeping.
     */
    private void setLayoutTab(final List<HomeForumItem> forumItems) {
        pagerAdapter = new CommPagerAdapter(getContext(), getFragmentManager(), mFragments, mTitles);
        viewpagerHome.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive; pages farther away may have their
        // views destroyed.
        viewpagerHome.setOffscreenPageLimit(1);
        layoutHomeTab.setViewPager(viewpagerHome);
        viewpagerHome.setCurrentItem(0);
        // Seeds the stored forum with the first page to match setCurrentItem(0), because no
        // selection listener is attached yet to record it.
        PreferencesUtils.setLongPreferences("categoryTagId","categoryTagId",forumItems.get(0).getCategoryTagId());
        PreferencesUtils.setStringPreferences("TitleName","TitleName",forumItems.get(0).getForumName());
        layoutHomeTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mCurrentPosition = position;
                // In getForumDataSuccess, only forums whose name check matches none of these seven
                // names get a NewForumFragment, so the cast below holds exactly in this branch;
                // the other pages leave the drawer filter as it was.
                if (!(forumItems.get(position).getForumNameCheck().equals("拼购专区")||forumItems.get(position).getForumNameCheck().equals("品牌中心")||forumItems.get(position).getForumNameCheck().equals("综合")
                        ||forumItems.get(position).getForumNameCheck().equals("方案中心")||forumItems.get(position).getForumNameCheck().equals("美图荟")||forumItems.get(position).getForumNameCheck().equals("组合套餐")
                        ||forumItems.get(position).getForumNameCheck().equals("促销商品")

                )) {
                    singleFilterFragment.filterLoadComplete(((NewForumFragment) mFragments.get(mCurrentPosition)).getForumCategories());
                }
               // Keeps the drop-down grid's highlighted item on the same forum as the selected
               // tab.
               popAdapter.setCheckedPosition(mCurrentPosition);
                // The selected forum's tag id and name are persisted on every selection change,
                // overwriting the previous values.
                PreferencesUtils.setLongPreferences("categoryTagId","categoryTagId",forumItems.get(position).getCategoryTagId());
                PreferencesUtils.setStringPreferences("TitleName","TitleName",forumItems.get(position).getForumName());



            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewpagerHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same bookkeeping as onTabSelect, here for swipes and programmatic page changes.
                mCurrentPosition = position;
                if (!(forumItems.get(position).getForumNameCheck().equals("拼购专区")||forumItems.get(position).getForumNameCheck().equals("品牌中心")||forumItems.get(position).getForumNameCheck().equals("综合")
                        ||forumItems.get(position).getForumNameCheck().equals("方案中心")||forumItems.get(position).getForumNameCheck().equals("美图荟")||forumItems.get(position).getForumNameCheck().equals("组合套餐")||forumItems.get(position).getForumNameCheck().equals("促销商品")

                )) {
                    singleFilterFragment.filterLoadComplete(((NewForumFragment) mFragments.get(mCurrentPosition)).getForumCategories());
                }
                popAdapter.setCheckedPosition(mCurrentPosition);
                PreferencesUtils.setLongPreferences("categoryTagId","categoryTagId",forumItems.get(position).getCategoryTagId());
                PreferencesUtils.setStringPreferences("TitleName","TitleName",forumItems.get(position).getForumName());


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void getData() {
        mvpPresenter.getForumsDataReq();

    }



    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        event.getWhat();
    }


    /**
     * Rebuilds every page from scratch, with titles and fragments indexed like forumItems. Each
     * forum's name check picks its page type. For example, the list [综合, X, 美图荟] yields
     * SynthesizeHomeFragment, NewForumFragment and MitoCenterFragment at 0, 1 and 2.
     * SynthesizeHomeFragment also receives the whole list.
     */
    @Override
    public void getForumDataSuccess(List<HomeForumItem> forumItems) {
        this.forumItems = forumItems;
        mTitles = new String[forumItems.size()];
        // Cleared in place because setLayoutTab hands this same list object to a new pager
        // adapter.
        mFragments.clear();
        for (int i = 0; i < forumItems.size(); i++) {
            mTitles[i] = forumItems.get(i).getForumName();
            if (forumItems.get(i).getForumNameCheck().equals("拼购专区")) {
                mFragments.add(BuyingZoneFragment.getInstance(i,forumItems.get(i)));
            }else if (forumItems.get(i).getForumNameCheck().equals("品牌中心")){
                mFragments.add(new BrandCenterActivityFragment());
            }else if (forumItems.get(i).getForumNameCheck().equals("综合")){
                mFragments.add(SynthesizeHomeFragment.getInstance(i,forumItems.get(i),forumItems));
            }else if (forumItems.get(i).getForumNameCheck().equals("方案中心")){
                mFragments.add(CaseCenterFragment.getInstance(i,forumItems.get(i)));
            }else if (forumItems.get(i).getForumNameCheck().equals("美图荟")){
                mFragments.add(MitoCenterFragment.getInstance(i,forumItems.get(i)));
            }else if (forumItems.get(i).getForumNameCheck().equals("组合套餐")){
                mFragments.add(ComboFragment.getInstance(i,forumItems.get(i)));
            }else if (forumItems.get(i).getForumNameCheck().equals("促销商品")){
                mFragments.add(Preferential2Fragment.getInstance(i,forumItems.get(i)));
            }


            else {
                mFragments.add(NewForumFragment.getInstance(i, forumItems.get(i)));
            }
        }
        setLayoutTab(forumItems);
        setPopWindow();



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

    }

    @Override
    public void showLayoutError(int countScore) {
        commFailResult(countScore);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hasLogin() {

    }

    @Override
    public void onRefresh() {


    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }


    /**
     * Binds the annotated fields to the view the base class returns; the Unbinder is kept for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls every bound view, so nothing may touch them after this; unregistering
        // stops event delivery to a fragment that has no view.
        super.onDestroyView();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Replaces whatever occupies the drawer container; commit is scheduled, so the fragment
     * attaches on a later main-thread pass.
     */
    protected void setFragment(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.drawer_content, fragment).commit();
    }


    protected  void setDrawerLayout() {
        // Locked closed so the user cannot swipe the drawer open; openDrawer for a ForumDrawEvent
        // with what 0 still opens it, and filterByItem closes it in code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            //当抽屉滑动状态改变的时候被调用
            //状态值是STATE_IDLE（闲置状态--抽屉没有任何状态），STATE_DRAGGING（拖拽状态--开始拖拽抽屉），STATE_SETTLING（固定状态--当手指抬起，执行关或开动画时变为此状态）
            @Override
            public void onDrawerStateChanged(int newState) {

            }

            //当抽屉被滑动的时候调用此方法
            // slideOffset表示 滑动的幅度（0-1）
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            //当一个抽屉被完全打开的时候被调用
            @Override
            public void onDrawerOpened(View drawerView) {
                // Makes the opened drawer consume taps on its empty areas so they don't reach the
                // content behind it.
                drawerView.setClickable(true);

            }

            //当一个抽屉完全关闭的时候调用此方法
            @Override
            public void onDrawerClosed(View drawerView) {

            }
        });
    }

    /**
     * Clears the checked state of every category of the current forum page and redraws the filter
     * with them.
     */
    @Override
    public void Reset() {
        // On a special page, categories keeps the list from the previous reset, so that list is
        // cleared and shown again.
        if (mFragments.get(mCurrentPosition) instanceof NewForumFragment) {
            categories = ((NewForumFragment) mFragments.get(mCurrentPosition)).getForumCategories();
        }
        for (ForumCategory category : categories) {
            // 0 marks a category unchecked; filterByItem acts only on categories whose state is 2.
            category.setIsChecked(0);
        }
        singleFilterFragment.filterLoadComplete(categories);

    }

    /**
     * Applies the drawer's choice to the current page, which must be a NewForumFragment. A
     * category with isChecked 2 filters by its ids and tag name with false. A null category falls
     * back to the page's first category with true. Any other category only closes the drawer.
     */
    @Override
    public void filterByItem(ForumCategory category) {
        if (category!=null) {
            if (category.getIsChecked() == 2) {
                ((NewForumFragment) mFragments.get(mCurrentPosition)).filterProductData(category.getCategoryIds(), category.getCategoryTagName(), false);

            }
        }else {

            String getCategoryIds = ((NewForumFragment) mFragments.get(mCurrentPosition)).getForumCategories().get(0).getCategoryIds();
            String getCategoryTagName= ((NewForumFragment) mFragments.get(mCurrentPosition)).getForumCategories().get(0).getCategoryTagName();

            ((NewForumFragment) mFragments.get(mCurrentPosition)).filterProductData(getCategoryIds, getCategoryTagName, true);

        }

        mDrawerLayout.closeDrawer(drawerContent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ForumCategoryEvent event) {

    }


    /**
     * Dispatches on what: 0 opens the filter drawer; 333 selects the page whose index is obj as
     * text, and non-numeric text throws NumberFormatException; 111 selects page 2; 222 asks for
     * index forumItems.size(), which ViewPager clamps to the last page; 444 selects by name check;
     * 555 selects the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ForumDrawEvent event) {
        switch (event.getWhat()) {
            case 0:
                mDrawerLayout.openDrawer(drawerContent);
                break;
            case 333:
                if (event.getObj() != null) {
                    int position = Integer.parseInt(event.getObj().toString());
                    viewpagerHome.setCurrentItem(position);
                }

                break;
            case 111:
                viewpagerHome.setCurrentItem(2);

                break;
            case 222:
                viewpagerHome.setCurrentItem(forumItems.size());

                break;
            case 444:
                if (event.getObj() != null) {
                    String NewForumCheck = event.getObj().toString();
                    // The loop has no break, so when name checks are duplicated, the last matching
                    // page is the one left selected.
                    for (int i = 0; i < forumItems.size(); i++) {
                        if (forumItems.get(i).getForumNameCheck().equals(NewForumCheck)) {
                            viewpagerHome.setCurrentItem(i);
                        }
                    }
                }

                break;
            case 555:
                viewpagerHome.setCurrentItem(0);

                break;
            default:
                break;
        }

    }


    /**
     * Builds the forum drop-down once per load. It is a full-width, non-focusable pop-up with the
     * pop animation style, holding a four-column vertical grid of forumItems, and this fragment
     * receives the picks.
     */
    private void setPopWindow(){
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_forum_popwindow, null, false);
        // 第一个是View对象，第二个和第三个分别是这个View对象的宽和高
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        //进入退出的动画
        popupWindow.setAnimationStyle(R.style.pop_window_anim_style);

        RecyclerView rvCity = (RecyclerView) contentView.findViewById(R.id.recycler_tag);
        final GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvCity.setLayoutManager(mLayoutManager);
        popAdapter = new ForumPopAdapter(getContext());
        popAdapter.setPopCallBack(this);
        rvCity.setAdapter(popAdapter);
        // Marks the first forum checked before adding, to match the initial page 0; this needs a
        // non-empty list.
        forumItems.get(0).setChecked(true);
        popAdapter.addAll(forumItems);

    }

    /**
     * Called when a forum is picked in the grid: it closes the drop-down, toggles the arrow and
     * overlay state through rotateUI, then moves the tab layout to that index.
     */
    @Override
    public void checkForm(HomeForumItem forumItem, int position) {

            popupWindow.dismiss();
            rotateUI();
            layoutHomeTab.setCurrentTab(position);

    }

    /**
     * layout_down toggles the drop-down, with rotateUI running first in both branches so the arrow
     * and overlay follow the pop-up. layout_transport is the overlay under the pop-up; tapping it
     * while the pop-up shows reverses the arrow state and hides both.
     */
    @OnClick({R.id.layout_down, R.id.layout_transport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_down:
                rotateUI();
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                }else {
                    popupWindow.showAsDropDown(layoutHomeTab, 0, 0);
                    layoutTransport.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.layout_transport:
                if (popupWindow.isShowing()) {
                    RotateUtils.rotateArrow(imageDown, flag);
                    flag = !flag;
                    if (flag) {
                        textAllcategory.setVisibility(View.VISIBLE);
                        textTransport.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                    } else {
                        textAllcategory.setVisibility(View.INVISIBLE);
                        textTransport.setBackgroundColor(getContext().getResources().getColor(R.color.halfwhite));
                    }
                    popupWindow.dismiss();
                    layoutTransport.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Each call turns the arrow through RotateUtils using the flag as it was, then flips flag.
     * Starting from false, the first call rotates with false, sets flag true and shows the label,
     * white background and overlay. The second call rotates with true, sets flag false and hides
     * them.
     */
    public void rotateUI( ) {
        RotateUtils.rotateArrow(imageDown, flag);
        flag = !flag;
        if (flag) {
            textAllcategory.setVisibility(View.VISIBLE);
            textTransport.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            layoutTransport.setVisibility(View.VISIBLE);
            layoutTransport.setFocusable(true);
        } else {
            textAllcategory.setVisibility(View.INVISIBLE);
            textTransport.setBackgroundColor(getContext().getResources().getColor(R.color.halfwhite));
            layoutTransport.setVisibility(View.GONE);
        }
    }
}
