/*
 * Lets the user write an evaluation for one ordered product, attach up to five pictures and submit
 * both through the presenter. onCreate registers with EventBus, reads the order item id from the
 * intent, builds the picture grid and asks the presenter for the item; getOrderReturnSuccess
 * stores the result and fills the product views. The static HomeApp.resultPicSelectList holds the
 * picture selection: the grid shows it, goCompress rebuilds it after each pick, delete and retry
 * callbacks work on it, and onDestroy clears it. Newly picked pictures are compressed; an event
 * with what 11 delivers the compressed list, which triggers a token request, and getTokenSuccess
 * then starts the uploads.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.order.ReturnSingle;
import com.ralsatro.searchs.event.PictureEvent;
import com.ralsatro.searchs.presenter.order.EvaluateUploadPresenter;
import com.ralsatro.searchs.task.UploadMultiImageTask;
import com.ralsatro.searchs.ui.adapter.order.GridImageAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.PictureUtil;
import com.ralsatro.searchs.view.EvaluateView;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;
import com.xw.repo.XEditText;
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

/**
 * Serves as the presenter's EvaluateView, as the grid adapter's delete and failed-item listener,
 * and as the AndPermission callback for the camera, storage and audio request.
 */
public class GoEvaluateActivity extends BaseLoadMvpActivity<EvaluateUploadPresenter> implements EvaluateView, GridImageAdapter.onDeleteClickListener, GridImageAdapter.OnErrorItemClickListener,
        PermissionListener {
    @Override
    protected EvaluateUploadPresenter createPresenter() {
        return new EvaluateUploadPresenter(this, this);
    }


    /**
     * View fields are filled by GoEvaluateActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and are set back to null by its unbind.
     */
    ImageView imageSmallGoods;
    TextView textProductName;
    TextView textProductDetail;
    TextView textProductPrice;
    TextView textProductNum;
    LinearLayout layoutProductItem;
    XEditText editContent;
    RecyclerView recyclerPicture;
    LinearLayout layoutEdit;
    SmoothCheckBox checkboxHiden;
    RoundTextView textEvaluate;

    private GridImageAdapter picAdapter;
    /**
     * One code with three jobs: the image selector's activity request code, the tag the adapter
     * passes back to onDeleteClick and onErrorItemClick, and the token request code checked in
     * getTokenSuccess.
     */
    private static final int CurrentRequestCode = 1;//选图请求码
    /**
     * Used both for the AndPermission request and for its settings dialog, whose return reaches
     * onActivityResult under this code and starts the request again.
     */
    private static final int videoRequstCode = 2;//权限请求标志
    /**
     * AndPermission calls this when a rationale is needed, and it shows the library's own
     * rationale dialog.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(GoEvaluateActivity.this, rationale).show();
        }
    };
    /**
     * Read from the intent extras in initData; getLong gives 0 when the key is absent.
     */
    private long orderItemProductId;
    /**
     * Null until getOrderReturnSuccess runs, and applyEvaluateReq reads its id, so the item must
     * load before the user submits.
     */
    private ReturnSingle returnSingleData;
    private String returnContent;
    /**
     * Set only by a PictureEvent with what 11 and read by uploadImages once the token arrives.
     */
    private List<LocalMedia> compressImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_evaluate);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // setContentView has to come first so the views exist, and bind has to come before initUI
        // because setRecyclerView uses recyclerPicture.
        ButterKnife.bind(this);
        initData();
        initUI();
        getFirstData();
    }

    @Override
    protected void initData() {
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with the orderItemProductId extra.
        orderItemProductId = getIntent().getExtras().getLong("orderItemProductId");

    }


    @Override
    protected void initUI() {
        initToolBar("评价晒单", true);
        initStateLayout();
        setRecyclerView();
    }

    @Override
    protected void getFirstData() {
        // The loaded item comes back in getOrderReturnSuccess.
        mvpPresenter.getOrderItemReq(orderItemProductId);

    }

    private void applyEvaluateReq() {
        // Surrounding whitespace is trimmed, and empty text is sent as it is.
        returnContent = editContent.getText().toString().trim();
        showLoad();
        // The picture argument is derived from the shared selection list as it stands at submit
        // time, so pictures still compressing or uploading are included in whatever state
        // PictureUtil reports.
        mvpPresenter.commitEvaluate(returnContent, PictureUtil.getServerImageUrl(HomeApp.resultPicSelectList), returnSingleData.getOrderItemProductId());

    }

    public void onViewClicked(View view) {
        // The binding class routes only the text_evaluate button here.
        if (view.getId() == R.id.text_evaluate) {
            applyEvaluateReq();
        }
    }

    @Override
    public void showLoad() {
        showProgressDialog("提交评价中...");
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
    public void showLayoutError(int type) {
        commFailResult(type);
    }

    @Override
    public void getOrderReturnSuccess(ReturnSingle data) {
        // The data is stored before loadProductInfo runs, because that method reads only the
        // field.
        this.returnSingleData = data;
        loadProductInfo();

    }

    private void loadProductInfo() {
        textProductName.setText(returnSingleData.getProductName());
        // The SKU brief is appended only when non-null, so the text never ends with the literal
        // word "null".
        textProductDetail.setText(StringUtils.GoodType(returnSingleData.getSpotGoods())
                + (returnSingleData.getSkuBrief() == null ? "" : returnSingleData.getSkuBrief()));
        // Joining with "" turns the number into a CharSequence, because setText(int) would treat
        // an int as a string resource id.
        textProductPrice.setText(returnSingleData.getRealUnitPrice() + "");
        textProductNum.setText(returnSingleData.getProductNum() + "");
        // A null or empty picture skips the image load and leaves the ImageView as it was.
        if (!TextUtils.isEmpty(returnSingleData.getProductPic())) {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(returnSingleData.getProductPic()), imageSmallGoods, this);
        }

    }

    /**
     * 设置图片选择列表
     */
    private void setRecyclerView() {
        // Three columns that scroll vertically, so five pictures plus the add cell fill two rows.
        recyclerPicture.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // The CurrentRequestCode passed here and to setOnErrorItemClickListener pairs with the
        // m == CurrentRequestCode checks in onDeleteClick and onErrorItemClick; keep them in step.
        picAdapter = new GridImageAdapter(this, CurrentRequestCode, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                pickImage();
            }

        });
        picAdapter.setOnDeleteClickListener(this);
        picAdapter.setOnErrorItemClickListener(this, CurrentRequestCode);
        // The grid is given the shared selection list, and later code edits that list and then
        // calls notifyDataSetChanged.
        picAdapter.setList(HomeApp.resultPicSelectList);
        // Matches count(5) in pickImage, so the picker and the grid enforce the same limit.
        picAdapter.setSelectMax(5);
        recyclerPicture.setAdapter(picAdapter);

    }

    private void pickImage() {
        // READ_EXTERNAL_STORAGE became a runtime check at API 16, so older devices go straight to
        // the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 110 is matched in onRequestPermissionsResult, which calls pickImage
            // again once permission is granted.
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale), 110);

        } else {
            // origin pre-selects the current paths, so the picker returns the whole selection, and
            // goCompress compares it with the old paths.
            MultiImageSelector.create(this)
                    .showCamera(true)
                    .count(5)
                    .multi()
                    .origin(new ArrayList<>(PictureUtil.getStringSelect(HomeApp.resultPicSelectList)))
                    .start(this, CurrentRequestCode);
        }
    }

    /**
     * Rebuilds the shared selection from the old paths and the paths just picked, then compresses
     * only the entries PictureUtil returns in netPic. When netPic is empty nothing needs
     * compressing, so the progress dialog closes here and the grid redraws. Otherwise the dialog
     * stays open until a PictureEvent arrives.
     */
    private void goCompress(int requestCode, List<String> path) {
        showProgressDialog("图片上传中...");
        List<String> oldPath = PictureUtil.getStringSelect(HomeApp.resultPicSelectList);
        List<LocalMedia> netPic = PictureUtil.getNewCompressSelect(oldPath, path);
        List<LocalMedia> newImages = PictureUtil.getNewMediaSelect(oldPath, path, HomeApp.resultPicSelectList);
        // The list is changed in place rather than replaced, so every holder of this static list
        // sees the new contents.
        HomeApp.resultPicSelectList.clear();
        HomeApp.resultPicSelectList.addAll(newImages);
        KLog.i("resultSelectSize----", HomeApp.resultPicSelectList.size());
        if (netPic.size() > 0) {
            PictureUtil.compressImage(netPic, requestCode, this);
        } else {
            dismissProgressDialog();
            picAdapter.notifyDataSetChanged();
        }
    }

    /**
     * POSTING runs on whatever thread posts the event, so the dialog and adapter calls below rely
     * on the event being posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(PictureEvent hasTokenEvent) {
        // Only what 1 (redraw and close the dialog) and what 11 (compressed list ready) are
        // handled; any other value is ignored.
        switch (hasTokenEvent.getWhat()) {
            case 1:
                dismissProgressDialog();
                picAdapter.notifyDataSetChanged();
                break;
            case 11:
                compressImages = (List<LocalMedia>) hasTokenEvent.getObj();
                // The token returns through getTokenSuccess under the same request code, and only
                // then does uploading start.
                mvpPresenter.getToken(CurrentRequestCode);
                break;
        }
    }

    @Override
    public void onDeleteClick(int p, View v, int m) {
        if (m == CurrentRequestCode) {
            // p is an index into the shared list; remove shifts later pictures down by one, and
            // the grid redraws to match.
            HomeApp.resultPicSelectList.remove(p);
            picAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onErrorItemClick(int p, View v, int m) {
        if (m == CurrentRequestCode) {
            showProgressDialog("图片上传中...");
            // Only the failed picture is wrapped in a one-element list and sent through the same
            // compression call goCompress uses.
            ArrayList<LocalMedia> cutList = new ArrayList<>(Arrays.asList(HomeApp.resultPicSelectList.get(p)));
            PictureUtil.compressImage(cutList, CurrentRequestCode, this);
        }
    }

    /**
     * 获取token正常
     */
    @Override
    public void getTokenSuccess(String token, int requestCode) {
        // Tokens requested under any other code are ignored here.
        if (requestCode == CurrentRequestCode) {
            uploadImages(token);
        }
    }

    private void uploadImages(String token) {
        List<String> path = PictureUtil.getStringSelect(HomeApp.resultPicSelectList);
        // Each compressed image is matched to its slot in the shared list by path. For example,
        // with paths [a, b, c] and compressImages [c], the task gets index 2 and a total of 1.
        // indexOf gives -1 when a path is no longer in the list.
        for (int j = 0; j < compressImages.size(); j++) {
            KLog.i("图片位置---", path.indexOf(compressImages.get(j).getPath()));
            UploadMultiImageTask uploadMultiImageTask = new UploadMultiImageTask(this, compressImages.get(j), path.indexOf(compressImages.get(j).getPath()), compressImages.size(), token);
        }
    }


    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // A rationale is due when the user has denied the permission before. The dialog's OK
        // button asks again and Cancel does nothing; otherwise the request goes out directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(GoEvaluateActivity.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create()
                    .show();

        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array means the request was cancelled, and it is treated as a
        // denial, so the picker does not open.
        if (requestCode == 110) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 申请视屏播放权限
     */
    private void requestVideoPermission() {
        // Asks for all three permissions at once; the results come to onSucceed or onFailed with
        // videoRequstCode.
        AndPermission.with(this)
                .requestCode(videoRequstCode)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .callback(this)
                // rationale确保用户处理权限，可选。
                .rationale(rationaleListener)
                .start();
    }

    // 成功回调的方法，requestCode是请求时的请求码。
    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        if (requestCode == videoRequstCode) {
            // A success callback is checked again for all three permissions, and the request
            // repeats while any one is missing.
            if (AndPermission.hasPermission(this, Manifest.permission.CAMERA)
                    && AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && AndPermission.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                KLog.i("有权限----");
            } else {
                KLog.i("没有权限---");
                requestVideoPermission();
            }
        }
    }

    // 失败回调的方法，requestCode是请求时的请求码。
    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // The toast appears for every failed request, whatever its code.
        Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // 用默认的提示语。
            AndPermission.defaultSettingDialog(this, videoRequstCode).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        // Results from the image selector and from the permission settings screen both return here
        // and are told apart by request code.
        switch (requestCode) {
            case CurrentRequestCode:
                // A cancelled selection leaves the current pictures as they were.
                if (resultCode == RESULT_OK) {
                    // Get the result list of select image paths
                    List<String> path = data.getStringArrayListExtra("select_result");
                    StringBuilder sb = new StringBuilder();
                    for (String p : path) {
                        sb.append(p);
                        sb.append("\n");
                    }
                    // Passes the full list the selector returned, old pictures included, because
                    // goCompress does its own comparison.
                    goCompress(requestCode, path);
                }
                break;
            case videoRequstCode:
                // On return from the settings screen opened in onFailed, the permissions are
                // requested again.
                requestVideoPermission();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The selection list is static and outlives this activity, so it is cleared to let the
        // next evaluation start empty.
        HomeApp.resultPicSelectList.clear();
    }
}
