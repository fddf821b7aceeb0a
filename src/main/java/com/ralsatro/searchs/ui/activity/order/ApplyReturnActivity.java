/*
 * Screen for requesting a return of one order item. It loads the item through the presenter, shows
 * its details, lets the user set a return quantity, pick a reason and attach up to five photos,
 * then submits. Photos live in the static HomeApp.resultPicSelectList, which the picker, the grid
 * adapter, compression, upload and submit all read; onDestroy clears it. Photos flow through
 * pickImage, onActivityResult, goCompress, PictureEvent 11, a token request, getTokenSuccess and
 * uploadImages, and PictureEvent 1 redraws the grid. getOrderReturnSuccess must run before the
 * quantity buttons or submit are used, since both read returnSingleData.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.bdsdk.utils.HideInputUtils;
import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.order.ReturnSingle;
import com.ralsatro.searchs.event.PictureEvent;
import com.ralsatro.searchs.presenter.order.OrderReturnPresenter;
import com.ralsatro.searchs.task.UploadMultiImageTask;
import com.ralsatro.searchs.ui.adapter.order.GridImageAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.utils.PictureUtil;
import com.ralsatro.searchs.view.OrderReturnView;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyReturnActivity extends BaseLoadMvpActivity<OrderReturnPresenter> implements
        OrderReturnView, GridImageAdapter.onDeleteClickListener, GridImageAdapter.OnErrorItemClickListener, PermissionListener {

    /**
     * Request code for the AndPermission camera, storage and audio request, and for the result
     * from its settings dialog.
     */
    private static final int videoRequstCode = 2;
    /**
     * Tags the image selector's activity result and the adapter, compression and token callbacks,
     * so each handler only acts on its own flow.
     */
    private static final int CurrentRequestCode = 1;
    TextView textOrderId;
    TextView textOrderTime;
    TextView textOrderStatus;
    ImageView imageSmallGoods;
    TextView textProductName;
    TextView textProductDetail;
    SuperTextView textProductPrice;
    SuperTextView textProductCode;
    TextView btnNumMinus;
    EditText textEditNum;
    TextView btnNumPlus;
    LinearLayout itemEditNum;
    SuperTextView textProductNum;
    SuperTextView textReturnNum;
    TextView textProductType;
    TextView textProductMinutia;
    CheckBox textChangeDemand;
    CheckBox textProblem;
    EditText editContent;
    LinearLayout layoutEdit;
    RoundTextView textApply;
    NestedScrollView scrollview;
    RecyclerView recyclerPicture;
    private long orderItemProductId;
    /**
     * beginOrderNum is the server's starting quantity and step. addOrderNum is the quantity shown
     * and submitted.
     */
    private int beginOrderNum;
    private int addOrderNum;
    private ReturnSingle returnSingleData;
    // 1需求变更 2商品有问题
    private int rejectReason;
    private String returnContent;
    private boolean isFromOrder;
    private GridImageAdapter picAdapter;
    /**
     * Set by PictureEvent 11 and read by uploadImages once the token arrives.
     */
    private List<LocalMedia> compressImages;
    /**
     * Items still returnable: purchased minus rejected minus temporarily cancelled.
     */
    private int canReturnNum;
    /**
     * Shows AndPermission's rationale dialog during requestVideoPermission.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(ApplyReturnActivity.this, rationale).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_return);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must be bound before initUI, which uses scrollview and recyclerPicture.
        ButterKnife.bind(this);
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected OrderReturnPresenter createPresenter() {
        return new OrderReturnPresenter(this, this);
    }

    @Override
    protected void initData() {
        // The intent must carry extras. orderItemProductId keys the first request.
        Bundle bundle = getIntent().getExtras();
        orderItemProductId = bundle.getLong("orderItemProductId");
        isFromOrder = bundle.getBoolean("isFromOrder");
    }

    @Override
    protected void initUI() {
        initToolBar("申请退货", true);
        initStateLayout();
        setScrollView();
        setRecyclerView();
    }

    // 去除scrollview的自动滚动位置
    private void setScrollView() {
        // FOCUS_BEFORE_DESCENDANTS plus a focusable scroll view lets the container take focus
        // first, so a child EditText doesn't grab focus and scroll itself into view.
        scrollview.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollview.setFocusable(true);
        scrollview.setFocusableInTouchMode(true);
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Moves focus to the scroll view on touch. Returning false still lets the scroll
                // view handle the touch.
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getOrderItemReq(orderItemProductId);
    }

    private void applyReturnReq() {
        // Text is read and trimmed before the reason check, and only reason 1 then clears it.
        returnContent = editContent.getText().toString().trim();
        // Reason 1 drops any typed text. Reason 2 needs at least one photo. Any other value,
        // including the initial 0, stops the submission with a prompt.
        if (rejectReason == 1) {
            returnContent = "";
        } else if (rejectReason == 2) {
            if (HomeApp.resultPicSelectList.size() == 0) {
                MyToast.showShortToast("请上传有关商品照片!");
                return;
            }
        } else {
            MyToast.showShortToast("请选择退货原因!");
            return;
        }
        showLoad();
        // Sends the current quantity and server URLs built from the shared photo list.
        mvpPresenter.applyReturnReq(returnSingleData.getOrderItemProductId(), addOrderNum, returnContent,
                rejectReason, PictureUtil.getServerImageUrl(HomeApp.resultPicSelectList), isFromOrder);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_num_minus:
                // Minus only works above beginOrderNum. With flag 1 it steps by 1, otherwise by
                // beginOrderNum. For example, with beginOrderNum 10 the value goes 30, 20, 10 and
                // then the warning shows; with flag 1 it goes 30 to 29.
                if (addOrderNum > beginOrderNum) {
                    if (returnSingleData.getIsNeedMOQMultiple() == 1) {
                        --addOrderNum;
                    } else {
                        addOrderNum = addOrderNum - beginOrderNum;
                    }
                } else {
                    MyToast.showShortToast(getString(R.string.num_minus_warn));
                }
                // Rewritten even when the warning fires, so the text always matches addOrderNum.
                textEditNum.setText(addOrderNum + "");
                break;
            case R.id.btn_num_plus:
                if (returnSingleData.getIsNeedMOQMultiple() == 1) {
                    // Plus is blocked once addOrderNum reaches canReturnNum. For example, with
                    // beginOrderNum 10 and canReturnNum 30, the value goes 10, 20, 30 and then
                    // stops.
                    if (addOrderNum >= canReturnNum) {
                        return;
                    }
                    addOrderNum = addOrderNum + 1;
                } else {
                    if (addOrderNum >= canReturnNum) {
                        return;
                    }
                    addOrderNum = addOrderNum + beginOrderNum;
                }
                textEditNum.setText(addOrderNum + "");
                break;
            // Both checkboxes go through setEditUI, which sets rejectReason and keeps only one box
            // checked.
            case R.id.text_change_demand:
                setEditUI(false);
                break;
            case R.id.text_problem:
                setEditUI(true);
                break;
            case R.id.text_apply:
                applyReturnReq();
                break;
        }
    }

    @Override
    public void showLoad() {
        showProgressDialog("申请退货中...");
    }

    @Override
    public void hideLoad() {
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
        commFailResult(errorCode);
    }

    @Override
    public void getOrderReturnSuccess(ReturnSingle returnSingle) {
        // Stored first, because loadProductInfo and setTextEditNum both read it.
        this.returnSingleData = returnSingle;
        loadProductInfo();
        setTextEditNum();
    }

    private void loadProductInfo() {
        // 订单编号
        textOrderId.setText(returnSingleData.getPurchaseOrderId() + "");
        // 下单时间
        textOrderTime.setText(DateUtils.timeStampToMinute(returnSingleData.getCreatedTimestamp()));
        // 退货单状态
        textOrderStatus.setText(StringUtils.ReturnState(returnSingleData.getConsignStatus()));
        //商品名称
        textProductName.setText(returnSingleData.getProductName());
        // 型号+sku
        textProductDetail.setText(StringUtils.GoodType(returnSingleData.getSpotGoods())
                + (returnSingleData.getSkuBrief() == null ? "" : returnSingleData.getSkuBrief()));
        // 商品单价
        textProductPrice.setRightString("¥ " + returnSingleData.getRealUnitPrice());
        // 购买数量
        textProductNum.setRightString(returnSingleData.getProductNum() + "");
        // 商品编码
        textProductCode.setRightString(returnSingleData.getProductCode());
        // 商品图片
        if (!TextUtils.isEmpty(returnSingleData.getProductPic())) {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(returnSingleData.getProductPic()), imageSmallGoods, this);
        }
        // For example, 50 bought, 10 rejected and 5 temporarily cancelled gives 35, which caps the
        // plus button.
        canReturnNum = returnSingleData.getProductNum() - returnSingleData.getRejectedNum() - returnSingleData.getTempCancelNum();
        textReturnNum.setRightString(canReturnNum + "");
    }

    private void setRecyclerView() {
        // Photos are shown in a vertical grid of three columns.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerPicture.setLayoutManager(manager);
        picAdapter = new GridImageAdapter(this, CurrentRequestCode, new GridImageAdapter.onAddPicClickListener() {

            @Override
            public void onAddPicClick() {
                pickImage();
            }
        });
        picAdapter.setOnDeleteClickListener(this);
        picAdapter.setOnErrorItemClickListener(this, CurrentRequestCode);
        // Gives the adapter the shared list. Later code edits that list and then calls
        // notifyDataSetChanged.
        picAdapter.setList(HomeApp.resultPicSelectList);
        // Matches the selector's count(5), so neither the grid nor the picker goes past five
        // photos.
        picAdapter.setSelectMax(5);
        recyclerPicture.setAdapter(picAdapter);
    }

    private void setEditUI(boolean isProblem) {
        if (!isProblem) {
            rejectReason = 1;
            textChangeDemand.setChecked(true);
            textProblem.setChecked(false);
            // Reason 1 hides the text box, matching applyReturnReq dropping any text for that
            // reason.
            layoutEdit.setVisibility(View.GONE);
        } else {
            rejectReason = 2;
            textChangeDemand.setChecked(false);
            textProblem.setChecked(true);
            layoutEdit.setVisibility(View.VISIBLE);
        }
    }

    private void setTextEditNum() {
        beginOrderNum = returnSingleData.getBeginOrderNum();
        // The quantity starts at beginOrderNum, and the field is disabled, so only the buttons
        // change it.
        addOrderNum = beginOrderNum;
        textEditNum.setText(returnSingleData.getBeginOrderNum() + "");
        textEditNum.setEnabled(false);
        textEditNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // When focus leaves, an empty field is reset to "1" and the keyboard is closed.
                if (!b) {
                    if (TextUtils.isEmpty(textEditNum.getText().toString().trim())) {
                        textEditNum.setText("1");
                    }
                    HideInputUtils.closeKeyBoard(textEditNum, ApplyReturnActivity.this);
                }
            }
        });
    }

    private void pickImage() {
        // READ_EXTERNAL_STORAGE only exists from Jelly Bean on. If it's denied, this asks with
        // code 110 and stops; onRequestPermissionsResult calls pickImage again once it's granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ActivityCompat.checkSelfPermission(ApplyReturnActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.mis_permission_rationale), 110);
                return;
            }
        }
        MultiImageSelector selector = MultiImageSelector.create(this);
        selector.showCamera(true);
        selector.count(5);
        selector.multi();
        List<String> sourcePath = new ArrayList<>();
        sourcePath.clear();
        sourcePath.addAll(PictureUtil.getStringSelect(HomeApp.resultPicSelectList));
        // Passes the current paths as the selector's starting selection, so photos already held
        // show as selected.
        selector.origin((ArrayList<String>) sourcePath);
        selector.start(ApplyReturnActivity.this, CurrentRequestCode);
    }

    /**
     * Builds the compress list and the merged list from the current paths and the picker result.
     * It replaces the shared list with the merged one and compresses only if something needs it;
     * otherwise it closes the dialog and redraws the grid.
     */
    private void goCompress(int requestCode, List<String> selectPath) {
        showProgressDialog("图片上传中...");
        List<String> sourcePath = PictureUtil.getStringSelect(HomeApp.resultPicSelectList);
        List<LocalMedia> needCompress = PictureUtil.getNewCompressSelect(sourcePath, selectPath);
        List<LocalMedia> resultSelect = PictureUtil.getNewMediaSelect(sourcePath, selectPath, HomeApp.resultPicSelectList);
        // Clearing and refilling keeps the same list object the adapter holds.
        HomeApp.resultPicSelectList.clear();
        HomeApp.resultPicSelectList.addAll(resultSelect);
        KLog.i("resultSelectSize----", HomeApp.resultPicSelectList.size());
        if (needCompress.size() > 0) {
            PictureUtil.compressImage(needCompress, CurrentRequestCode, this);
        } else {
            dismissProgressDialog();
            picAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(PictureEvent pictureEvent) {
        // Code 1 redraws the grid and code 11 starts the upload. Other codes are ignored.
        switch (pictureEvent.getWhat()) {
            // 刷新显示图片列表
            case 1:
                dismissProgressDialog();
                recyclerPicture.setVisibility(View.VISIBLE);
                picAdapter.notifyDataSetChanged();
                break;
            // 压缩完成后获取上传token
            case 11:
                // The payload must be a List<LocalMedia>. The token request is tagged
                // CurrentRequestCode, so getTokenSuccess uploads it.
                compressImages = (List<LocalMedia>) pictureEvent.getObj();
                mvpPresenter.getToken(CurrentRequestCode);
                break;
        }
    }

    @Override
    public void onDeleteClick(int position, View v, int requestCode) {
        switch (requestCode) {
            case CurrentRequestCode:
                // Removes by grid position from the shared list, which also changes what submit
                // sends.
                HomeApp.resultPicSelectList.remove(position);
                picAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onErrorItemClick(int position, View v, int requestCode) {
        switch (requestCode) {
            case CurrentRequestCode:
                showProgressDialog("图片上传中...");
                // Retrying a failed photo compresses only that item. It then goes through
                // PictureEvent 11, a token request and upload again.
                PictureUtil.compressImage(new ArrayList<LocalMedia>(Arrays.asList(HomeApp.resultPicSelectList.get(position))), CurrentRequestCode, this);
                break;
        }
    }

    @Override
    public void getTokenSuccess(String token, int requestCode) {
        switch (requestCode) {
            case CurrentRequestCode:
                uploadImages(token);
                break;
        }
    }

    private void uploadImages(String token) {
        List<String> sourcePath = PictureUtil.getStringSelect(HomeApp.resultPicSelectList);
        // Each compressed image gets its own upload task, along with its index in the shared list
        // (found by path) and the batch size. indexOf gives -1 for a path that isn't in the list.
        for (int i = 0; i < compressImages.size(); i++) {
            KLog.i("图片位置---", sourcePath.indexOf(compressImages.get(i).getPath()));
            new UploadMultiImageTask(this, compressImages.get(i), sourcePath.indexOf(compressImages.get(i).getPath()), compressImages.size(), token);
        }
    }

    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // Shows an explanation first if the system asks for one. OK requests the permission and
        // Cancel does nothing.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this).setTitle(R.string.mis_permission_dialog_title).setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(ApplyReturnActivity.this, new String[]{permission}, requestCode);
                        }
                    }).setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 110 must match the code pickImage uses. Other codes go to the superclass.
        if (requestCode == 110) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void requestVideoPermission() {
        // The result comes back through onSucceed or onFailed, because this activity is the
        // callback.
        AndPermission.with(this)
                .requestCode(videoRequstCode)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        if (requestCode == videoRequstCode) {
            // Checks all three permissions again and asks again if any is still missing.
            if (AndPermission.hasPermission(this, Manifest.permission.CAMERA) &&
                    AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    AndPermission.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                KLog.i("有权限----");
            } else {
                KLog.i("没有权限---");
                requestVideoPermission();
            }
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();

        // For a permission that is always denied, opens the settings dialog under videoRequstCode.
        // Coming back from settings goes through onActivityResult, which asks again.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, videoRequstCode).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CurrentRequestCode:
                if (resultCode == RESULT_OK) {
                    // 获取选择的图片
                    List<String> selectPath = data.getStringArrayListExtra("select_result");
                    StringBuilder pathBuilder = new StringBuilder();
                    for (String path : selectPath) {
                        pathBuilder.append(path);
                        pathBuilder.append("\n");
                    }
                    goCompress(requestCode, selectPath);
                }
                break;
            case videoRequstCode:
                requestVideoPermission();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Clears the static photo list so the next screen that uses it starts empty.
        HomeApp.resultPicSelectList.clear();
    }
}
