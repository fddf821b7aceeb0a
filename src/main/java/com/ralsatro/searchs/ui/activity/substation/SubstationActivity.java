/*
 * Runs one substation screen: initData reads the chosen forum item and the full forum item list
 * from the launching Intent, finds the matching item by label id and stores its substation type in
 * HomeApp. initView then builds a four-tab bottom bar, whose content fragments are added once to a
 * shared container and afterwards only hidden or shown. A locked side drawer hosts a filter
 * fragment; an EventBus event opens it and fills it with the home tab's categories. The drawer's
 * filter and reset callbacks feed back into the home tab fragment. initData must run before
 * initView, because selectTab reads the forum item, the matched index and HomeApp.substationType.
 */
package com.ralsatro.searchs.ui.activity.substation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.CompatUtils;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.widget.popwindow.CustomPopWindow;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.callback.ForumFilterCallBack;
import com.ralsatro.searchs.callback.ForumResetCallBack;
import com.ralsatro.searchs.callback.HomeFragmentCallBack;
import com.ralsatro.searchs.entity.home.ForumItemData;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.event.ForumDrawEvent;
import com.ralsatro.searchs.ui.activity.login.LoginActivity;
import com.ralsatro.searchs.ui.activity.other.SearchActivity;
import com.ralsatro.searchs.ui.activity.personal.BrowsingHistoryActivity;
import com.ralsatro.searchs.ui.activity.personal.CollectActivity;
import com.ralsatro.searchs.ui.activity.personal.HistoryActivity;
import com.ralsatro.searchs.ui.fragment.brand.BrandCenterActivityFragment;
import com.ralsatro.searchs.ui.fragment.brand.BrandDataFragment;
import com.ralsatro.searchs.ui.fragment.combo.ComboFragment;
import com.ralsatro.searchs.ui.fragment.home.CartFragment;
import com.ralsatro.searchs.ui.fragment.home.ClassifyFragment;
import com.ralsatro.searchs.ui.fragment.homeforum.BuyingZoneFragment;
import com.ralsatro.searchs.ui.fragment.homeforum.CaseCenterFragment;
import com.ralsatro.searchs.ui.fragment.homeforum.ForumFilterFragment;
import com.ralsatro.searchs.ui.fragment.homeforum.MitoCenterFragment;
import com.ralsatro.searchs.ui.fragment.homeforum.Preferential2Fragment;
import com.ralsatro.searchs.ui.fragment.substation.SubstationClassifyFragment;
import com.ralsatro.searchs.ui.fragment.substation.SubstationFragment;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述:分站主界面
 */

public class SubstationActivity extends FragmentActivity implements View.OnClickListener, HomeFragmentCallBack, ForumFilterCallBack, ForumResetCallBack {
    /**
     * Toolbar controls: back, search and the overflow button that opens the popup menu, which only
     * tab 0 shows.
     */
    private ImageView iv_substation_back, iv_substation_search, iv_substation_more;
    private TextView tv_substation_title;
    /**
     * Icon, label and clickable row for each bottom tab; the suffix matches the tabIndex passed to
     * selectTab.
     */
    private ImageView iv_substation_0, iv_substation_1, iv_substation_2, iv_substation_3;
    private TextView tv_substation_0, tv_substation_1, tv_substation_2, tv_substation_3;
    private LinearLayout ll_substation_title;
    private LinearLayout ll_substation_0, ll_substation_1, ll_substation_2, ll_substation_3;
    private FrameLayout id_content;
    private DrawerLayout mDrawerLayout;
    /**
     * Container that both hosts the filter fragment (setFragment replaces into it) and is the view
     * passed to openDrawer and closeDrawer.
     */
    private RelativeLayout drawerContent;//侧滑试图
    /**
     * Popup built most recently by showPopTopWithDarkBg; the menu click listener dismisses it
     * before acting.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Tab content fragments: each is created on first selection, added to id_content and kept, so
     * later selections call show instead of building it again. Every field here is listed in
     * hideFragments.
     */
    SubstationFragment fragment0;
    SubstationClassifyFragment fragment1;
    CartFragment fragment2;
    BrandDataFragment fragment31;
    BrandCenterActivityFragment fragment3;
    Preferential2Fragment fragment02;
    MitoCenterFragment fragment03;
    CaseCenterFragment fragment04;
    BuyingZoneFragment fragment06;
    BrandCenterActivityFragment fragment05;
    ComboFragment fragment01;
    ClassifyFragment fragment11;
    /**
     * Forum item taken from the Intent; it supplies the title, the label id, the substation type
     * and the tag name that decides the home tab content.
     */
    ForumItemData forumItemData;
    /**
     * Parsed label id; it stays 0 when the item's label id is null or empty. Long.valueOf throws
     * NumberFormatException on non-numeric text.
     */
    long labelId;
    /**
     * Position of homeForumItem in homeForumItemList. It is passed with that item to the fragment
     * factories and stays 0 when nothing matches.
     */
    int index;
    private ForumFilterFragment singleFilterFragment;

