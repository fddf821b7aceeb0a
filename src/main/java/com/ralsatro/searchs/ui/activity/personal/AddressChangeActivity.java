/*
 * Runs the screen for adding or editing one delivery address and sends the result to
 * AddressPresenter. initData reads the intent: with no AddressEntity extra the screen is in add
 * mode, prefilled with the account's company province and city, and clipboard text is sent to the
 * presenter to be parsed into a name, phone and region. The region is picked either in a
 * three-level picker built from the presenter's province/city/area data (switchAddr 1) or on
 * another screen that answers with AddressEvent code 3. Confirm validates the fields, copies them
 * into addressEntity and calls add or modify. Delete posts AddressEvent code 4, which this class
 * receives itself and forwards to the presenter.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.entity.address.AreaInfo;
import com.ralsatro.searchs.entity.address.CityInfo;
import com.ralsatro.searchs.entity.address.CopyAddressData;
import com.ralsatro.searchs.entity.address.ProvinceInfo;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.event.AddressEvent;
import com.ralsatro.searchs.presenter.personal.AddressPresenter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ClipBoardUtil;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.AddressView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.socks.library.KLog;
import com.xw.repo.XEditText;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressChangeActivity extends SwipeBackMvpActivity<AddressPresenter> implements PermissionListener, AMapLocationListener, AddressView {
    @BindView(R.id.text_address_name)
    EditText textAddressName;
    @BindView(R.id.text_user_name)
    XEditText textUserName;
    @BindView(R.id.text_phone_number)
    XEditText textPhoneNumber;
    @BindView(R.id.text_address_detail)
    XEditText textAddressDetail;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.checkbox_agreement)
    SmoothCheckBox checkboxAgreement;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_get_contact)
    TextView btnGetContact;

    private AMapLocationClient mLocationClient;

    private String name = "";
    private String phone = "";
    private String province = "";
    private long provinceId;
    private String city = "";
    private long cityId;
    private String area = "";
    private long areaId;
    private String addressDetail = "";
    private int isDefault = 0;

    private int fromType;
    private int isSubmitOrder;
    private boolean isAdd = false;
    private AddressEntity addressEntity;
    private int switchAddr = 0;

    /**
     * Inserts spaces while a phone number is typed, for example "138" becomes "138 " and "138
     * 1234" becomes "138 1234 ". Only single-character insertions pass the count check. The
     * setText call re-enters this method with count equal to the whole new length, so it does not
     * append a second space.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //输入手机号时在第3位和第8位后自动补空格
            if (count == 1) {
                // The length includes spaces already inserted, so 3 and 8 are the positions after
                // the first three and the next four digits.
                int length = s.toString().length();
                if (length == 3 || length == 8) {
                    textPhoneNumber.setText(s + " ");
                    // Moves the cursor to the end, because setText would otherwise leave it at the
                    // start of the field.
                    textPhoneNumber.setSelection(textPhoneNumber.getText().toString().length());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_change);
        // Registering before anything else lets area (3), close (2) and delete (4) events reach
        // onEvent while the screen is alive. The isRegistered check avoids a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views must be bound before initUI writes into them.
        ButterKnife.bind(this);
        // initData must run before initUI because it sets isAdd and addressEntity, which decide
        // the title, the delete button and the prefilled text.
        initData();
        initLocation();
        initUI();
        // The dialog is closed through hideLoad, which the presenter's view contract exposes.
        showProgressDialog("请稍后...");
        mvpPresenter.getProvinceCityAreaData();
        if (isAdd) {
            getClipboardData();
        }
    }

    private void getClipboardData() {
        // Posting to the decor view defers the clipboard read until the view hierarchy is
        // attached. Newer Android versions return clipboard contents only to a window that has
        // focus.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                String addressCopy = ClipBoardUtil.paste(AddressChangeActivity.this);
                Log.d("地址", "-----addressCopy---->" + addressCopy);
                // Empty or missing clipboard text skips the network parse, so the prefilled
                // company region stays in place.
                if (addressCopy != null && !addressCopy.isEmpty()) {
                    mvpPresenter.getAddressResolutionData(addressCopy);
                }
            }
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        addressEntity = (AddressEntity) bundle.getSerializable("addressEntity");
        fromType = bundle.getInt("fromType");
        isSubmitOrder = bundle.getInt("isSubmitOrder");
        switchAddr = bundle.getInt("switchAddr");
        Log.e("地址", "-----switchAddr--->" + switchAddr);
        // The account's company province and city are the default region. In add mode onEvent also
        // reuses them when an area comes back from the area screen.
        province = AppUtil.getAccount().getCompanyPro();
        provinceId = AppUtil.getAccount().getCompanyProId();
        city = AppUtil.getAccount().getCompanyCity();
        cityId = AppUtil.getAccount().getCompanyCityId();
        // A missing extra means add mode. The new entity carries the default province and city
        // names and ids so that the area screen has a starting region.
        if (addressEntity == null) {
            isAdd = true;
            addressEntity = new AddressEntity();
            addressEntity.setProvince(province);
            addressEntity.setProvinceId(provinceId);
            addressEntity.setCity(city);
            addressEntity.setCityId(cityId);
        }
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this, this);
    }

    /**
     * Configures a one-shot, high-accuracy AMap location request, with results delivered to
     * onLocationChanged. Location starts only after permission request 112 succeeds. Construction
     * errors are caught, so mLocationClient can remain unset.
     */
    private void initLocation() {
        try {
            mLocationClient = new AMapLocationClient(this);
            //设置定位模式为高精度模式
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置只定位一次
            mLocationOption.setOnceLocation(true);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.setLocationListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initUI() {
        if (isAdd) {
            initToolBar("新增地址", true);
            tvDelete.setVisibility(View.GONE);
        } else {
            initToolBar("修改地址", true);
            tvDelete.setVisibility(View.VISIBLE);
        }
        // Edit mode shows the stored values. The region text is built as "province city area" with
        // single spaces because doValidate later splits it on spaces.
        if (!isAdd) {
            textUserName.setText(addressEntity.getReceiverName());
            textPhoneNumber.setText(addressEntity.getMobilePhone());
            textAddressName.setText(addressEntity.getProvince() + " " + addressEntity.getCity() + " " + addressEntity.getArea());
            textAddressDetail.setText(addressEntity.getAddress());
            // A default address keeps its box checked and disabled, so saving it always sends
            // usual 1.
            if (addressEntity.getUsual() == 1) { //1表示默认地址
                checkboxAgreement.setChecked(true);
                checkboxAgreement.setEnabled(false);//不可取消
            }
        } else {
            // Add mode shows the placeholder "请选择区" as the third part, and doValidate rejects that
            // value until a real area replaces it. TextColorChangeRed colours the placeholder.
            textAddressName.setText(province + " " + city + " " + "请选择区");
            TextColorChangeRed(textAddressName, textAddressName.getText().toString(), "请选择区");
            checkboxAgreement.setChecked(false);
        }
    }

    @OnClick({R.id.text_address_name, R.id.btn_confirm, R.id.btn_get_contact, R.id.tv_delete})
    public void onViewClicked(View view) {
        // Presses that come too quickly after a previous one are ignored, so confirm cannot fire
        // two add requests.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.text_address_name:
                // switchAddr 1 uses the in-screen picker, which needs getAddressAllSuccess to have
                // filled the option lists. Any other value opens the separate area screen, which
                // answers through AddressEvent code 3.
                if (switchAddr == 1) {
                    showPickerView();
                } else {
                    IntentUtils.redirectToArea(AddressChangeActivity.this, addressEntity);
                }
                break;
            case R.id.btn_confirm:
                if (doValidate()) {
                    // Only names and the default flag are written here. Ids come from the picker,
                    // the clipboard parse or the area screen.
                    addressEntity.setReceiverName(name);
                    addressEntity.setMobilePhone(phone);
                    addressEntity.setProvince(province);
                    addressEntity.setCity(city);
                    addressEntity.setArea(area);
                    addressEntity.setAddress(addressDetail);
                    addressEntity.setUsual(isDefault);
                    // fromType is passed only on add. Modify sends just the entity, whose id
                    // identifies the record.
                    if (isAdd) {
                        showProgressDialog("新增中...");
                        mvpPresenter.addAddressReq(fromType, addressEntity);
                    } else {
                        showProgressDialog("修改中...");
                        mvpPresenter.modifyAddressReq(addressEntity);
                    }
                }
                break;
            case R.id.btn_get_contact:
                requestContactPermission();
                break;
            case R.id.tv_delete:
                DialogUtils.showActionDialog(AddressChangeActivity.this, "提示", "您确定要删除这个收货地址吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The confirmed delete posts the address id as text with code 4. This
                        // class's own onEvent handles it on the main thread and calls
                        // deleteAddressReq.
                        EventBus.getDefault().post(new AddressEvent(4, addressEntity.getReceiveAddressId() + ""));
                    }
                });
                break;
        }
    }

    /**
     * Reads every field, reports only the first problem found, and returns true when there is
     * none. It also parses the region text back into province, city and area and sets isDefault,
     * even when validation fails.
     */
    private boolean doValidate() {
        name = textUserName.getText().toString().trim();
        // All spaces are removed, so "138 1234 5678" is checked as the 11 digits "13812345678".
        phone = textPhoneNumber.getText().toString().replace(" ", "");
        addressDetail = textAddressDetail.getText().toString().trim();
        String addressString = textAddressName.getText().toString();
        int length = 0;
        StringBuilder sb = new StringBuilder();
        /**************************************验证**************************************/
        String[] ss = addressString.split(" ");
        if (ss != null) {
            length = ss.length;
            // The region text must have at least three space-separated parts and must not still
            // show the placeholder. For example, "P C 请选择区" fails here.
            if (length < 3 || ss[2].equals("请选择区")) {
                sb.append("请选择所在地区\n");
            } else if (addressDetail.equals("")) {
                sb.append("请填写详细地址\n");
            } else if (name.equals("")) {
                sb.append("请填写收货人\n");
            } else if (phone.equals("")) {
                sb.append("请填写联系方式\n");
            } else if (phone.length() != 11) {
                sb.append("请填写11位的手机号\n");
            }
        }
        /**************************************验证**************************************/
        if (!addressString.equals("")) {
            Log.d("地址", "addressString====>" + addressString);
            // The parts are copied only when there are exactly three. A name that itself contains
            // a space gives more parts and leaves the previous province, city and area in place.
            if (length == 3) {
                province = ss[0];
                city = ss[1];
                area = ss[2];
            }
        }
        boolean flag = TextUtils.isEmpty(sb) ? true : false;
        if (!flag) {
            // The substring removes the trailing newline that each message carries.
            MyToast.showTopToast(AddressChangeActivity.this, R.id.layout_content, sb.substring(0, sb.length() - 1));
        }
        // isDefault is set from the checkbox: 1 when it is checked, 0 when it is not.
        if (checkboxAgreement.isChecked()) {
            isDefault = 1;
        } else {
            isDefault = 0;
        }
        return flag;
    }

    /**
     * Runs on the main thread because the handlers touch views. Codes other than 2, 3 and 4 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        int what = event.getWhat();
        switch (what) {
            case 2:
                onBackPressed();
                break;
            case 3:
                // In add mode the region text combines the account-default province and city with
                // the returned area. In edit mode all three parts come from the returned entity.
                // Either way the returned entity replaces addressEntity.
                if (isAdd) {
                    addressEntity = (AddressEntity) event.getObj();
                    textAddressName.setText(province + " " + city + " " + addressEntity.getArea());
                } else {
                    addressEntity = (AddressEntity) event.getObj();
                    textAddressName.setText(addressEntity.getProvince() + " " + addressEntity.getCity() + " " + addressEntity.getArea());
                }
                break;
            case 4:
                // The id arrives as a String because the delete button posts it that way.
                String receiveAddressId = (String) event.getObj();
                KLog.e("receiveAddressId---" + receiveAddressId);
                showProgressDialog("删除中...");
                mvpPresenter.deleteAddressReq(receiveAddressId);
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // AMap reports success with error code 0, and other codes leave the text unchanged.
            // These locals shadow the fields, so only the displayed text changes; doValidate
            // copies it into the fields on confirm.
            if (location.getErrorCode() == 0) {
                String province = location.getProvince();
                String city = location.getCity();
                String district = location.getDistrict();
                textAddressName.setText(province + " " + city + " " + district);
            }
        }
    }

    /**
     * Shared by both permission requests, it shows AndPermission's standard rationale dialog when
     * the system asks for one.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(AddressChangeActivity.this, rationale).show();
        }
    };

    /**
     * Request code 112 identifies location in onSucceed, onFailed and onActivityResult.
     */
    private void requestLocationPermission() {
        AndPermission.with(this)
                .requestCode(112)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    /**
     * Request code 113 identifies contacts in the same three callbacks.
     */
    private void requestContactPermission() {
        AndPermission.with(this)
                .requestCode(113)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case 112: {
                // The client was set to one-shot, so this yields at most one onLocationChanged
                // call.
                mLocationClient.startLocation();
                break;
            }
            case 113: {
                IntentUtils.redirectContact(this);
                break;
            }
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        switch (requestCode) {
            case 112: {
                MyToast.showShortToast("获取定位权限失败");
                // On a permanent denial, a settings dialog opens with the same request code.
                // Returning from it reaches onActivityResult, which asks again.
                if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(this, 112).show();
                }
                break;
            }
            case 113: {
                MyToast.showShortToast("获取通讯录权限失败");
                if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(this, 113).show();
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 112 and 113 come back from the settings dialogs, and the matching permission is
        // requested again. Code 114 with RESULT_OK is handled as the picked contact.
        if (requestCode == 112) {
            requestLocationPermission();
        } else if (requestCode == 113) {
            requestContactPermission();
        } else if (requestCode == 114 && resultCode == RESULT_OK) {
            Uri contactData = data.getData();
            Cursor phone = managedQuery(contactData, null, null, null, null);
            // If the cursor has no row, the name and phone fields are left as they are.
            this.phone = null;
            // Name and phone are read from the first row of the picked contact.
            if (phone.moveToFirst()) {
                name = AppUtil.getContactName(phone);
                this.phone = AppUtil.getContactPhone(this, phone);
                textUserName.setText(name);
            }
            if (this.phone != null) {
                // Spaces and dashes are removed, so "138-1234-5678" becomes "13812345678". A null
                // phone leaves the phone field as it was.
                String newPhone = this.phone.replace(" ", "");
                if (newPhone.contains("-")) {
                    newPhone = newPhone.replace("-", "");
                    textPhoneNumber.setText(newPhone);
                } else {
                    textPhoneNumber.setText(newPhone);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is stopped and released before the EventBus unregisters, so no
        // location callback reaches the destroyed screen.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void getDataSuccess(List<AddressEntity> list) {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutError(int from) {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void hideLoad() {
        // The only view callback with a body here. It closes the progress dialog opened for
        // loading, adding, modifying or deleting.
        dismissProgressDialog();
    }

    @Override
    public void stopRefresh() {

    }

    /**
     * Builds the picker data from the presenter's tree so that one picker index set maps to every
     * level. Index i of options1Items, options2Items[i][c] and options3Items[i][c][a] describe the
     * same province, city and area. The *2 lists hold only the names the picker shows, while the
     * lists without the suffix keep the objects that carry ids.
     */
    @Override
    public void getAddressAllSuccess(AddressAllData addressAllData) {
        //点击选择地址获取省市区三级联动对象
        options1Items.clear();
        options1Items.addAll(addressAllData.getProvince());
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<CityInfo> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> cityList2 = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AreaInfo>> area_AreaList = new ArrayList<>();//该省的地区列表（第三级）
            ArrayList<ArrayList<String>> area_AreaList2 = new ArrayList<>();//该省的地区列表（第三级）
            // Each city contributes one entry to the city lists and one area list, even when it
            // has no areas. This keeps the city and area indexes aligned.
            for (int c = 0; c < options1Items.get(i).getCities().size(); c++) {//遍历该省份的所有城市
                String CityName = options1Items.get(i).getCities().get(c).getCity();
                cityList.add(options1Items.get(i).getCities().get(c));//添加城市
                cityList2.add(CityName);//添加城市
                ArrayList<AreaInfo> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<String> cityAreaList2 = new ArrayList<>();//该城市的所有地区列表
                for (int a = 0; a < options1Items.get(i).getCities().get(c).getAreas().size(); a++) {//该城市对应地区所有数据
                    cityAreaList.add(options1Items.get(i).getCities().get(c).getAreas().get(a));
                    cityAreaList2.add(options1Items.get(i).getCities().get(c).getAreas().get(a).getArea());
                }
                area_AreaList.add(cityAreaList);//添加该省所有地区数据
                area_AreaList2.add(cityAreaList2);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            options2Items2.add(cityList2);
            /**
             * 添加地区数据
             */
            options3Items.add(area_AreaList);
            options3Items2.add(area_AreaList2);
        }
    }

    @Override
    public void getCopyAddressAllSuccess(CopyAddressData copyAddressData) {
        // Fills the form with the parsed clipboard fields. The region text uses the same "province
        // city area" form that doValidate splits.
        textUserName.setText(copyAddressData.getName());
        textPhoneNumber.setText(copyAddressData.getMobile());
        textAddressName.setText(copyAddressData.getProvince() + " " + copyAddressData.getCity() + " " + copyAddressData.getArea());
        textAddressDetail.setText(copyAddressData.getAddress());
        // Both branches copy the same region names and ids. The null case creates the entity
        // first.
        if (addressEntity == null) {
            addressEntity = new AddressEntity();
            addressEntity.setProvince(copyAddressData.getProvince());
            addressEntity.setProvinceId(copyAddressData.getProvinceId());
            addressEntity.setCity(copyAddressData.getCity());
            addressEntity.setCityId(copyAddressData.getCityId());
            addressEntity.setArea(copyAddressData.getArea());
            addressEntity.setAreaId(copyAddressData.getAreaId());
        } else {
            addressEntity.setProvince(copyAddressData.getProvince());
            addressEntity.setProvinceId(copyAddressData.getProvinceId());
            addressEntity.setCity(copyAddressData.getCity());
            addressEntity.setCityId(copyAddressData.getCityId());
            addressEntity.setArea(copyAddressData.getArea());
            addressEntity.setAreaId(copyAddressData.getAreaId());
        }
    }

    //*******************************弹出地址选择start*****************************************************************//
    private List<ProvinceInfo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityInfo>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaInfo>>> options3Items = new ArrayList<ArrayList<ArrayList<AreaInfo>>>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items2 = new ArrayList<>();

    /**
     * Opens the three-level picker over the name lists. On selection it writes the names and ids
     * into the fields, the region text and addressEntity.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ? options1Items.get(options1).getProvince() : "");
                // Each level falls back to "" or 0 when its list is empty. For example, a city
                // with no areas yields area "" and areaId 0, and the region text then ends with a
                // space.
                provinceId = (options1Items.size() > 0 ? options1Items.get(options1).getProvinceId() : 0);

                city = ((options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) ?
                        options2Items.get(options1).get(options2).getCity()
                        : "");

                cityId = ((options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) ?
                        options2Items.get(options1).get(options2).getCityId()
                        : 0);

                area = ((options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0)
                        ?
                        (options3Items.get(options1).get(options2).get(options3).getArea()) : "");

                areaId = ((options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0)
                        ?
                        (options3Items.get(options1).get(options2).get(options3).getAreaId()) : 0);

                // Rebuilding the text with single spaces keeps it in the three-part form that
                // doValidate expects.
                String newAddress = tx + " " + city + " " + area;//地区名称
                textAddressName.setText(newAddress);
                if (addressEntity == null) {
                    addressEntity = new AddressEntity();
                    addressEntity.setProvince(tx);
                    addressEntity.setProvinceId(provinceId);
                    addressEntity.setCity(city);
                    addressEntity.setCityId(cityId);
                    addressEntity.setArea(area);
                    addressEntity.setAreaId(areaId);
                } else {
                    addressEntity.setProvince(tx);
                    addressEntity.setProvinceId(provinceId);
                    addressEntity.setCity(city);
                    addressEntity.setCityId(cityId);
                    addressEntity.setArea(area);
                    addressEntity.setAreaId(areaId);
                }
            }
        }).setTitleText("选择收货地址")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The picker gets the name lists. The index values it returns are then used on the object
        // lists inside the listener.
        pvOptions.setPicker(options1Items, options2Items2, options3Items2);//三级选择器
        pvOptions.show();
    }

    //*******************************弹出地址选择end*******************************************************************//

    private CharSequence changeText(String str, List<String> highLightList) {
        // Marks every occurrence of every keyword in colorAccent, compared case-sensitively. For
        // example, "abcab" with keyword "ab" gets spans over 0 to 2 and 3 to 5. An empty source
        // returns "".
        if (TextUtils.isEmpty(str))
            return "";
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        for (String txt : highLightList) {
            for (int i = 0; i < str.length(); i++) {
                if (str.regionMatches(false, i, txt, 0, txt.length())) {
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), i, i + txt.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return style;
    }

    /**
     * @param textView  要设置的TextView
     * @param sourceStr 总的字符串
     * @param keywords  要部分变色的字符串
     */
    public void TextColorChangeRed(TextView textView, String sourceStr, String keywords) {
        //记录关键字首次出现的索引位置
        int index = sourceStr.indexOf(keywords);
        //记录关键字的长度
        int keywordsLength = keywords.length();
        //关键字结束的索引位置
        int sourceStrLength = keywordsLength + index;
        if (sourceStrLength != 0 && index != -1) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(sourceStr);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), index,
                    sourceStrLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(spannableString);
        }


    }
}
