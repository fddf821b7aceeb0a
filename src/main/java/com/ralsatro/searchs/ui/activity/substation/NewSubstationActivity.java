/*
 * Hosts a zone screen whose content area is switched between cached fragments by a four-item
 * bottom tab bar and a pop-up menu. onCreate reads a serialized SubstationData from the launching
 * intent, then binds the views, and selectTab(0) opens the first tab. Each selectTab call runs one
 * fragment transaction: it hides every fragment built so far, recolours the tab bar, and adds the
 * chosen fragment on first use or shows it again after that. The tag name check on SubstationData
 * picks which fragment fills the first tab. The static HomeApp.substationType, written in
 * initData, picks the variants for the second and fourth tabs. Cart entry points, and the collect
 * and history menu items, go to the login screen while HomeApp.hasLogin is false.
 */
package com.ralsatro.searchs.ui.activity.substation;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.CompatUtils;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.widget.popwindow.CustomPopWindow;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.callback.HomeFragmentCallBack;
import com.ralsatro.searchs.entity.newHome.SubstationData;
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
import com.ralsatro.searchs.ui.fragment.homeforum.MitoCenterFragment;
import com.ralsatro.searchs.ui.fragment.homeforum.Preferential2Fragment;
import com.ralsatro.searchs.ui.fragment.substation.NewSubstationFragment;
import com.ralsatro.searchs.ui.fragment.substation.SubstationClassifyFragment;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;

/**
 * description:  新版专区
 */

