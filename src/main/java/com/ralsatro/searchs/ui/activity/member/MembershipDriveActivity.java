/*
 * Runs a membership recruitment form. initData asks the presenter for recruitment data, and
 * getMemberRecruitSuccess loads the head and foot images, keeps the city map and turns the company
 * type map into two index-aligned lists for a picker. A city is chosen on a separate screen opened
 * with that map and comes back as a MembershipCityEvent over EventBus. A company type comes from
 * an options picker or from a BasicTypeEvent. Apply validates the fields, sends phone, name,
 * company type id and city id to the presenter, and closes the screen on success.
 */
package com.ralsatro.searchs.ui.activity.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.member.CityMapInfo;
import com.ralsatro.searchs.entity.member.MembershipDriveData;
import com.ralsatro.searchs.entity.personal.BasicTypeEntity;
import com.ralsatro.searchs.event.BasicTypeEvent;
import com.ralsatro.searchs.event.MembershipCityEvent;
import com.ralsatro.searchs.presenter.member.MembershipDrivePresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.ResizableImageView;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.MembershipDriveView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MembershipDriveActivity extends BaseLoadMvpActivity<MembershipDrivePresenter>
        implements MembershipDriveView, View.OnClickListener {
    private RoundTextView btn_membership_apply;
    private ImageView iv_membership_head;
    private ResizableImageView iv_membership_foot;
    private TextView tv_membership_city, tv_membership_company;
    private EditText et_membership_name, et_membership_phone;
    private String name, phone;
    /**
     * A value of 0 means no company type has been chosen yet, and validateApply rejects the form
     * while it stays 0.
     */
    private int companyTypeId = 0;
    /**
     * Set only by a MembershipCityEvent, so it stays 0 until a city is picked.
     */
    private long cityId;
    private String cityName;

    /**
     * Replaced by the recruitment response and passed to the city selection screen; until then the
     * empty map is passed.
     */
    private Map<String, List<CityMapInfo>> cityMap = new HashMap<>();
    /**
     * Maps company type names to their ids, as returned by the recruitment response.
     */
    private Map<String, Integer> membershipMap = new HashMap<>();

    //所有的公司类别列表
    private List<BasicTypeEntity> companyTypeList = new ArrayList<>();
    /**
     * Holds the names from companyTypeList in the same order, so the picker index options1 also
     * indexes companyTypeList.
     */
    private List<String> comTypeList = new ArrayList<>();
    /**
     * Holds the most recent values delivered by the two event handlers.
     */
    BasicTypeEntity basicTypeEntity =new BasicTypeEntity();
    CityMapInfo info = new CityMapInfo();


    @Override
    protected MembershipDrivePresenter createPresenter() {
        return new MembershipDrivePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membershipdrive);

        // EventBus throws when an already registered subscriber registers again, hence the check.
        if (!(EventBus.getDefault().isRegistered(this))) {
            EventBus.getDefault().register(this);
        }
        initView();
        // initData starts the request before initUI attaches the listeners, but a tap before the
        // response still sees empty lists and an empty city map.
        initData();
        initUI();
    }

    private void initView() {
        iv_membership_head = (ImageView) findViewById(R.id.iv_membership_head);
        tv_membership_city = (TextView) findViewById(R.id.tv_membership_city);
        tv_membership_company = (TextView) findViewById(R.id.tv_membership_company);
        et_membership_name = (EditText) findViewById(R.id.et_membership_name);
        et_membership_phone = (EditText) findViewById(R.id.et_membership_phone);
        btn_membership_apply = (RoundTextView) findViewById(R.id.btn_membership_apply);
        iv_membership_foot = (ResizableImageView) findViewById(R.id.iv_membership_foot);
    }


    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("会员招募", true);
        tv_membership_city.setOnClickListener(this);
        tv_membership_company.setOnClickListener(this);
        btn_membership_apply.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_membership_city://选择城市
                IntentUtils.toSelectMemberCity(MembershipDriveActivity.this, cityMap);
                break;
            case R.id.tv_membership_company:
                // A new picker is built on each tap, so it always shows the current comTypeList.
                OptionsPickerView pickerView = new OptionsPickerBuilder(MembershipDriveActivity.this, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3,View v) {
                        // Ignores an index outside companyTypeList, for example when the list is
                        // still empty.
                        if (options1 < 0 || options1 >= companyTypeList.size()) {
                            return;
                        }
                        String top = companyTypeList.get(options1).getTypeName();
                        tv_membership_company.setText(top);
                        companyTypeId = companyTypeList.get(options1).getTypeId();
                    }
                }).build();
                pickerView.setPicker(comTypeList);
                pickerView.setTitleText("选择公司类别");
                pickerView.show();
                break;
            case R.id.btn_membership_apply:
                // validateApply also fills the name and phone fields read on the next lines, so it
                // must run before the request.
                if (validateApply()) {
                    showProgressDialog("申请中...");
                    mvpPresenter.getMembershipApplicationData(phone, name, companyTypeId, cityId);
                }
                break;
        }
    }

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BasicTypeEvent event) {
        // Turns the string tag into a case code. Only "membership" becomes 0; any other tag stays
        // -1 and the event is ignored.
        int what = -1;
        switch (event.getWhat()) {
            case "membership":
                what = 0;
                break;
        }
        switch (what) {
            case 0:
                basicTypeEntity = (BasicTypeEntity) event.getObj();
                tv_membership_company.setText(basicTypeEntity.getTypeName());
                companyTypeId = basicTypeEntity.getTypeId();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MembershipCityEvent event) {
        // Only what 0 is handled; events with other values leave the form unchanged.
        int what = -1;
        switch (event.getWhat()) {
            case 0:
                what = 0;
                break;
        }
        switch (what) {
            case 0:
                // The warehouse name and id stand for the chosen city in the form and in the
                // application request.
                info = (CityMapInfo) event.getObj();
                tv_membership_city.setText(info.getWarehouseName());
                cityId = info.getWarehouseId();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering events to the destroyed activity.
        if ((EventBus.getDefault().isRegistered(this))) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * The else-if chain appends at most one message, so only the first failing check is reported.
     * The city counts as unchosen while its text still equals the placeholder. For example, with a
     * city picked, companyTypeId 3, a name and phone "123", only the 11-digit message appears.
     */
    private boolean validateApply() {
        name = et_membership_name.getText().toString().trim();
        cityName = tv_membership_city.getText().toString().trim();
        phone = et_membership_phone.getText().toString().trim();
        StringBuilder errMsg = new StringBuilder();
        boolean flag = false;
       if(cityName.equals("选择城市")){
           errMsg.append("请选择城市\n");
        }else if(companyTypeId==0){
           errMsg.append("请选择公司类别\n");
       } else if (TextUtils.isEmpty(name)) {
            errMsg.append("姓名不能为空\n");
        }else if (TextUtils.isEmpty(phone)) {
            errMsg.append("手机号码不能为空\n");
        } else if (phone.length() != 11) {
            errMsg.append("请输入11位手机号\n");
        }
        if (!TextUtils.isEmpty(errMsg)) {
            // The substring drops the trailing newline before the message is shown as a toast at
            // the top of layout_content.
            MyToast.showTopToast(MembershipDriveActivity.this, R.id.layout_content, errMsg.substring(0, errMsg.length() - 1));
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    protected void initData() {
        super.initData();
        mvpPresenter.getMemberRecruitsData();
    }

    /**
     * The layout state callbacks do nothing here; only a load error gives feedback, as a toast.
     */
    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int errorCode) {
        MyToast.showTopToast(MembershipDriveActivity.this, R.id.layout_content, "加载失败，请稍后重试");
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {

    }

    @Override
    public void getMemberRecruitSuccess(MembershipDriveData data) {
        //顶部图片  底部图片
        if (!data.getRecruitment_head().isEmpty()) {
            ImageLoader.loadOriginImage(data.getRecruitment_head(), iv_membership_head, this);
        }
        if (!data.getRecruitment_foot().isEmpty()) {
            ImageLoader.loadOriginImage(data.getRecruitment_foot(), iv_membership_foot, this);
        }
        //获取到城市 公司类别map
        cityMap = data.getCity();
        membershipMap = data.getMembershipMap();
        //将HashMap转化为列表

        for (Map.Entry<String, Integer> entry : membershipMap.entrySet()) {
            BasicTypeEntity basicTypeEntity = new BasicTypeEntity();
            basicTypeEntity.setTypeId(entry.getValue());
            basicTypeEntity.setTypeName(entry.getKey());
            companyTypeList.add(basicTypeEntity);

        }
        comTypeList.clear();
        for (int i = 0; i < companyTypeList.size(); i++) {
            comTypeList.add(companyTypeList.get(i).getTypeName());
        }

    }

    @Override
    public void getMembershipApplicationSuccess(MembershipDriveData data) {
        // Leaves the form once the presenter reports a successful application.
        onBackPressed();

    }
}
