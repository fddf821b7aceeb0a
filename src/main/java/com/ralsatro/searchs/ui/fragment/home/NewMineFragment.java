/*
 * Shows the user's personal centre page: a header with avatar and name, three follow and history
 * counters, order shortcut panels chosen by account type, two grids of function entries built from
 * server flags, and a grid of similar products. After the view is created, initUI binds the views,
 * setSwipeRefreshLayout wires pull-to-refresh, and checkLogin asks PersonalPresenter for centre
 * data and, when logged in, member data. The presenter answers through the MemberView callbacks
 * getDataSuccess and getPersonalCenterSuccess; the second stores the response, account type and
 * voucher counts in fields and then calls initData to rebuild both grid adapters. EventBus is
 * registered in onCreate and unregistered in onDestroy, and onEvent reloads data on event codes 0
 * and 11.
 */
package com.ralsatro.searchs.ui.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.entity.personal.MemberData;
import com.ralsatro.searchs.entity.personal.NewPersonalActionItem;
import com.ralsatro.searchs.entity.personal.PersonalCenterInfo;
import com.ralsatro.searchs.event.MessageEvent;
import com.ralsatro.searchs.presenter.personal.PersonalPresenter;
import com.ralsatro.searchs.ui.activity.brandVoucher.CheckBrandVoucherActivity;
import com.ralsatro.searchs.ui.activity.other.SettingActivity;
import com.ralsatro.searchs.ui.activity.personal.AdjustPriceActivity;
import com.ralsatro.searchs.ui.activity.personal.BrowsingHistoryActivity;
import com.ralsatro.searchs.ui.activity.personal.NewsListActivity;
import com.ralsatro.searchs.ui.activity.personal.PersonalInfoActivity;
import com.ralsatro.searchs.ui.activity.personal.ScheduleListActivity;
import com.ralsatro.searchs.ui.activity.personal.SupplierOrderListActivity;
import com.ralsatro.searchs.ui.adapter.collect.CollectSimilarAdapter;
import com.ralsatro.searchs.ui.adapter.personal.PersonalActionListAdapter;
import com.ralsatro.searchs.ui.adapter.personal.PersonalAllyActionListAdapter;
import com.ralsatro.searchs.ui.base.BaseHomeFragment;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.MemberView;
import com.socks.library.KLog;
import com.umeng.socialize.utils.ContextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's MemberView, as the single click listener for every clickable header
 * and order view, and as the refresh listener of the SwipeRefreshLayout.
 */
