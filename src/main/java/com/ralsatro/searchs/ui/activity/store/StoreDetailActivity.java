/*
 * Shows one offline store, a WareHouse passed in the launching Intent under "wareHouse", and
 * offers two actions: sharing a map page for it and opening navigation to it. initData must run
 * before initUI, because every view that initUI fills reads the warehouse. Sharing is gated on the
 * storage permission. The button calls requestPermission, onSucceed shares, onFailed may open the
 * settings dialog, and onActivityResult asks again after result code 110 or 112. No presenter is
 * used, so createPresenter returns null.
 */
package com.ralsatro.searchs.ui.activity.store;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.warehouse.WareHouse;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.utils.ShareUtil;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * Implements PermissionListener so that AndPermission reports the outcome of request code 110 back
 * to onSucceed and onFailed.
 */
public class StoreDetailActivity extends BaseLoadMvpActivity<BasePresenter> implements PermissionListener{

    @BindView(R.id.text_warehouse_name)
    TextView textWarehouseName;
    @BindView(R.id.text_warehouse_address)
    TextView textWarehouseAddress;
    @BindView(R.id.btn_share_store)
    RoundTextView btnShareStore;
    @BindView(R.id.btn_to_navigation)
    RoundTextView btnToNavigation;
    @BindView(R.id.image_shop)
    ImageView shopView;
    @BindView(R.id.text_officetime)
    TextView text_officetime;


    /**
     * The store on screen; set once in initData and read by every view and action after that.
     */
    private WareHouse wareHouse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        // Binding must come before initUI, which writes to the bound views.
        ButterKnife.bind(this);

        initData();
        initUI();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // The launcher must put a Serializable WareHouse under this key; if the Intent has no
        // extras at all, this line throws.
        wareHouse = (WareHouse) getIntent().getExtras().getSerializable("wareHouse");
    }

    @Override
    protected void initUI() {
        initToolBar("线下体验店详情", true);
        initStateLayout();

        textWarehouseName.setText(wareHouse.getWarehouseName());
        // City, office area and street address are joined with no separator, so parts "A", "B" and
        // "C" give "ABC".
        String address = wareHouse.getCity() + wareHouse.getOfficeArea() + wareHouse.getAddress();
        textWarehouseAddress.setText(address);
        // The map image and the office hours are set only when present, so an empty value leaves
        // the layout's default in place.
        if (!TextUtils.isEmpty(wareHouse.getMapPic()))
            ImageLoader.loadImageWithDefault(ImageUtil.spliceBigImageUrl(wareHouse.getMapPic()), shopView, this);

        if (!TextUtils.isEmpty(wareHouse.getOfficeHours())) {
            text_officetime.setText(wareHouse.getOfficeHours());
        }
    }

    @OnClick({R.id.btn_share_store, R.id.btn_to_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share_store:
                // Sharing waits for the storage permission; the share itself happens in onSucceed.
                requestPermission();
                break;
            case R.id.btn_to_navigation:
                // The smaller of the two stored values is always passed first: longitude "116.4"
                // with latitude "39.9" calls openNavigation with "39.9" then "116.4", and fields
                // holding them the other way round give the same call.
                try {
                    // 按数值大小判断经纬度的顺序
                    if (Double.parseDouble(wareHouse.getLongitude()) > Double.parseDouble(wareHouse.getLatitude()))
                        AppUtil.openNavigation(this, wareHouse.getLatitude(), wareHouse.getLongitude(), wareHouse.getAddress());
                    else
                        AppUtil.openNavigation(this, wareHouse.getLongitude(), wareHouse.getLatitude(), wareHouse.getAddress());
                } catch (Exception e) {
                    // Any exception lands here, including a coordinate string that fails to parse,
                    // and each case shows the same prompt to install a map app.
                    e.printStackTrace();
                    MyToast.showTopToast(this, R.id.layout_content, "请先安装地图");
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The progress dialog and the shared popup are closed whenever the screen leaves the
        // foreground; onDestroy repeats both and also releases the share SDK for this activity.
        dismissProgressDialog();
        DialogUtils.releasePopWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        DialogUtils.releasePopWindow();
        UMShareAPI.get(this).release();
    }

    /**
     * Called by AndPermission when it decides a rationale is due; the dialog lets the user
     * continue or cancel the request.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 这里使用一个Dialog询问用户是否继续授权。
            AndPermission.rationaleDialog(StoreDetailActivity.this, rationale).show();
        }
    };

    private void requestPermission() {
        // Request code 110 ties this request to the 110 branches in onSucceed, onFailed and
        // onActivityResult.
        AndPermission.with(this)
                .requestCode(110)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case 110: { // 分享地图
                // The same map URL, built from the warehouse id, is logged and then shared along
                // with the warehouse name and an empty string.
                KLog.i("分享地图---", ShareUtil.spliceMapUrl(wareHouse.getWarehouseId()));
                ShareUtil.shareWeb(this, ShareUtil.spliceMapUrl(wareHouse.getWarehouseId()), wareHouse.getWarehouseName(), "", shareListener);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        switch (requestCode) {
            case 110: {
                MyToast.showShortToast("获取权限失败");
                // The settings dialog opens only when the user has denied the permission for good;
                // its code 112 brings the result back to onActivityResult, which asks again.
                if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(this, 112).show();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 分享监听
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * 第三方回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK deliver its callbacks to shareListener. A
        // result for code 110 or 112 retries the permission request, which leads back to sharing if it is
        // granted.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 110:
            case 112: {
               requestPermission();
                break;
            }
            default:
                break;
        }
    }

}
