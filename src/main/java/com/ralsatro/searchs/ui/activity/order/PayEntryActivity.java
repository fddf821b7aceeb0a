/*
 * Shows the outcome of a payment and a grid of products similar to the paid order. The outcome,
 * the order id and the routing flags are read from the intent extras before the UI is set up. The
 * similar-product request starts once the UI is ready, and the presenter returns its result
 * through getSimlarSuccess. Both buttons, the back key and onDestroy clean up the earlier checkout
 * and order screens through HomeApp and IntentUtils.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.presenter.other.PayEntryPresenter;
import com.ralsatro.searchs.ui.activity.personal.MergePaymentsListActivity;
import com.ralsatro.searchs.ui.activity.submit.CartSubmitActivity;
import com.ralsatro.searchs.ui.activity.submit.SingleSubmitActivity;
import com.ralsatro.searchs.ui.adapter.collect.CollectSimilarAdapter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.PayEntryView;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class PayEntryActivity extends SwipeBackMvpActivity<PayEntryPresenter> implements  PayEntryView {

    @BindView(R.id.image_pay_result)
    ImageView imagePayResult;
    @BindView(R.id.text_pay_type)
    TextView textPayType;
    @BindView(R.id.text_all_order)
    RoundTextView textAllOrder;
    @BindView(R.id.text_order_detail)
    RoundTextView textOrderDetail;
    @BindView(R.id.recycler_similar)
    RecyclerView recyclerSimilar;

    /**
     * Read once in initData. A missing extra leaves it 0, and that value is still sent to the
     * similar-product request and to the order-detail redirect.
     */
    private long orderId;
    /**
     * Replaced with the presenter's list on success, not appended to.
     */
    private List<ProductBean>similarData = new ArrayList<>();

    /**
     * Chooses between the success and failure title, message and icon in initUI.
     */
    private boolean isSuccess;

    /**
     * When true, the order-detail button is hidden, leaving only the all-orders button.
     */
    private boolean isMerge;

    private int type;
    /**
     * Only the value 1 makes the all-orders button open an order list after the other pages have
     * closed.
     */
    private int activityType;


    @Override
    protected PayEntryPresenter createPresenter() {
        return new PayEntryPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        // Binding must come before initUI, because initUI writes to the bound views.
        ButterKnife.bind(this);
        initData();
        initUI();
        showLoad();
        mvpPresenter.getSimilarProductReq(orderId);
    }

    @Override
    protected void initData() {
        // Assumes the intent carries extras; the boolean flags default to false and the numbers to
        // 0 when a key is absent.
        Bundle bundle = getIntent().getExtras();
        isSuccess = bundle.getBoolean("isSuccess", false);
        isMerge = bundle.getBoolean("isMerge", false);
        orderId = bundle.getLong("orderId");
        type = bundle.getInt("type");
        activityType = bundle.getInt("activityType");
    }

    @Override
    protected void initUI() {

        // Disables the list's own nested scrolling, so it moves with the surrounding scrolling
        // container in the layout.
        recyclerSimilar.setNestedScrollingEnabled(false);
        if (isSuccess) {
            initToolBar("付款成功", true);
            textPayType.setText("付款完成，我们会尽快安排发货。");
            imagePayResult.setImageResource(R.drawable.pay_success_icon);
        } else {
            initToolBar("付款失败", true);
            textPayType.setText("付款失败。");
            imagePayResult.setImageResource(R.drawable.pay_fail_icon);
        }

        if (isMerge) {
            textOrderDetail.setVisibility(View.GONE);
        } else {
            textOrderDetail.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.text_all_order, R.id.text_order_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes the detail, merge-payment and submit screens, notifies the order list, and
            // finishes this page. With activityType 1, a common bloc account (flag 1) opens kind
            // 2, "我的订单"; otherwise a bloc account opens kind 0, "内部订单"; an account with neither
            // flag gets no redirect.
            case R.id.text_all_order:
                HomeApp.finishSingleActivityByClass(OrderDetailActivity.class);
                HomeApp.finishSingleActivityByClass(MergePaymentsListActivity.class);
                HomeApp.finishSingleActivityByClass(SingleSubmitActivity.class);
                HomeApp.finishSingleActivityByClass(CartSubmitActivity.class);
                IntentUtils.notifyMyOrder();
                HomeApp.finishSingleActivityByClass(PayEntryActivity.class);
                if(activityType==1) {
                    if (AppUtil.getAccount().getIsBlocCommonAccount() == 1) {
                        IntentUtils.redirectToOrderKind(this, 2, "我的订单",0);
                    } else if (AppUtil.getAccount().getIsBLocAccount() == 1) {
                        IntentUtils.redirectToOrderKind(this, 0, "内部订单",0);
                    }
                }
                break;
            // Closes the same four screens, opens the detail for orderId and then finishes this
            // page, so back navigation doesn't return to the payment result.
            case R.id.text_order_detail:
                HomeApp.finishSingleActivityByClass(OrderDetailActivity.class);
                HomeApp.finishSingleActivityByClass(MergePaymentsListActivity.class);
                HomeApp.finishSingleActivityByClass(SingleSubmitActivity.class);
                HomeApp.finishSingleActivityByClass(CartSubmitActivity.class);
                IntentUtils.redirectOrderDetail(this, orderId);
                HomeApp.finishSingleActivityByClass(PayEntryActivity.class);
                break;
        }
    }


    /**
     * Lets the default back handling finish this page, then closes the same four screens that the
     * buttons close.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        HomeApp.finishSingleActivityByClass(OrderDetailActivity.class);
        HomeApp.finishSingleActivityByClass(SingleSubmitActivity.class);
        HomeApp.finishSingleActivityByClass(CartSubmitActivity.class);
        HomeApp.finishSingleActivityByClass(MergePaymentsListActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Sends the personal-page update before the activity is torn down, however the page was
        // closed.
        IntentUtils.notifyPersonalUpdate();
        super.onDestroy();
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * These state callbacks are no-ops here; the only visible feedback is the progress dialog.
     */
    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int errCode) {

    }

    /**
     * Each call builds a new two-column GridLayoutManager and a new adapter, so a repeat success
     * replaces the grid instead of appending to it.
     */
    @Override
    public void getSimlarSuccess(List<ProductBean> productBeans) {
        this.similarData = productBeans;
        recyclerSimilar.setLayoutManager(new GridLayoutManager(PayEntryActivity.this,2));
        CollectSimilarAdapter collectSimilarAdapter = new CollectSimilarAdapter(PayEntryActivity.this);
        recyclerSimilar.setAdapter(collectSimilarAdapter);
        collectSimilarAdapter.addAll(this.similarData);
    }
}
