/*
 * Shows the detail of one returned product, looked up by the "rejectProductId" long from the
 * launching intent. onCreate binds the views, reads the id, sets up the toolbar, state layout and
 * a three-column picture grid, shows the loading layout and asks OrderReturnDetailPresenter for
 * the data. The presenter answers through the OrderReturnDetailView callbacks.
 * getOrderReturnSuccess stores the returned record in returnDetailData, fills the text fields from
 * it and appends the picture list to imageAdapter. Tapping a picture opens a preview of every
 * picture in the adapter, starting at the tapped position.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.ReturnDetail;
import com.ralsatro.searchs.entity.order.ReturnDetailData;
import com.ralsatro.searchs.entity.order.ReturnImage;
import com.ralsatro.searchs.presenter.order.OrderReturnDetailPresenter;
import com.ralsatro.searchs.ui.adapter.order.ReturnImageAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.OrderReturnDetailView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

//退货详情
public class ReturnDetailActivity extends BaseLoadMvpActivity<OrderReturnDetailPresenter> implements OrderReturnDetailView {


    /**
     * Set only by getOrderReturnSuccess; loadData reads it and assumes it is non-null.
     */
    private ReturnDetail returnDetailData;
    /**
     * Zero when the intent carries no "rejectProductId" entry, because Bundle.getLong returns 0
     * for a missing key.
     */
    private long rejectProductId;
    private ReturnImageAdapter imageAdapter;

    TextView textReturnState;
    TextView textReturnTime;
    LinearLayout layoutTop;
    TextView textOrderId;
    TextView textOrderTime;
    TextView textOrderStatus;
    ImageView imageSmallGoods;
    TextView textProductName;
    TextView textProductDetail;
    TextView textProductType;
    TextView textProductMinutia;
    SuperTextView textProductCode;
    SuperTextView textProductNum;
    SuperTextView textApplyTime;
    SuperTextView textProductPrice;
    TextView textReason;
    RecyclerView recyclerPicture;
    TextView textReasonContent;
    RelativeLayout layoutContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_detail);
        // Must run before initUI, because setRecyclerView calls methods on recyclerPicture, which
        // is only assigned by the binding.
        ButterKnife.bind(this);
        // Reads the id before getFirstData sends it, so the request never goes out with the
        // default 0 while a real id is present.
        initData();
        initUI();
        showLayoutLoad();
        getFirstData();
    }

    @Override
    protected OrderReturnDetailPresenter createPresenter() {
        return new OrderReturnDetailPresenter(this, this);
    }

    @Override
    protected void initData() {
        // getExtras() returns null when the intent has no extras, so this activity must always be
        // started with a bundle.
        rejectProductId = getIntent().getExtras().getLong("rejectProductId");
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getReturnDetail(rejectProductId);
    }

    @Override
    protected void initUI() {
        initToolBar("退货详情", true);
        initStateLayout();
        setRecyclerView();
    }

    private void setRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerPicture.setLayoutManager(layoutManager);

        imageAdapter = new ReturnImageAdapter(this);
        recyclerPicture.setAdapter(imageAdapter);

        // The preview list is rebuilt from the adapter's full data on each tap, so it always
        // matches what the grid shows. The tapped position indexes the same order, because
        // parseProblemImages keeps the input order.
        imageAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                List<LocalMedia> localMediaLists = parseProblemImages(imageAdapter.getAllData());
                // An empty adapter gives an empty list, and then no preview is opened.
                if (localMediaLists.size() > 0) {
                    IntentUtils.redirectPicturePreview(ReturnDetailActivity.this, position, localMediaLists);
                }
            }
        });
    }

    //解析凭证图片数据Media
    private List<LocalMedia> parseProblemImages(List<ReturnImage> images) {
        List<LocalMedia> localMediaLists = new ArrayList<>();
        // A null or empty input returns an empty list rather than null, so callers can check
        // size() safely.
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                String bigImageUrl = ImageUtil.spliceSourceImageUrl(images.get(i).getPicPath());
                LocalMedia localMedia = new LocalMedia(bigImageUrl);
                localMediaLists.add(localMedia);
            }
        }
        return localMediaLists;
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
        commFailResult(errorCode);
    }

    @Override
    public void getOrderReturnSuccess(ReturnDetailData detailData) {
        returnDetailData = detailData.getReturnManagement();
        loadData();
        // getProductBigPics() must not return null here. addAll appends, so a second successful
        // response would add its pictures after the first set.
        if (detailData.getProductBigPics().size() > 0) {
            imageAdapter.addAll(detailData.getProductBigPics());
        }
    }

    private void loadData() {
        // Concatenating with "" turns the number into text before setText. An int passed directly
        // would be taken as a string resource id.
        textOrderId.setText("" + returnDetailData.getPurchaseOrderId());
        // The stored timestamp is multiplied by 1000 before formatting. For example, 1500000000
        // becomes 1500000000000.
        textOrderTime.setText(DateUtils.timeStampToMinute(returnDetailData.getCreatedTimestamp() * 1000L));
        textOrderStatus.setText(StringUtils.RecorderState(returnDetailData.getStatusRp()));
        textProductName.setText(returnDetailData.getProductName());
        textProductPrice.setRightString("¥ " + returnDetailData.getProductPrice());
        textProductNum.setRightString("" + returnDetailData.getNum());
        textProductCode.setRightString(returnDetailData.getProductCode());
        // The same timestamp goes to timestampToMin without scaling, so it is formatted by that
        // helper's own rules.
        textApplyTime.setRightString(DateUtils.timestampToMin(returnDetailData.getCreatedTimestamp()));
        // With no picture path, the image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(returnDetailData.getProductPic())) {
            String accessPath = ImageUtil.spliceSmallImageUrl(returnDetailData.getProductPic());
            ImageLoader.loadOriginImage(accessPath, imageSmallGoods, this);
        }
        textReason.setText(StringUtils.ReasonType(returnDetailData.getRejectReason()));
        textReasonContent.setText(returnDetailData.getReason());
    }

    @Override
    public void hideLoad() {

    }

    @Override
    public void showLoad() {

    }

}
