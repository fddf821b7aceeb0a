/*
 * Shows the return detail for the record whose "rejectId" long arrives in the launching intent,
 * using views found by id. onCreate reads the id, finds the views, shows the loading layout and
 * asks ReturnDetailsPresenter for the data. It then sets up a vertical list for money entries and
 * a three-column grid for uploaded pictures. getWapOrdersReturningDetailSucceed fills the product
 * block, reason and order number. It wires a copy-to-clipboard button, shows or hides the merchant
 * remark and the picture section, and appends the money entries. An empty result still shows the
 * content layout rather than an empty-state view.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.order.OrderReturnData;
import com.ralsatro.searchs.presenter.order.ReturnDetailsPresenter;
import com.ralsatro.searchs.ui.adapter.order.ProductPicsAdapter;
import com.ralsatro.searchs.ui.adapter.order.ReturnMoneyListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.ClipBoardUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.ReturnDetailsView;

public class ReturnDetailsActivity extends BaseLoadMvpActivity<ReturnDetailsPresenter> implements ReturnDetailsView{


    /**
     * Zero when the intent has no "rejectId" entry, since Bundle.getLong defaults to 0.
     */
    private long rejectId;
    private ImageView iv_returnDetails_pic;
    private TextView tv_returnDetails_productName;
    private TextView tv_returnDetails_productSku;
    private TextView tv_returnDetails_price;
    private TextView tv_returnDetails_num;
    private RecyclerView recycler_returnDetails_picture;
    private RecyclerView recycler_returnDetails_type;
    private TextView tv_returnDetails_reason;
    private TextView tv_returnDetails_orderId;
    private TextView tv_returnDetails_copy;
    /**
     * Created in setMoneyListRecycle. The success callback appends to it, so it must exist before
     * that callback runs.
     */
    private ReturnMoneyListAdapter moneyListAdapter;
    private TextView tv_returnDetails_tip;
    /**
     * The label next to the remark text. It is always shown or hidden together with
     * tv_returnDetails_tip.
     */
    private TextView tv_tv_returnDetails_tipName;
    /**
     * Wraps the uploaded-pictures section and is hidden when the response has no pictures.
     */
    private LinearLayout ll_pics;

    @Override
    protected ReturnDetailsPresenter createPresenter() {
        return new ReturnDetailsPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return_details);
        initData();
        initUI();
        showLoadLayout();
        // The request is sent before the two recycler setups below, and those setups make the
        // layout managers and the money adapter that the success callback uses.
        getFirstData();
        setMoneyListRecycle();//金额列表
        setRecyclerOrderPics();//上传图片
    }

    @Override
    protected void initData() {
        super.initData();
        // getExtras() returns null for an intent without extras, so callers must always supply a
        // bundle.
        rejectId = getIntent().getExtras().getLong("rejectId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("退货详情", true);
        initStateLayout();
        // The views are looked up by hand here and not bound, so each one must exist in
        // activity_order_return_details or the field stays null.
        iv_returnDetails_pic = (ImageView) findViewById(R.id.iv_returnDetails_pic);
        tv_returnDetails_productName = (TextView) findViewById(R.id.tv_returnDetails_productName);
        tv_returnDetails_productSku = (TextView) findViewById(R.id.tv_returnDetails_productSku);
        tv_returnDetails_price = (TextView) findViewById(R.id.tv_returnDetails_price);
        tv_returnDetails_num = (TextView) findViewById(R.id.tv_returnDetails_num);

        tv_tv_returnDetails_tipName = (TextView) findViewById(R.id.tv_tv_returnDetails_tipName);
        tv_returnDetails_tip = (TextView) findViewById(R.id.tv_returnDetails_tip);

        recycler_returnDetails_picture = (RecyclerView) findViewById(R.id.recycler_returnDetails_picture);
        recycler_returnDetails_type = (RecyclerView) findViewById(R.id.recycler_returnDetails_type);
        tv_returnDetails_reason = (TextView) findViewById(R.id.tv_returnDetails_reason);
        tv_returnDetails_orderId = (TextView) findViewById(R.id.tv_returnDetails_orderId);
        tv_returnDetails_copy = (TextView) findViewById(R.id.tv_returnDetails_copy);
        ll_pics = (LinearLayout) findViewById(R.id.ll_pics);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.wapOrdersReturningDetailJSON(rejectId);
    }

    /**
     * 退货详情的图片
     */
    private void setRecyclerOrderPics() {
        // No adapter is set here. The success callback attaches a new ProductPicsAdapter for each
        // response that has pictures.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the grid size itself to its content, for example inside a scrolling
        // parent.
        layoutManager.setAutoMeasureEnabled(true);
        recycler_returnDetails_picture.setLayoutManager(layoutManager);
    }

    /**
     * 退货金额列表
     */
    private void setMoneyListRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recycler_returnDetails_type.setLayoutManager(layoutManager);

        moneyListAdapter = new ReturnMoneyListAdapter(this);
        recycler_returnDetails_type.setAdapter(moneyListAdapter);
    }

    @Override
    public void getWapOrdersReturningDetailSucceed(final OrderReturnData orderReturnData) {
        //商品图片
        OrderItemProduct rejectProduct = orderReturnData.getRejectProduct();

        // The product picture is loaded only when a path is present, turned into a small-image URL
        // first.
        if (!TextUtils.isEmpty(rejectProduct.getProductPic())) {
            String spliceSmallImageUrl = ImageUtil.spliceSmallImageUrl(rejectProduct.getProductPic());
            ImageLoader.loadOriginImage(spliceSmallImageUrl, iv_returnDetails_pic, this);
        }
        tv_returnDetails_productName.setText(rejectProduct.getProductName());
        tv_returnDetails_productSku.setText(rejectProduct.getSkuBrief());
        tv_returnDetails_price.setText(""+rejectProduct.getProductPrice());
        // The count is prefixed with "x", so a quantity of 2 shows as "x2".
        tv_returnDetails_num.setText("x"+rejectProduct.getNum());
        //问题原因
        tv_returnDetails_reason.setText(orderReturnData.getRejectReasonString());
        //订单编号
        tv_returnDetails_orderId.setText(""+orderReturnData.getRejectProduct().getPurchaseOrderId());
        //复制订单编号
        tv_returnDetails_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read again from the captured response on each tap, so the copied text
                // matches what is displayed.
                String orderId = "" + orderReturnData.getRejectProduct().getPurchaseOrderId();
                ClipBoardUtil.copyContent(ReturnDetailsActivity.this,orderId);
                MyToast.showShortToast("订单编号已复制到粘贴板");
            }
        });
        //商家留言
        if (orderReturnData.getRejectProduct().getRemark() == null || orderReturnData.getRejectProduct().getRemark().isEmpty()) {
            tv_returnDetails_tip.setVisibility(View.GONE);
            tv_tv_returnDetails_tipName.setVisibility(View.GONE);
        }else {
            tv_returnDetails_tip.setText(orderReturnData.getRejectProduct().getRemark());
            tv_returnDetails_tip.setVisibility(View.VISIBLE);
            tv_tv_returnDetails_tipName.setVisibility(View.VISIBLE);
        }
        //上传图片
        if (orderReturnData.getProductBigPics() != null && orderReturnData.getProductBigPics().size() > 0){
            ProductPicsAdapter adapter = new ProductPicsAdapter(this, orderReturnData.getProductBigPics());
            recycler_returnDetails_picture.setAdapter(adapter);
            adapter.addAll(orderReturnData.getProductBigPics());
            ll_pics.setVisibility(View.VISIBLE);
        }else {
            ll_pics.setVisibility(View.GONE);
        }
        //金额信息
        if (orderReturnData.getMoneyList().size() > 0){
            moneyListAdapter.addAll(orderReturnData.getMoneyList());
        }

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
        // The empty state is shown with the content layout, not a separate empty view.
        showContentLayout();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }
}
