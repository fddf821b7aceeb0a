/*
 * Activates a voucher from a phone number and an activation code, which are either typed in or
 * filled from a scanned QR code. The scan button asks PermissionGen for storage and camera
 * permissions, and once they are granted the annotated handler opens the scanner; a VoucherEvent
 * received from the EventBus then fills the two fields. The confirm button validates the input and
 * passes it to the presenter, which reports back through the VoucherActivationView callbacks,
 * including the showLoad and hideLoad dialog hooks. EventBus registration is made in onResume and
 * removed in onDestroy.
 */
package com.ralsatro.searchs.ui.activity.coupon;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.VoucherActivationData;
import com.ralsatro.searchs.event.VoucherEvent;
import com.ralsatro.searchs.presenter.coupon.VoucherActivationPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.VoucherActivationView;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 激活抵用券
 */

public class ActivateVouchersActivity extends BaseLoadMvpActivity<VoucherActivationPresenter> implements VoucherActivationView,View.OnClickListener{

    private TextView tv_activate_ok;
    private EditText et_activate_phone;
    private EditText et_activate_erCode;
    private ImageView iv_activate_scan;

    @Override
    protected VoucherActivationPresenter createPresenter() {
        // The activity fills both constructor arguments, since it is both the Activity and the
        // VoucherActivationView implementation.
        return new VoucherActivationPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_voucher);
        // initUI runs after setContentView because its findViewById calls need the inflated
        // layout.
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("激活抵用券",true);
        et_activate_phone = (EditText) findViewById(R.id.et_activate_phone);
        et_activate_erCode = (EditText) findViewById(R.id.et_activate_erCode);
        iv_activate_scan = (ImageView) findViewById(R.id.iv_activate_scan);
        tv_activate_ok = (TextView) findViewById(R.id.tv_activate_ok);
        initStateLayout();

        iv_activate_scan.setOnClickListener(this);
        tv_activate_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_activate_scan:
                //扫一扫
                requestCameraPermission();
                break;
            case R.id.tv_activate_ok:
                // Every space is removed from the phone number, not just the ones at the ends, so
                // "138 0013 8000" becomes 11 characters and passes the length check. The code is
                // only trimmed at its ends.
                String phone = et_activate_phone.getText().toString().replace(" ","");
                String erCode = et_activate_erCode.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty phone, phone not
                // exactly 11 characters, empty code. Only the length is checked, not whether the
                // characters are digits.
                if(phone.isEmpty()){
                    MyToast.showTopToast(this,R.id.layout_content,"请填写手机号码");
                }else if(phone.length() != 11){
                    MyToast.showTopToast(this,R.id.layout_content,"请填写11位的手机号");
                }else if(erCode.isEmpty()){
                    MyToast.showTopToast(this,R.id.layout_content,"请填写激活码");
                }else{
                    // The dialog opened here is closed by hideLoad when the presenter finishes.
                    showProgressDialog("正在激活...");
                    mvpPresenter.getVoucherActive(phone,erCode);
                }
                break;
        }
    }

    @Override
    public void getVoucherActiveDetailedSucceed(VoucherActivationData voucherActiveDetailed) {

    }

    @Override
    public void activeVoucherSucceed() {
        // After a successful activation both inputs are emptied, ready for another voucher.
        et_activate_phone.getText().clear();
        et_activate_erCode.getText().clear();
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
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    private void requestCameraPermission(){
        // The storage and camera permissions are requested together under code 10004.
        // PermissionGen sends a grant to the method annotated with the same code, so the two
        // numbers must stay equal.
        PermissionGen.with(this).addRequestCode(10004).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA).request();
    }
    @PermissionSuccess(requestCode = 10004)
    private void redirectQRScan(){
        // Reached only through the @PermissionSuccess route for code 10004, so the scanner opens
        // only after the permissions are granted.
        IntentUtils.redirectQRScan(this,1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VoucherEvent event) {
        // Only events whose what is 0 are handled; all others are ignored.
        if (event.getWhat() == 0) {
            String erCode = event.getObj();
            if(erCode !=null && !erCode.isEmpty()){
                String[] qrCodeArr = erCode.split(",");//二维码数据以,为分隔，第一为激活码，第二为手机号码
                // Example: "ABC123,13800138000" fills the code with ABC123 and the phone with
                // 13800138000. "ABC123" fills only the code and leaves the phone field as it was.
                String erCode2 = qrCodeArr[0];
                if(qrCodeArr.length > 1){
                    String phone = qrCodeArr[1];
                    et_activate_phone.setText(phone);
                }
                et_activate_erCode.setText(erCode2);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, and EventBus rejects a second
        // registration of the same subscriber, so registration is guarded.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because unregistration waits until onDestroy, the subscriber stays registered while
        // another screen, such as the scanner, is in front.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
