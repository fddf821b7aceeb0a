/*
 * Collects a member's company profile and submits it for review, choosing what to show from the
 * status the server returns. onCreate registers with EventBus, binds the views, starts the
 * presenter's load and shows the loading layout. getBasicInfoSucceed then picks a layout and
 * prefills fields. Pickers for city, company type and staff counts answer through EventBus events
 * that set both a label and its id field. Photos go from a dialog through permission requests,
 * PhotoSelectUtils and the presenter's upload, and a BasicInfoEvent brings back the server path.
 * On submit, validate copies the inputs into fields, getMember2 packs them for
 * saveOrUpdateMemberinfo, and success switches to the under-review layout.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.BitmapHelper;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.entity.personal.BasicTypeEntity;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.event.AddressEvent;
import com.ralsatro.searchs.event.BasicInfoEvent;
import com.ralsatro.searchs.event.BasicTypeEvent;
import com.ralsatro.searchs.presenter.personal.BasicInfoPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.utils.PhotoSelectUtils;
import com.ralsatro.searchs.view.BasicInfoView;
import com.umeng.socialize.UMShareAPI;

import java.io.File;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基本信息界面
 */

public class BasicInfoActivtiy extends BaseLoadMvpActivity<BasicInfoPresenter> implements BasicInfoView, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * The two review panels sit beside the base class's content, loading, empty and error layouts,
     * and every show method here sets both panels so only one state is visible at a time.
     */
    private LinearLayout layout_under_review, layout_review_not;
    private TextView tv_basic_logoName, tv_basic_phoneNum;
    private ImageView iv_basic_img, iv_basic_comImg1, iv_basic_comImg2;//营业执照图片，前台区域图片，员工区域图片
    private Button button_basic_submit, button_review_reapply;
    private RadioButton rb_basic_man, rb_basic_girl;
    private RadioGroup rg_basic_sex;
    private EditText et_basic_linkName, et_basic_linkPhone, et_basic_companyName, et_basic_companyPhone;
    private EditText et_basic_accountName, et_basic_depositBank, et_bank_bankAccount, et_basic_address;//address详细地址
    private EditText et_basic_companyWebsite;
    private TextView tv_basic_companyType, tv_basic_employeeNum, tv_basic_stylistNum, tv_basic_city;
    /**
     * validate checks these server paths, not the local ones, and getMember2 submits them. They
     * start as empty strings so TextUtils.isEmpty reports a missing upload. getBasicInfoSucceed
     * overwrites them only with non-null values.
     */
    private String imageUrl1 = "", imageUrl2 = "", imageUrl3 = "";//上传在接口服务器上传的图片路径
    /**
     * Used only to display the chosen photo once its upload event arrives; they are never
     * submitted.
     */
    private String pic1 = "", pic2 = "", pic3 = "";//上传在本地的照片路径
    private AddressEntity addressEntity;
    private BasicTypeEntity basicTypeEntity;
    /**
     * Image slot the next photo fills: 1 is the licence (iv_basic_img), 2 the front area
     * (iv_basic_comImg1), 3 the staff area (iv_basic_comImg2). onClick sets it before the dialog
     * opens, and onFinish reads it.
     */
    private int picType;
    private PhotoSelectUtils photoSelectUtils;
    /**
     * Codes sent to the server. sexId starts at 1, so an untouched form submits 1, the same
     * fallback showSex uses.
     */
    private int companyTypeId, employeeNumId, stylistNumId, sexId = 1;
    private long proId, cityId;
    /**
     * Snapshot of the form that validate fills just before submitting; getMember2 reads these
     * fields, so it must run only after validate has passed.
     */
    private String linkName, linkPhone, companyName, companyPhone, companyType, employeeNum, stylistNum, address, accountName, depositBank, bankAccount, companyWebsite;
    /**
     * Status from the server, which decides the layout in getBasicInfoSucceed and is echoed back
     * unchanged in the submitted member.
     */
    private int memberStatus;
    /**
     * Only the address picker event sets these names, while proId and cityId are also taken from
     * the loaded member.
     */
    private String proName = "", cityName = "";

    @Override
    protected BasicInfoPresenter createPresenter() {
        return new BasicInfoPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basicinfo);
        // The isRegistered check avoids EventBus throwing on a second registration. Registering
        // before the load begins lets picker replies and sticky BasicInfoEvents reach this
        // activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must come first because showLayoutLoad hides layout_under_review and
        // layout_review_not, which it binds. The loading layout stays until the presenter's reply
        // switches it.
        initView();
        initData();// 初始化数据
        initUI(); // 初始化UI
        getFirstData(); // 获取第一手数据
        showLayoutLoad();
    }

    private void initView() {
        tv_basic_logoName = (TextView) findViewById(R.id.tv_basic_logoName);
        rb_basic_man = (RadioButton) findViewById(R.id.rb_basic_man);
        rb_basic_girl = (RadioButton) findViewById(R.id.rb_basic_girl);
        rg_basic_sex = (RadioGroup) findViewById(R.id.rg_basic_sex);
        tv_basic_phoneNum = (TextView) findViewById(R.id.tv_basic_phoneNum);
        et_basic_linkName = (EditText) findViewById(R.id.et_basic_linkName);
        et_basic_linkPhone = (EditText) findViewById(R.id.et_basic_linkPhone);
        et_basic_companyName = (EditText) findViewById(R.id.et_basic_companyName);
        et_basic_companyPhone = (EditText) findViewById(R.id.et_basic_companyPhone);
        tv_basic_companyType = (TextView) findViewById(R.id.tv_basic_companyType);
        tv_basic_employeeNum = (TextView) findViewById(R.id.tv_basic_employeeNum);
        tv_basic_stylistNum = (TextView) findViewById(R.id.tv_basic_stylistNum);
        tv_basic_city = (TextView) findViewById(R.id.tv_basic_city);
        et_basic_address = (EditText) findViewById(R.id.et_basic_address);
        et_basic_companyWebsite = (EditText) findViewById(R.id.et_basic_companyWebsite);
        iv_basic_img = (ImageView) findViewById(R.id.iv_basic_img);
        iv_basic_comImg1 = (ImageView) findViewById(R.id.iv_basic_comImg1);
        iv_basic_comImg2 = (ImageView) findViewById(R.id.iv_basic_comImg2);
        et_basic_accountName = (EditText) findViewById(R.id.et_basic_accountName);
        et_basic_depositBank = (EditText) findViewById(R.id.et_basic_depositBank);
        et_bank_bankAccount = (EditText) findViewById(R.id.et_bank_bankAccount);
        button_basic_submit = (Button) findViewById(R.id.button_basic_submit);
        button_review_reapply = (Button) findViewById(R.id.button_review_reapply);
        layout_under_review = (LinearLayout) findViewById(R.id.layout_under_review);
        layout_review_not = (LinearLayout) findViewById(R.id.layout_review_not);
        button_basic_submit.setOnClickListener(this);
        button_review_reapply.setOnClickListener(this);
        tv_basic_city.setOnClickListener(this);
        tv_basic_companyType.setOnClickListener(this);
        tv_basic_employeeNum.setOnClickListener(this);
        tv_basic_stylistNum.setOnClickListener(this);
        iv_basic_img.setOnClickListener(this);
        iv_basic_comImg1.setOnClickListener(this);
        iv_basic_comImg2.setOnClickListener(this);
        rg_basic_sex.setOnCheckedChangeListener(this);
    }

    @Override
    public void getBasicInfoSucceed(Member member) {
        // Server image paths are copied only when present, so a null from the server keeps the
        // empty default and validate will later ask for that upload.
        if (member.getBusinessLicencebdPath() != null) {
            imageUrl1 = member.getBusinessLicencebdPath();
            Log.d("巢", "====getBasicInfoSucceed=====imageUrl1====>" + imageUrl1);
        }
        if (member.getReceptionAreaPath() != null) {
            imageUrl2 = member.getReceptionAreaPath();
            Log.d("巢", "====getBasicInfoSucceed=====imageUrl2====>" + imageUrl2);
        }
        if (member.getEmployeeAreaPath() != null) {
            imageUrl3 = member.getEmployeeAreaPath();
            Log.d("巢", "====getBasicInfoSucceed=====imageUrl3====>" + imageUrl3);
        }
        // Each known status sets the toolbar title and layout. The switch has no default, so any
        // other value changes nothing on screen.
        memberStatus = member.getMemberStatus();
        switch (memberStatus) {
            // Status 1 fills the whole form and relabels the button for editing. returnCompanyType
            // and the two count helpers also store their codes, so saving without reopening the
            // pickers resends the same codes.
            case 1:
                this.initToolBar("基本信息", true);
                button_basic_submit.setText("修改资料");
                tv_basic_logoName.setText(member.getAccount());
                tv_basic_phoneNum.setText(member.getTelephone());
                et_basic_linkName.setText(member.getCompanyMainPerson());
                et_basic_linkPhone.setText(member.getCompanyMobilePhone());
                et_basic_companyName.setText(member.getCompanyName());
                et_basic_companyPhone.setText(member.getCompanyPhone());
                tv_basic_companyType.setText(returnCompanyType(member.getMemberShip()));
                tv_basic_employeeNum.setText(returnemployeeNum(member.getStaffSize()));
                tv_basic_stylistNum.setText(returndesignerNum(member.getDesignerNum()));
                // The label joins province and city with a space. proId and cityId are stored
                // here, but proName and cityName keep their previous values until the address
                // picker replies.
                tv_basic_city.setText(member.getCompanyPro() + " " + member.getCompanyCity());
                proId = member.getCompanyProId();
                cityId = member.getCompanyCityId();
                et_basic_address.setText(member.getCompanyDetailAddress());
                et_basic_companyWebsite.setText(member.getCompanyWebsite());
                ImageLoader.loadOriginImage(ImageUtil.spliceImageUrl1(member.getBusinessLicencebdPath()), iv_basic_img, this);
                ImageLoader.loadOriginImage(ImageUtil.spliceImageUrl1(member.getReceptionAreaPath()), iv_basic_comImg1, this);
                ImageLoader.loadOriginImage(ImageUtil.spliceImageUrl1(member.getEmployeeAreaPath()), iv_basic_comImg2, this);
                et_basic_accountName.setText(member.getBankAccountName());
                et_basic_depositBank.setText(member.getBankAddress());
                et_bank_bankAccount.setText(member.getBankAccount());
                showSex(member.getSex());
                break;
            // Status 2 shows only the under-review panel and fills no fields.
            case 2:
                this.initToolBar("资料审核中", true);
                showUnderReviewLayout();
                break;
            // Only account, phone, city and sex are filled; every other field stays blank for the
            // user to enter.
            case 4://未提交申请，只回显账号信息
                this.initToolBar("基本信息", true);
                button_basic_submit.setText("提交申请");
                tv_basic_logoName.setText(member.getAccount());
                tv_basic_phoneNum.setText(member.getTelephone());
                tv_basic_city.setText(member.getCompanyPro() + " " + member.getCompanyCity());
                showSex(member.getSex());
                break;
            // The review-not panel hides the form, but the form is filled here anyway so
            // button_review_reapply can reveal it already prefilled.
            case 3://审核不通过
                this.initToolBar("资料审核中", true);
                showReviewNotLayout();
                tv_basic_logoName.setText(member.getAccount());
                showSex(member.getSex());
                tv_basic_phoneNum.setText(member.getTelephone());
                et_basic_linkName.setText(member.getCompanyMainPerson());
                et_basic_linkPhone.setText(member.getCompanyMobilePhone());
                et_basic_companyName.setText(member.getCompanyName());
                et_basic_companyPhone.setText(member.getCompanyPhone());
                tv_basic_companyType.setText(returnCompanyType(member.getMemberShip()));
                tv_basic_employeeNum.setText(returnemployeeNum(member.getStaffSize()));
                tv_basic_stylistNum.setText(returndesignerNum(member.getDesignerNum()));
                tv_basic_city.setText(member.getCompanyPro() + " " + member.getCompanyCity());
                proId = member.getCompanyProId();
                cityId = member.getCompanyCityId();
                et_basic_address.setText(member.getCompanyDetailAddress());
                et_basic_companyWebsite.setText(member.getCompanyWebsite());
                // The URL used for loading is passed through ImageUtil.spliceImageUrl1 first,
                // while imageUrl1 to imageUrl3 keep the raw paths that getMember2 sends back.
                String imgRes1=ImageUtil.spliceImageUrl1(member.getBusinessLicencebdPath());
                Log.d("巢", "接口获取的营业执照路径==审核不通过=》" +imgRes1);
                ImageLoader.loadOriginImage(imgRes1, iv_basic_img, this);
                String imgRes2=ImageUtil.spliceImageUrl1(member.getReceptionAreaPath());
                Log.d("巢", "接口获取的前台区域图片地址路径==审核不通过=》" +imgRes2);
                ImageLoader.loadOriginImage(imgRes2, iv_basic_comImg1, this);
                String imgRes3=ImageUtil.spliceImageUrl1(member.getEmployeeAreaPath());
                Log.d("巢", "接口获取的员工区域图片地址路径==审核不通过=》" +imgRes3);
                ImageLoader.loadOriginImage(imgRes3, iv_basic_comImg2, this);
                et_basic_accountName.setText(member.getBankAccountName());
                et_basic_depositBank.setText(member.getBankAddress());
                et_bank_bankAccount.setText(member.getBankAccount());
                break;
        }
    }

    /**
     * 显示资料审核中布局
     */
    public void showUnderReviewLayout() {
        // Hides the review-not panel and all four base-class state layouts (layoutContent,
        // layoutLoading, layoutEmpty, layoutError), leaving only the under-review panel visible.
        layout_under_review.setVisibility(View.VISIBLE);
        layout_review_not.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    /**
     * 显示资料审核不过
     * 布局
     */
    public void showReviewNotLayout() {
        // Mirror of showUnderReviewLayout with the two review panels swapped.
        layout_under_review.setVisibility(View.GONE);
        layout_review_not.setVisibility(View.VISIBLE);
        layoutContent.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);

    }

    /**
     * 回显性别
     *
     * @param i "1", "男",2为女
     */
    private void showSex(int i) {
        // Example: showSex(2) checks the girl button and keeps sexId at 2, while showSex(0) falls
        // to the default, checks the man button and forces sexId to 1.
        sexId = i;
        switch (i) {
            case 1:
                rb_basic_man.setChecked(true);
                rb_basic_girl.setChecked(false);
                break;
            case 2:
                rb_basic_man.setChecked(false);
                rb_basic_girl.setChecked(true);
                break;
            default:
                rb_basic_man.setChecked(true);
                rb_basic_girl.setChecked(false);
                sexId = 1;
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Empty entities are created only if absent, so addressEntity is never null when onClick
        // passes it to the province picker.
        if (addressEntity == null) {
            addressEntity = new AddressEntity();
        }
        if (basicTypeEntity == null) {
            basicTypeEntity = new BasicTypeEntity();
        }

    }

    @Override
    protected void initUI() {
        super.initUI();
        initStateLayout();
    }

    @Override
    public void onClick(View v) {
        // A tap that DoubleClickUtil reports as too fast is dropped, so a double tap cannot submit
        // twice or open two pickers.
        if (DoubleClickUtil.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.button_basic_submit:
                // validate both checks the form and stores its values in fields. Only when it
                // passes is the progress dialog shown; hideLoad dismisses it.
                if (validate()) {
                    showProgressDialog("提交申请中...");
                    mvpPresenter.saveOrUpdateMemberinfo(getMember2());
                }
                break;
            // Reapplying only reveals the form prefilled for status 3; nothing is sent until
            // submit is pressed.
            case R.id.button_review_reapply://重新申请
                this.initToolBar("基本信息", true);
                showLayoutContent();
                break;
            case R.id.iv_basic_comImg1://前台图片
                // A new PhotoSelectUtils is built on every image tap, and picType is set before
                // the dialog opens so onFinish stores the path in the matching slot.
                initPhotoSelectUtils();
                picType = 2;
                DialogUtils.showImageDialog(this,"上传前台区域图片地址");
                break;
            case R.id.iv_basic_comImg2://员工图片
                initPhotoSelectUtils();
                picType = 3;
                DialogUtils.showImageDialog(this,"上传员工区域图片地址");
                break;
            case R.id.iv_basic_img:
                initPhotoSelectUtils();
                picType = 1;
                DialogUtils.showImageDialog(this,"上传营业执照");
                break;
            case R.id.tv_basic_city:
                // The handler for AddressEvent below accepts a reply only when its what value is
                // 3.
                IntentUtils.redirectToProvince(BasicInfoActivtiy.this, addressEntity, 1);
                break;
            case R.id.tv_basic_companyType:
                // The key string passed to the chooser is the same key onEvent(BasicTypeEvent)
                // switches on, so the two must stay in step.
                IntentUtils.redirectToChoose(BasicInfoActivtiy.this, "companyType", null);
                break;
            case R.id.tv_basic_employeeNum:
                IntentUtils.redirectToChoose(BasicInfoActivtiy.this, "employeeNum", null);
                break;
            case R.id.tv_basic_stylistNum:
                IntentUtils.redirectToChoose(BasicInfoActivtiy.this, "stylistNum", null);
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Keeps sexId matched to the radio buttons; any other id leaves it unchanged.
        switch (checkedId) {
            case R.id.rb_basic_girl:
                sexId = 2;
                break;
            case R.id.rb_basic_man:
                sexId = 1;
                break;
            default:
                break;
        }
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Starts the presenter's load once the views and state layouts exist, since its reply
        // fills them.
        mvpPresenter.getDealarData();
    }

    @Override
    public void saveOrUpdateMemberinfoSucceed(String msg) {
        // A successful save goes straight to the under-review layout, whatever the status was
        // before.
        initToolBar("资料审核中", true);
        showUnderReviewLayout();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        // The names and both ids are read from one entity, so the submitted names and ids match
        // the label shown.
        if (event.getWhat() == 3) {
            addressEntity = (AddressEntity) event.getObj();
            String province = addressEntity.getProvince();
            String city = addressEntity.getCity();
            tv_basic_city.setText(province + " " + city);
            proName = addressEntity.getProvince();
            proId = addressEntity.getProvinceId();
            cityName = addressEntity.getCity();
            cityId = addressEntity.getCityId();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BasicTypeEvent event) {
        // Each key fills one label and its code field; basicTypeEntity ends up holding whichever
        // choice arrived last. Unknown keys are ignored.
        switch (event.getWhat()) {
            case "companyType":
                basicTypeEntity = (BasicTypeEntity) event.getObj();
                tv_basic_companyType.setText(basicTypeEntity.getTypeName());
                companyTypeId = basicTypeEntity.getTypeId();
                break;
            case "employeeNum":
                basicTypeEntity = (BasicTypeEntity) event.getObj();
                tv_basic_employeeNum.setText(basicTypeEntity.getTypeName());
                employeeNumId = basicTypeEntity.getTypeId();
                break;
            case "stylistNum":
                basicTypeEntity = (BasicTypeEntity) event.getObj();
                tv_basic_stylistNum.setText(basicTypeEntity.getTypeName());
                stylistNumId = basicTypeEntity.getTypeId();
                break;
        }

    }

    /**
     * Being sticky, an event posted before registration is still delivered. Values 1 and 2 request
     * camera or gallery permissions. Values 3 to 5 store the uploaded server path for slots 1 to
     * 3, show the local picture and close the wait dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BasicInfoEvent event) {
        switch (event.getWhat()) {
            case 1:
                requestTakePhotoPermission();
                break;
            case 2:
                requestSelectPhotoPermission();
                break;
            case 3:
                // Case 3 pairs with slot 1: imageUrl1 becomes the server path while iv_basic_img
                // shows pic1, the local file.
                imageUrl1 = (String) event.getObj();
                ImageLoader.loadOriginImage(pic1, iv_basic_img, this);
                DialogUtils.hideHubWaitDialog();
                break;
            case 4:
                imageUrl2 = (String) event.getObj();
                ImageLoader.loadOriginImage(pic2, iv_basic_comImg1, this);
                DialogUtils.hideHubWaitDialog();
                break;
            case 5:
                imageUrl3 = (String) event.getObj();
                ImageLoader.loadOriginImage(pic3, iv_basic_comImg2, this);
                DialogUtils.hideHubWaitDialog();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes both to the UMShareAPI handler and to photoSelectUtils.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        photoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
    }

    private void initPhotoSelectUtils() {
        photoSelectUtils = new PhotoSelectUtils(this, new PhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                // The local path is stored in the slot chosen by picType. The extension, resized
                // bytes, path and picType then go to getTokenReq for upload.
                String fileName = outputFile.getName();
                if (picType == 1) {
                    pic1 = outputFile.getAbsolutePath();
                } else if (picType == 2) {
                    pic2 = outputFile.getAbsolutePath();
                } else if (picType == 3) {
                    pic3 = outputFile.getAbsolutePath();
                }

                // Example: for "IMG_1.jpg" the last dot is at index 5, so the type is "jpg". With
                // no dot the index is -1 and the whole name becomes the type.
                int index = fileName.lastIndexOf(".");//lastIndexOf就是查找最后一个匹配子串的位置（即倒数位置，即顺数最后一个匹配的子串）如果没有找到就返回-1了
                String imageType = fileName.substring(index + 1);//前index+1个字符没了，只剩下后面的部分，即图片的格式
                // The file is resized by BitmapHelper.revisionImageSize before becoming bytes, so
                // the upload carries the resized image while outputFile.getPath() is passed
                // alongside.
                byte[] pic = ImageUtil.bmpToByteArray(BitmapHelper.revisionImageSize(outputFile), true);
                mvpPresenter.getTokenReq(pic, outputFile.getPath(), imageType, picType);
            }
        }, false);
    }

    private void requestTakePhotoPermission() {
        // The camera flow asks for storage plus camera permission. Request code 10001 routes the
        // outcome to takePhoto or showTip through the annotations below.
        PermissionGen.with(this)
                .addRequestCode(10001)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .request();
    }

    /**
     * 请求获取底部头像的权限
     */
    private void requestSelectPhotoPermission() {
        // The gallery flow asks for storage only. Code 10002 routes the outcome to selectPhoto or
        // showSelectTip.
        PermissionGen.needPermission(BasicInfoActivtiy.this, 10002, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }


    /**
     * PermissionGen finds these private methods by the request code in their annotations, so each
     * code here must match the one used in the request.
     */
    @PermissionSuccess(requestCode = 10001)
    private void takePhoto() {
        photoSelectUtils.takePhoto();
    }

    @PermissionFail(requestCode = 10001)
    private void showTip() {
        // Any denial in either flow ends at the dialog that points the user to settings.
        DialogUtils.showSettingDialog(BasicInfoActivtiy.this);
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
        PermissionGen.needPermission(BasicInfoActivtiy.this, 10005, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public void showLayoutLoad() {
        // Each state method calls the base-class switch and then hides both review panels so they
        // never overlap the base state.
        showLoadLayout();
        layout_under_review.setVisibility(View.GONE);
        layout_review_not.setVisibility(View.GONE);
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
        layout_under_review.setVisibility(View.GONE);
        layout_review_not.setVisibility(View.GONE);
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
        layout_under_review.setVisibility(View.GONE);
        layout_review_not.setVisibility(View.GONE);
    }

    @Override
    public void showLayoutError(int statusCode) {
        // commFailResult from the base class receives the status code; the review panels are then
        // hidden as in the other states.
        commFailResult(statusCode);
        layout_under_review.setVisibility(View.GONE);
        layout_review_not.setVisibility(View.GONE);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Closes the progress dialog opened by the submit click.
        dismissProgressDialog();
    }


    private Member getMember2() {
        // Built only from fields: the text values validate just stored, codes from the pickers or
        // the loaded member, and the server image paths, never the local ones.
        Member member = new Member();
        member.setCompanyMainPerson(linkName);
        member.setCompanyMobilePhone(linkPhone);
        member.setCompanyName(companyName);
        member.setCompanyPhone(companyPhone);
        member.setMemberShip(companyTypeId);
        member.setStaffSize(employeeNumId);
        member.setDesignerNum(stylistNumId);
        // cityName and proName are "" unless the address picker has replied in this session.
        member.setCompanyCity(cityName);
        member.setCompanyCityId(cityId);
        member.setCompanyPro(proName);
        member.setCompanyProId(proId);
        member.setCompanyDetailAddress(address);
        member.setCompanyWebsite(companyWebsite);
        member.setBankAccount(bankAccount);
        member.setBankAccountName(accountName);
        member.setBankAddress(depositBank);
        member.setMemberStatus(memberStatus);
        member.setBusinessLicencebdPath(imageUrl1);
        member.setReceptionAreaPath(imageUrl2);
        member.setEmployeeAreaPath(imageUrl3);
        member.setSex(sexId);
        return member;
    }

    private boolean validate() {
        // Every input is trimmed and stored in a field first, because getMember2 reads those
        // fields rather than the views.
        linkName = et_basic_linkName.getText().toString().trim();
        linkPhone = et_basic_linkPhone.getText().toString().trim();
        companyName = et_basic_companyName.getText().toString().trim();
        companyPhone = et_basic_companyPhone.getText().toString().trim();
        address = et_basic_address.getText().toString().trim();
        companyWebsite = et_basic_companyWebsite.getText().toString().trim();
        accountName = et_basic_accountName.getText().toString().trim();
        depositBank = et_basic_depositBank.getText().toString().trim();
        bankAccount = et_bank_bankAccount.getText().toString().trim();

        // The picker choices are checked by their label text, not by their code fields.
        companyType = tv_basic_companyType.getText().toString().trim();
        employeeNum = tv_basic_employeeNum.getText().toString().trim();
        stylistNum = tv_basic_stylistNum.getText().toString().trim();
        String city = tv_basic_city.getText().toString().trim();

        StringBuilder sb = new StringBuilder();
        boolean validate;
        // The else-if chain stops at the first failure, so sb holds at most one message ending in
        // a newline; the website is never checked. Example: a 10-digit linkPhone yields only the
        // wrong-number message.
        if (TextUtils.isEmpty(linkName)) {
            sb.append("请输入联系人姓名\n");
        } else if (TextUtils.isEmpty(linkPhone)) {
            sb.append("请输入手机号码\n");
        } else if (linkPhone.length() != 11) {
            sb.append("请填写正确的手机号码\n");
        } else if (TextUtils.isEmpty(companyName)) {
            sb.append("请输入公司名称\n");
        } else if (TextUtils.isEmpty(companyPhone)) {
            sb.append("请输入公司电话\n");
        } else if (TextUtils.isEmpty(companyType)) {
            sb.append("请选择公司类别\n");
        } else if (TextUtils.isEmpty(employeeNum)) {
            sb.append("请选择员工人数\n");
        } else if (TextUtils.isEmpty(stylistNum)) {
            sb.append("请选择设计师人数\n");
        } else if (TextUtils.isEmpty(city)) {
            sb.append("请选择所在城市\n");
        } else if (TextUtils.isEmpty(address)) {
            sb.append("请输入详细地址\n");
        } else if (TextUtils.isEmpty(imageUrl1)) {
            sb.append("请上传营业执照\n");
        } else if (TextUtils.isEmpty(imageUrl2)) {
            sb.append("请上传前台区域图片\n");
        } else if (TextUtils.isEmpty(imageUrl3)) {
            sb.append("请上传员工区域图片\n");
        } else if (TextUtils.isEmpty(accountName)) {
            sb.append("请输入开户名称\n");
        } else if (TextUtils.isEmpty(depositBank)) {
            sb.append("请输入开户行\n");
        } else if (TextUtils.isEmpty(bankAccount)) {
            sb.append("请输入银行账户\n");
        }
        // The form counts as valid when nothing was appended. On failure, substring drops the
        // trailing newline before the toast is shown over layout_content.
        validate = TextUtils.isEmpty(sb);
        if (!validate) {
            MyToast.showTopToast(this, R.id.layout_content, sb.substring(0, sb.length() - 1));
        }
        return validate;
    }

    @Override
    protected void onDestroy() {
        // Matches the registration made in onCreate, so events stop reaching a destroyed activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Maps the server's membership code to its label and also stores it as companyTypeId, so
     * resubmitting without the picker sends the same code. Codes 1 to 9 have labels; any other
     * code leaves companyType at its previous value and returns that.
     */
    private String returnCompanyType(int type) {
        this.companyTypeId = type;
        //设计公司、装修公司、软装公司、建材代理商、家具代理商、建材制作商、家具制造商、开发商、其他类别
        switch (type) {
            case 1:
                companyType = "设计公司";
                break;
            case 2:
                companyType = "装修公司";
                break;
            case 3:
                companyType = "软装公司";
                break;
            case 4:
                companyType = "建材代理商";
                break;
            case 5:
                companyType = "家具代理商";
                break;
            case 6:
                companyType = "建材制作商";
                break;
            case 7:
                companyType = "家具制造商";
                break;
            case 8:
                companyType = "开发商";
                break;
            case 9:
                companyType = "其他类别";
                break;
        }
        return companyType;
    }

    /**
     * Same pattern for staff size: for example, 2 returns "50-99人" and sets employeeNumId to 2,
     * while codes outside 1 to 4 return employeeNum unchanged.
     */
    private String returnemployeeNum(int type) {
        this.employeeNumId = type;
        switch (type) {
            case 1:
                employeeNum = "10-50人";
                break;
            case 2:
                employeeNum = "50-99人";
                break;
            case 3:
                employeeNum = "100-150人";
                break;
            case 4:
                employeeNum = "150人以上";
                break;
        }
        return employeeNum;
    }

    /**
     * Same pattern for designer count: for example, 3 returns "10-20人" and sets stylistNumId to 3,
     * while codes outside 1 to 4 return stylistNum unchanged.
     */
    private String returndesignerNum(int type) {
        this.stylistNumId = type;
        switch (type) {
            case 1:
                stylistNum = "0-5人";
                break;
            case 2:
                stylistNum = "5-10人";
                break;
            case 3:
                stylistNum = "10-20人";
                break;
            case 4:
                stylistNum = "20人以上";
                break;
        }
        return stylistNum;
    }
}
