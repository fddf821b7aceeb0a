/*
 * Drives phone-number registration. At startup it fetches the province, city and area tree through
 * the presenter and asks the install-trace SDK for a referrer. The code button unlocks once an
 * 11-digit number is typed, and the register button validates the form before passing phone, code,
 * password, address, referrer and chosen warehouse to the presenter. The city station is picked on
 * another screen and reaches this one through a main-thread EventBus event, which fills the label
 * and warehouseId. Presenter callbacks through LoginView start the resend countdown, close the
 * progress dialog, or save the chat token and finish.
 */
package com.ralsatro.searchs.ui.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.entity.address.AreaInfo;
import com.ralsatro.searchs.entity.address.CityInfo;
import com.ralsatro.searchs.entity.address.ProvinceInfo;
import com.ralsatro.searchs.entity.member.CityMapInfo;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.presenter.login.RegisterPresenter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.ui.widget.TimeButton;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.LoginView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.roundview.RoundTextView;
import com.xw.repo.XEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends SwipeBackMvpActivity<RegisterPresenter>
        implements LoginView{
    /**
     * These views are filled by RegisterActivity_ViewBinding during ButterKnife.bind in onCreate,
     * and are set back to null when that binding is unbound.
     */
    XEditText editRegisterPhone;
    XEditText editValidateCode;
    TimeButton btnGetCode;
    XEditText editRegisterPwd;
    RoundTextView btnRegister;
    CheckBox checkbox;
    Button btnToAgreement;
    TextView tv_register_cityStation;

    /**
     * Referrer id sent with the registration. It stays null when neither the install-trace
     * parameters nor the stored referral code supply one.
     */
    private String shareSmid;
    private String telephone;
    private String verificationCode;
    private String password;
    private String cityStation;

    /**
     * registerReq reads province and city names and ids from here, and only the picker callback in
     * showPickerView writes them.
     */
    private AddressEntity addressEntity = new AddressEntity();

    /**
     * Source of shareSmid: 0 is none, 1 is the install-trace parameters and 2 is the stored
     * referral code. A value of 1 keeps the stored code from replacing it at submit.
     */
    private int shareType = 0;
    private long warehouseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Guarded because EventBus throws when the same subscriber is registered twice. onEvent
        // depends on this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding has to come before initUI, which uses the bound code button and phone field.
        ButterKnife.bind(this);
        initUI();

        showProgressDialog("请稍后...");
        // The result arrives in getAddressAllSuccess, which builds the picker lists.
        mvpPresenter.getProvinceCityAreaData();

        //注册邀请安装检查
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                // Parameters are text such as "id = 123". Everything after the first '=' is kept
                // and all spaces are removed, giving "123"; with no '=' the whole string is kept.
                // The literal "null" is rejected both before and after this trimming, so "id=null"
                // sets no referrer.
                if (appData.getParamsData() != null && !appData.getParamsData().isEmpty()) {
                    String str = appData.getParamsData();
                    if (!str.equals("null")) {
                        str = str.substring(str.indexOf("=") + 1);
                        str = str.replace(" ", "");
                        if (!str.equals("null")) {
                            shareSmid = str;
                            shareType = 1;
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failure is only logged, and submit can still fall back to the stored referral
                // code.
                Log.e("sharetrace", "---注册---Get install trace info error. code=" + code + ",msg=" + msg);
            }
        });
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this, this);
    }

    @Override
    protected void initUI() {
        initToolBar("", true);

        initTimeButton();
        // Stays disabled until the watcher sees an 11-digit number.
        btnGetCode.setEnabled(false);
        editRegisterPhone.addTextChangedListener(watcher);
    }

    private void initTimeButton() {
        btnGetCode.onCreate();
        // The countdown length is 120 * 1000 with a seconds suffix. getCodeSuccess starts it, so
        // the button is locked only after a code was actually sent.
        btnGetCode.setTextAfter("秒").setTextBefore("获取验证码").setLength(120 * 1000);
    }

    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped here, on top of the debouncing listener that dispatches
        // to this method.
        if (DoubleClickUtil.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Spaces are removed to match the digits-only form that validate uses. The number
                // is not validated again before the SMS request.
                telephone = editRegisterPhone.getText().toString().replace(" ", "");
                showProgressDialog("发送验证码...");
                mvpPresenter.sendRegisterCodeSms(telephone);
                break;
            case R.id.btn_register:
                // A referrer from install trace (type 1) wins; otherwise a non-empty stored
                // referral code becomes type 2. This happens before validate, so it sticks even
                // when validation then fails.
                if (shareType != 1){
                    if (!AppUtil.getReferralCode().isEmpty()){
                        shareSmid = AppUtil.getReferralCode();
                        shareType = 2;
                    }
                }
                if (validate()) {
                    showProgressDialog("注册中...");
                    // The username is the phone number prefixed with "sq_". Telephone, code and
                    // password are the values validate has just re-read from the fields.
                    mvpPresenter.registerReq(telephone, "sq_" + telephone, verificationCode, password,
                            addressEntity.getProvince(),addressEntity.getProvinceId(),addressEntity.getCity(),addressEntity.getCityId(),
                            shareSmid,shareType,warehouseId);
                }
                break;
            case R.id.btn_to_agreement:
                String url = "https://m.app-portal.example/html/wap-sqzcxy.html";
                String title = "用户协议";
                IntentUtils.redirectWebView(this, url, title, true, 3, false);
                break;
            case R.id.tv_register_cityStation:

                // The current app city is passed along, and the station picked there reaches this
                // screen only through onEvent.
                IntentUtils.toRegisterSelectCity(this, HomeApp.city);

                break;
        }
    }

    /**
     * 发送验证码成功
     */
    @Override
    public void getCodeSuccess() {
        // Starting the countdown only on success leaves the button usable when sending fails.
        btnGetCode.start();
    }

    /**
     * 获取chatToken成功
     */
    @Override
    public void getChatTokenDataSuccess(ChatTokenData sendData) {
        // Saving the token and closing the screen ends the registration flow here.
        AppUtil.saveChatToken(sendData);
        finish();
    }

    /**
     * Rechecks the code button on every edit: it is disabled before each change and enabled only
     * when the text without spaces is exactly 11 characters. For example, "123 4567 8901" strips
     * to 11 characters and enables it, while deleting one digit leaves it disabled.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            btnGetCode.setEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().replace(" ", "").length() == 11) {
                btnGetCode.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    private CityMapInfo cityMapInfo;
    private String cityName;
    private String proName;

    /**
     * Delivered on the main thread so the label can be updated directly. Other event codes are
     * ignored, and a null payload keeps the previous station.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        switch (event.getWhat()) {
            case 10009://城市站信息
                cityMapInfo = (CityMapInfo) event.getObj();
                if (cityMapInfo != null) {
                    tv_register_cityStation.setText(cityMapInfo.getWarehouseName());
                    HomeApp.cityWebId = cityMapInfo.getWarehouseId() + "";
                    warehouseId = cityMapInfo.getWarehouseId();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so a destroyed activity stops receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 注册输入项的校验
     */
    private boolean validate() {
        Log.d("909", "推荐码===>"+AppUtil.getReferralCode());
        // All fields are re-read here, so the request carries the values shown at submit time
        // rather than those from the code request.
        telephone = editRegisterPhone.getText().toString().replace(" ", "");
        verificationCode = editValidateCode.getText().toString().trim();
        password = editRegisterPwd.getText().toString().trim();
        cityStation = tv_register_cityStation.getText().toString().trim();

        boolean isNext = true;
        StringBuilder stringBuilder = new StringBuilder();
        // Checks run in this order and stop at the first failure, so only one message is shown.
        // For example, an empty code together with a 5-character password reports only the missing
        // code.
        if (TextUtils.isEmpty(telephone)) {
            stringBuilder.append("手机号不能为空\n");
        } else if (telephone.length() != 11) {
            stringBuilder.append("请填写11位的手机号码\n");
        } else if (TextUtils.isEmpty(verificationCode)) {
            stringBuilder.append("验证码不能为空\n");
        } else if (cityStation.contains("城市站")) {
            stringBuilder.append("请选择城市站\n");
        } else if (TextUtils.isEmpty(password)) {
            stringBuilder.append("密码不能为空\n");
        } else if (password.length() < 6) {
            stringBuilder.append("密码至少6个字符\n");
        } else if (!checkbox.isChecked()) {
            stringBuilder.append("请同意用户协议\n");
        }

        if (!TextUtils.isEmpty(stringBuilder)) {
            isNext = false;
            // The trailing newline is cut before the message is shown at the top of
            // layout_content.
            MyToast.showTopToast(this, R.id.layout_content, stringBuilder.substring(0, stringBuilder.length() - 1));
        }
        return isNext;
    }


    @Override
    public void getAddressAllSuccess(AddressAllData sendData) {
        // Builds lists parallel to the provinces. Index i of options2Items and options3Items holds
        // province i's cities and, for each city, its areas, while options2Items2 and
        // options3Items2 hold just the names for the picker.
        options1Items.clear();
        options1Items.addAll(sendData.getProvince());

        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<CityInfo> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<AreaInfo>> areaList = new ArrayList<>();//该城市的所有地区列表
            ArrayList<ArrayList<String>> areaNames = new ArrayList<>();

            for (int c = 0; c < options1Items.get(i).getCities().size(); c++) {//遍历该省份的所有城市
                String cityName = options1Items.get(i).getCities().get(c).getCity();
                cityList.add(options1Items.get(i).getCities().get(c));
                cityNames.add(cityName);

                ArrayList<AreaInfo> areaInfo = new ArrayList<>();
                ArrayList<String> areaNameList = new ArrayList<>();

                for (int a = 0; a < options1Items.get(i).getCities().get(c).getAreas().size(); a++) {
                    areaInfo.add(options1Items.get(i).getCities().get(c).getAreas().get(a));
                    areaNameList.add(options1Items.get(i).getCities().get(c).getAreas().get(a).getArea());
                }
                areaList.add(areaInfo);
                areaNames.add(areaNameList);
            }
            options2Items.add(cityList);
            options2Items2.add(cityNames);
            options3Items.add(areaList);
            options3Items2.add(areaNames);
        }
    }

    /**
     * 地址联动
     */
    private List<ProvinceInfo> options1Items = new ArrayList<>();
    /**
     * Indexed by province, then city within it, then area. Object lists and name lists stay in
     * step so that a picker position maps to an id.
     */
    private ArrayList<ArrayList<CityInfo>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaInfo>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items2 = new ArrayList<>();

    private long provinceId;
    private long cityId;
    private long areaId;
    private String province = "";
    private String city = "";
    private String area = "";

    private void showPickerView() {
        //条件选择器
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Each value falls back to empty text or 0 when its level has no entries. Choosing
                // a province without cities therefore yields an empty city and area with ids of 0.
                String province = options1Items.size() > 0 ? options1Items.get(options1).getProvince() : "";
                provinceId = options1Items.size() > 0 ? options1Items.get(options1).getProvinceId() : 0;
                city = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2).getCity() : "";
                cityId = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2).getCityId() : 0;
                area = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3).getArea() : "";
                areaId = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3).getAreaId() : 0;

                // Both branches store the same selection into the entity that registerReq later
                // reads.
                if (addressEntity == null) {
                    addressEntity = new AddressEntity();
                    addressEntity.setProvince(province);
                    addressEntity.setProvinceId(provinceId);
                    addressEntity.setCity(city);
                    addressEntity.setCityId(cityId);
                    addressEntity.setArea(area);
                    addressEntity.setAreaId(areaId);
                } else {
                    addressEntity.setProvince(province);
                    addressEntity.setProvinceId(provinceId);
                    addressEntity.setCity(city);
                    addressEntity.setCityId(cityId);
                    addressEntity.setArea(area);
                    addressEntity.setAreaId(areaId);
                }
            }
        })
                .setTitleText("请选择地址")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Shows a two-level province and city picker built from the name lists; the area lists are
        // not passed to it.
        pvNoLinkOptions.setPicker(options1Items, options2Items2);//二级选择器
        pvNoLinkOptions.show();
    }

}