    private HomeForumItem homeForumItem;
    /**
     * Categories copied from fragment0 when the drawer opens; Reset clears their checked state and
     * hands them back to the filter fragment.
     */
    private List<ForumCategory> categories = new ArrayList<>();
    private List<HomeForumItem> homeForumItemList = new ArrayList<>();//分站信息

    /**
     * The order matters: registering on the bus comes first, then initData fills the fields that
     * initView and its selectTab(0) call read.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_substation);
        // The isRegistered guard is needed because onStart and onResume register too, and EventBus
        // refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        initView();


    }


    /**
     * Precondition: the launching Intent must carry extras holding a Serializable "forumItemData"
     * and the "homeForumItemList" list; a null forumItemData skips the matching and the type
     * update.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        forumItemData = (ForumItemData) bundle.getSerializable("forumItemData");
        homeForumItemList = (List<HomeForumItem>) bundle.getSerializable("homeForumItemList");
        if (forumItemData != null) {
            if (forumItemData.getLabelId()!=null) {
                if (!forumItemData.getLabelId().isEmpty()) {

                    labelId = Long.valueOf(forumItemData.getLabelId());
                }
            }

            // The loop has no break, so the last match wins: if items 1 and 3 both have forum id
            // 42 and labelId is 42, index ends as 3. With no match, homeForumItem stays null.
            for (int i = 0; i < homeForumItemList.size(); i++) {

                if (homeForumItemList.get(i).getForumId() == labelId) {
                    homeForumItem = homeForumItemList.get(i);
                    index = i;
                }
            }

            // A global read later by selectTab for tabs 1 and 3 to choose between the substation
            // and the general fragments.
            HomeApp.substationType = forumItemData.getSubstationType();
        }


    }

    /**
     * Binds the views and routes every click to onClick, sets the title, then shows tab 0 before
     * putting the filter fragment in the drawer and locking the drawer.
     */
    private void initView() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        drawerContent = findViewById(R.id.drawer_content);
        iv_substation_back = findViewById(R.id.iv_substation_back);
        tv_substation_title = findViewById(R.id.tv_substation_title);
        iv_substation_search = findViewById(R.id.iv_substation_search);
        iv_substation_more = findViewById(R.id.iv_substation_more);
        id_content = findViewById(R.id.id_content);
        iv_substation_0 = findViewById(R.id.iv_substation_0);
        tv_substation_0 = findViewById(R.id.tv_substation_0);
        ll_substation_0 = findViewById(R.id.ll_substation_0);
        iv_substation_1 = findViewById(R.id.iv_substation_1);
        tv_substation_1 = findViewById(R.id.tv_substation_1);
        ll_substation_1 = findViewById(R.id.ll_substation_1);
        iv_substation_2 = findViewById(R.id.iv_substation_2);
        tv_substation_2 = findViewById(R.id.tv_substation_2);
        ll_substation_2 = findViewById(R.id.ll_substation_2);
        iv_substation_3 = findViewById(R.id.iv_substation_3);
        tv_substation_3 = findViewById(R.id.tv_substation_3);
        ll_substation_3 = findViewById(R.id.ll_substation_3);
        ll_substation_title = findViewById(R.id.ll_substation_title);
        iv_substation_back.setOnClickListener(this);
        iv_substation_search.setOnClickListener(this);
        iv_substation_more.setOnClickListener(this);


