/*
 * Reads QR codes from the camera or from a picked photo and acts on the decoded text. onCreate
 * binds the views, reads functionType from the intent, sets the scanner delegate and photo button,
 * and creates the photo picker. onStart starts the camera, onStop stops it, and onDestroy releases
 * the scanner. Camera results arrive through onScanQRCodeSuccess and photo results through the
 * picker's onFinish, and both go to getData. getData only acts when functionType is 1 or 2; it
 * tests substrings in a fixed order and then calls a ScanPresenter request, opens another screen,
 * or shows an invalid-code toast. finishQRActivity closes the screen.
 */
package com.ralsatro.searchs.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ralsatro.bdsdk.utils.BitmapHelper;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.presenter.other.ScanPresenter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.utils.PhotoSelectUtils;
import com.ralsatro.searchs.view.base.BaseView;
import com.socks.library.KLog;

import java.io.File;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class QRScanActivity extends SwipeBackMvpActivity<ScanPresenter> implements QRCodeView.Delegate,BaseView {

    private CameraManager mCameraManager;
    /**
     * Scanner and photo-button views are package-private so QRScanActivity_ViewBinding can assign
     * them.
     */
    ZXingView viewQrScan;
    TextView tv_qr_photo;
    /**
     * Flashlight state kept by the menu toggle; it starts false and only changes in
     * onOptionsItemSelected.
     */
    private boolean isFlashOpen = false;
    /**
     * Mode from the launching intent: getData does nothing unless it is 1 or 2, and 2 also makes
     * finishQRActivity open the main screen.
     */
    private int functionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscan);
        // Must come before initUI, which uses viewQrScan and tv_qr_photo.
        ButterKnife.bind(this);
        initData();
        initUI();
        initPhotoSelectUtils();
    }

    @Override
    protected ScanPresenter createPresenter() {
        return new ScanPresenter(this, this);
    }

    @Override
    protected void initData(){
        // The launching intent must carry extras. A missing key reads as 0, and then every scan is
        // ignored.
        functionType = getIntent().getExtras().getInt("functionType");
        Log.d("666", "functionType====>"+functionType);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("扫一扫", true);
        // The delegate receives onScanQRCodeSuccess and onScanQRCodeOpenCameraError.
        viewQrScan.setDelegate(this);
        //扫描结果在 onScanQRCodeSuccess 回调中接收。
        tv_qr_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is opened only after the storage permission request succeeds, in
                // selectPhoto.
                requestSelectPhotoPermission();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewQrScan.startCamera();
        // Recognition starts 1000 ms after the camera, and again every time the screen returns to
        // the foreground.
        viewQrScan.startSpotDelay(1000);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_qrscan, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Each tap flips the flashlight, the icon and isFlashOpen together, so they stay in step
        // as long as only this menu item changes the flashlight.
        if(item.getItemId() == R.id.nav_flash){
            if (isFlashOpen) {
                viewQrScan.closeFlashlight();
                item.setIcon(R.drawable.ic_flash_grey600_24dp);
                isFlashOpen = false;
            } else {
                viewQrScan.openFlashlight();
                item.setIcon(R.drawable.ic_flash_off_grey600_24dp);
                isFlashOpen = true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onScanQRCodeSuccess(final String result) {
         getData(result);
    }

    /**
     * Vibrates and stops spotting before branching, so no further camera result comes in while
     * this one is handled. The order of the checks matters: text containing "qrCodeName" or a
     * comma is claimed before the "http" check, and any "brandVoucher" text that also contains
     * "http" opens as a web page.
     */
    private void getData(String result){
        Log.d("666", "result====>" + result);
        vibrate();
        viewQrScan.stopSpot();
        // For any other mode the result is dropped, spotting stays stopped, and the screen stays
        // open.
        if (functionType == 1 || functionType == 2) {
            if (result.contains("qrCodeName")) {   //扫码登录
                // A logged-out user is sent to login 500 ms later through the app handler, while
                // this screen finishes right away.
                if (!HomeApp.hasLogin) {
                    HomeApp.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            IntentUtils.redirectToThirdLogin(QRScanActivity.this);
                        }
                    }, 500);
                    finishQRActivity();
                    return;
                }
                // Login only goes ahead after confirmation; hideLoad dismisses the progress dialog
                // shown on the positive button.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示").setMessage("您确定要在电脑上登录吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog("登录中...");
                        // The token is the text after the last '/', e.g. ".../login/ab12" gives
                        // "ab12".
                        int lastIndex = result.lastIndexOf("/");
                        String subBack = result.substring(lastIndex + 1,result.length());
                        Log.d("666", "subBack====>" + subBack);
                        mvpPresenter.scanLogin(subBack);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling leaves the screen through finishQRActivity.
                        dialog.cancel();
                        finishQRActivity();
                    }
                }).show();
            } else if (result.contains("product-") || result.contains("productbd-")) { //产品
                // Needs at least three '-' parts, with the product id in the third. For
                // "product-1-20---7.html" the parts are "product", "1", "20", "", "" and "7.html",
                // so the id is "20".
                String[] s = result.split("-");
                if (s.length < 3) {
                    MyToast.showShortToast("二维码无效");
                    onBackPressed();
                    return;
                }
                Log.d("666", "s[].length====>" + s[0] + "=====" + s[1] + "======" + s[2]);
                // Stays "-1" unless the text has "---"; in that case it is the text after the
                // first "---", cut at the first '.', so the example above gives 7.
                String recommend = "-1";
                if (result.contains("---")) {
                    // This length equals the index of "---", so adding 3 skips the three dashes.
                    int secondSize = result.substring(0, result.indexOf("---")).length();
                    recommend = result.substring((secondSize + 3), result.length());
                    if (recommend.contains(".")) {
                        recommend = recommend.substring(0, recommend.indexOf("."));
                    }
                }
                String id = s[2];
                // "345.html" becomes "345"; an id without a '.' is used as is.
                if (id.contains(".")) {
                    id = id.substring(0, id.indexOf("."));
                }
                long productId;
                long recommendId;
                // If either number does not parse, the code counts as invalid and the screen
                // closes without opening a product.
                try {
                    productId = Long.valueOf(id);
                    recommendId = Long.valueOf(recommend);
                } catch (NumberFormatException e) {
                    MyToast.showShortToast("二维码无效");
                    onBackPressed();
                    return;
                }
                // Closes through onBackPressed rather than finishQRActivity, so mode 2 does not
                // open the main screen here.
                IntentUtils.redirectToProduct(QRScanActivity.this, productId, recommendId);
                onBackPressed();
            } else if (result.contains("memberTwoBarCode")) {
                if (HomeApp.hasLogin) {
                    int lastIndex = result.lastIndexOf("/");
                    String subStr = result.substring(0, lastIndex);
                    // The member code is the text after the last '/'.
                    String subBack = result.substring(lastIndex + 1, result.length());
                    Log.d("666", "subBack====>" + subBack);
                    mvpPresenter.scanMemberTwoBarCode(subBack);
                } else {
                    HomeApp.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            IntentUtils.redirectToThirdLogin(QRScanActivity.this);
                        }
                    }, 500);
                    finishQRActivity();
                }
            } else if (result.contains("html/wap-appDownloadSearchs.html?smid=")) {
                if (HomeApp.hasLogin) {
                    // The smid is everything after the last '=', e.g. "...?smid=88" gives "88".
                    int startIndex = result.lastIndexOf("=");
                    String smid = result.substring(startIndex + 1, result.length());
                    Log.d("666", "smid====>" + smid);
                    mvpPresenter.scanMemberBySmidJSON(smid);
                } else {
                    HomeApp.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            IntentUtils.redirectToThirdLogin(QRScanActivity.this);
                        }
                    }, 500);
                    finishQRActivity();
                }
            } else if (result.contains(",")) { //线下扫码发券
                IntentUtils.notifyActivateVoucher(result);
                finishQRActivity();
            } else if (result.contains("vrsearchsdesigninfo-")) { //方案
                // The case id is the text after the last '-' with ".html" removed, e.g.
                // "vrsearchsdesigninfo-1024.html" gives 1024.
                int endIndex = result.lastIndexOf("-");
                String content = result.substring((endIndex + 1), result.length());
                content = content.replace(".html", "");
                Log.d("方案", "content---->" + content);
                long caseId;
                try {
                    caseId = Long.valueOf(content);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // A value that does not parse becomes 0, and the case list still opens.
                    caseId = 0L;
                }
                IntentUtils.redirectToCaseDetailList(QRScanActivity.this, 0L, caseId);
                finishQRActivity();
            } else if (result.contains("http") || result.contains("https")) {
                IntentUtils.redirectWebView(QRScanActivity.this, result, "", false, 3, false);
                finishQRActivity();
            } else if (result.contains("brandVoucher")) {
                // Only the "brandVoucher-" prefix is removed, and the screen finishes right after
                // the request is sent.
                String subStr = result.replace("brandVoucher-", "");
                mvpPresenter.writeOffYakoolCoinOrderJSON(subStr);
                finishQRActivity();
            } else {
                MyToast.showShortToast("二维码无效");
                onBackPressed();
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        KLog.e("打开相机错误");
    }

    private void finishQRActivity(){
        // Mode 2 opens the main screen before this one closes.
        if(functionType == 2){
            IntentUtils.redirectNoFinishMain(QRScanActivity.this);
        }
        finish();
    }

    @Override
    protected void onStop() {
        // The camera stops before the superclass handles onStop.
        viewQrScan.stopCamera();
        super.onStop();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }

    @Override
    protected void onDestroy() {
        viewQrScan.onDestroy();
        super.onDestroy();
    }

    //二维码图片解析
    private PhotoSelectUtils photoSelectUtils;
    private String localImage; //相册地址
    /**
     * The picker's onFinish gets the chosen file. Its path is decoded in the same call: a null
     * result shows a toast and restarts the screen, and any text goes through the same getData
     * path as camera scans.
     */
    private void initPhotoSelectUtils(){
        photoSelectUtils = new PhotoSelectUtils(this, new PhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                String name = outputFile.getName();
                name.substring(name.lastIndexOf(".") + 1);
                ImageUtil.bmpToByteArray(BitmapHelper.revisionImageSize(outputFile), true);
                localImage = outputFile.getPath();
                //调用二维码识别
                String result = QRCodeDecoder.syncDecodeQRCode(localImage);
                if(result == null){
                    MyToast.showShortToast("未发现二维码!");
                    //重新启动启动本页面
                    reStartActivity();
                }else{
                    getData(result);
                }
            }
        }, false);
    }
    private void reStartActivity(){
        // The same intent is reused, so the new instance reads the same functionType.
        Intent intent=getIntent();
        finish();
        startActivity(intent);
    }

    private void requestSelectPhotoPermission() {
        //存储权限
        PermissionGen.needPermission(this, 10002, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @PermissionFail(requestCode = 10002)
    private void showTip(){
        // When storage access is denied, a settings dialog is shown instead of the picker.
        DialogUtils.showSettingDialog(this);
    }

    @PermissionSuccess(requestCode = 10002)
    private void selectPhoto(){
        photoSelectUtils.selectPhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the picker can call onFinish with the chosen photo.
        photoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
    }
}
