/*
 * Shows the super-member page: the member's nickname, avatar, rights image and expiry date, a
 * horizontal list of packages, and a buy button that places an order. Loading is a chain.
 * getFirstData and onRefresh ask the presenter for member data. getSuperMemberDataSucceed fills
 * the header, stores endTime and then requests the packages. getVoucherRechargeSucceed builds the
 * list and labels the button from the first package, and getSelectAdapterData later moves the
 * label, tips and order target to a chosen package. The buy button orders only while the agreement
 * toggle is on, and a successful order opens the payment screen.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.VoucherRechargeBean;
import com.ralsatro.searchs.entity.coupon.VouchersDailyBean;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.entity.personal.SuperVipData;
import com.ralsatro.searchs.entity.personal.VipRecordData;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.event.WalletEvent;
import com.ralsatro.searchs.presenter.personal.VipPresenter;
import com.ralsatro.searchs.ui.adapter.personal.VipCardSelectListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.ResizableImageView;
import com.ralsatro.searchs.ui.widget.product.VipTipsPopWindow;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.VipView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 超级会员
 */
public class VipActivity extends BaseLoadMvpActivity<VipPresenter> implements VipView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private TextView tv_vip_endTime;//超级会员过期时间
    private CircleImageView image_vip_avatar;//超级会员头像
    private RelativeLayout item_vip_avatar;//超级会员头像
    private TextView tv_vip_vipAccount;//超级会员昵称
    private ResizableImageView riv_vip_pics;//超级会员权益说明
    private SwipeRefreshLayout srl;//刷新器
    private RecyclerView rv_vip_buy;//列表
    private ImageView iv_choose;//选择
    private TextView tv_vip_agreement;//手取服务协议
    private TextView tv_vip_toBuy;//价格和购买
    private ImageView iv_vip_back;//返回
    private TextView tv_vip_record;//开通纪录
    private TextView tv_vip_rechargeTitle;//套餐说明文字
    private ImageView iv_vip_tips;//套餐说明图标
    private LinearLayoutCompat ll_vip_tips;//套餐说明整个布局

    VipCardSelectListAdapter vipCardSelectListAdapter;
    /**
     * First package of the latest package response; it is ordered whenever no package has been
     * chosen through getSelectAdapterData.
     */
    VouchersDailyBean vouchersDailyBeanFirst;
    /**
     * Package chosen through getSelectAdapterData; it stays null until then and takes priority
     * over vouchersDailyBeanFirst when ordering.
     */
    VouchersDailyBean vouchersDailyBean;
    /**
     * Agreement toggle state; iv_choose flips it, and tv_vip_toBuy refuses to order while it is
     * false.
     */
    private boolean isAgree = false;
    /**
     * Starts as an empty Member so the field is never null before member data arrives; it is
     * replaced only when a response carries a member.
     */
    Member member = new Member();
    /**
     * Tip lines for the tips popup, taken from the rechargeContent of the first or the chosen
     * package; left unchanged when that package has none.
     */
    private List<String> tipsList;
    VipTipsPopWindow tipsPopWindow;
    /**
     * Purchase records handed to the record screen; starts empty and is replaced only by a
     * non-empty list from the member response.
     */
    List<VipRecordData> vipRecordList = new ArrayList<>();
    /**
     * Copied from the member response before packages are requested; empty means no current
     * membership, which makes the buy label read 开通 instead of 续费.
     */
    String endTime;//过期时间

    @Override
    protected VipPresenter createPresenter() {
        return new VipPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        // Guarded by isRegistered because onResume registers too, and EventBus throws when an
        // already registered subscriber is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initUI();
        showLoadLayout();
        initRecycleAdapter();
        getFirstData();
        setSwipeRefreshLayout();
    }

    /**
     * @Description: 初始化刷新器
     */
    private void setSwipeRefreshLayout() {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(this);
    }


    /**
     * Runs on the main thread because it leads to view updates; only what 3 reruns the load chain,
     * and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        switch (event.getWhat()) {
            case 3:
                getFirstData();
                break;
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initStateLayout();
        image_vip_avatar = (CircleImageView) findViewById(R.id.image_vip_avatar);
        item_vip_avatar = (RelativeLayout) findViewById(R.id.item_vip_avatar);
        tv_vip_vipAccount = (TextView) findViewById(R.id.tv_vip_vipAccount);
        tv_vip_endTime = (TextView) findViewById(R.id.tv_vip_endTime);
        riv_vip_pics = (ResizableImageView) findViewById(R.id.riv_vip_pics);
        srl = (SwipeRefreshLayout) findViewById(R.id.srl);
        rv_vip_buy = (RecyclerView) findViewById(R.id.rv_vip_buy);
        iv_choose = (ImageView) findViewById(R.id.iv_choose);
        tv_vip_agreement = (TextView) findViewById(R.id.tv_vip_agreement);
        tv_vip_toBuy = (TextView) findViewById(R.id.tv_vip_toBuy);
        iv_vip_back = (ImageView) findViewById(R.id.iv_vip_back);
        tv_vip_record = (TextView) findViewById(R.id.tv_vip_record);
        ll_vip_tips = (LinearLayoutCompat) findViewById(R.id.ll_vip_tips);
        tv_vip_rechargeTitle = (TextView) findViewById(R.id.tv_vip_rechargeTitle);
        iv_vip_tips = (ImageView) findViewById(R.id.iv_vip_tips);
        iv_vip_back.setOnClickListener(this);
        tv_vip_record.setOnClickListener(this);
        tv_vip_agreement.setOnClickListener(this);
        tv_vip_toBuy.setOnClickListener(this);
        iv_vip_tips.setOnClickListener(this);
        ll_vip_tips.setOnClickListener(this);
        iv_choose.setOnClickListener(this);
        // The agreement starts off on every fresh page, so the user must tap iv_choose before
        // buying.
        isAgree = false;


    }

    //Recycle设置Adapter
    public void initRecycleAdapter() {
        //层次布局
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false);
        mLayoutManager.setInitialPrefetchItemCount(2);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        // Packages scroll in one horizontal row; the adapter is attached only later, when package
        // data arrives in getVoucherRechargeSucceed.
        rv_vip_buy.setLayoutManager(mLayoutManager);

    }


    /**
     * @Description: 控件点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose:
                //是否同意手取购买服务协议
                if (isAgree) {
                    iv_choose.setBackgroundResource(R.drawable.vip_choose_no);
                    isAgree = false;
                } else {
                    iv_choose.setBackgroundResource(R.drawable.vip_choose_yes);
                    isAgree = true;
                }

                break;
            case R.id.iv_vip_back:
                //返回
                onBackPressed();
                break;
            case R.id.iv_vip_tips:
            case R.id.ll_vip_tips:
                //升级套餐说明
                tipsPopWindow = DialogUtils.showVipTipsPopWindow(this, tipsList);
                break;
            case R.id.tv_vip_agreement:
                //手取购买服务协议
                IntentUtils.redirectWebView(this, "https://m.shop.example/w_helpSQ.html?isHeadHidden=1", "手取购买服务协议", false, 3, false);
                break;

            case R.id.tv_vip_record:
                //开通纪录
                IntentUtils.goToVIPRecord(this, vipRecordList);
                break;
            case R.id.tv_vip_toBuy:
                //先同意服务协议和选择套餐
                if (!isAgree) {
                    MyToast.showShortToast("请先阅读手取购买服务协议并同意");
                } else {
                    // Shows the progress dialog before the order request is sent.
                    showLoad();
                    // A chosen package wins; otherwise the first package of the last response is
                    // ordered. The arguments null and 1 are passed as given.
                    if (vouchersDailyBean == null) {
                        //默认时取后台返回的第一条数据
                        mvpPresenter.getInsertYakoolCoinOrderData(vouchersDailyBeanFirst.getVoucherType(), vouchersDailyBeanFirst.getVoucherRechargeId(), null, 1);
                    } else {
                        //被选中的套餐
                        mvpPresenter.getInsertYakoolCoinOrderData(vouchersDailyBean.getVoucherType(), vouchersDailyBean.getVoucherRechargeId(), null, 1);
                    }
                }
                break;
        }
    }


    /**
     * @Description: 初始化请求第一次数据
     */
    @Override
    protected void getFirstData() {
        // The base call runs first, then the member request that starts the member-then-package
        // load chain.
        super.getFirstData();
        //请求SupperMember数据
        mvpPresenter.getSuperMemberData();
    }

    /**
     * @Description: 发起请求Super数据完成
     */
    @Override
    public void getSuperMemberDataSucceed(SuperVipData bean) {
        //刷新器隐藏
        srl.setRefreshing(false);
        //超级会员信息
        if (bean.getMember() != null) {
            // Replaced only when the response carries a member; otherwise the header views keep
            // their previous content.
            member = bean.getMember();
            //昵称
            if (member.getCustomerName() != null) {
                // The nickname falls back to 匿名 both when it is null and when it is empty; for
                // example "" shows 匿名 and "abc" shows abc.
                String sa = member.getCustomerName();
                String acc;
                if (sa.equals("")) {
                    acc = "匿名";
                } else {
                    acc = sa;
                }
                tv_vip_vipAccount.setText(acc);
            } else {
                tv_vip_vipAccount.setText("匿名");
            }

            //超级会员权益说明图片
            if (bean.getSupermanRights() != null && !bean.getSupermanRights().isEmpty()) {
                // The rights image loads only for a non-empty path. Appending ?v= with
                // Math.random() gives every load a different URL, so an earlier cached copy is not
                // reused.
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(bean.getSupermanRights() + "?v=" + Math.random()), riv_vip_pics, this);
            }
            //头像
            if (!TextUtils.isEmpty(member.getPortrait())) {
                // The avatar gets the same random ?v= suffix, but here it is added after the path
                // is spliced.
                ImageLoader.loadAvatarImage(ImageUtil.spliceHomeProductImageUrl(member.getPortrait()) + "?v=" + Math.random(),
                        image_vip_avatar, this);
            }
        }
        //记录开通纪录
        if (bean.getYakoolCoinOrderList().size() > 0) {
            // An empty list keeps the previous records instead of clearing them.
            vipRecordList = bean.getYakoolCoinOrderList();
        }
        //超级会员过期时间
        endTime = bean.getFailureTimestampStr();
        // endTime is stored before the package request below because both package callbacks read
        // it to pick 开通 or 续费; an empty expiry hides the label.
        if (!bean.getFailureTimestampStr().isEmpty()) {
            tv_vip_endTime.setText(bean.getFailureTimestampStr());
            //未过期
            tv_vip_endTime.setVisibility(View.VISIBLE);
        } else {
            //过期
            tv_vip_endTime.setVisibility(View.GONE);
        }
        //发起请求充值套餐
        mvpPresenter.getVipCardData(50);

    }


    /**
     * @Description: 获取套餐内容
     */
    public void getSelectAdapterData(VouchersDailyBean vouchersDailyBean1) {
        // Records the package passed in as the current choice, then refreshes the tips row, the
        // button label and tipsList from it.
        vouchersDailyBean = vouchersDailyBean1;
        if (vouchersDailyBean.getRechargeContent() != null) {
            //套餐提示
            ll_vip_tips.setVisibility(View.VISIBLE);
            tv_vip_rechargeTitle.setText(vouchersDailyBean.getRechargeContent().getTitle());
        } else {
            ll_vip_tips.setVisibility(View.GONE);
        }
        // The label uses the activity amount when there is one, else the pay amount, and endTime
        // picks the verb. For example, activity "", pay "30" and an empty endTime give 支付30元开通;
        // activity "25" with a non-empty endTime gives 支付25元续费.
        if (vouchersDailyBean.getActivityAmountString().equals("")) {
            if (endTime.isEmpty()) {

                tv_vip_toBuy.setText("支付" + vouchersDailyBean.getPayAmountString() + "元开通");
            } else {
                tv_vip_toBuy.setText("支付" + vouchersDailyBean.getPayAmountString() + "元续费");
            }
        } else {
            if (endTime.isEmpty()) {
                tv_vip_toBuy.setText("支付" + vouchersDailyBean.getActivityAmountString() + "元开通");
            } else {
                tv_vip_toBuy.setText("支付" + vouchersDailyBean.getActivityAmountString() + "元续费");
            }
        }

        // tipsList keeps its previous value when this package has no rechargeContent.
        if (vouchersDailyBean.getRechargeContent() != null) {
            tipsList = vouchersDailyBean.getRechargeContent().getContent();
        }

    }

    /**
     * @Description: 发起套餐数据成功
     */
    @Override
    public void getVoucherRechargeSucceed(VoucherRechargeBean bean) {

        //加载套餐数据
        if (bean.getDaily().size() > 0) {
            //初始化Adapter
            vipCardSelectListAdapter = new VipCardSelectListAdapter(this, bean.getDaily(), 0L);
            //加载数据进入Recycle
            rv_vip_buy.setAdapter(vipCardSelectListAdapter);

        }
        //获取第一条数据
        if (bean.getDaily().size() > 0) {
            // The adapter and these defaults change only for a non-empty response, so an empty one
            // leaves the old list, label and first package in place. The first package sets the
            // tips and label by the same rules getSelectAdapterData applies to a chosen one.
            vouchersDailyBeanFirst = bean.getDaily().get(0);
            if (vouchersDailyBeanFirst.getRechargeContent() != null) {
                tipsList = vouchersDailyBeanFirst.getRechargeContent().getContent();
            }
            if (vouchersDailyBeanFirst.getRechargeContent() != null) {
                //套餐提示
                ll_vip_tips.setVisibility(View.VISIBLE);
                tv_vip_rechargeTitle.setText(vouchersDailyBeanFirst.getRechargeContent().getTitle());
            } else {
                ll_vip_tips.setVisibility(View.GONE);
            }
            // endTime here comes from the member response that triggered this package request.
            if (vouchersDailyBeanFirst.getActivityAmountString().equals("")) {

                if (endTime.isEmpty()) {

                    tv_vip_toBuy.setText("支付" + vouchersDailyBeanFirst.getPayAmountString() + "元开通");
                } else {
                    tv_vip_toBuy.setText("支付" + vouchersDailyBeanFirst.getPayAmountString() + "元续费");
                }
            } else {
                if (endTime.isEmpty()) {
                    tv_vip_toBuy.setText("支付" + vouchersDailyBeanFirst.getActivityAmountString() + "元开通");
                } else {
                    tv_vip_toBuy.setText("支付" + vouchersDailyBeanFirst.getActivityAmountString() + "元续费");
                }
            }

        }
    }

    /**
     * @Description: 发起下单数据成功
     */
    @Override
    public void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean bean) {
        //跳转到支付界面
        IntentUtils.toVIPPayWay(this, bean);

    }

    /**
     * Left empty; onCreate shows the load layout directly.
     */
    @Override
    public void showLayoutLoad() {
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int errorType) {
        // Failure display is handled by the base class according to the error type.
        commFailResult(errorType);

    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers again on resume if needed; the isRegistered check makes this do nothing in the
        // usual case.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that events are no longer delivered to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismisses any open tips popup so its window does not outlive the activity.
        if (tipsPopWindow != null) {
            tipsPopWindow.dismiss();
            tipsPopWindow = null;
        }
    }

    /**
     * Pull-to-refresh reruns only the member request; its success callback stops the spinner and
     * requests the packages again, so the whole page reloads.
     */
    @Override
    public void onRefresh() {
        //请求SupperMember数据
        mvpPresenter.getSuperMemberData();
    }


}