        ll_substation_0.setOnClickListener(this);
        ll_substation_1.setOnClickListener(this);
        ll_substation_2.setOnClickListener(this);
        ll_substation_3.setOnClickListener(this);
        if (forumItemData != null) {
            if (forumItemData.getTagName() != null) {
                tv_substation_title.setText(forumItemData.getTagName());
            }
        }


        selectTab(0);
        initFragment();
        setDrawerLayout();

    }

    /**
     * Creates the filter fragment once, places it in the drawer container, and registers this
     * activity as both its filter and reset callback, so filterByItem and Reset below receive its
     * results.
     */
    private void initFragment() {
        if (singleFilterFragment == null) {
            singleFilterFragment = ForumFilterFragment.getInstance(SubstationActivity.this);
        }
        setFragment(singleFilterFragment);
        singleFilterFragment.setForumFilterCallBack(this);
        singleFilterFragment.setForumResetCallBack(SubstationActivity.this);
    }

    /**
     * 切换Fragment
     *
     * @param fragment
     */
    protected void setFragment(Fragment fragment) {
        // replace removes whatever fragment is already in drawer_content, so repeated calls leave
        // exactly one fragment there.
        getSupportFragmentManager().beginTransaction().replace(R.id.drawer_content, fragment).commit();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id for the toolbar buttons and the four bottom tab rows; other ids
        // are ignored.
        switch (view.getId()) {
            case R.id.iv_substation_back:
                onBackPressed();
                break;
            case R.id.iv_substation_more:
                showPopTopWithDarkBg();

                break;
            case R.id.iv_substation_search:
                ActivityUtil.startActivity(SubstationActivity.this, SearchActivity.class, null);

                break;
            case R.id.ll_substation_0:
                selectTab(0);
                break;
            case R.id.ll_substation_1:
                selectTab(1);
                break;
            case R.id.ll_substation_2:
                // The cart tab requires login; otherwise a short toast is shown, the login screen
                // is opened and the current tab stays selected.
                if (HomeApp.hasLogin) {
                    selectTab(2);
                } else {
                    MyToast.showShortToast("请先登录");
                    ActivityUtil.startActivity(SubstationActivity.this, LoginActivity.class, null);
                }
                break;
            case R.id.ll_substation_3:
                selectTab(3);
                break;
            default:
                break;
        }
    }


    /**
     * Inflates the menu layout, wires its entries, and shows it with the screen dimmed to alpha
     * 0.7. It is anchored below the title bar at an x offset of display width minus 300, so a
     * width of 1080 gives an offset of 780, and 5 down.
     */
    private void showPopTopWithDarkBg() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_menu, null);
        handleLogic(contentView);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Log.e("TAG", "onDismiss");
                    }
                })
                .create()
                .showAsDropDown(ll_substation_title,CompatUtils.getDisplayWidth(this)-300,5);
    }

    /**
     * One shared listener serves all five menu entries. It dismisses the popup before the
     * fast-double-click check, so the menu closes even when the click is then ignored.
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.nav_home:
                        // The home entry simply finishes this activity, returning to whatever
                        // screen launched it.
                        finish();
                        break;
                    case R.id.nav_search:
                        ActivityUtil.startActivity(SubstationActivity.this, SearchActivity.class, null);
                        break;
                    // Collect and history entries use the same login gate as the cart tab:
                    // logged-out users get the toast and the login screen instead.
                    case R.id.nav_collect:
                        if (HomeApp.hasLogin) {
                            HomeApp.finishSingleActivityByClass(CollectActivity.class);
                            IntentUtils.redirectToCollect(SubstationActivity.this, 0);
                        } else {
                            MyToast.showShortToast("请先登录");
                            ActivityUtil.startActivity(SubstationActivity.this, LoginActivity.class, null);
                        }

                        break;
                    case R.id.nav_history:
                        if (HomeApp.hasLogin) {
                            HomeApp.finishSingleActivityByClass(BrowsingHistoryActivity.class);
                            ActivityUtil.startActivity(SubstationActivity.this, BrowsingHistoryActivity.class, null);
                        } else {
                            MyToast.showShortToast("请先登录");
                            ActivityUtil.startActivity(SubstationActivity.this, LoginActivity.class, null);
                        }
                        break;
                    // The cart entry switches to tab 2 in place, like tapping the bottom bar, and
                    // is gated on login the same way.
                    case R.id.nav_subcart:
                        if (HomeApp.hasLogin) {
                            selectTab(2);
                        } else {
                            MyToast.showShortToast("请先登录");
                            ActivityUtil.startActivity(SubstationActivity.this, LoginActivity.class, null);
                        }
                        break;
                    default:
                        break;
                }
            }
        };


        contentView.findViewById(R.id.nav_home).setOnClickListener(listener);
        contentView.findViewById(R.id.nav_search).setOnClickListener(listener);
        contentView.findViewById(R.id.nav_collect).setOnClickListener(listener);
        contentView.findViewById(R.id.nav_history).setOnClickListener(listener);
        contentView.findViewById(R.id.nav_subcart).setOnClickListener(listener);

    }


    /**
     * Builds a single transaction: it hides every existing fragment, restyles the four tabs so
     * only the chosen one uses the accent colour and red icon, adds or shows the chosen tab's
     * fragment, then commits. Because all fragments share id_content and are never removed, hiding
     * first is what keeps only one visible.
     */
    private void selectTab(int tabIndex) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (tabIndex) {
            case 0:

                iv_substation_more.setVisibility(View.VISIBLE);
                tv_substation_0.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_substation_1.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_2.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_3.setTextColor(getResources().getColor(R.color.home_tab_grey));

                iv_substation_0.setBackground(getResources().getDrawable(R.drawable.nav_home_red1));
                iv_substation_1.setBackground(getResources().getDrawable(R.drawable.nav_category_grey1));
                iv_substation_2.setBackground(getResources().getDrawable(R.drawable.nav_cart_grey1));
                iv_substation_3.setBackground(getResources().getDrawable(R.drawable.nav_brand_grey));

                // Maps the tag name to a code that picks the home tab content. For example, "美图荟"
                // gives 9, which shows MitoCenterFragment. A name not listed leaves -1, which hits
                // the default branch, so the home tab then adds no fragment.
                String tagName = forumItemData.getTagNameCheck();
                int tagNameCheck = -1;
                // A switch on a String throws NullPointerException when the value is null, so
                // getTagNameCheck must return a non-null name.
                switch (tagName) {
                    case "居家家具":
                        tagNameCheck = 0;
                        break;
                    case "居家日用":
                        tagNameCheck = 1;
                        break;
                    case "小家电":
                        tagNameCheck = 2;
                        break;
                    case "大家电":
                        tagNameCheck = 4;
                        break;
                    case "家装建材":
                        tagNameCheck = 3;
                        break;
                    case "软体配饰":
                        tagNameCheck = 5;
                        break;
                    case "会员福利":
                        tagNameCheck = 6;
                        break;
                    case "组合套餐":
                        tagNameCheck = 7;
                        break;
                    case "促销商品":
                        tagNameCheck = 8;
                        break;
                    case "美图荟":
                        tagNameCheck = 9;
                        break;
                    case "方案中心":
                        tagNameCheck = 10;
                        break;
                    case "品牌中心":
                        tagNameCheck = 11;
                        break;
                    case "拼购专区":
                        tagNameCheck = 12;
                        break;


                }

                // Codes 0 to 6 fall through to one branch that builds SubstationFragment from
                // index and homeForumItem; codes 7 to 12 each have their own fragment.
                switch (tagNameCheck) {
                    case 0:
                    case 1:

                    case 2:

                    case 3:

                    case 4:

                    case 5:
                    case 6:
                        // fragment0 is only ever created here, so onEvent and the filter callbacks
                        // depend on the tag name having mapped to a code from 0 to 6.
                        if (fragment0 == null) {
                            fragment0 = new SubstationFragment();
                            fragment0 = SubstationFragment.getInstance(index, homeForumItem);
                            transaction.add(R.id.id_content, fragment0);

                        } else {
                            transaction.show(fragment0);
                        }
                        break;


                    case 7:
                        if (fragment01 == null) {
                            fragment01 = new ComboFragment();
                            transaction.add(R.id.id_content, fragment01);
                        } else {
                            transaction.show(fragment01);
                        }
                        break;


                    case 8:

                        if (fragment02 == null) {
                            fragment02 = new Preferential2Fragment();
                            transaction.add(R.id.id_content, fragment02);
                        } else {
                            transaction.show(fragment02);
                        }
                        break;
                    case 9:
                        if (fragment03 == null) {
                            fragment03 = new MitoCenterFragment();
                            fragment03 = MitoCenterFragment.getInstance(index, homeForumItem);
                            transaction.add(R.id.id_content, fragment03);
                        } else {
                            transaction.show(fragment03);
                        }
                        break;


                    case 10:
                        if (fragment04 == null) {
                            fragment04 = new CaseCenterFragment();
                            fragment04 = CaseCenterFragment.getInstance(index, homeForumItem);

                            transaction.add(R.id.id_content, fragment04);
                        } else {
                            transaction.show(fragment04);
                        }
                        break;

                    case 11:
                        if (fragment05 == null) {
                            fragment05 = new BrandCenterActivityFragment();
                            transaction.add(R.id.id_content, fragment05);
                        } else {
                            transaction.show(fragment05);
                        }
                        break;

                    case 12:
                        if (fragment06 == null) {
                            fragment06 = new BuyingZoneFragment();
                            transaction.add(R.id.id_content, fragment06);
                        } else {
                            transaction.show(fragment06);
                        }
                        break;


                    default:
                        break;
                }


                break;
            case 1:


                // The overflow button is hidden on every tab except tab 0.
                iv_substation_more.setVisibility(View.GONE);
                tv_substation_0.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_1.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_substation_2.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_3.setTextColor(getResources().getColor(R.color.home_tab_grey));

                iv_substation_0.setBackground(getResources().getDrawable(R.drawable.nav_home_grey1));
                iv_substation_1.setBackground(getResources().getDrawable(R.drawable.nav_category_red1));
                iv_substation_2.setBackground(getResources().getDrawable(R.drawable.nav_cart_grey1));
                iv_substation_3.setBackground(getResources().getDrawable(R.drawable.nav_brand_grey));

                // A substation type above 0 selects the substation classify fragment; a null or
                // non-positive type selects the general one. Each has its own cached field.
                if (HomeApp.substationType != null && HomeApp.substationType > 0) {
                    if (fragment1 == null) {
                        fragment1 = new SubstationClassifyFragment();
                        transaction.add(R.id.id_content, fragment1);
                    } else {
                        transaction.show(fragment1);
                    }
                } else {
                    if (fragment11 == null) {
                        fragment11 = new ClassifyFragment();
                        transaction.add(R.id.id_content, fragment11);
                    } else {
                        transaction.show(fragment11);
                    }
                }


                break;
            case 2:
                iv_substation_more.setVisibility(View.GONE);
                tv_substation_0.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_1.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_2.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_substation_3.setTextColor(getResources().getColor(R.color.home_tab_grey));


                iv_substation_0.setBackground(getResources().getDrawable(R.drawable.nav_home_grey1));
                iv_substation_1.setBackground(getResources().getDrawable(R.drawable.nav_category_grey1));
                iv_substation_2.setBackground(getResources().getDrawable(R.drawable.nav_cart_red1));
                iv_substation_3.setBackground(getResources().getDrawable(R.drawable.nav_brand_grey));

                // The cart fragment is reached only after the login checks in onClick or the popup
                // menu.
                if (fragment2 == null) {
                    fragment2 = new CartFragment();
                    transaction.add(R.id.id_content, fragment2);
                } else {
                    transaction.show(fragment2);
                }


                break;

            //品牌
            case 3:

                iv_substation_more.setVisibility(View.GONE);
                tv_substation_0.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_1.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_2.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_3.setTextColor(getResources().getColor(R.color.colorAccent));


                iv_substation_0.setBackground(getResources().getDrawable(R.drawable.nav_home_grey1));
                iv_substation_1.setBackground(getResources().getDrawable(R.drawable.nav_category_grey1));
                iv_substation_2.setBackground(getResources().getDrawable(R.drawable.nav_cart_grey1));
                iv_substation_3.setBackground(getResources().getDrawable(R.drawable.nav_brand_red));

                // Same type rule as tab 1: a positive type shows BrandDataFragment, otherwise
                // BrandCenterActivityFragment.
                if (HomeApp.substationType != null && HomeApp.substationType > 0) {
                    if (fragment31 == null) {
                        fragment31 = new BrandDataFragment();
                        fragment31.getInstance(0);
                        transaction.add(R.id.id_content, fragment31);
                    } else {
                        transaction.show(fragment31);
                    }
                } else {
                    if (fragment3 == null) {
                        fragment3 = new BrandCenterActivityFragment();
                        transaction.add(R.id.id_content, fragment3);
                    } else {
                        transaction.show(fragment3);
                    }
                }

                break;
            default:
                break;
        }
        // Hides, adds and shows all go through this one commit, so the tab switch is applied as a
        // single change.
        transaction.commit();
    }

    /**
     * Hides every fragment created so far. A new content fragment field must also be added here,
     * or it would stay visible under the newly shown one.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (fragment0 != null) {
            transaction.hide(fragment0);
        }


        if (fragment01 != null) {
            transaction.hide(fragment01);
        }
        if (fragment02 != null) {
            transaction.hide(fragment02);
        }
        if (fragment03 != null) {
            transaction.hide(fragment03);
        }
        if (fragment04 != null) {
            transaction.hide(fragment04);
        }
        if (fragment05 != null) {
            transaction.hide(fragment05);
        }
        if (fragment06 != null) {
            transaction.hide(fragment06);
        }

        if (fragment1 != null) {
            transaction.hide(fragment1);
        }
        if (fragment11 != null) {
            transaction.hide(fragment11);
        }
        if (fragment2 != null) {
            transaction.hide(fragment2);
        }
        if (fragment3 != null) {
            transaction.hide(fragment3);
        }
        if (fragment31 != null) {
            transaction.hide(fragment31);
        }



    }

    /**
     * Locking the drawer closed disables opening it by swiping. After this, the only way it opens
     * is the openDrawer call in onEvent, and the only way it closes from this code is
     * filterByItem.
     */
    protected void setDrawerLayout() {
        // 设置手势不可用
        mDrawerLayout
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

                // A clickable view consumes touches, so taps on empty parts of the open drawer do
                // not fall through to the content below it.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }
        });
    }


    /**
     * The HomeFragmentCallBack methods here have empty bodies, so calls from hosted fragments
     * through that interface have no effect in this activity.
     */
    @Override
    public void changeMode(boolean isZhaidou) {

    }

    @Override
    public void transferMsg() {

    }

    @Override
    public void hasLogin() {

    }

    @Override
    public void notifyCollectNum() {

    }

    @Override
    public void notificationUpdate(int num) {

    }


    /**
     * Runs on the main thread. Event code 999 opens the drawer and copies fragment0's categories
     * into the filter fragment; other codes are ignored. fragment0 must exist, meaning the tag
     * name mapped to a code from 0 to 6.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ForumDrawEvent event) {
        if (event.getWhat() == 999) {
            mDrawerLayout.openDrawer(drawerContent);
            categories = fragment0.getForumCategories();
            singleFilterFragment.filterLoadComplete(categories);
            Log.d("分站", "-----fragment0.getForumCategories()-22--->" + fragment0.getForumCategories().size());
        }
    }

    /**
     * A non-null category is applied only when its checked state is 2, with false as the last
     * argument. A null category applies the first of fragment0's categories with true, so that
     * list must be non-empty. The drawer closes in every case.
     */
    @Override
    public void filterByItem(ForumCategory categories) {

        if (categories != null) {
            if (categories.getIsChecked() == 2) {
                fragment0.filterProductData(categories.getCategoryIds(), categories.getCategoryTagName(), false);

            }
        } else {
            fragment0.filterProductData(fragment0.getForumCategories().get(0).getCategoryIds(), fragment0.getForumCategories().get(0).getCategoryTagName(), true);

        }
        mDrawerLayout.closeDrawer(drawerContent);

    }

    /**
     * Sets the checked state of each cached category to 0 and reloads them into the filter
     * fragment; the drawer stays open.
     */
    @Override
    public void Reset() {
        for (ForumCategory categories : categories) {
            categories.setIsChecked(0);
        }
        singleFilterFragment.filterLoadComplete(categories);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering again in onStart and onResume keeps the activity subscribed if it was
        // unregistered in between; the isRegistered guards keep the registration single.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering releases the bus's reference to this activity and stops events reaching it
        // after destruction.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
