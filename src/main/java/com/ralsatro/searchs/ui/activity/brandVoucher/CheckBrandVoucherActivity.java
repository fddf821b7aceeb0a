/*
 * Entry screen for checking brand vouchers. Tapping tv_check asks for storage and camera
 * permissions through PermissionGen and, once they are granted, opens the QR scanner. The
 * toolbar's tv_delete button, relabelled here, opens CheckVoucherListActivity. Both clicks go
 * through the single onClick switch.
 */
package com.ralsatro.searchs.ui.activity.brandVoucher;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.base.BaseLoadingActivity;
import com.ralsatro.searchs.utils.IntentUtils;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 去核券
 */
public class CheckBrandVoucherActivity extends BaseLoadingActivity implements View.OnClickListener {
    private TextView tv_check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_brand_voucher);
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("去核券", true);
        tv_check = (TextView) findViewById(R.id.tv_check);
        // tv_delete is not declared in this class, so it comes from the base activity; it is
        // reused here as the details button.
        tv_delete.setText("明细");
        tv_delete.setVisibility(View.VISIBLE);
        tv_check.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                requestCameraPermission();
                break;
            case R.id.tv_delete:
                ActivityUtil.startActivity(this, CheckVoucherListActivity.class, null);
                break;
            default:
                break;
        }
    }

    private void requestCameraPermission() {
        PermissionGen.with(this)
                .addRequestCode(10004)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .request();
    }

    /**
     * PermissionGen finds this method by its request code, so the code must stay equal to the
     * 10004 used in requestCameraPermission.
     */
    @PermissionSuccess(requestCode = 10004)
    private void redirectQRScan() {
        IntentUtils.redirectQRScan(this, 1);
    }
}
