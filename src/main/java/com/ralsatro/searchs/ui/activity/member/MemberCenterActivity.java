/*
 * Shows the member center screen. On each resume it asks the presenter for coin order data and
 * shows the loading layout. The presenter answers through getRechargeRecordSuccess, which fills
 * the recharge record list, the expiry row, the two-column recommended products grid and the head
 * image. The bottom bar with the renew and activation buttons is hidden while the account's member
 * level is 1; this is checked in initView and again after an activation. An activation code from
 * the ActivationFragment dialog reaches actionMember, which hands it to the presenter.
 */
package com.ralsatro.searchs.ui.activity.member;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.callback.ActionMemberCallBack;
import com.ralsatro.searchs.entity.member.CoinOrder2Bean;
import com.ralsatro.searchs.entity.member.CoinOrderBean;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.presenter.member.MemberCenterPresenter;
import com.ralsatro.searchs.ui.adapter.member.RechargeRecordAdapter;
import com.ralsatro.searchs.ui.adapter.member.RecommendAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.fragment.dialog.ActivationFragment;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.MemberCenterView;
import com.flyco.roundview.RoundTextView;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the view callbacks, it takes click events, activation codes through ActionMemberCallBack
 * and permission results, which are ignored.
 */
public class MemberCenterActivity extends BaseLoadMvpActivity<MemberCenterPresenter> implements MemberCenterView,
                                                                                                PermissionListener,
                                                                                                View.OnClickListener,
                                                                                                ActionMemberCallBack {

    private RecyclerView recycler_member_record, recycler_member_recommend;
    private TextView text_no_more, text_member2_endTime;
    /**
     * Starts empty, so the size check in getRechargeRecordSuccess works even when the first
     * response carries no record data.
     */
    private List<CoinOrder2Bean.DataBean> recordList = new ArrayList<>();
    private List<ProductBean> recommendList = new ArrayList<>();
    private RechargeRecordAdapter recordAdapter;
    private RecommendAdapter recommendAdapter;
    private RoundTextView roundText_member_renew, roundTextAction;
    private LinearLayout layout_member2_endTime, layout_member_record, layoutBottom;
    /**
     * Created once in initUI and shown again on every activation tap.
     */
    private ActivationFragment activationFragment;
    private ImageView image_member_pic;
    private View  line_1;

    @Override
    protected MemberCenterPresenter createPresenter() {
        return new MemberCenterPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membercenter);
        // initView must come before initUI, because initUI configures the RecyclerViews that
        // initView looks up.
        initView();
        initData();
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not just in onCreate, makes returning to this screen reload
        // orders, expiry and recommendations.
        getFirstData();
        showLayoutLoad();
    }

    /**
     * 初始化推荐列表
     */
    private void initRecyclerRecommend() {
        // Recommended products are laid out two per row.
        recycler_member_recommend.setLayoutManager(new GridLayoutManager(this, 2));
        recommendAdapter = new RecommendAdapter(this);
        recycler_member_recommend.setAdapter(recommendAdapter);
    }

    /**
     * 初始化充值记录
     */
    private void initRecyclerRecord() {
        recycler_member_record.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RechargeRecordAdapter(this);
        recycler_member_record.setAdapter(recordAdapter);
    }

    private void initView() {
        recycler_member_record = (RecyclerView) findViewById(R.id.recycler_member_record);
        recycler_member_recommend = (RecyclerView) findViewById(R.id.recycler_member_recommend);
        text_no_more = (TextView) findViewById(R.id.text_no_more);
        roundText_member_renew = (RoundTextView) findViewById(R.id.roundText_member_renew);
        roundTextAction = (RoundTextView) findViewById(R.id.roundText_member_activation);
        text_member2_endTime = (TextView) findViewById(R.id.text_member2_endTime);
        layout_member2_endTime = (LinearLayout) findViewById(R.id.layout_member2_endTime);
        layout_member_record = (LinearLayout) findViewById(R.id.layout_member_record);
        image_member_pic = (ImageView) findViewById(R.id.image_member_pic);
        line_1 = findViewById(R.id.line_1);
        layoutBottom= (LinearLayout) findViewById(R.id.layout_bottom);
        roundText_member_renew.setOnClickListener(this);
        roundTextAction.setOnClickListener(this);

        initRecyclerRecommend();
        initRecyclerRecord();
        // Member level 1 hides the renew and activation bar; every other level shows it.
        if (AppUtil.getAccount().getMemberLevel() == 1) {
            layoutBottom.setVisibility(View.GONE);
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getCoinOrderData();
    }

    @Override
    protected void initUI() {
        initToolBar("会员中心",true);
        // Neither list takes part in nested scrolling, so scroll gestures are not shared with the
        // enclosing layout.
        recycler_member_record.setNestedScrollingEnabled(false);
        recycler_member_recommend.setNestedScrollingEnabled(false);
        initStateLayout();
        activationFragment = new ActivationFragment();
    }

    @Override
    public void getRechargeRecordSuccess(CoinOrderBean bean) {
        // When the response has no data list, recordList keeps its previous contents, which are
        // empty on the first load.
        if (null != bean.getListYakoolCoinOrders().getData()) {
            recordList = bean.getListYakoolCoinOrders().getData();
        }
        //充值记录的有效期
        if (0 != bean.getYakoolCoin().getValidateTimeStamp()) {
            layout_member2_endTime.setVisibility(View.VISIBLE);
            line_1.setVisibility(View.VISIBLE);
            text_member2_endTime.setText(DateUtils.longTimeToDay(bean.getYakoolCoin().getValidateTimeStamp()));
        } else {
            layout_member2_endTime.setVisibility(View.GONE);
            line_1.setVisibility(View.GONE);
        }
        // With no records, the expiry row and divider are hidden as well, overriding the step
        // above. For example, a nonzero timestamp with 0 records still ends with the expiry row
        // GONE.
        if (recordList.size() > 0) {
            layout_member_record.setVisibility(View.VISIBLE);
            recordAdapter.clear();
            recordAdapter.addAll(recordList);
        } else {
            layout_member_record.setVisibility(View.GONE);
            layout_member2_endTime.setVisibility(View.GONE);
            line_1.setVisibility(View.GONE);
        }
        // The recommendations are replaced completely on every response rather than appended.
        recommendList = bean.getRecommendProducts();
        recommendAdapter.clear();
        recommendAdapter.addAll(recommendList);
        //如果个人信息有图片时，我们直接加载
        if (!TextUtils.isEmpty(bean.getHeadImg())) {
            ImageLoader.loadOriginImage_Clean(bean.getHeadImg(), image_member_pic, this);
        }

    }

    @Override
    public void actionMember(String code) {
        // The loading layout is shown before the request, and the presenter's reply then ends in
        // actionMemberSuccess or the error callbacks.
        showLayoutLoad();
        mvpPresenter.activationMember(code);
    }

    @Override
    public void actionMemberSuccess() {
        //会员等级为1时刷新数据并隐藏底部栏
        if (AppUtil.getAccount().getMemberLevel() == 1) {
            getFirstData();
            showLayoutLoad();
            layoutBottom.setVisibility(View.GONE);
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open from showLoad when the screen is torn down.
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
        showEmptyLayout();

    }

    @Override
    public void showLayoutError(int errorCode) {
        // Error codes go to the base class's shared failure handling.
        commFailResult(errorCode);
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
    public void onClick(View view) {
        // Taps that come too soon after the previous one are dropped, so the pay screen or the
        // dialog does not open twice.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.roundText_member_renew:
                IntentUtils.redirectPayOrder(MemberCenterActivity.this,null,2, 0);
                break;
            case R.id.roundText_member_activation:
                // The tag names the dialog inside the platform FragmentManager.
                activationFragment.show(getFragmentManager(), "dialogFrgment");
                break;
            default:
                break;
        }
    }

    /**
     * Permission results are accepted but not acted on.
     */
    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {

    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {

    }
}
