/*
 * Shows a web page named by the intent extras in a WebView, with a bottom button shown or hidden
 * by the "fromType" extra. It also answers the page's file-upload requests. The chrome client
 * passes in either a single-Uri or a Uri[] callback, selectImage offers camera or gallery, and
 * onActivityResult hands the picked or captured Uri to whichever callback is pending. The two
 * callback fields are the shared state: after a result, a cancel or a failed SD card check, each
 * pending callback is answered (with null if nothing was picked) and set back to null. The back
 * key steps through WebView history before leaving the screen.
 */
package com.ralsatro.searchs.ui.activity.other;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralsatro.bdsdk.utils.CompatUtils;
import com.ralsatro.bdsdk.utils.FileUtils;
import com.ralsatro.bdsdk.webview.MyWebChromeClient;
import com.ralsatro.bdsdk.webview.MyWebViewClient;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.base.SwipeBackActivity;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;

import java.io.File;

public class WebViewActivity extends SwipeBackActivity implements View.OnClickListener,
        MyWebChromeClient.OpenFileChooserCallBack, MyWebChromeClient.LollipopFileCallBack {

    private WebView webView;
    private RelativeLayout layoutWeb, layoutWebBottom;
    private RoundTextView buttonFunction;
    /**
     * Both are read from the extras in initData; title becomes the toolbar text and loadUrl is
     * loaded once in initUI.
     */
    private String loadUrl, title;

    /**
     * Selects the bottom bar: 1 and 2 show the button with different labels, and 3 (the default
     * when the extra is absent) hides the bar; any other value leaves the bar as the layout
     * defines it.
     */
    private int fromType;

    /**
     * 拍照请求码
     */
    public static final int REQUEST_CAMERA = 1;

    /**
     * 选择照片请求码
     */
    public static final int REQUEST_CHOOSE = 2;

    /**
     * Pending single-Uri upload callback. While it is non-null, openFileChooserCallBack ignores
     * new requests.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * Pending Uri[] upload callback. A new request answers the old one with null and replaces it.
     */
    ValueCallback<Uri[]> mUploadMessagesAboveL;

    private MyWebChromeClient myWebChromeClient;
    public MyWebViewClient myWebViewClient;

    private boolean withTitle;

    /**
     * File Uri prepared by openCamera before the capture intent starts. The camera writes the
     * photo to this file, so onActivityResult reads the Uri back from here.
     */
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_searchs);
        // initData must run first because initUI reads title, withTitle, fromType and loadUrl.
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // getExtras() returns null when the intent has no extras, so the starting intent must
        // carry a bundle.
        loadUrl = bundle.getString("loadUrl", "");
        title = bundle.getString("title", "");
        withTitle = bundle.getBoolean("withTitle", false);
        fromType = bundle.getInt("fromType", 3);
        KLog.e("加载地址：-------" + loadUrl);
    }

    @Override
    protected void initUI() {
        layoutWeb = (RelativeLayout) findViewById(R.id.layout_web);
        webView = (WebView) findViewById(R.id.webView);
        layoutWebBottom = (RelativeLayout) findViewById(R.id.layout_web_bottom);
        buttonFunction = (RoundTextView) findViewById(R.id.button_function);

        initToolBar(title, true);

        // Padding, settings and clients are set up before loadUrl so that the first load already
        // uses them.
        setWebViewPosition();
        setWebView();
        setLayoutWebViewBottom();
        webView.loadUrl(loadUrl);

        buttonFunction.setOnClickListener(this);
    }

    /**
     * 设置 webview 位置
     */
    private void setWebViewPosition() {
        if (withTitle) {
            // Shifts the web area up by 40 dp by cutting its top padding, converted to pixels by
            // dip2px. For example, a top padding of 50 dp becomes 10 dp.
            layoutWeb.setPadding(layoutWeb.getPaddingLeft(), (layoutWeb.getPaddingTop() - CompatUtils.dip2px(this, 40.0F)), layoutWeb.getPaddingRight(), layoutWeb.getPaddingBottom());
        }
    }

    /**
     * 设置 WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView() {
        myWebChromeClient = new MyWebChromeClient(this, this);
        myWebViewClient = new MyWebViewClient(this);

        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// js打开新窗口
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setDatabaseEnabled(true);

        // A private app directory named "database" is created if needed and used as the
        // geolocation database path.
        String cacheDirPath = getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();

        // 设置定位的数据库路径
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(cacheDirPath);

        settings.setDomStorageEnabled(true);

        webView.setWebViewClient(myWebViewClient);
        webView.setWebChromeClient(myWebChromeClient);

        // 屏蔽长按
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's default long-press
                // handling never runs.
                return true;
            }
        });

        // Images load automatically on KitKat and above. On older versions automatic image loading
        // is switched off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings()
                    .setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings()
                    .setLoadsImagesAutomatically(false);
        }

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Downloads are handed to any app that handles ACTION_VIEW for the URL. If none
                // exists, the download is ignored.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    KLog.e(e.getMessage());
                }
            }
        });
    }

    /**
     * 设置 底部按钮 显示
     */
    private void setLayoutWebViewBottom() {
        switch (fromType) {
            case 1:
                layoutWebBottom.setVisibility(View.VISIBLE);
                buttonFunction.setText("申请设计总包服务");
                break;
            case 2:
                layoutWebBottom.setVisibility(View.VISIBLE);
                buttonFunction.setText("申请采购顾问服务");
                break;
            // With case 3 the bar is GONE, so the button under it cannot be tapped.
            case 3:
                layoutWebBottom.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_function: {
                switch (fromType) {
                    case 1:
                        break;
                    case 2:
                        break;
                }

            }
            break;
            default:
                break;
        }
    }

    /**
     * 上传图片 5.0 上
     */
    @Override
    public void lollipopFileCallBack(ValueCallback<Uri[]> valueCallback) {
        // A Uri[] callback that is still pending is answered with null, and the new one takes its
        // place.
        if (mUploadMessagesAboveL != null) {
            mUploadMessagesAboveL.onReceiveValue(null);
        }
        mUploadMessagesAboveL = valueCallback;
        // Both callback paths end in selectImage. The stored callback is answered later in
        // onActivityResult or ReOnCancelListener.
        selectImage();
    }

    /**
     * 上传图片
     */
    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg,
                                        String acceptType) {
        // With a single-Uri pick still pending, the new uploadMsg is neither stored nor answered.
        if (mUploadMessage != null) {
            return;
        }
        mUploadMessage = uploadMsg;
        selectImage();
    }

    /**
     * 选择图片
     */
    private void selectImage() {
        // When the SD card check fails, no dialog is shown and the callback stored by the caller
        // is answered with null and cleared.
        if (!FileUtils.checkSDCard(this)) {
            new ReOnCancelListener().onCancel(null);
            return;
        }
        String[] selectPicTypeStr = {"拍照", "图库"};
        // Cancelling the dialog (back key or outside tap) runs ReOnCancelListener, so the pending
        // callback gets null.
        new AlertDialog.Builder(this)
                .setOnCancelListener(new ReOnCancelListener())
                .setItems(selectPicTypeStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into selectPicTypeStr: 0 starts the camera and 1
                        // opens the gallery.
                        switch (which) {
                            // 相机拍摄
                            case 0:
                                openCamera();
                                break;
                            // 手机相册
                            case 1:
                                chosePicture();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * 从图库获取图片
     */
    private void chosePicture() {
        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        innerIntent.setType("image/*");

        // The chooser has no title. Its result comes back to onActivityResult under
        // REQUEST_CHOOSE.
        startActivityForResult(Intent.createChooser(innerIntent, null), REQUEST_CHOOSE);
    }

    /**
     * 选择完图片后处理
     */
    private Uri afterChosePic(Intent data) {
        // Returns null for no data, or for data that is neither of png/jpeg MIME type nor a path
        // ending in .png, .PNG, .jpg or .JPG; such data is rejected with a toast.
        if (data == null || data.getData() == null) {
            return null;
        }
        String filePath = data.getData().getPath();
        String mimeType = getContentResolver().getType(data.getData());
        // The MIME type is checked first and the path suffix is the fallback. For example, a
        // content Uri typed image/png passes whatever its path, a Uri ending "a.JPG" with no known
        // type passes, and one ending ".jpeg" with no png/jpeg type is rejected.
        if ("image/png".equals(mimeType) || "image/jpeg".equals(mimeType)
                || (filePath != null && (filePath.endsWith(".png") || filePath.endsWith(".PNG") || filePath.endsWith(".jpg") || filePath.endsWith(".JPG")))) {
            return data.getData();
        } else {
            Toast.makeText(this,"上传的图片仅支持png或jpg格式",Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /**
     * 照相
     */
    private void openCamera() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The file name is the current time in milliseconds plus ".jpg", so each capture gets a
        // new name.
        String name = System.currentTimeMillis() + ".jpg";

        String sdcardFilePath = Environment.getExternalStorageDirectory().getPath() + "/Dialyfarm/Images/" + name;

        File cameraFile = new File(sdcardFilePath);

        // A missing file gets its parent directories created; an existing file with the same name
        // is deleted so the camera writes a fresh one.
        if (!cameraFile.exists()) {
            cameraFile.getParentFile().mkdirs();
        } else {
            if (cameraFile.exists()) {
                cameraFile.delete();
            }
        }

        cameraUri = Uri.fromFile(cameraFile);

        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);

        startActivityForResult(imageCaptureIntent, REQUEST_CAMERA);
    }

    /**
     * Builds the Uri[] answer. A camera OK result gives the stored cameraUri, and a gallery OK
     * result with a data string gives that Uri parsed. Anything else gives null. It is only called
     * while mUploadMessagesAboveL is non-null.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            results = new Uri[]{cameraUri};
        }
        if (requestCode == REQUEST_CHOOSE && resultCode == RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        mUploadMessagesAboveL.onReceiveValue(results);
        // Cleared after answering, so the next lollipopFileCallBack does not answer this callback
        // again.
        mUploadMessagesAboveL = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results answer any pending callback with null and clear it, then return.
        if (resultCode != RESULT_OK) {
            new ReOnCancelListener().onCancel(null);
            return;
        }

        // The Uri[] callback is answered first. If a single-Uri callback is also pending, it is
        // answered below from the same result.
        if (mUploadMessagesAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, data);
        }

        if (null == mUploadMessage) {
            return;
        }
        Uri result = null;

        // On the single-Uri path the camera URI is taken from the returned intent when it carries
        // one, replacing the stored one; otherwise the stored one is used.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                cameraUri = data.getData();
            }
            result = cameraUri;
        }
        // afterChosePic can return null after a toast, and the callback then receives null.
        if (requestCode == REQUEST_CHOOSE && resultCode == RESULT_OK) {
            result = afterChosePic(data);
        }

        mUploadMessage.onReceiveValue(result);
        mUploadMessage = null;
        // super.onActivityResult is reached only on an OK result with a single-Uri callback
        // pending.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择图片对话框取消的监听器
     */
    private class ReOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            // Shared cleanup for dialog cancel, a failed SD card check and non-OK activity
            // results. The dialog argument is unused, so callers may pass null.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(null);
                mUploadMessagesAboveL = null;
            }
        }
    }

    /**
     * 返回键优先回退网页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed only while the WebView has history; otherwise the inherited handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {

            webView.goBack();

            return true;

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is detached from its parent and emptied before destroy, and all of this
            // happens before super.onDestroy.
            layoutWeb.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

}