public class NewMineFragment extends BaseHomeFragment<PersonalPresenter> implements MemberView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private CircleImageView image_mine_avatar;
    private RelativeLayout item_mine_avatar;
    private TextView text_account_name;
    /**
     * Header icons for the message list and the settings screen.
     */
    private ImageView iv_new_mine_news, iv_new_mine_setting;
    /**
     * The three counter texts show "- -" when logged out or for account type 0, otherwise a number
     * capped to "99+"; tv_new_mine_allOrder opens the full order list.
     */
    private TextView tv_new_mine_focusGoods, tv_new_mine_focusShop, tv_new_mine_browsingHistory, tv_new_mine_allOrder;
    private LinearLayout ll_new_mine_focusGoods, ll_new_mine_focusShop, ll_new_mine_browsingHistory;
    /**
     * Order status shortcuts; each maps to a status index passed to
     * IntentUtils.redirectToOrderKind in onClick.
     */
    private LinearLayout ll_new_mine_obligation, ll_new_mine_waitReceiving, ll_new_mine_waitSending, ll_new_mine_finished, ll_new_mine_return;
    private LinearLayout ll_new_mine_internalOrder, ll_new_mine_externalOrder;
    /**
     * Order panels switched by account type: the logged-out reset and types 0, 1 and 4 to 10 show
     * only C; type 2 shows only B, unless the member uses the new system; type 3 shows C and S
     * together.
     */
    private LinearLayout ll_new_mine_C, ll_new_mine_B,ll_new_mine_S;
    /**
     * The function and ally grids get four-column layout managers in initUI; the recommend grid
     * gets a two-column manager each time similar products arrive.
     */
    private RecyclerView rv_new_mine_function, rv_new_mine_recommend,rv_new_mine_function_ally;
    /**
     * Section containers whose visibility follows server flags; the ally section follows
     * getFriendFunctionShow.
     */
    private LinearLayout ll_new_mine_commonFunction, ll_new_mine_recommend,ll_new_mine_allyFunction;
    //待付款、待收货数量
    private TextView tv_dfk,tv_dsh;
    //待发货数量
    private TextView tv_dfh;

    private LinearLayout ll_nei, ll_wai;
    private SwipeRefreshLayout srl;
    /**
     * Rebuilt from scratch by initData on every centre-data response.
     */
    private List<NewPersonalActionItem> personalItems;
    private List<NewPersonalActionItem> allyItems;
    /**
     * Adapters are recreated on every centre-data response rather than updated in place.
     */
    private PersonalActionListAdapter listAdapter;
    private PersonalAllyActionListAdapter allyListAdapter;
    /**
     * Latest company type code from the presenter, passed to SettingActivity. It stays null until
     * the first centre-data response arrives.
     */
    private String companyTypeCode;
    /**
     * Latest centre-data response; initData reads all its flags from here, so it must be assigned
     * before initData runs.
     */
    private PersonalCenterInfo personalCenterInfo;
    //内部、外部订单数量
    private TextView tv_inside,tv_external;
    //供应商订单
    private TextView tv_supplier,tv_schedule;
    //调价变更
    private TextView tv_adjust;
    /**
     * Shortcuts for supplier orders, schedules and price adjustment; the adjust entry is shown
     * only when the member flag allows it.
     */
    private LinearLayout ll_new_mine_supplier,ll_new_mine_schedule,ll_new_mine_adjust;
    /**
     * Entry for writing off brand vouchers, shown when getWriteOffBrandVoucherShow is 1.
     */
    private LinearLayout ll_new_mine_check;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The isRegistered guard below keeps a second register call from reaching EventBus, which
        // throws when the same subscriber registers twice.
        super.onCreate(savedInstanceState);
        // 注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false, so the view is returned unattached and attaching it is
        // left to the caller.
        return inflater.inflate(R.layout.fragment_new_mine, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected PersonalPresenter createPresenter() {
        // Binds the presenter to this fragment as its MemberView, so every network result comes
        // back through the callbacks further down.
        return new PersonalPresenter(this, getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        setSwipeRefreshLayout();
        checkLogin();
    }

    @Override
    protected void checkLogin() {
        super.checkLogin();
        //获取个人中心数据
        showLoading();
        mvpPresenter.getMemberCenterData();
        if (HomeApp.hasLogin) {
            //查询会员信息
            mvpPresenter.getMemberData();
        } else {
            text_account_name.setText("登录/注册");
            // An empty URL is passed, so the loader receives no image source for the logged-out
            // avatar.
            ImageLoader.loadAvatarImage("", image_mine_avatar, getContext());
            // "- -" marks a count that has no value without a login.
            tv_new_mine_focusGoods.setText("- -");
            tv_new_mine_focusShop.setText("- -");
            tv_new_mine_browsingHistory.setText("- -");
            ll_new_mine_C.setVisibility(View.VISIBLE);
            ll_new_mine_B.setVisibility(View.GONE);
            ll_new_mine_S.setVisibility(View.GONE);
            // Hides every badge so that counts from a previous session do not remain visible.
            tv_dfk.setVisibility(View.GONE);
            tv_dsh.setVisibility(View.GONE);
            tv_dfh.setVisibility(View.GONE);
            tv_inside.setVisibility(View.GONE);
            tv_external.setVisibility(View.GONE);
            tv_schedule.setVisibility(View.GONE);
            tv_supplier.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getData() {
        super.getData();
        mvpPresenter.getMemberData();
        mvpPresenter.getMemberCenterData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!HomeApp.hasLogin) {
            mvpPresenter.getMemberCenterData();
            text_account_name.setText("登录/注册");
            ImageLoader.loadAvatarImage("", image_mine_avatar, getContext());
            tv_new_mine_focusGoods.setText("- -");
            tv_new_mine_focusShop.setText("- -");
            tv_new_mine_browsingHistory.setText("- -");
            ll_new_mine_C.setVisibility(View.VISIBLE);
            ll_new_mine_B.setVisibility(View.GONE);
            ll_new_mine_S.setVisibility(View.GONE);
            tv_dfk.setVisibility(View.GONE);
            tv_dsh.setVisibility(View.GONE);
            tv_dfh.setVisibility(View.GONE);
            tv_inside.setVisibility(View.GONE);
            tv_external.setVisibility(View.GONE);
            tv_schedule.setVisibility(View.GONE);
            tv_supplier.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as checkLogin but without showLoading. The pull-to-refresh spinner is stopped
     * later by setRefreshing(false) in the success callbacks, not here.
     */
    private void refresh() {
        mvpPresenter.getMemberCenterData();
        if (HomeApp.hasLogin) {
            //查询会员信息
            mvpPresenter.getMemberData();
        } else {
            text_account_name.setText("登录/注册");
            ImageLoader.loadAvatarImage("", image_mine_avatar, getContext());
            tv_new_mine_focusGoods.setText("- -");
            tv_new_mine_focusShop.setText("- -");
            tv_new_mine_browsingHistory.setText("- -");
            ll_new_mine_C.setVisibility(View.VISIBLE);
            ll_new_mine_B.setVisibility(View.GONE);
            ll_new_mine_S.setVisibility(View.GONE);
            tv_dfk.setVisibility(View.GONE);
            tv_dsh.setVisibility(View.GONE);
            tv_dfh.setVisibility(View.GONE);
            tv_inside.setVisibility(View.GONE);
            tv_external.setVisibility(View.GONE);
            tv_schedule.setVisibility(View.GONE);
            tv_supplier.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the spinner a white background and the accent colour, and routes pulls to onRefresh
     * through this fragment.
     */
    private void setSwipeRefreshLayout() {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(this);
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        image_mine_avatar = (CircleImageView) view.findViewById(R.id.image_mine_avatar);
        item_mine_avatar = (RelativeLayout) view.findViewById(R.id.item_mine_avatar);
        text_account_name = (TextView) view.findViewById(R.id.text_account_name);
        iv_new_mine_news = (ImageView) view.findViewById(R.id.iv_new_mine_news);
        iv_new_mine_setting = (ImageView) view.findViewById(R.id.iv_new_mine_setting);
        ll_new_mine_focusGoods = (LinearLayout) view.findViewById(R.id.ll_new_mine_focusGoods);
        ll_new_mine_focusShop = (LinearLayout) view.findViewById(R.id.ll_new_mine_focusShop);
        ll_new_mine_browsingHistory = (LinearLayout) view.findViewById(R.id.ll_new_mine_browsingHistory);
        tv_new_mine_focusGoods = (TextView) view.findViewById(R.id.tv_new_mine_focusGoods);
        tv_new_mine_focusShop = (TextView) view.findViewById(R.id.tv_new_mine_focusShop);
        tv_new_mine_browsingHistory = (TextView) view.findViewById(R.id.tv_new_mine_browsingHistory);
        ll_new_mine_obligation = (LinearLayout) view.findViewById(R.id.ll_new_mine_obligation);
        ll_new_mine_waitReceiving = (LinearLayout) view.findViewById(R.id.ll_new_mine_waitReceiving);
        ll_new_mine_waitSending = (LinearLayout) view.findViewById(R.id.ll_new_mine_waitSending);
        ll_new_mine_finished = (LinearLayout) view.findViewById(R.id.ll_new_mine_finished);
        ll_new_mine_return = (LinearLayout) view.findViewById(R.id.ll_new_mine_return);
        tv_new_mine_allOrder = (TextView) view.findViewById(R.id.tv_new_mine_allOrder);
        ll_new_mine_internalOrder = (LinearLayout) view.findViewById(R.id.ll_new_mine_internalOrder);
        ll_new_mine_externalOrder = (LinearLayout) view.findViewById(R.id.ll_new_mine_externalOrder);
        ll_new_mine_C = (LinearLayout) view.findViewById(R.id.ll_new_mine_C);
        ll_new_mine_B = (LinearLayout) view.findViewById(R.id.ll_new_mine_B);
        rv_new_mine_function = (RecyclerView) view.findViewById(R.id.rv_new_mine_function);
        ll_new_mine_commonFunction = (LinearLayout) view.findViewById(R.id.ll_new_mine_commonFunction);
        rv_new_mine_recommend = (RecyclerView) view.findViewById(R.id.rv_new_mine_recommend);
        ll_new_mine_recommend = (LinearLayout) view.findViewById(R.id.ll_new_mine_recommend);
        ll_nei = (LinearLayout) view.findViewById(R.id.ll_nei);
        ll_wai = (LinearLayout) view.findViewById(R.id.ll_wai);
        ll_new_mine_allyFunction = (LinearLayout) view.findViewById(R.id.ll_new_mine_allyFunction);
        rv_new_mine_function_ally = (RecyclerView) view.findViewById(R.id.rv_new_mine_function_ally);
        // Nested scrolling is switched off so the grid takes no part in nested scrolling, leaving
        // scrolling to the enclosing layout.
        rv_new_mine_function_ally.setNestedScrollingEnabled(false);
        rv_new_mine_function_ally.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ll_new_mine_S = (LinearLayout) view.findViewById(R.id.ll_new_mine_S);
        ll_new_mine_supplier = (LinearLayout) view.findViewById(R.id.ll_new_mine_supplier);
        tv_supplier = (TextView) view.findViewById(R.id.tv_supplier);
        ll_new_mine_schedule = (LinearLayout) view.findViewById(R.id.ll_new_mine_schedule);
        tv_schedule = (TextView) view.findViewById(R.id.tv_schedule);
        ll_new_mine_adjust= (LinearLayout) view.findViewById(R.id.ll_new_mine_adjust);
        tv_adjust= (TextView) view.findViewById(R.id.tv_adjust);
        ll_new_mine_check = (LinearLayout) view.findViewById(R.id.ll_new_mine_check);
        tv_dsh = (TextView) view.findViewById(R.id.tv_dsh);
        tv_dfh = (TextView) view.findViewById(R.id.tv_dfh);
        tv_dfk = (TextView) view.findViewById(R.id.tv_dfk);
        tv_inside = (TextView) view.findViewById(R.id.tv_inside);
        tv_external = (TextView) view.findViewById(R.id.tv_external);
        srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        rv_new_mine_function.setNestedScrollingEnabled(false);
        rv_new_mine_recommend.setNestedScrollingEnabled(false);
        rv_new_mine_function.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // All of these views share this fragment as their listener; onClick tells them apart by
        // view id.
        item_mine_avatar.setOnClickListener(this);
        text_account_name.setOnClickListener(this);
        iv_new_mine_news.setOnClickListener(this);
        iv_new_mine_setting.setOnClickListener(this);
        ll_new_mine_focusGoods.setOnClickListener(this);
        ll_new_mine_focusShop.setOnClickListener(this);
        ll_new_mine_browsingHistory.setOnClickListener(this);
        ll_new_mine_obligation.setOnClickListener(this);
        ll_new_mine_waitReceiving.setOnClickListener(this);
        ll_new_mine_waitSending.setOnClickListener(this);
        ll_new_mine_finished.setOnClickListener(this);
        ll_new_mine_return.setOnClickListener(this);
        tv_new_mine_allOrder.setOnClickListener(this);
        ll_new_mine_internalOrder.setOnClickListener(this);
        ll_new_mine_externalOrder.setOnClickListener(this);
        ll_new_mine_supplier.setOnClickListener(this);
        ll_new_mine_schedule.setOnClickListener(this);
        ll_new_mine_adjust.setOnClickListener(this);
        ll_new_mine_check.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 防止多次点击
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        // Stays null for every target except settings, which needs the company type code.
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.item_mine_avatar:
                if (HomeApp.hasLogin) {
                    ActivityUtil.startActivity(getActivity(), PersonalInfoActivity.class, bundle);
                } else {
                    IntentUtils.redirectToThirdLogin(getActivity());
                }
                break;
            case R.id.iv_new_mine_news:
                // This check uses AppUtil.hasLogin() instead of the HomeApp.hasLogin flag used by
                // the other cases.
                if (AppUtil.hasLogin()) {
                    ActivityUtil.startActivity(getActivity(), NewsListActivity.class, bundle);
                } else {
                    IntentUtils.redirectToThirdLogin(getActivity());
                }
                break;
            case R.id.iv_new_mine_setting:
                bundle = new Bundle();
                // Passes the last company type code from centre data; it is null when no response
                // has arrived yet.
                bundle.putString("companyTypeCode", companyTypeCode);
                ActivityUtil.startActivity(getActivity(), SettingActivity.class, bundle);
                break;
            case R.id.ll_new_mine_focusGoods:
                if (HomeApp.hasLogin) {
                    // Tab index 0 opens followed goods and index 1 opens followed shops.
                    IntentUtils.redirectToCollect(getActivity(), 0);
                } else {
                    IntentUtils.redirectToThirdLogin(getActivity());
                }
                break;
            case R.id.ll_new_mine_focusShop:
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToCollect(getActivity(), 1);
                } else {
                    IntentUtils.redirectToThirdLogin(getActivity());
                }
                break;
            case R.id.ll_new_mine_browsingHistory:
                if (HomeApp.hasLogin) {
                    ActivityUtil.startActivity(getActivity(), BrowsingHistoryActivity.class, bundle);
                } else {
                    IntentUtils.redirectToThirdLogin(getActivity());
                }
                break;
            case R.id.ll_new_mine_obligation:
                if (HomeApp.hasLogin) {
                    // Order kind 2 is the user's own order list. The last argument is the status
                    // index used in this switch: 0 all, 1 awaiting payment, 2 awaiting shipment, 3
                    // awaiting receipt, 4 finished.
                    IntentUtils.redirectToOrderKind(getActivity(), 2, "我的订单", 1);
                } else {
                    IntentUtils.redirectToThirdLogin(getActivity());
                }
                break;
            case R.id.ll_new_mine_waitReceiving:
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToOrderKind(getActivity(), 2, "我的订单", 3);
                } else {
                    IntentUtils.redirectToThirdLogin(getActivity());
                }
                break;
            case R.id.ll_new_mine_waitSending:
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToOrderKind(getActivity(), 2, "我的订单", 2);
                } else {
                    IntentUtils.redirectToThirdLogin(getActivity());
                }
                break;
            case R.id.ll_new_mine_finished:
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToOrderKind(getActivity(), 2, "我的订单", 4);
                } else {
                    IntentUtils.redirectToThirdLogin(getActivity());
                }
                break;
            case R.id.ll_new_mine_return:
                if (HomeApp.hasLogin) {
                    // Returns use a separate list screen rather than a status index.
                    IntentUtils.redirectToOrderReturnListActivity(getActivity());
                } else {
                    IntentUtils.redirectToThirdLogin(getActivity());
                }
                break;
            case R.id.tv_new_mine_allOrder:
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToOrderKind(getActivity(), 2, "我的订单", 0);
                } else {
                    IntentUtils.redirectToThirdLogin(getActivity());
                }
                break;
            case R.id.ll_new_mine_internalOrder:
                // Kind 0 opens internal orders and kind 1 opens external orders, both starting at
                // status index 0.
                IntentUtils.redirectToOrderKind(getActivity(), 0, "内部订单", 0);
                break;
            case R.id.ll_new_mine_externalOrder:
                IntentUtils.redirectToOrderKind(getActivity(), 1, "外部订单", 0);
                break;
            case R.id.text_account_name:
                // Tapping the name does something only when logged out; a logged-in user reaches
                // personal info through the avatar row.
                if (!HomeApp.hasLogin) {
                    IntentUtils.redirectToThirdLogin(getActivity());
                }
                break;
            case R.id.ll_new_mine_supplier:
                ActivityUtil.startActivity(getActivity(), SupplierOrderListActivity.class, bundle);
                break;
            case R.id.ll_new_mine_schedule:
                ActivityUtil.startActivity(getActivity(), ScheduleListActivity.class, bundle);
                break;
            case R.id.ll_new_mine_adjust:
                ActivityUtil.startActivity(getActivity(), AdjustPriceActivity.class, bundle);
                break;
            case R.id.ll_new_mine_check:
                if (HomeApp.hasLogin) {
                    ActivityUtil.startActivity(getActivity(), CheckBrandVoucherActivity.class, bundle);
                } else {
                    IntentUtils.redirectToThirdLogin(getActivity());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts as an empty Member so that getPersonalCenterSuccess can read getIsShowChangePrice and
     * getIsUseNewSystem before member data arrives, or when it is never requested.
     */
    Member member = new Member();
    /**
     * Voucher counts handed to PersonalActionListAdapter. They are updated only for account types
     * 1 and 4 to 10; for other types they keep their previous values, starting at 0.
     */
    private int voucherCount = 0;
    private int voucherCount1 = 0;

    @Override
    public void getDataSuccess(MemberData memberData) {
        srl.setRefreshing(false);
        if (memberData.getMember() != null) {
            //信息不为空
            member = memberData.getMember();
            String nickName = member.getCustomerName();
            // An empty customer name is shown as "匿名" instead.
            if (nickName.equals("")) {
                nickName = "匿名";
            }
            //昵称
            text_account_name.setText(nickName);
            // Without a portrait the avatar is not reloaded, so the current image stays.
            if (!TextUtils.isEmpty(member.getPortrait())) {
                // The appended random "v" query makes the URL differ on every load, so the loader
                // does not return an image cached under an earlier URL.
                String url = (ImageUtil.spliceHomeProductImageUrl((member.getPortrait())) + "?v=" + Math.random());
                KLog.e("头像地址：---------" + url);
                ImageLoader.loadAvatarImage(url, image_mine_avatar, getContext());
            }
        }
    }

    /**
     * Account type from the latest centre data, 0 until the first response. It selects the layout
     * branch below and the help and service order in initData.
     */
    private int accountType = 0;

    @Override
    public void getPersonalCenterSuccess(PersonalCenterInfo personalCenterInfo, String companyTypeCode) {
        srl.setRefreshing(false);
        this.companyTypeCode = companyTypeCode;
        this.personalCenterInfo = personalCenterInfo;
        this.accountType = personalCenterInfo.getAccountType();
        //调价
        if (HomeApp.hasLogin && member.getIsShowChangePrice() == 1) {
            ll_new_mine_adjust.setVisibility(View.VISIBLE);
        } else {
            ll_new_mine_adjust.setVisibility(View.GONE);
        }
        //核销品牌抵用券
        if (this.personalCenterInfo.getWriteOffBrandVoucherShow() == 1) {
            ll_new_mine_check.setVisibility(View.VISIBLE);
        } else {
            ll_new_mine_check.setVisibility(View.GONE);
        }

        //根据accountType不同分别处理
        switch (accountType) {
            case 0:
                tv_new_mine_focusGoods.setText("- -");
                tv_new_mine_focusShop.setText("- -");
                tv_new_mine_browsingHistory.setText("- -");
                ll_new_mine_C.setVisibility(View.VISIBLE);
                ll_new_mine_B.setVisibility(View.GONE);
                ll_new_mine_S.setVisibility(View.GONE);
                break;
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                // Counts above 100 are shortened, for example 150 gives "99+" and 42 gives "42".
                if (personalCenterInfo.getProductCount() > 100) {
                    tv_new_mine_focusGoods.setText("99+");
                } else {
                    tv_new_mine_focusGoods.setText(personalCenterInfo.getProductCount() + "");
                }
                if (personalCenterInfo.getShopCount() > 100) {
                    tv_new_mine_focusShop.setText("99+");
                } else {
                    tv_new_mine_focusShop.setText(personalCenterInfo.getShopCount() + "");
                }
                if (personalCenterInfo.getHistoryCount() > 100) {
                    tv_new_mine_browsingHistory.setText("99+");
                } else {
                    tv_new_mine_browsingHistory.setText(personalCenterInfo.getHistoryCount() + "");
                }
                // Captured here so that initData can pass them to the function grid adapter.
                this.voucherCount = personalCenterInfo.getVoucherCount();
                this.voucherCount1 = personalCenterInfo.getVoucherCount1();
                //用户登录之后
                if (HomeApp.hasLogin) {
                    if (personalCenterInfo.getWatingPayCount() > 0) {
                        if (personalCenterInfo.getWatingPayCount() > 100) {
                            tv_dfk.setText("99+");
                        } else {
                            tv_dfk.setText(personalCenterInfo.getWatingPayCount() + "");
                        }
                        tv_dfk.setVisibility(View.VISIBLE);
                    } else {
                        tv_dfk.setVisibility(View.GONE);
                    }
                    if (personalCenterInfo.getWaitingConsignCount() > 0) {
                        if (personalCenterInfo.getWaitingConsignCount() > 100) {
                            tv_dfh.setText("99+");
                        } else {
                            tv_dfh.setText(personalCenterInfo.getWaitingConsignCount() + "");
                        }
                        tv_dfh.setVisibility(View.VISIBLE);
                    } else {
                        tv_dfh.setVisibility(View.GONE);
                    }
                    if (personalCenterInfo.getWatingGoodsCount() > 0) {
                        if (personalCenterInfo.getWatingGoodsCount() > 100) {
                            tv_dsh.setText("99+");
                        } else {
                            tv_dsh.setText(personalCenterInfo.getWatingGoodsCount() + "");
                        }
                        tv_dsh.setVisibility(View.VISIBLE);
                    } else {
                        tv_dsh.setVisibility(View.GONE);
                    }
                } else {
                    tv_dfk.setVisibility(View.GONE);
                    tv_dsh.setVisibility(View.GONE);
                }
                ll_new_mine_C.setVisibility(View.VISIBLE);
                ll_new_mine_B.setVisibility(View.GONE);
                ll_new_mine_S.setVisibility(View.GONE);
                break;
            case 2:
                if (personalCenterInfo.getProductCount() > 100) {
                    tv_new_mine_focusGoods.setText("99+");
                } else {
                    tv_new_mine_focusGoods.setText(personalCenterInfo.getProductCount() + "");
                }
                if (personalCenterInfo.getShopCount() > 100) {
                    tv_new_mine_focusShop.setText("99+");
                } else {
                    tv_new_mine_focusShop.setText(personalCenterInfo.getShopCount() + "");
                }
                if (personalCenterInfo.getHistoryCount() > 100) {
                    tv_new_mine_browsingHistory.setText("99+");
                } else {
                    tv_new_mine_browsingHistory.setText(personalCenterInfo.getHistoryCount() + "");
                }
                // Type 2 shows badges for internal and external orders; with no login both are
                // hidden.
                if (HomeApp.hasLogin) {
                    if (personalCenterInfo.getInternalOrderCount() > 0) {
                        if (personalCenterInfo.getInternalOrderCount() > 100) {
                            tv_inside.setText("99+");
                        } else {
                            tv_inside.setText(personalCenterInfo.getInternalOrderCount() + "");
                        }
                        tv_inside.setVisibility(View.VISIBLE);
                    } else {
                        tv_inside.setVisibility(View.GONE);
                    }
                    if (personalCenterInfo.getExternalOrderCount() > 0) {
                        if (personalCenterInfo.getExternalOrderCount() > 100) {
                            tv_external.setText("99+");
                        } else {
                            tv_external.setText(personalCenterInfo.getExternalOrderCount() + "");
                        }
                        tv_external.setVisibility(View.VISIBLE);
                    } else {
                        tv_external.setVisibility(View.GONE);
                    }
                } else {
                    tv_inside.setVisibility(View.GONE);
                    tv_external.setVisibility(View.GONE);
                }
                ll_new_mine_C.setVisibility(View.GONE);
                ll_new_mine_S.setVisibility(View.GONE);
                // For type 2 the B panel shows only when the member does not use the new system;
                // with the default member this depends on Member's initial value.
                if (member.getIsUseNewSystem() == 1) {
                    ll_new_mine_B.setVisibility(View.GONE);
                } else {
                    ll_new_mine_B.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (personalCenterInfo.getProductCount() > 100) {
                    tv_new_mine_focusGoods.setText("99+");
                } else {
                    tv_new_mine_focusGoods.setText(personalCenterInfo.getProductCount() + "");
                }
                if (personalCenterInfo.getShopCount() > 100) {
                    tv_new_mine_focusShop.setText("99+");
                } else {
                    tv_new_mine_focusShop.setText(personalCenterInfo.getShopCount() + "");
                }
                if (personalCenterInfo.getHistoryCount() > 100) {
                    tv_new_mine_browsingHistory.setText("99+");
                } else {
                    tv_new_mine_browsingHistory.setText(personalCenterInfo.getHistoryCount() + "");
                }
                // For type 3, receipts feed the schedule badge and orders feed the supplier badge,
                // with the same zero-hides rule and the same cap.
                if (HomeApp.hasLogin) {
                    if (personalCenterInfo.getReceiptCount() > 0) {
                        if (personalCenterInfo.getReceiptCount() > 100) {
                            tv_schedule.setText("99+");
                        } else {
                            tv_schedule.setText(personalCenterInfo.getReceiptCount() + "");
                        }
                        tv_schedule.setVisibility(View.VISIBLE);
                    } else {
                        tv_schedule.setVisibility(View.GONE);
                    }
                    if (personalCenterInfo.getOrderCount() > 0) {
                        if (personalCenterInfo.getOrderCount() > 100) {
                            tv_supplier.setText("99+");
                        } else {
                            tv_supplier.setText(personalCenterInfo.getOrderCount() + "");
                        }
                        tv_supplier.setVisibility(View.VISIBLE);
                    } else {
                        tv_supplier.setVisibility(View.GONE);
                    }
                } else {
                    tv_supplier.setVisibility(View.GONE);
                    tv_schedule.setVisibility(View.GONE);
                }
                ll_new_mine_C.setVisibility(View.VISIBLE);
                ll_new_mine_B.setVisibility(View.GONE);
                ll_new_mine_S.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // The ally section is switched by its own flag, independently of the account type.
        if (this.personalCenterInfo.getFriendFunctionShow() == 1) {
            ll_new_mine_allyFunction.setVisibility(View.VISIBLE);
        } else {
            ll_new_mine_allyFunction.setVisibility(View.GONE);
        }
        // Runs after personalCenterInfo, accountType and the voucher counts have been assigned
        // above, since initData reads all of them.
        initData();

        //相似商品
        if (personalCenterInfo.getSimilarProducts().size() > 0) {
            rv_new_mine_recommend.setLayoutManager(new GridLayoutManager(getContext(), 2));
            CollectSimilarAdapter adapter = new CollectSimilarAdapter(getContext());
            rv_new_mine_recommend.setAdapter(adapter);
            adapter.addAll(personalCenterInfo.getSimilarProducts());
            ll_new_mine_recommend.setVisibility(View.VISIBLE);
        } else {
            ll_new_mine_recommend.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the two function lists from the flags in personalCenterInfo, in the order they appear
     * here, and gives each list to a new adapter. Each entry carries a numeric id, an icon and a
     * title. The ids are what the adapters receive, so an id must stay the same even if its entry
     * moves.
     */
    private void initData() {
        /************个人中心功能条目*******************/
        personalItems = new ArrayList<>();
        if (personalCenterInfo.getSunflowerMember() == 1) {
            //手取会员
            personalItems.add(new NewPersonalActionItem(20, R.mipmap.mine_new_vip, "手取会员"));
        }
        //送亲友红包
        if (personalCenterInfo.getSendRedPacketShow2() == 1) {
            personalItems.add(new NewPersonalActionItem(23, R.mipmap.mine_new_red_to_friends, "送亲友红包"));
        }
        //发抵用券
        if (personalCenterInfo.getIssueVoucher() == 1) {
            personalItems.add(new NewPersonalActionItem(8, R.mipmap.mine_new_issue_voucher, "发抵用券"));
        }
        //激活抵用券
        if (personalCenterInfo.getActivateVoucher() == 1) {
            personalItems.add(new NewPersonalActionItem(10, R.mipmap.mine_new_activate_voucher, "激活抵用券"));
        }
        //我的抵用券
        if (personalCenterInfo.getViewVoucher() == 1) {
            personalItems.add(new NewPersonalActionItem(1, R.mipmap.mine_new_voucher, "我的抵用券"));
        }
        //我的现金
        if (personalCenterInfo.getViewCashCoupon() == 1) {
            personalItems.add(new NewPersonalActionItem(16, R.mipmap.mine_new_cash, "我的现金"));
        }
        //我的满减券
        if (personalCenterInfo.getViewFullminusCoupon() == 1) {
            personalItems.add(new NewPersonalActionItem(14, R.mipmap.mine_new_coupons, "我的满减券"));
        }
        //我的钱包
        if (personalCenterInfo.getViewWallet() == 1) {
            personalItems.add(new NewPersonalActionItem(12, R.mipmap.mine_new_wallet, "我的钱包"));
        }
        //我的券包
        if (personalCenterInfo.getCanBackCashVoucher() == 1) {
            personalItems.add(new NewPersonalActionItem(22, R.mipmap.mine_new_my_cash, "我的券包"));
        }
        //品牌抵用券
        if (personalCenterInfo.getBrandVoucherShow() == 1) {
            personalItems.add(new NewPersonalActionItem(24, R.mipmap.mine_new_brank_voucher, "品牌抵用券"));
        }
        //操作指南
        personalItems.add(new NewPersonalActionItem(18, R.mipmap.mine_new_instructions, "操作指南"));
        //报备明细
        if (personalCenterInfo.getViewReport() == 1) {
            personalItems.add(new NewPersonalActionItem(17, R.mipmap.mine_new_report, "报备明细"));
        }
        //分销商邀请
        if (personalCenterInfo.getInviteDistributors() == 1) {
            personalItems.add(new NewPersonalActionItem(15, R.mipmap.mine_new_recruit, "分销商邀请"));
        }
        //美图收藏
        if (personalCenterInfo.getTumallShow() == 1) {
            personalItems.add(new NewPersonalActionItem(19, R.mipmap.mine_new_mito, "美图收藏"));
        }
        //线下体验店
        if (personalCenterInfo.getExperienceShopShow() == 1) {
            personalItems.add(new NewPersonalActionItem(13, R.mipmap.mine_new_offline, "线下体验店"));
        }
        //意向客户
        if (personalCenterInfo.getIntendedCustomer() == 1) {
            personalItems.add(new NewPersonalActionItem(11, R.mipmap.mine_new_client, "意向客户"));
        }
        // Address management is also added without a flag.
        personalItems.add(new NewPersonalActionItem(4, R.mipmap.mine_new_address, "地址管理"));

        // Company info appears only for a logged-in type 2 account.
        if (HomeApp.hasLogin && accountType == 2) {
            AppUtil.getAccount().getMemberStatus().intValue();
            personalItems.add(new NewPersonalActionItem(3, R.mipmap.mine_new_company, "公司信息"));
        }
        // Reads the type again from the response; it holds the same value that
        // getPersonalCenterSuccess stored in the field.
        int accountType = personalCenterInfo.getAccountType();
        // The help and service pair depends on the type: type 2 gives help then service, type 3
        // gives help only, and every other type gives service then help.
        if (accountType == 2) {
            personalItems.add(new NewPersonalActionItem(6, R.mipmap.mine_new_help, "帮助中心"));
            personalItems.add(new NewPersonalActionItem(5, R.mipmap.mine_new_service, "联系客服"));
        } else if (accountType == 3) {
            personalItems.add(new NewPersonalActionItem(6, R.mipmap.mine_new_help, "帮助中心"));
        } else if (accountType == 4) {
            personalItems.add(new NewPersonalActionItem(5, R.mipmap.mine_new_service, "联系客服"));
            personalItems.add(new NewPersonalActionItem(6, R.mipmap.mine_new_help, "帮助中心"));
        } else if (accountType == 5) {
            personalItems.add(new NewPersonalActionItem(5, R.mipmap.mine_new_service, "联系客服"));
            personalItems.add(new NewPersonalActionItem(6, R.mipmap.mine_new_help, "帮助中心"));
        } else {
            personalItems.add(new NewPersonalActionItem(5, R.mipmap.mine_new_service, "联系客服"));
            personalItems.add(new NewPersonalActionItem(6, R.mipmap.mine_new_help, "帮助中心"));
        }
        personalItems.add(new NewPersonalActionItem(7, R.mipmap.mine_new_aboutus, "关于我们"));
        // The new-home entry reuses the about-us icon.
        if (personalCenterInfo.getNowHomeShow() == 1) {
            personalItems.add(new NewPersonalActionItem(25, R.mipmap.mine_new_aboutus, "新版首页"));
        }


        // The adapter also receives the voucher counts, the account type and the whole response
        // alongside the item list.
        listAdapter = new PersonalActionListAdapter(getActivity(), personalItems, voucherCount, voucherCount1, accountType, personalCenterInfo);
        rv_new_mine_function.setAdapter(listAdapter);
        /************结束*******************/
        /************友商*******************/
        allyItems = new ArrayList<>();
        //会员激活
        if (personalCenterInfo.getActiveSuperMan() == 1) {
            allyItems.add(new NewPersonalActionItem(1, R.mipmap.mine_new_vip_active, "会员激活"));
        }
        //发现金券
        if (personalCenterInfo.getSendCashShow() == 1) {
            allyItems.add(new NewPersonalActionItem(2, R.mipmap.mine_new_ally_cash, "发现金券"));
        }
        //发亲友红包
        if (personalCenterInfo.getSendRedPacketShow1() == 1) {
            allyItems.add(new NewPersonalActionItem(3, R.mipmap.mine_new_red_to_vip, "发亲友红包"));
        }
        //发现金
        if (personalCenterInfo.getSendCashVoucherShow() == 1) {
            allyItems.add(new NewPersonalActionItem(5, R.mipmap.mine_new_ally_cash, "发现金"));
        }
        //发现金券包
        if (personalCenterInfo.getSendCashPackageShow() == 1) {
            allyItems.add(new NewPersonalActionItem(6, R.mipmap.mine_new_cash_bag, "发现金券包"));
        }
        //盟友钱包
        if (personalCenterInfo.getFriendWalletShow() == 1) {
            allyItems.add(new NewPersonalActionItem(4, R.mipmap.mine_new_ally, "盟友钱包"));
        }

        // Built even when the list is empty; whether the section shows at all depends on
        // getFriendFunctionShow.
        allyListAdapter = new PersonalAllyActionListAdapter(getActivity(), allyItems, accountType, personalCenterInfo);
        rv_new_mine_function_ally.setAdapter(allyListAdapter);
    }

    /**
     * 事件接收处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getWhat()) {
            case 0:
                onRefresh();
                break;
            case 11:
                mvpPresenter.getMemberData();
                break;
            default:
                break;
        }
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
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutEmpty() {
        // Shows the empty state with a blank first argument and "暂无数据" as the message.
        showEmpty("", "暂无数据");
    }

    @Override
    public void showLayoutError(int code) {
        // The error code is handed to the base class's common failure handling.
        commFailResult(code);
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registered, matching the guarded register in onCreate.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 设置通知权限
     */
    private void setNotificationPermissions() {
        Intent localIntent = new Intent();
        // From Android 8.0 on, the app details screen is opened with a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0引导
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", ContextUtil.getPackageName());
            localIntent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.addCategory(Intent.CATEGORY_DEFAULT);
            localIntent.setData(Uri.parse("package:" + ContextUtil.getPackageName()));
        } else {
            //4.4以下没有从app跳转到应用通知设置页面的Action，可考虑跳转到应用详情页面
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From 2.3 up to 4.3 the app details action with a package URI is used; 2.2 and below
            // open the settings app's details activity by class name instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                localIntent.setAction(Intent.ACTION_VIEW);
                localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                localIntent.putExtra("com.android.settings.ApplicationPkgName", ContextUtil.getPackageName());
            }
        }
        // Started with the fragment's own startActivity, so a result or error reaches this
        // fragment's host activity.
        startActivity(localIntent);
    }
}
