/*
 * Hosts the main screen: four tabs switch fragments inside frame_main, and the header above them
 * changes with each tab. onCreate registers for EventBus, reads intent extras, restores fragments
 * by tag after recreation, builds the tabs and city listeners, then asks the presenter for startup
 * data. Presenter results come back through the MainView callbacks, which open a product, show
 * coupon and message popups, start the chat socket, or ask for storage permission before
 * DownloadAPKTask runs. MainEvent posts switch tabs, toggle the cart edit button, change the shown
 * city and refresh state after login or logout. An optional one-shot location is matched to a city
 * station.
 */
package com.ralsatro.searchs.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.chat.util.ChatUtil;
import com.ralsatro.searchs.entity.coupon.CouponBean;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.entity.member.CityMapInfo;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.update.UpdateBean;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.presenter.home.MainPresenter;
import com.ralsatro.searchs.task.DownloadAPKTask;
import com.ralsatro.searchs.ui.activity.other.SearchActivity;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.ui.fragment.home.CartFragment;
import com.ralsatro.searchs.ui.fragment.home.ClassifyFragment;
import com.ralsatro.searchs.ui.fragment.home.NewHome1Fragment;
import com.ralsatro.searchs.ui.fragment.home.NewMineFragment;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.ShareUtil;
import com.ralsatro.searchs.view.MainView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 主页面: 首页、分类、购物车、我的 四个Tab
 * 首页Tab显示城市和搜索框, 其它Tab显示标题, 购物车Tab右上角是编辑按钮。
 */
public class MainSearchActivity extends SwipeBackMvpActivity<MainPresenter> implements MainView, AMapLocationListener {

    // Bound in MainSearchActivity_ViewBinding
    AppBarLayout app_bar_layout;
    TextView textTitle;
    RelativeLayout rl_title;
    TextView text_edit;
    Toolbar toolbarHome;
    FrameLayout frameMain;
    LinearLayout btnHomeLogo;
    ImageView btnToScan;
    LinearLayout layoutSearch;
    LinearLayout btnShareApp;
    LinearLayout ll_home_all;
    TextView tv_home_city;
    TextView tv_home_keyword;
    ImageView iv_home_citySelect;

    private static final String[] TAB_TITLES = {"首页", "分类", "购物车", "我的"};
    private TabLayout tab_main;
    private NewHome1Fragment homeFragment;
    private ClassifyFragment classifyFragment;
    private CartFragment cartFragment;
    private NewMineFragment mineFragment;
    /**
     * -1 means no tab is shown yet, so the first selectTab(0) from initUI is not skipped by the
     * equal-index check.
     */
    private int currentTab = -1;

