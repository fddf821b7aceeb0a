/*
 * Collects a real name, an ID number and front and back ID-card photos, then submits them through
 * the presenter. It opens prefilled from a SubmitData in the intent, and is read-only when
 * "isDetail" is true. A photo pick goes through an EventBus round trip: tapping a card side opens
 * an image dialog, and the dialog's choice returns as event 1 or 2. A permission request follows,
 * the presenter uploads the chosen file, and event 30 or 40 returns the uploaded image's reference
 * into imageUrl1 or imageUrl2. Saving needs all four values, and a successful upload closes the
 * screen.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.BitmapHelper;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.cart.SubmitData;
import com.ralsatro.searchs.event.BasicInfoEvent;
import com.ralsatro.searchs.presenter.order.IdCardPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.utils.PhotoSelectUtils;
import com.ralsatro.searchs.view.IdCardView;
import com.umeng.socialize.UMShareAPI;

import java.io.File;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateIdCardDialogActivity extends BaseLoadMvpActivity<IdCardPresenter> implements IdCardView, View.OnClickListener {

    /**
     * Recreated on each card tap. It has to exist before the permission callbacks call takePhoto
     * or selectPhoto.
     */
    private PhotoSelectUtils photoSelectUtils;
    private EditText et_card_name, et_card_id;
    private LinearLayout ll_card_1, ll_card_2, ll_card_all;
    private TextView tv_card_save;
    private SubmitData submitData;
    private ImageView iv1, iv2,iv_pic1, iv_pic2;
    private TextView tv1, tv2;
    /**
     * Uploaded image references for the front and back. The save check treats an empty string as
     * not yet uploaded, and both are prefilled from submitData when it carries them.
     */
    private String imageUrl1 = "", imageUrl2 = "";
    /**
     * Local file paths of the last picked photos, used to show each picture once its upload event
     * arrives.
     */
    private String pic1 = "", pic2 = "";
    private int picType;//图片类型，1 正面，2反面
    /**
     * When true, the screen only displays data: save is hidden, the text fields are disabled and
     * card taps do nothing.
     */
    boolean isDetail;


    @Override
    protected IdCardPresenter createPresenter() {
        return new IdCardPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_id_card);
        // The guard matters because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData comes first, because initUI reads submitData and isDetail.
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Needs extras, since a missing bundle throws here. submitData may be null, and then
        // initUI leaves every view at its layout default.
        submitData = (SubmitData) bundle.getSerializable("submitData");
        isDetail = bundle.getBoolean("isDetail", false);
    }

    @Override
    protected void initUI() {
        super.initUI();
        et_card_name = findViewById(R.id.et_card_name);
        et_card_id = findViewById(R.id.et_card_id);
        ll_card_1 = findViewById(R.id.ll_card_1);
        ll_card_2 = findViewById(R.id.ll_card_2);
        ll_card_all = findViewById(R.id.ll_card_all);
        tv_card_save = findViewById(R.id.tv_card_save);

        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        iv_pic1 = findViewById(R.id.iv_pic1);
        iv_pic2 = findViewById(R.id.iv_pic2);

        ll_card_1.setOnClickListener(this);
        ll_card_2.setOnClickListener(this);
        ll_card_all.setOnClickListener(this);
        tv_card_save.setOnClickListener(this);


        if (submitData != null) {
            if (submitData.getiMemberName() != null && !submitData.getiMemberName().isEmpty()) {
                et_card_name.setText(submitData.getiMemberName());
            }
            if (submitData.getiCertificatetypeNo() != null && !submitData.getiCertificatetypeNo().isEmpty()) {
                et_card_id.setText(submitData.getiCertificatetypeNo());
            }
            if (submitData.getiPositivePicOfIdentity() != null && !submitData.getiPositivePicOfIdentity().isEmpty()) {
                // The preview loads from a URL built from the stored reference, while imageUrl1
                // keeps the raw reference for resubmission.
                String imageUrl = ImageUtil.spliceProductImageUrlDEBUG440330(submitData.getiPositivePicOfIdentity());
                Log.d("照片", "----imageUrl--正-->" + imageUrl);
                imageUrl1=submitData.getiPositivePicOfIdentity();
                ImageLoader.loadOriginImage(imageUrl, iv_pic1, this);
                // When a picture already exists, the placeholder icon and label are hidden and the
                // preview is shown; otherwise the reverse.
                iv1.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                iv_pic1.setVisibility(View.VISIBLE);
            } else {
                iv1.setVisibility(View.VISIBLE);
                tv1.setVisibility(View.VISIBLE);
                iv_pic1.setVisibility(View.GONE);
            }

            if (submitData.getiReversePicOfIdentity() != null && !submitData.getiReversePicOfIdentity().isEmpty()) {

                String imageUrl = ImageUtil.spliceProductImageUrlDEBUG440330(submitData.getiReversePicOfIdentity());
                Log.d("照片", "----imageUrl--反-->" + imageUrl);
                imageUrl2=submitData.getiReversePicOfIdentity();
                ImageLoader.loadOriginImage(imageUrl, iv_pic2, this);
                iv2.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
                iv_pic2.setVisibility(View.VISIBLE);
            } else {
                iv2.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                iv_pic2.setVisibility(View.GONE);
            }
            // Card-tap listeners are set again here. In read-only mode they are removed so no
            // picker opens, but ll_card_all still closes the screen.
            if (isDetail) {
                tv_card_save.setVisibility(View.GONE);
                et_card_name.setEnabled(false);
                et_card_id.setEnabled(false);
                ll_card_1.setOnClickListener(null);
                ll_card_2.setOnClickListener(null);

            } else {
                tv_card_save.setVisibility(View.VISIBLE);
                et_card_name.setEnabled(true);
                et_card_id.setEnabled(true);
                ll_card_1.setOnClickListener(this);
                ll_card_2.setOnClickListener(this);
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_card_1://身份证正面
                // The selector is rebuilt before picType is set. Its listener reads picType only
                // when the file arrives, so the value set here is the one used.
                initPhotoSelectUtils();
                picType = 1;
                DialogUtils.showImageDialog(this, "上传身份证信息");
                break;

            case R.id.ll_card_2://身份证反面
                initPhotoSelectUtils();
                picType = 2;
                DialogUtils.showImageDialog(this, "上传身份证信息");
                break;

            case R.id.tv_card_save://提交信息
                String realName = et_card_name.getText().toString().trim();
                String idCard = et_card_id.getText().toString().trim();
                // Checks run in the order name, ID number, front, back, and only the first missing
                // item is reported. Example: with name and number filled but no back photo, the
                // back-side prompt shows. The upload runs only when all four are present.
                if (realName.isEmpty()) {
                    MyToast.showShortToast("请输入真实姓名！");
                } else if (idCard.isEmpty()) {
                    MyToast.showShortToast("请输入身份证号码！");
                } else if (imageUrl1.isEmpty()) {
                    MyToast.showShortToast("请上传身份证正面图片");
                } else if (imageUrl2.isEmpty()) {
                    MyToast.showShortToast("请上传身份证国徽面图片");
                } else {
                    mvpPresenter.uploadIdentityInfoJSON(imageUrl1, imageUrl2, idCard, realName);
                }
                break;

            case R.id.ll_card_all:
                finish();
                break;

        }
    }

    @Override
    public void getDataSuccessed() {
        // Closes the screen, then calls IntentUtils.notifyCoupon with "toBuy" and no payload.
        finish();
        IntentUtils.notifyCoupon("toBuy",null);
    }


    private void initPhotoSelectUtils() {
        photoSelectUtils = new PhotoSelectUtils(this, new PhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                String fileName = outputFile.getName();
                // picType decides which path gets the file; any other value leaves both paths
                // unchanged, but the upload is still requested.
                if (picType==1)
                    pic1 = outputFile.getAbsolutePath();
                else if (picType==2)
                    pic2 = outputFile.getAbsolutePath();

                // Takes the text after the last dot, so "img_01.jpg" gives "jpg". A name without a
                // dot gives the whole name, because lastIndexOf returns -1 and substring then
                // starts at 0.
                String imgType = fileName.substring(fileName.lastIndexOf(".") + 1);
                // BitmapHelper resizes the image and it is encoded to bytes. The file path and
                // picType go along with it so the result can be routed to the right side.
                Bitmap bitmap = BitmapHelper.revisionImageSize(outputFile);
                byte[] imgBytes = ImageUtil.bmpToByteArray(bitmap, true);
                mvpPresenter.getTokenReq(imgBytes, outputFile.getPath(), imgType, picType);
            }
        }, false);
    }

    //1 拍照，2 从相册选择，30/40 正面/反面图片上传完成
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BasicInfoEvent event) {
        // Runs on the main thread because it touches views. Because the subscription is sticky,
        // the most recent event posted earlier is delivered on registration as well.
        int flag = event.getWhat();
        switch (flag) {
            case 1:
                requestTakePhotoPermission();
                break;
            case 2:
                requestSelectPhotoPermission();
                break;

            case 30://更新token接口返回值
                // imageUrl1 gets the server reference used on save, while the preview loads from
                // the local path in pic1.
                imageUrl1 = (String) event.getObj();
                ImageLoader.loadOriginImage(pic1, iv_pic1, this);
                iv1.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                iv_pic1.setVisibility(View.VISIBLE);

                break;

            case 40://更新token接口返回值
                // Same as the front side, using imageUrl2, pic2 and the second set of views.
                imageUrl2 = (String) event.getObj();
                ImageLoader.loadOriginImage(pic2, iv_pic2, this);
                iv2.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
                iv_pic2.setVisibility(View.VISIBLE);
                break;

        }

    }

    /**
     * Asks for storage and camera access under code 10001. PermissionGen then calls takePhoto if
     * access is granted, or showTip if it is refused.
     */
    private void requestTakePhotoPermission() {
        PermissionGen.with(this)
                .addRequestCode(10001)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                ).request();
    }

    private void requestSelectPhotoPermission() {
        // Asks for storage only, under code 10002. If granted, selectPhoto runs; if refused, the
        // same settings dialog is shown.
        PermissionGen.needPermission(UpdateIdCardDialogActivity.this, 10002, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        });
    }

    @PermissionSuccess(requestCode = 10001)
    private void takePhoto() {
        // Relies on photoSelectUtils having been created by the card tap that opened the dialog.
        photoSelectUtils.takePhoto();

    }


    @PermissionFail(requestCode = 10001)
    private void showTip() {
        DialogUtils.showSettingDialog(this);
    }

    @PermissionFail(requestCode = 10002)
    private void showSelectTip() {
        showTip();
    }


    @PermissionSuccess(requestCode = 10002)
    private void selectPhoto() {
        photoSelectUtils.selectPhoto();

    }

    private void requestWritingPermission() {
        PermissionGen.needPermission(UpdateIdCardDialogActivity.this, 10005, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        });
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int visible) {

    }


    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the share SDK first, then to the photo selector, which needs them to
        // finish a camera or gallery pick. The null check covers results that arrive before any
        // card tap.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (photoSelectUtils != null) {
            photoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
        }
    }
}
