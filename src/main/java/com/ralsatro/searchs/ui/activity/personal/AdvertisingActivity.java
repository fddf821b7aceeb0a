/*
 * Shows a promotional image. Tapping it asks for external storage read and write permissions and,
 * once they are granted, shares the app through ShareUtil with a Umeng share listener. The
 * listener drives a progress dialog for the share, and onActivityResult passes results on to
 * UMShareAPI so the share SDK can deliver its callbacks.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.base.BaseLoadingActivity;
import com.ralsatro.searchs.ui.widget.ResizableImageView;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.utils.ShareUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class AdvertisingActivity extends BaseLoadingActivity {
    private ResizableImageView iv_advertisement_pic;
    private long messageId;
    private String messageName;
    private String imageUrl;
    /**
     * Shows a progress dialog when sharing starts and closes it on success, error and cancel. Only
     * success shows a toast, which names the platform.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showProgressDialog("分享中...");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissProgressDialog();
            MyToast.showTopToast(AdvertisingActivity.this,R.id.layout_content,platform + "分享成功!");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissProgressDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        initUI();
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        messageId = bundle.getLong("messageId");
        messageName = bundle.getString("messageName");
    }

    /**
     * 初始化UI
     */
    protected void initUI() {
        super.initUI();
        initToolBar("推广", true);
        iv_advertisement_pic = (ResizableImageView) findViewById(R.id.iv_advertisement_pic);
        iv_advertisement_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestWritePermission();
            }
        });
    }
    private void requestWritePermission() {
        // Request code 10006 must match the @PermissionSuccess annotation on writePic, which
        // PermissionGen uses to find the method to run once both permissions are granted.
        PermissionGen.needPermission(this, 10006,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                });
    }
    /**
     * Run by PermissionGen after the permissions for request 10006 are granted. Nothing in this
     * class calls it directly.
     */
    @PermissionSuccess(requestCode = 10006)
    private void writePic() {
        ShareUtil.shareApp(this,shareListener);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the platform screen's result forwarded here before it can report
        // onResult, onError or onCancel to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