public class NewSubstationActivity extends FragmentActivity implements View.OnClickListener, HomeFragmentCallBack {
    private TextView tv_substation_title;
    private ImageView iv_substation_back, iv_substation_search, iv_substation_more;
    private FrameLayout id_content;
    /**
     * The four bottom tabs share the suffixes 0 to 3, and each has an icon, a label and a
     * clickable container; selectTab(i) highlights the set with suffix i and greys the other
     * three.
     */
    private ImageView iv_substation_0, iv_substation_1, iv_substation_2, iv_substation_3;
    private TextView tv_substation_0, tv_substation_1, tv_substation_2, tv_substation_3;
    private LinearLayout ll_substation_0, ll_substation_1, ll_substation_2, ll_substation_3, ll_substation_title;
    /**
     * Read from the intent extras in initData. The title text and the first-tab switch in
     * selectTab both read it.
     */
    private SubstationData substationData;
    /**
     * Holds the latest pop-up menu so the menu's click listener can dismiss it. Each tap on the
     * more icon replaces it with a new window.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Each fragment field is built lazily the first time its tab or variant is selected, and it is
     * then only hidden and shown. A null field means that variant has not been added to the
     * container yet.
     */
    NewSubstationFragment fragment0;
    ComboFragment fragment01;
    Preferential2Fragment fragment02;
    MitoCenterFragment fragment03;
    CaseCenterFragment fragment04;
    BrandCenterActivityFragment fragment05;
    BuyingZoneFragment fragment06;
    /**
     * fragment1 and fragment11 are the two variants of the second tab, and fragment3 and
     * fragment31 are the two variants of the fourth tab; HomeApp.substationType chooses between
     * them. fragment3 is a separate instance from fragment05, though both have the same class.
     */
    SubstationClassifyFragment fragment1;
    ClassifyFragment fragment11;
    CartFragment fragment2;
    BrandCenterActivityFragment fragment3;
    BrandDataFragment fragment31;
    /**
     * Passed to NewSubstationFragment.getInstance when the default first-tab fragment is built. No
     * code in this class assigns it, so that call receives its default value of 0.
     */
    int index;
    /**
     * Stays 0 when the label id is null or empty. A non-numeric label id makes Long.valueOf throw
     * NumberFormatException.
     */
    long labelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_substation);

        // initData must run before initView, because initView reads substationData for the title
        // and selectTab(0) reads its tag name check.
        initData();
        initView();

    }

    private void initData() {
        // Expects the launching intent to carry a Serializable SubstationData under the key
        // "substationData".
        Bundle bundle = getIntent().getExtras();
        substationData = (SubstationData) bundle.getSerializable("substationData");
        if (substationData != null) {
            if (substationData.getLabelId() != null && !substationData.getLabelId().isEmpty()) {
                labelId = Long.valueOf(substationData.getLabelId());
            }
            // Writes an app-wide static field, so the latest opened zone sets it for every reader.
            // selectTab reads it for tabs 1 and 3, so it has to be set before any tab is selected.
            HomeApp.substationType = substationData.getSubstationType();
        }
    }

    private void initView() {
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

        // All header buttons and tab containers send their clicks to this activity's onClick,
        // which dispatches on the view id.
        iv_substation_back.setOnClickListener(this);
        iv_substation_search.setOnClickListener(this);
        iv_substation_more.setOnClickListener(this);

        ll_substation_0.setOnClickListener(this);
        ll_substation_1.setOnClickListener(this);
        ll_substation_2.setOnClickListener(this);
        ll_substation_3.setOnClickListener(this);

        // The title is left at its layout default when no data or no tag name arrives.
        if (substationData != null && substationData.getTagName() != null) {
            tv_substation_title.setText(substationData.getTagName());
        }

        // Opens the first tab, which is also the only tab where the more icon stays visible.
        selectTab(0);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_substation_back:
                onBackPressed();
                break;
            case R.id.iv_substation_search:
                ActivityUtil.startActivity(this, SearchActivity.class, null);
                break;
            case R.id.iv_substation_more:
                showPopTopWithDarkBg();
                break;

            case R.id.ll_substation_0:
                selectTab(0);
                break;
            case R.id.ll_substation_1:
                selectTab(1);
                break;
            case R.id.ll_substation_2:
                // The cart tab needs a login; without one, a toast is shown, the login screen
                // opens, and the current tab stays selected.
                if (HomeApp.hasLogin) {
                    selectTab(2);
                } else {
                    MyToast.showShortToast("请先登录");
                    ActivityUtil.startActivity(NewSubstationActivity.this, LoginActivity.class, null);
                }
                break;
            case R.id.ll_substation_3:
                selectTab(3);
                break;
        }
    }

    /*显示popwindow*/
    private void showPopTopWithDarkBg() {
        // Inflated with a null parent because the pop-up window, not a view in this layout,
        // becomes its container.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_menu, null);
        //处理popWindow 显示内容
        handleLogic(contentView);

        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        // Only logs the dismissal; no state is reset when the menu closes.
                        Log.e("TAG", "onDismiss");
                    }
                })
                .create()
                .showAsDropDown(ll_substation_title, CompatUtils.getDisplayWidth(this) - 300, 5);
    }

    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The menu is dismissed before the fast-double-click check, so it still closes
                // when a repeated tap is ignored.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.nav_home:
                        // Closes this screen and returns to whatever screen is below it.
                        finish();
                        break;
                    case R.id.nav_collect:
                        if (HomeApp.hasLogin) {
                            // HomeApp.finishSingleActivityByClass is called with
                            // CollectActivity.class before the collect screen is opened through
                            // IntentUtils.redirectToCollect with argument 0.
                            HomeApp.finishSingleActivityByClass(CollectActivity.class);
                            IntentUtils.redirectToCollect(NewSubstationActivity.this, 0);
                        } else {
                            MyToast.showShortToast("请先登录");
                            ActivityUtil.startActivity(NewSubstationActivity.this, LoginActivity.class, null);
                        }
                        break;
                    case R.id.nav_history:
                        if (HomeApp.hasLogin) {
                            // The same call is made with BrowsingHistoryActivity.class before that
                            // history screen is started.
                            HomeApp.finishSingleActivityByClass(BrowsingHistoryActivity.class);
                            ActivityUtil.startActivity(NewSubstationActivity.this, BrowsingHistoryActivity.class, null);
                        } else {
                            MyToast.showShortToast("请先登录");
                            ActivityUtil.startActivity(NewSubstationActivity.this, LoginActivity.class, null);
                        }
                        break;
                    case R.id.nav_subcart:
                        if (HomeApp.hasLogin) {
                            // The menu's cart item reuses the same login gate as the tab bar and
                            // switches to tab 2 inside this screen rather than opening a new one.
                            selectTab(2);
                        } else {
                            MyToast.showShortToast("请先登录");
                            ActivityUtil.startActivity(NewSubstationActivity.this, LoginActivity.class, null);
                        }
                        break;

                    case R.id.nav_search:
                        ActivityUtil.startActivity(NewSubstationActivity.this, SearchActivity.class, null);
                        break;

                }
            }
        };

        // The five menu items share one listener, which tells them apart by view id.
        contentView.findViewById(R.id.nav_home).setOnClickListener(listener);
        contentView.findViewById(R.id.nav_search).setOnClickListener(listener);
        contentView.findViewById(R.id.nav_collect).setOnClickListener(listener);
        contentView.findViewById(R.id.nav_history).setOnClickListener(listener);
        contentView.findViewById(R.id.nav_subcart).setOnClickListener(listener);

    }

    /**
     * Does all its work in one transaction: it hides every cached fragment, styles the tab bar for
     * index i, adds or shows one fragment, and commits. An index outside 0 to 3 still hides
     * everything and commits, which leaves the content area empty and the tab bar unchanged.
     */
    private void selectTab(int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // 先隐藏所有fragment
        hideFragments(transaction);
        switch (i) {
            case 0:
                // The more-menu icon is visible only on tab 0; every other case sets it to GONE.
                iv_substation_more.setVisibility(View.VISIBLE);

                tv_substation_0.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_substation_1.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_2.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_3.setTextColor(getResources().getColor(R.color.home_tab_grey));

                iv_substation_0.setBackground(getResources().getDrawable(R.drawable.nav_home_red1));
                iv_substation_1.setBackground(getResources().getDrawable(R.drawable.nav_category_grey1));
                iv_substation_2.setBackground(getResources().getDrawable(R.drawable.nav_cart_grey1));
                iv_substation_3.setBackground(getResources().getDrawable(R.drawable.nav_brand_grey));

                // The tag name check picks the first tab's content. For example, "拼购专区" adds
                // BuyingZoneFragment on first use and only shows it afterwards. Any tag not listed
                // falls to the default NewSubstationFragment.
                switch (substationData.getTagNameCheck()) {
                    case "组合套餐":
                        if (fragment01 == null) {
                            fragment01 = new ComboFragment();
                            transaction.add(R.id.id_content, fragment01);//内容
                        } else {
                            transaction.show(fragment01);
                        }
                        break;
                    case "促销商品":
                        if (fragment02 == null) {
                            fragment02 = new Preferential2Fragment();
                            transaction.add(R.id.id_content, fragment02);//内容
                        } else {
                            transaction.show(fragment02);
                        }
                        break;
                    // For these two tags nothing is added or shown, so after hideFragments the
                    // content area stays empty on tab 0.
                    case "美图荟":
                    case "方案中心":
                        break;
                    case "品牌中心":
                        if (fragment05 == null) {
                            fragment05 = new BrandCenterActivityFragment();
                            transaction.add(R.id.id_content, fragment05);//内容
                        } else {
                            transaction.show(fragment05);
                        }
                        break;
                    case "拼购专区":
                        if (fragment06 == null) {
                            fragment06 = new BuyingZoneFragment();
                            transaction.add(R.id.id_content, fragment06);//内容
                        } else {
                            transaction.show(fragment06);
                        }
                        break;
                    default:
                        if (fragment0 == null) {
                            new NewSubstationFragment();
                            // The default fragment is built through getInstance with index and the
                            // zone data, so the data reaches it through the factory.
                            fragment0 = NewSubstationFragment.getInstance(index, substationData);
                            transaction.add(R.id.id_content, fragment0);//内容
                        } else {
                            transaction.show(fragment0);
                        }
                        break;
                }
                break;
            case 1:
                iv_substation_more.setVisibility(View.GONE);

                tv_substation_0.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_1.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_substation_2.setTextColor(getResources().getColor(R.color.home_tab_grey));
                tv_substation_3.setTextColor(getResources().getColor(R.color.home_tab_grey));

                iv_substation_0.setBackground(getResources().getDrawable(R.drawable.nav_home_grey1));
                iv_substation_1.setBackground(getResources().getDrawable(R.drawable.nav_category_red1));
                iv_substation_2.setBackground(getResources().getDrawable(R.drawable.nav_cart_grey1));
                iv_substation_3.setBackground(getResources().getDrawable(R.drawable.nav_brand_grey));

                // A non-null type greater than 0 selects SubstationClassifyFragment, while a null,
                // zero or negative type selects ClassifyFragment. For example, type 2 gives
                // fragment1. Each variant keeps its own cached instance, so a later change of the
                // type adds the other variant alongside the first one.
                if (HomeApp.substationType != null && HomeApp.substationType > 0) {
                    if (fragment1 == null) {
                        fragment1 = new SubstationClassifyFragment();
                        transaction.add(R.id.id_content, fragment1);//内容
                    } else {
                        transaction.show(fragment1);
                    }
                } else {
                    if (fragment11 == null) {
                        fragment11 = new ClassifyFragment();
                        transaction.add(R.id.id_content, fragment11);//内容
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

                // There is only one cart fragment, and login is checked before this method is
                // called, not here.
                if (fragment2 == null) {
                    fragment2 = new CartFragment();
                    transaction.add(R.id.id_content, fragment2);
                } else {
                    transaction.show(fragment2);
                }
                break;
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

                // The same substationType test as tab 1 chooses BrandDataFragment when the type is
                // above 0, and BrandCenterActivityFragment otherwise.
                if (HomeApp.substationType != null && HomeApp.substationType > 0) {
                    if (fragment31 == null) {
                        fragment31 = new BrandDataFragment();
                        BrandDataFragment.getInstance(0);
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

        }
        // The commit only schedules the transaction, so the hides, adds and shows take effect
        // together when the FragmentManager runs it, not during this method.
        transaction.commit();
    }

    /**
     * Hides each cached fragment that is non-null, so variants not yet created are skipped. Every
     * fragment field needs an entry here, or a fragment that has been added stays visible
     * underneath the newly selected one.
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
     * The HomeFragmentCallBack methods below have empty bodies, so callbacks arriving through that
     * interface do not change this screen.
     */
    @Override
    public void changeMode(boolean isNight) {

    }

    @Override
    public void notificationUpdate(int res) {

    }

    @Override
    public void notifyCollectNum() {

    }

    @Override
    public void transferMsg() {

    }

    @Override
    public void hasLogin() {

    }

}
