/*
 * Shows the member's profile and lets the user edit nickname, sex, birthday and avatar. Every edit
 * resends the whole profile through the presenter's updateBasicInfoData, using the current sex,
 * birthday, nickName and avatarPicPath fields. getDataSuccess fills both the views and those
 * fields, so each save carries the loaded values alongside the one that changed. Avatar changes
 * pass through EventBus: a PersonalEvent picks camera or gallery and requests permissions,
 * PhotoSelectUtils returns a file that goes to getTokenReq, and a MessageEvent with what 1 later
 * supplies the string stored in avatarPicPath. The activity registers on the bus in onCreate and
 * unregisters in onDestroy.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.BitmapHelper;
import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.entity.personal.MemberData;
import com.ralsatro.searchs.event.MessageEvent;
import com.ralsatro.searchs.event.PersonalEvent;
import com.ralsatro.searchs.presenter.personal.PersonalInfoPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.PhotoSelectUtils;
import com.ralsatro.searchs.view.PersonalInfoView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoActivity extends BaseLoadMvpActivity<PersonalInfoPresenter> implements PersonalInfoView, View.OnClickListener {
    private CircleImageView image_personInfo_head;

    private TextView tv_personInfo_userName,tv_personInfo_nickname,tv_personInfo_sex,tv_personInfo_birthday;

    private PhotoSelectUtils photoSelectUtils;

    private LinearLayout ll_mine_avatar,ll_personInfo_erCode;

    /**
     * Nickname sent with every updateBasicInfoData call; set from the loaded member and from the
     * nickname editor's result.
     */
    private String nickName;

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter(this,this);
    }

    @Override
    public void showLoad() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinfo);
        // EventBus throws when a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initUI must run before the data load, because getDataSuccess writes into the views it
        // looks up; the photo helper must exist before any PersonalEvent can open the camera or
        // gallery.
        initUI();
        initPhotoSelectUtils();
        initStateLayout();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the avatar on every return to the screen. imageUrl stays null until
        // getDataSuccess builds it from a non-empty portrait.
        ImageLoader.loadAvatarImage(imageUrl, image_personInfo_head, getBaseContext());

    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("个人信息",true);
        ll_mine_avatar = findViewById(R.id.ll_mine_avatar);
        ll_personInfo_erCode = findViewById(R.id.ll_personInfo_erCode);
        image_personInfo_head = findViewById(R.id.image_personInfo_head);
        tv_personInfo_userName = findViewById(R.id.tv_personInfo_userName);
        tv_personInfo_nickname = findViewById(R.id.tv_personInfo_nickname);
        tv_personInfo_sex = findViewById(R.id.tv_personInfo_sex);
        tv_personInfo_birthday = findViewById(R.id.tv_personInfo_birthday);

        image_personInfo_head.setOnClickListener(this);
        ll_mine_avatar.setOnClickListener(this);
        tv_personInfo_nickname.setOnClickListener(this);
        tv_personInfo_sex.setOnClickListener(this);
        tv_personInfo_birthday.setOnClickListener(this);

        ll_personInfo_erCode.setOnClickListener(this);

        // The picker returns an index into this list, and onOptionsSelect maps the chosen text
        // back to codes 1, 2 and 3, so the order here has to match those codes.
        sexList.add("男");
        sexList.add("女");
        sexList.add("保密");
        // The toolbar back arrow calls IntentUtils.notifyPersonalUpdate before going back.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.notifyPersonalUpdate();
                PersonalInfoActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getMemberData();
    }

    @Override
    public void onClick(View view) {
        // Clicks that DoubleClickUtil reports as too fast are dropped, so a quick double tap does
        // not open two pickers or dialogs.
        if (!DoubleClickUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.image_personInfo_head:
                case R.id.ll_mine_avatar:
                    DialogUtils.showHeadDialog(PersonalInfoActivity.this);
                    break;
                case R.id.ll_personInfo_erCode:
                    ActivityUtil.startActivity(this, MyQRCodeActivity.class, null);
                    break;
                case R.id.tv_personInfo_birthday:
                    TimePickerView pvTime = new TimePickerBuilder(PersonalInfoActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            tv_personInfo_birthday.setText(DateUtils.ConverToString2(date));
                            // Date.getTime gives epoch milliseconds; the whole profile is then
                            // resent with the new birthday and the other current values.
                            birthday = date.getTime();
                            mvpPresenter.updateBasicInfoData(sex,birthday,nickName,avatarPicPath);
                        }
                    }).build();
                    pvTime.setTitleText("选择出生日期");
                    pvTime.show();
                    break;
                case R.id.tv_personInfo_nickname:
                    Intent intent = new Intent(PersonalInfoActivity.this, UpdateNickNameActivity.class);
                    intent.putExtra("nickName",nickName);
                    // Request code 222 is how onActivityResult tells the nickname editor's result
                    // apart from photo results.
                    startActivityForResult(intent,222);
                    break;
                case R.id.tv_personInfo_sex:
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(PersonalInfoActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String tx = sexList.get(options1);
                            tv_personInfo_sex.setText(tx);
                            // Maps the chosen text to a code: picking index 1 gives "女", so sex
                            // becomes 2. These are the codes getDataSuccess maps back to text.
                            switch (tx){
                                case "男":
                                    sex = 1;
                                    break;
                                case "女":
                                    sex = 2;
                                    break;
                                case "保密":
                                    sex = 3;
                                    break;
                            }
                            mvpPresenter.updateBasicInfoData(sex,birthday,nickName,avatarPicPath);
                        }
                    }).build();
                    pvOptions.setPicker(sexList);
                    pvOptions.setTitleText("选择性别");
                    pvOptions.show();
                    break;
            }
        }
    }

    private List<String> sexList = new ArrayList<>();
    /**
     * Sex code 1, 2 or 3 in sexList order. It starts at 3, and getDataSuccess leaves it unchanged
     * when the member carries any other value.
     */
    private int sex = 3;
    /**
     * Birthday timestamp sent on saves; 0 until the profile loads or a date is picked.
     */
    private long birthday;
    Member member = new Member();

    @Override
    public void getDataSuccess(MemberData data) {
        // A response without a member leaves every view and field as it was.
        if(data.getMember() != null){
            member = data.getMember();
            String tvUserName = member.getAccount();
            // An empty account is shown as "匿名".
            tvUserName  = tvUserName.equals("") ? "匿名" : tvUserName;
            tv_personInfo_userName.setText(tvUserName);
            // A null or empty nickname is shown as "未填写" but kept empty, so that text is not sent
            // as the nickname on the next save.
            if(member.getNickname() != null){
                if(member.getNickname().isEmpty()){
                    nickName = "";
                }else{
                    nickName = member.getNickname();
                }
            }else{
                nickName = "";
            }
            tv_personInfo_nickname.setText(TextUtils.isEmpty(nickName) ? "未填写" : nickName);
            if(!TextUtils.isEmpty(member.getPortrait())){
                // The random "?v=" suffix makes every load a distinct URL, so the image loader
                // fetches the portrait again instead of reusing a cached copy of an older avatar.
                imageUrl = ImageUtil.spliceHomeProductImageUrl(member.getPortrait()) + "?v=" + Math.random() ;
                KLog.e("头像地址：---------" + imageUrl);
                ImageLoader.loadAvatarImage(imageUrl, image_personInfo_head, getBaseContext());
            }
            // Codes other than 1 to 3 leave both the text and the sex field unchanged.
            switch (member.getSex()){
                case 1:
                    tv_personInfo_sex.setText("男");
                    sex = 1;
                    break;
                case 2:
                    tv_personInfo_sex.setText("女");
                    sex = 2;
                    break;
                case 3:
                    tv_personInfo_sex.setText("保密");
                    sex = 3;
                    break;
            }
            birthday = member.getBirthday();
            tv_personInfo_birthday.setText(DateUtils.timestampToString3(birthday));
            // The QR-code row is visible only when isQRcode equals 1; every other value hides it.
            if(member.getIsQRcode() == 1){
                ll_personInfo_erCode.setVisibility(View.VISIBLE);
            }else{
                ll_personInfo_erCode.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateBasicInfoSuccess(MemberData data) {

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(MessageEvent messageEvent) {
        Log.d("909","messageEvent.getWhat()====>" + messageEvent.getWhat());
        switch (messageEvent.getWhat()) {
            case 0:
                getFirstData();
                break;
            case 1:
                DialogUtils.hideHubWaitDialog();
                // The event object must be a String. It becomes the avatar path sent on this save
                // and on every later one.
                avatarPicPath = (String) messageEvent.getObj();
                Log.d("909","avatarPicPath====>" + avatarPicPath);
                // Shows the locally picked file rather than the remote URL.
                ImageLoader.loadAvatarImage(localImage, image_personInfo_head, getBaseContext());
                mvpPresenter.updateBasicInfoData(sex,birthday,nickName,avatarPicPath);
                break;
        }
    }

    /**
     * avatarPicPath stays null until a MessageEvent with what 1 arrives. imageUrl is built in
     * getDataSuccess and reused in onResume.
     */
    String avatarPicPath,imageUrl;

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(PersonalEvent messageEvent) {
        switch (messageEvent.getWhat()) {
            case 1:
                requestTakePhotoPermission();
                break;
            case 2:
                requestSelectPhotoPermission();
                break;
        }
    }

    @Override
    public void showLayoutLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void showLayoutContent() {
        this.showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        this.showEmptyLayout();
    }

    @Override
    public void showLayoutError(int what) {
        commFailResult(what);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Path of the last captured or selected file, set in onFinish.
     */
    private String localImage;

    private void initPhotoSelectUtils() {
        // onFinish takes the text after the last dot as the file type: "a.jpg" gives "jpg", and a
        // name with no dot gives the whole name, since lastIndexOf returns -1 and adding 1 gives
        // 0. The image is resized by BitmapHelper, turned into bytes and handed to getTokenReq
        // with its path and type.
        photoSelectUtils = new PhotoSelectUtils(this, new PhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                String filename = outputFile.getName();
                String fileType = filename.substring(filename.lastIndexOf(".") + 1);
                byte[] photoBytes = ImageUtil.bmpToByteArray(BitmapHelper.revisionImageSize(outputFile),true);
                localImage = outputFile.getPath();
                mvpPresenter.getTokenReq(photoBytes,outputFile.getPath(),fileType);
            }
        }, false);
    }

    private void requestTakePhotoPermission() {
        // Request code 10001 ties this camera-plus-storage request to takePhoto on success and
        // showTakePhotoTip on failure.
        PermissionGen.with(this).addRequestCode(10001)
                .permissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA).request();
    }

    private void requestSelectPhotoPermission() {
        // Request code 10002 ties this storage request to selectPhoto on success and
        // showSelectPhotoTip on failure.
        PermissionGen.needPermission(this, 10002,
                new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,

                }
        );
    }

    private void requestWritingPermission(){
        PermissionGen.needPermission(this, 10005,
                new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,

                }
        );
    }

    private void requestWritePermission(){
        PermissionGen.needPermission(this, 10006,
                new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,

                }
        );
    }

    @PermissionSuccess(requestCode = 10001)
    private void takePhoto() {
        photoSelectUtils.takePhoto();
    }

    @PermissionFail(requestCode = 10007)
    private void showTip() {
        DialogUtils.showSettingDialog(this);
    }

    @PermissionFail(requestCode = 10001)
    private void showTakePhotoTip() {
        showTip();
    }

    @PermissionFail(requestCode = 10002)
    private void showSelectPhotoTip() {
        showTip();
    }

    @PermissionSuccess(requestCode = 10002)
    private void selectPhoto() {
        photoSelectUtils.selectPhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent from the nickname editor leaves the nickname unchanged. Every other
        // request code is passed to PhotoSelectUtils, which handles camera and gallery results.
        if(requestCode == 222){
            if(data != null){
                nickName = data.getStringExtra("nickName");
                tv_personInfo_nickname.setText(nickName);
                ImageLoader.loadAvatarImage(localImage, image_personInfo_head, getBaseContext());
                mvpPresenter.updateBasicInfoData(sex,birthday,nickName,avatarPicPath);
            }
        }else{
            photoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
        }
    }


}