    /**
     * Product id from the launching intent; only a value above 0 triggers the product lookup in
     * getFirstData.
     */
    private long intentId = 0;
    /**
     * When true, getFirstData starts a one-shot location after the other startup requests.
     */
    private boolean isLocation = false;
    /**
     * Held between requestPermission and the downloadApk permission callback, because the grant
     * arrives later.
     */
    private UpdateBean updateBean;
    private AMapLocationClient mLocationClient = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_search);
        ButterKnife.bind(this);
        // The isRegistered check avoids registering twice; onDestroy unregisters with the same
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData runs before getFirstData, which uses the intentId and isLocation read here.
        initData();
        // After recreation the fragment manager has already re-added the tab fragments; finding
        // them by tag keeps selectTab from adding a second copy and lets hideFragments hide them.
        if (savedInstanceState != null) {
            homeFragment = (NewHome1Fragment) getSupportFragmentManager().findFragmentByTag("tab0");
            classifyFragment = (ClassifyFragment) getSupportFragmentManager().findFragmentByTag("tab1");
            cartFragment = (CartFragment) getSupportFragmentManager().findFragmentByTag("tab2");
            mineFragment = (NewMineFragment) getSupportFragmentManager().findFragmentByTag("tab3");
        }
        initUI();
        getFirstData();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // 闪屏页和广告页带来intentId(商品id, 0为无)和isLocation
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            intentId = bundle.getLong("intentId", 0);
            isLocation = bundle.getBoolean("isLocation", false);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        tab_main = (TabLayout) findViewById(R.id.tab_main);
        for (String title : TAB_TITLES) {
            tab_main.addTab(tab_main.newTab().setText(title));
        }
        // Tab taps go through selectTab; reselecting the current tab does nothing.
        tab_main.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // One listener serves both the city text and the arrow icon, and it passes HomeApp.city to
        // the selection screen.
        View.OnClickListener cityListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 登录用户只有账号允许切换城市时才能选
                if (!HomeApp.hasLogin || AppUtil.getAccount().getIsCanSwitchCity() == 1) {
                    IntentUtils.toHomeSelectCity(MainSearchActivity.this, HomeApp.city);
                }
            }
        };
        tv_home_city.setOnClickListener(cityListener);
        iv_home_citySelect.setOnClickListener(cityListener);
        // Logged-in users see the city saved on their account; guests and accounts without a city
        // see the prompt until location or a MainEvent 10 sets it.
        if (HomeApp.hasLogin && AppUtil.getAccount().getCity() != null) {
            tv_home_city.setText(AppUtil.getAccount().getCity());
        } else {
            tv_home_city.setText("选择城市");
        }
        selectTab(0);
    }

    /**
     * 版本检查、聊天token、红包卡券, 带商品id时打开该商品, 需要时定位
     */
    private void getFirstData() {
        mvpPresenter.checkVersionReq();
        // The chat token and coupon requests need a member, so guests skip them; their results
        // arrive in getChatTokenDataSuccess and getCouponListSucceed.
        if (HomeApp.hasLogin) {
            Member member = AppUtil.getAccount();
            mvpPresenter.getChatTokenJson(member.getMemberId(), member.getCustomerName(),
                    member.getMemberId(), member.getCustomerName());
            mvpPresenter.getMyCouponData(0, 0L);
        }
        if (intentId > 0) {
            long warehouseId = 0;
            // cityWebId is a string, and a null or non-numeric value leaves warehouseId at 0; for
            // example "12" gives 12 while "abc" gives 0.
            if (HomeApp.cityWebId != null && AppUtil.isNum(HomeApp.cityWebId)) {
                warehouseId = Long.parseLong(HomeApp.cityWebId);
            }
            // The product found here is opened in getProductDetailsSuccess.
            mvpPresenter.getProductDetail(intentId, warehouseId);
        }
        if (isLocation) {
            startLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 首页加载后把关键字放在HomeApp里
        if (HomeApp.homekeyword != null && !HomeApp.homekeyword.isEmpty()) {
            tv_home_keyword.setText(HomeApp.homekeyword);
        } else {
            // Fallback keyword shown when none has been stored yet.
            tv_home_keyword.setText("玩具");
        }
    }

    /**
     * 切换Tab: 隐藏其它Fragment, 第一次进入时创建
     */
    private void selectTab(int index) {
        // Returns early for the current tab; this also stops the re-entry from tab.select() below,
        // which fires onTabSelected and calls selectTab again with the same index.
        if (index == currentTab) {
            return;
        }
        // currentTab must be set before tab.select(), so that the nested call sees the equal index
        // and returns.
        currentTab = index;
        TabLayout.Tab tab = tab_main.getTabAt(index);
        // Selecting here keeps the TabLayout in step when the switch comes from a click or a
        // MainEvent rather than a tab tap.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every existing fragment is hidden first, then the chosen one is added on first use or
        // shown, so only one tab fragment is visible and each is created once.
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new NewHome1Fragment();
                    // onCreate uses the tag "tab0" to find this fragment again after recreation;
                    // the other tabs use tab1 to tab3 the same way.
                    transaction.add(R.id.frame_main, homeFragment, "tab0");
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (classifyFragment == null) {
                    classifyFragment = new ClassifyFragment();
                    transaction.add(R.id.frame_main, classifyFragment, "tab1");
                } else {
                    transaction.show(classifyFragment);
                }
                break;
            case 2:
                if (cartFragment == null) {
                    cartFragment = new CartFragment();
                    transaction.add(R.id.frame_main, cartFragment, "tab2");
                } else {
                    transaction.show(cartFragment);
                }
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new NewMineFragment();
                    transaction.add(R.id.frame_main, mineFragment, "tab3");
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        transaction.commit();
        // The header is updated after the commit from the new index.
        setHeader(index);
    }

    private void hideFragments(FragmentTransaction transaction) {
        for (Fragment fragment : new Fragment[]{homeFragment, classifyFragment, cartFragment, mineFragment}) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    /**
     * 首页显示城市和搜索框, 其它Tab显示标题; 编辑按钮只在购物车Tab, 由MainEvent 9决定是否可用
     */
    private void setHeader(int index) {
        if (index == 0) {
            ll_home_all.setVisibility(View.VISIBLE);
            rl_title.setVisibility(View.GONE);
        } else {
            ll_home_all.setVisibility(View.GONE);
            rl_title.setVisibility(View.VISIBLE);
            textTitle.setText(TAB_TITLES[index]);
        }
        // The edit button needs a cart fragment and a login; its text follows the fragment's
        // current edit mode, so returning to the tab while editing shows 完成.
        if (index == 2 && cartFragment != null && HomeApp.hasLogin) {
            text_edit.setText(cartFragment.isEditMode() ? "完成" : "编辑");
            text_edit.setVisibility(View.VISIBLE);
        } else {
            text_edit.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        // Fast repeated taps are dropped before any action runs.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.text_edit://购物车编辑/完成
                if (cartFragment != null) {
                    // Flips the cart's mode and keeps the button text in step; from normal mode
                    // isEdit becomes true and the text becomes 完成.
                    boolean isEdit = !cartFragment.isEditMode();
                    cartFragment.changeMode(isEdit);
                    text_edit.setText(isEdit ? "完成" : "编辑");
                }
                break;
            case R.id.btn_home_logo:
                selectTab(0);
                break;
            case R.id.btn_to_scan://扫一扫
                // Request code 10004 matches redirectQRScan, which PermissionGen calls once camera
                // access is granted.
                PermissionGen.with(this)
                        .addRequestCode(10004)
                        .permissions(Manifest.permission.CAMERA)
                        .request();
                break;
            case R.id.layout_search:
                ActivityUtil.startActivity(this, SearchActivity.class, null);
                break;
            case R.id.btn_share_app://分享应用
                ShareUtil.shareApp(this, shareListener);
                break;
        }
    }

    /**
     * Called through PermissionGen when the camera request from the scan button succeeds.
     */
    @PermissionSuccess(requestCode = 10004)
    private void redirectQRScan() {
        IntentUtils.redirectQRScan(this, 2);
    }

    /**
     * Called through PermissionGen when the storage request from requestPermission succeeds; it
     * uses the updateBean stored there, and constructing DownloadAPKTask starts the download.
     */
    @PermissionSuccess(requestCode = 10005)
    private void downloadApk() {
        new DownloadAPKTask(this, updateBean);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets PermissionGen find and call the matching @PermissionSuccess
        // method.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Shows a progress dialog when sharing starts and dismisses it on result, error or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showProgressDialog("分享中...");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissProgressDialog();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissProgressDialog();
        }
    };

    /**
     * EventBus接收: Tab切换、购物车编辑按钮、城市选择、登录状态变化、会员弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        switch (event.getWhat()) {
            case 22://回到首页
                selectTab(0);
                break;
            case 1001://再次购买后到购物车
                selectTab(2);
                break;
            // Codes 8 and 999 both open the mine tab.
            case 8://个人中心
            case 999:
                selectTab(3);
                break;
            case 9://购物车为空(true)时不显示编辑按钮
                // Acts only while the cart tab is shown; on other tabs setHeader already hides the
                // button.
                if (currentTab == 2) {
                    // The event object carries whether the cart is empty; an empty cart also
                    // leaves edit mode, so the button reset to 编辑 matches the fragment.
                    boolean isEmpty = (boolean) event.getObj();
                    if (isEmpty && cartFragment != null && cartFragment.isEditMode()) {
                        cartFragment.changeMode(false);
                    }
                    text_edit.setText("编辑");
                    text_edit.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                }
                break;
            case 10://首页选择了城市站
                CityMapInfo cityMapInfo = (CityMapInfo) event.getObj();
                if (cityMapInfo != null) {
                    tv_home_city.setText(cityMapInfo.getWarehouseName());
                    // Stores the station id as a string, e.g. warehouse id 5 becomes "5", the same
                    // form getFirstData parses.
                    HomeApp.cityWebId = cityMapInfo.getWarehouseId() + "";
                }
                break;
            case 888://登录或退出后刷新各Tab
                // The three notify calls refresh login-dependent screens; a guest also loses the
                // account city shown in the header.
                IntentUtils.notifyHasLogin();
                IntentUtils.notifyPersonalUpdate();
                IntentUtils.notifyUpdateCartLogin();
                if (!HomeApp.hasLogin) {
                    tv_home_city.setText("选择城市");
                }
                break;
            case 1000://会员弹窗
                DialogUtils.showVipPopWindow(this);
                break;
        }
    }

    /**
     * 定位一次, 结果用来匹配城市站
     */
    private void startLocation() {
        try {
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One-shot mode delivers a single result to onLocationChanged.
            mLocationOption.setOnceLocation(true);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.setLocationListener(this);
            mLocationClient.startLocation();
        } catch (Exception e) {
            // A failure to create or start the client is only logged, and the city stays as it
            // was.
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Only a successful fix updates the shared HomeApp location fields and asks for the
        // matching city station; errors are ignored.
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            HomeApp.address = location.getAddress();
            HomeApp.province = location.getProvince();
            HomeApp.city = location.getCity();
            HomeApp.area = location.getDistrict();
            HomeApp.longitude = location.getLongitude();
            HomeApp.latitude = location.getLatitude();
            mvpPresenter.selectWareHouseByLocation(location.getCity());
        }
    }

    @Override
    public void selectWareHouseByLocationSuccess(CityMapInfo data) {
        // When no station matches, the header stays unchanged.
        if (data == null) {
            return;
        }
        // 登录用户把定位到的城市站存到账号上, 游客只在本机显示
        if (HomeApp.hasLogin) {
            // For logged-in users the header is updated later in updateCitySuccess, once the
            // account change succeeds.
            mvpPresenter.updateCityData(data);
        } else {
            tv_home_city.setText(data.getWarehouseName());
            HomeApp.cityWebId = data.getWarehouseId() + "";
            IntentUtils.notifyUpdateCitySuccess();
        }
    }

    @Override
    public void updateCitySuccess(Member member, CityMapInfo cityMapInfo) {
        tv_home_city.setText(cityMapInfo.getWarehouseName());
        HomeApp.cityWebId = cityMapInfo.getWarehouseId() + "";
        IntentUtils.notifyUpdateCitySuccess();
    }

    @Override
    public void requestPermission(UpdateBean data) {
        // 授权结果稍后才到, 先存起来给downloadApk用
        this.updateBean = data;
        // Request code 10005 matches downloadApk.
        PermissionGen.needPermission(this, 10005, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        });
    }

    @Override
    public void getProductDetailsSuccess(ProductBean productBean) {
        if (productBean != null) {
            IntentUtils.redirectToProduct(this, productBean.getProductId(), 0);
        }
    }

    @Override
    public void getCouponListSucceed(CouponBean couponBean) {
        // 只弹还没看过的红包卡券(checkStatus 0), 关闭弹窗后标记为已查看
        List<CouponData> unchecked = new ArrayList<>();
        // A null voucher list counts as no unchecked coupons.
        if (couponBean.getVouchers() != null) {
            for (CouponData coupon : couponBean.getVouchers()) {
                if (coupon.getCheckStatus() == 0) {
                    unchecked.add(coupon);
                }
            }
        }
        if (!unchecked.isEmpty()) {
            DialogUtils.showCouponPopWindow(this, this, unchecked);
        }
        // 有消息的才弹: 招募福利、现金券、钱包、商品、银行消息, 30元现金券, 活动(3004)
        if (couponBean.getMessage() != null) {
            // Each message popup is checked on its own, so several can open from one response.
            DialogUtils.showRecruitPopWindow(this, this, couponBean.getMessage());
        }
        if (couponBean.getMessage2() != null) {
            DialogUtils.showCashPopWindow(this, couponBean.getMessage2());
        }
        if (couponBean.getMessage3() != null) {
            DialogUtils.showWalletPopWindow(this, couponBean.getMessage3());
        }
        if (couponBean.getMessage4() != null) {
            DialogUtils.showMainProductPopWindow(this, couponBean.getMessage4());
        }
        if (couponBean.getMessage5() != null) {
            DialogUtils.showBankPopWindow(this, couponBean.getMessage5());
        }
        if (couponBean.getMessage30() != null) {
            DialogUtils.showCash30PopWindow(this, couponBean.getMessage30());
        }
        if (couponBean.getMessage3004() != null) {
            DialogUtils.showActivityPopWindow(this, couponBean.getMessage3004());
        }
    }

    /**
     * 红包卡券弹窗关闭后标记为已查看
     */
    public void getCouponDialog_closed() {
        // The result returns to getChangeVoucherCheckStatusSucceed, which does nothing.
        mvpPresenter.getChangeVoucherCheckStatus();
    }

    @Override
    public void getChangeVoucherCheckStatusSucceed() {

    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData data) {
        // Only a non-empty token is saved and used to start the chat socket; otherwise nothing
        // happens.
        if (data != null && data.getToken() != null && !data.getToken().isEmpty()) {
            AppUtil.saveChatToken(data);
            ChatUtil.getInstance().startSocketClient(data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client exists only if startLocation ran.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        // Popups opened through DialogUtils are released along with the page.
        DialogUtils.releasePopWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
