/*
 * Collects a new prospective customer through a form and passes it to
 * AddPotentialClientsPresenter. initUI binds the views and registers this activity as the click
 * listener for every selectable row, both date fields and the submit button, so all interaction
 * runs through onClick. onClick keeps the selection state in fields: customer kind, level, house
 * type, stage, one string and one toggle flag per product slot, and two second-based timestamps.
 * It mirrors that state with red or white check icons. The submit case checks the required fields,
 * joins the product slots, drops a trailing comma with comma, and calls addSearchsDemandData;
 * addDataSuccess then closes the screen.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.presenter.personal.AddPotentialClientsPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.AddPotentialClientsView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Date;

/**
 * 添加意向客户
 **/
public class AddPotentialClientsActivity extends BaseLoadMvpActivity<AddPotentialClientsPresenter> implements AddPotentialClientsView, View.OnClickListener {
    /**
     * 布局
     */
    private TextView tv_potential_add_time;  //添加时间
    private EditText et_potential_add_nickName;  //客户姓名
    private EditText et_potential_add_tel;  //手机号

    /**
     * After any house type row is clicked, at most one of these two panels is visible: type 0
     * shows the first, type 1 the second, and type 2 hides both.
     */
    private LinearLayout ll_potential_add_houseType1; //已交付房屋
    private LinearLayout ll_potential_add_houseType2; //未交付小区
    /**
     * 装修阶段
     */
    private ImageView iv_potential_add_stage1;
    /**
     * Each option is an icon paired with a row. The row receives the click and the icon shows the
     * state, check_red_icon when selected and check_white_icon otherwise. The kind, product, level
     * and type groups below follow the same pattern.
     */
    private LinearLayout ll_potential_add_stage1;
    private ImageView iv_potential_add_stage2;
    private LinearLayout ll_potential_add_stage2;
    private ImageView iv_potential_add_stage3;
    private LinearLayout ll_potential_add_stage3;
    private ImageView iv_potential_add_stage4;
    private LinearLayout ll_potential_add_stage4;
    /**
     * 客户类型、感兴趣的品牌与产品
     */
    private ImageView iv_potential_add_kind1;
    /**
     * The kind rows choose between the furniture label set (customerType 1) and the appliance
     * label set (customerType 2). Switching kind clears every product selection.
     */
    private LinearLayout ll_potential_add_kind1;
    private ImageView iv_potential_add_kind2;
    private LinearLayout ll_potential_add_kind2;
    private EditText et_potential_add_interestedBrands;
    private LinearLayout ll_potential_add_interestedBrands;
    /**
     * There are seven product slots, and slot 1 (全部) excludes all the others. Slots 6 and 7 are
     * hidden after choosing customerType 1 and shown after choosing customerType 2.
     */
    private ImageView iv_potential_add_likeProducts1;
    private LinearLayout ll_potential_add_likeProducts1;
    private ImageView iv_potential_add_likeProducts2;
    private LinearLayout ll_potential_add_likeProducts2;
    private ImageView iv_potential_add_likeProducts3;
    private LinearLayout ll_potential_add_likeProducts3;
    private ImageView iv_potential_add_likeProducts4;
    private LinearLayout ll_potential_add_likeProducts4;
    private ImageView iv_potential_add_likeProducts5;
    private LinearLayout ll_potential_add_likeProducts5;
    private ImageView iv_potential_add_likeProducts6;
    private LinearLayout ll_potential_add_likeProducts6;
    private ImageView iv_potential_add_likeProducts7;
    private LinearLayout ll_potential_add_likeProducts7;
    /**
     * Free-text box for 其他. It is shown when the 其他 slot of the current kind is checked (slot 5
     * under customerType 1, slot 7 under customerType 2) and is emptied each time it is shown. Its
     * text is sent as its own argument, not inside the joined product string.
     */
    private EditText et_potential_add_others;
    private LinearLayout ll_potential_add_others;
    /**
     * The kind cases relabel these slots; slot 1 reads 全部 under both kinds.
     */
    private TextView tv_potential_add_likeProducts1; //全部
    private TextView tv_potential_add_likeProducts2;
    private TextView tv_potential_add_likeProducts3;
    private TextView tv_potential_add_likeProducts4;
    private TextView tv_potential_add_likeProducts5;
    private TextView tv_potential_add_likeProducts6;
    private TextView tv_potential_add_likeProducts7;

    private EditText et_potential_add_weChat;
    /**
     * Its row is shown only for house type 0, and its text is cleared whenever house type 1 or 2
     * is chosen, so a company typed under type 0 is not submitted with another type.
     */
    private EditText et_potential_add_decorationCompany;
    private LinearLayout ll_potential_add_decorationCompany;

    /**
     * The four level rows act as a single choice with no way to uncheck. Clicking one sets
     * customerLevel to 0, 1, 2 or 3.
     */
    private ImageView iv_potential_add_level1;
    private LinearLayout ll_potential_add_level1;
    private ImageView iv_potential_add_level2;
    private LinearLayout ll_potential_add_level2;
    private ImageView iv_potential_add_level3;
    private LinearLayout ll_potential_add_level3;
    private ImageView iv_potential_add_level4;
    private LinearLayout ll_potential_add_level4;

    /**
     * 装修类型
     */
    private ImageView iv_potential_add_type1;
    /**
     * The house type rows are also a single choice with no toggle-off, giving houseType 0, 1 or 2.
     * Each also shows or hides the dependent panels and clears their data.
     */
    private LinearLayout ll_potential_add_type1;
    private ImageView iv_potential_add_type2;
    private LinearLayout ll_potential_add_type2;
    private ImageView iv_potential_add_type3;
    private LinearLayout ll_potential_add_type3;
    /**
     * 交付时间
     */
    private TextView tv_potential_add_deliveryTime;
    /**
     * 交付小区
     */
    private EditText et_potential_add_villageName;
    /**
     * 预算
     */
    private EditText et_potential_add_budget;
    /**
     * 期望到货日期
     */
    private TextView tv_potential_add_arrivalTime;

    /**
     * Holds one string per product slot: "" when unchecked, otherwise the slot's label. The
     * strings are joined in slot order at submit, so each label except 其他 carries a trailing comma
     * to separate it from the next. For example, under customerType 2 checking 冰箱 and 油烟机 gives ""
     * + "" + "冰箱," + "" + "" + "油烟机," + "", which is "冰箱,油烟机,".
     */
    private String likeProducts1 = "", likeProducts2 = "", likeProducts3 = "", likeProducts4 = "", likeProducts5 = "", likeProducts6 = "", likeProducts7 = "";
    //感兴趣的产品选中判断
    boolean isPlaying2 = false, isPlaying3 = false, isPlaying4 = false, isPlaying5 = false, isPlaying6 = false, isPlaying7 = false;

    private TextView tv_potential_add;  //添加客户
    /**
     * Boxed so that null can mean no stage, which is what reaches the presenter if nothing is
     * picked. Stage rows 1 to 4 map to 0 to 3.
     */
    private Integer stage = null;           //阶段
    /**
     * At most one of these flags is true, because every stage case writes all four. Type cases 1
     * and 2 clear all of them along with stage.
     */
    boolean isStaging1 = false, isStaging2 = false, isStaging3 = false, isStaging4 = false;  //阶段选中判断

    /**
     * Stays at -1 until a type row is clicked; the submit path rejects any negative value.
     */
    private int houseType = -1;              //装修类型
    /**
     * Seconds since the epoch from the delivery date picker. It is 0 when never picked or after
     * type 0 or type 2 clears it.
     */
    private long deliveryTimestamp = 0;     //小区交付时间
    /**
     * Seconds since the epoch from the arrival picker. Submit does not require it, so it is sent
     * as 0 if never picked.
     */
    private long arrivalTime = 0;            //预计到货日期
    /**
     * Starts at 1, so a click on slots 2 to 5 stores the furniture labels (沙发, 餐桌, 床, 其他) until
     * the appliance kind is chosen.
     */
    private int customerType = 1;            //客户类型
    /**
     * Stays at -1 until a level row is clicked; the submit path rejects any negative value.
     */
    private int customerLevel = -1;            //客户级别

    @Override
    protected AddPotentialClientsPresenter createPresenter() {
        // This activity is given for both constructor arguments. It implements
        // AddPotentialClientsView, so it can receive the presenter's callbacks defined at the end
        // of the class.
        return new AddPotentialClientsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initUI calls findViewById; otherwise every lookup
        // would return null and the listener registrations below would throw.
        setContentView(R.layout.activity_potential_add);
        initData();
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("添加意向客户", true);
        // Each lookup is cast to a concrete widget type, so the layout must use matching view
        // types for these ids or a ClassCastException is thrown here.
        tv_potential_add_time = (TextView) findViewById(R.id.tv_potential_add_time);
        et_potential_add_nickName = (EditText) findViewById(R.id.et_potential_add_nickName);
        et_potential_add_tel = (EditText) findViewById(R.id.et_potential_add_tel);
        ll_potential_add_houseType1 = (LinearLayout) findViewById(R.id.ll_potential_add_houseType1);
        ll_potential_add_houseType2 = (LinearLayout) findViewById(R.id.ll_potential_add_houseType2);
        iv_potential_add_stage1 = (ImageView) findViewById(R.id.iv_potential_add_stage1);
        ll_potential_add_stage1 = (LinearLayout) findViewById(R.id.ll_potential_add_stage1);
        iv_potential_add_stage2 = (ImageView) findViewById(R.id.iv_potential_add_stage2);
        ll_potential_add_stage2 = (LinearLayout) findViewById(R.id.ll_potential_add_stage2);
        iv_potential_add_stage3 = (ImageView) findViewById(R.id.iv_potential_add_stage3);
        ll_potential_add_stage3 = (LinearLayout) findViewById(R.id.ll_potential_add_stage3);
        iv_potential_add_stage4 = (ImageView) findViewById(R.id.iv_potential_add_stage4);
        ll_potential_add_stage4 = (LinearLayout) findViewById(R.id.ll_potential_add_stage4);
        iv_potential_add_likeProducts1 = (ImageView) findViewById(R.id.iv_potential_add_likeProducts1);
        ll_potential_add_likeProducts1 = (LinearLayout) findViewById(R.id.ll_potential_add_likeProducts1);
        iv_potential_add_likeProducts2 = (ImageView) findViewById(R.id.iv_potential_add_likeProducts2);
        ll_potential_add_likeProducts2 = (LinearLayout) findViewById(R.id.ll_potential_add_likeProducts2);
        iv_potential_add_likeProducts3 = (ImageView) findViewById(R.id.iv_potential_add_likeProducts3);
        ll_potential_add_likeProducts3 = (LinearLayout) findViewById(R.id.ll_potential_add_likeProducts3);
        iv_potential_add_likeProducts4 = (ImageView) findViewById(R.id.iv_potential_add_likeProducts4);
        ll_potential_add_likeProducts4 = (LinearLayout) findViewById(R.id.ll_potential_add_likeProducts4);
        iv_potential_add_likeProducts5 = (ImageView) findViewById(R.id.iv_potential_add_likeProducts5);
        ll_potential_add_likeProducts5 = (LinearLayout) findViewById(R.id.ll_potential_add_likeProducts5);
        et_potential_add_others = (EditText) findViewById(R.id.et_potential_add_others);
        ll_potential_add_others = (LinearLayout) findViewById(R.id.ll_potential_add_others);
        tv_potential_add = (TextView) findViewById(R.id.tv_potential_add);
        iv_potential_add_type1 = (ImageView) findViewById(R.id.iv_potential_add_type1);
        ll_potential_add_type1 = (LinearLayout) findViewById(R.id.ll_potential_add_type1);
        iv_potential_add_type2 = (ImageView) findViewById(R.id.iv_potential_add_type2);
        ll_potential_add_type2 = (LinearLayout) findViewById(R.id.ll_potential_add_type2);
        iv_potential_add_type3 = (ImageView) findViewById(R.id.iv_potential_add_type3);
        ll_potential_add_type3 = (LinearLayout) findViewById(R.id.ll_potential_add_type3);
        tv_potential_add_deliveryTime = (TextView) findViewById(R.id.tv_potential_add_deliveryTime);
        et_potential_add_villageName = (EditText) findViewById(R.id.et_potential_add_villageName);
        et_potential_add_budget = (EditText) findViewById(R.id.et_potential_add_budget);
        tv_potential_add_arrivalTime = (TextView) findViewById(R.id.tv_potential_add_arrivalTime);
        et_potential_add_interestedBrands = (EditText) findViewById(R.id.et_potential_add_interestedBrands);
        ll_potential_add_interestedBrands = (LinearLayout) findViewById(R.id.ll_potential_add_interestedBrands);
        iv_potential_add_kind1 = (ImageView) findViewById(R.id.iv_potential_add_kind1);
        ll_potential_add_kind1 = (LinearLayout) findViewById(R.id.ll_potential_add_kind1);
        iv_potential_add_kind2 = (ImageView) findViewById(R.id.iv_potential_add_kind2);
        ll_potential_add_kind2 = (LinearLayout) findViewById(R.id.ll_potential_add_kind2);

        tv_potential_add_likeProducts1 = (TextView) findViewById(R.id.tv_potential_add_likeProducts1);
        tv_potential_add_likeProducts2 = (TextView) findViewById(R.id.tv_potential_add_likeProducts2);
        tv_potential_add_likeProducts3 = (TextView) findViewById(R.id.tv_potential_add_likeProducts3);
        tv_potential_add_likeProducts4 = (TextView) findViewById(R.id.tv_potential_add_likeProducts4);
        tv_potential_add_likeProducts5 = (TextView) findViewById(R.id.tv_potential_add_likeProducts5);
        iv_potential_add_likeProducts6 = (ImageView) findViewById(R.id.iv_potential_add_likeProducts6);
        tv_potential_add_likeProducts6 = (TextView) findViewById(R.id.tv_potential_add_likeProducts6);
        ll_potential_add_likeProducts6 = (LinearLayout) findViewById(R.id.ll_potential_add_likeProducts6);
        iv_potential_add_likeProducts7 = (ImageView) findViewById(R.id.iv_potential_add_likeProducts7);
        tv_potential_add_likeProducts7 = (TextView) findViewById(R.id.tv_potential_add_likeProducts7);
        ll_potential_add_likeProducts7 = (LinearLayout) findViewById(R.id.ll_potential_add_likeProducts7);

        et_potential_add_weChat = (EditText) findViewById(R.id.et_potential_add_weChat);
        et_potential_add_decorationCompany = (EditText) findViewById(R.id.et_potential_add_decorationCompany);
        ll_potential_add_decorationCompany = (LinearLayout) findViewById(R.id.ll_potential_add_decorationCompany);
        iv_potential_add_level1 = (ImageView) findViewById(R.id.iv_potential_add_level1);
        ll_potential_add_level1 = (LinearLayout) findViewById(R.id.ll_potential_add_level1);
        iv_potential_add_level2 = (ImageView) findViewById(R.id.iv_potential_add_level2);
        ll_potential_add_level2 = (LinearLayout) findViewById(R.id.ll_potential_add_level2);
        iv_potential_add_level3 = (ImageView) findViewById(R.id.iv_potential_add_level3);
        ll_potential_add_level3 = (LinearLayout) findViewById(R.id.ll_potential_add_level3);
        iv_potential_add_level4 = (ImageView) findViewById(R.id.iv_potential_add_level4);
        ll_potential_add_level4 = (LinearLayout) findViewById(R.id.ll_potential_add_level4);


        // Every row, both date fields and the submit button share this activity as their listener,
        // and onClick tells them apart by view id. A new clickable view needs both a registration
        // here and a case in onClick.
        ll_potential_add_stage1.setOnClickListener(this);
        ll_potential_add_stage2.setOnClickListener(this);
        ll_potential_add_stage3.setOnClickListener(this);
        ll_potential_add_stage4.setOnClickListener(this);
        ll_potential_add_likeProducts1.setOnClickListener(this);
        ll_potential_add_likeProducts2.setOnClickListener(this);
        ll_potential_add_likeProducts3.setOnClickListener(this);
        ll_potential_add_likeProducts4.setOnClickListener(this);
        ll_potential_add_likeProducts5.setOnClickListener(this);
        ll_potential_add_likeProducts6.setOnClickListener(this);
        ll_potential_add_likeProducts7.setOnClickListener(this);
        ll_potential_add_type1.setOnClickListener(this);
        ll_potential_add_type2.setOnClickListener(this);
        ll_potential_add_type3.setOnClickListener(this);
        tv_potential_add_deliveryTime.setOnClickListener(this);
        tv_potential_add_arrivalTime.setOnClickListener(this);
        tv_potential_add.setOnClickListener(this);
        ll_potential_add_kind1.setOnClickListener(this);
        ll_potential_add_kind2.setOnClickListener(this);
        ll_potential_add_level1.setOnClickListener(this);
        ll_potential_add_level2.setOnClickListener(this);
        ll_potential_add_level3.setOnClickListener(this);
        ll_potential_add_level4.setOnClickListener(this);

        // The creation time is shown to the nearest minute. It is display only: the submit case
        // never reads this label.
        tv_potential_add_time.setText(DateUtils.timeStampToMinute(System.currentTimeMillis()));

    }

    /**
     * This is the single click handler for the form. Each case updates the selection fields and
     * icons of one group, opens a date picker, or validates and submits. Views with no matching
     * case are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Kind 1 resets all product state, relabels slots 1 to 5, hides slots 6 and 7, and
            // hides and empties the 其他 box. The reset is needed because slot strings store
            // kind-specific labels. Without it, a 彩电 checked under kind 2 would stay in
            // likeProducts2 and be sent with a furniture customer.
            case R.id.ll_potential_add_kind1:            //所有产品
                iv_potential_add_kind1.setBackgroundResource(R.drawable.check_red_icon);
                iv_potential_add_kind2.setBackgroundResource(R.drawable.check_white_icon);
                customerType = 1;
                likeProducts1 = "";
                likeProducts2 = "";
                likeProducts3 = "";
                likeProducts4 = "";
                likeProducts5 = "";
                likeProducts6 = "";
                likeProducts7 = "";
                // Cleared together with the strings above so that a later click on a slot checks
                // it instead of toggling it off.
                isPlaying2 = false;
                isPlaying3 = false;
                isPlaying4 = false;
                isPlaying5 = false;
                isPlaying6 = false;
                isPlaying7 = false;

                iv_potential_add_likeProducts1.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_likeProducts2.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_likeProducts3.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_likeProducts4.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_likeProducts5.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_likeProducts6.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_likeProducts7.setBackgroundResource(R.drawable.check_white_icon);


                tv_potential_add_likeProducts1.setText("全部");
                tv_potential_add_likeProducts2.setText("沙发");
                tv_potential_add_likeProducts3.setText("餐桌");
                tv_potential_add_likeProducts4.setText("床");
                tv_potential_add_likeProducts5.setText("其他");
                // INVISIBLE keeps slot 6's space in its row, while GONE removes slot 7 from the
                // layout entirely.
                ll_potential_add_likeProducts6.setVisibility(View.INVISIBLE);
                ll_potential_add_likeProducts7.setVisibility(View.GONE);
                ll_potential_add_others.setVisibility(View.GONE);
                et_potential_add_others.getText().clear();
                break;
            // Kind 2 follows the same reset as kind 1 but shows all seven slots. Here 其他 moves to
            // slot 7 and slot 5 becomes 空调.
            case R.id.ll_potential_add_kind2://所有家电
                iv_potential_add_kind1.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_kind2.setBackgroundResource(R.drawable.check_red_icon);
                customerType = 2;
                likeProducts1 = "";
                likeProducts2 = "";
                likeProducts3 = "";
                likeProducts4 = "";
                likeProducts5 = "";
                likeProducts6 = "";
                likeProducts7 = "";
                isPlaying2 = false;
                isPlaying3 = false;
                isPlaying4 = false;
                isPlaying5 = false;
                isPlaying6 = false;
                isPlaying7 = false;

                iv_potential_add_likeProducts1.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_likeProducts2.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_likeProducts3.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_likeProducts4.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_likeProducts5.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_likeProducts6.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_likeProducts7.setBackgroundResource(R.drawable.check_white_icon);

                tv_potential_add_likeProducts1.setText("全部");
                tv_potential_add_likeProducts2.setText("彩电");
                tv_potential_add_likeProducts3.setText("冰箱");
                tv_potential_add_likeProducts4.setText("洗衣机");
                tv_potential_add_likeProducts5.setText("空调");
                tv_potential_add_likeProducts6.setText("油烟机");
                tv_potential_add_likeProducts7.setText("其他");
                ll_potential_add_likeProducts6.setVisibility(View.VISIBLE);
                ll_potential_add_likeProducts7.setVisibility(View.VISIBLE);
                ll_potential_add_others.setVisibility(View.GONE);
                et_potential_add_others.getText().clear();
                break;
            // The level cases check one icon, uncheck the other three, and store the matching
            // customerLevel. Clicking the checked level again keeps it selected.
            case R.id.ll_potential_add_level1:  //级别
                iv_potential_add_level1.setBackgroundResource(R.drawable.check_red_icon);
                iv_potential_add_level2.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_level3.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_level4.setBackgroundResource(R.drawable.check_white_icon);
                customerLevel = 0;
                break;
            case R.id.ll_potential_add_level2:
                iv_potential_add_level1.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_level2.setBackgroundResource(R.drawable.check_red_icon);
                iv_potential_add_level3.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_level4.setBackgroundResource(R.drawable.check_white_icon);
                customerLevel = 1;
                break;
            case R.id.ll_potential_add_level3:
                iv_potential_add_level1.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_level2.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_level3.setBackgroundResource(R.drawable.check_red_icon);
                iv_potential_add_level4.setBackgroundResource(R.drawable.check_white_icon);
                customerLevel = 2;
                break;
            case R.id.ll_potential_add_level4:
                iv_potential_add_level1.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_level2.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_level3.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_level4.setBackgroundResource(R.drawable.check_red_icon);
                customerLevel = 3;
                break;
            // Selecting 全部 clears slots 2 to 7 and their flags, and closes and empties the 其他 box.
            // Any later click on slots 2 to 7 unchecks 全部 again. If 全部 is the only choice, "全部,"
            // is submitted as "全部" after comma.
            case R.id.ll_potential_add_likeProducts1://全部（感兴趣的产品）
                iv_potential_add_likeProducts1.setBackgroundResource(R.drawable.check_red_icon);
                iv_potential_add_likeProducts2.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_likeProducts3.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_likeProducts4.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_likeProducts5.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_likeProducts6.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_likeProducts7.setBackgroundResource(R.drawable.check_white_icon);
                likeProducts1 = "全部,";
                likeProducts2 = "";
                likeProducts3 = "";
                likeProducts4 = "";
                likeProducts5 = "";
                likeProducts6 = "";
                likeProducts7 = "";

                isPlaying2 = false;
                isPlaying3 = false;
                isPlaying4 = false;
                isPlaying5 = false;
                isPlaying6 = false;
                isPlaying7 = false;
                ll_potential_add_others.setVisibility(View.GONE);
                et_potential_add_others.getText().clear();
                break;
            // Each case for slots 2 to 7 first unchecks 全部 and then toggles its own slot. The
            // label is picked from customerType at click time. That matches the labels on screen
            // because every kind switch clears all slots.
            case R.id.ll_potential_add_likeProducts2://沙发/彩电
                iv_potential_add_likeProducts1.setBackgroundResource(R.drawable.check_white_icon);
                likeProducts1 = "";
                if (isPlaying2) {
                    isPlaying2 = false;
                    iv_potential_add_likeProducts2.setBackgroundResource(R.drawable.check_white_icon);
                    likeProducts2 = "";
                } else {
                    isPlaying2 = true;
                    iv_potential_add_likeProducts2.setBackgroundResource(R.drawable.check_red_icon);
                    // Any customerType other than 1 takes the appliance label. Only 1 and 2 are
                    // ever assigned.
                    if (customerType == 1) {
                        likeProducts2 = "沙发,";
                    } else {
                        likeProducts2 = "彩电,";
                    }
                }
                break;
            case R.id.ll_potential_add_likeProducts3://餐桌/冰箱
                iv_potential_add_likeProducts1.setBackgroundResource(R.drawable.check_white_icon);
                likeProducts1 = "";
                if (isPlaying3) {
                    isPlaying3 = false;
                    iv_potential_add_likeProducts3.setBackgroundResource(R.drawable.check_white_icon);
                    likeProducts3 = "";
                } else {
                    isPlaying3 = true;
                    iv_potential_add_likeProducts3.setBackgroundResource(R.drawable.check_red_icon);
                    if (customerType == 1) {
                        likeProducts3 = "餐桌,";
                    } else {
                        likeProducts3 = "冰箱,";
                    }
                }
                break;
            case R.id.ll_potential_add_likeProducts4://床/洗衣机
                iv_potential_add_likeProducts1.setBackgroundResource(R.drawable.check_white_icon);
                likeProducts1 = "";
                if (isPlaying4) {
                    isPlaying4 = false;
                    iv_potential_add_likeProducts4.setBackgroundResource(R.drawable.check_white_icon);
                    likeProducts4 = "";
                } else {
                    isPlaying4 = true;
                    iv_potential_add_likeProducts4.setBackgroundResource(R.drawable.check_red_icon);
                    if (customerType == 1) {
                        likeProducts4 = "床,";
                    } else {
                        likeProducts4 = "洗衣机,";
                    }
                }
                break;
            // Under kind 1 this slot is 其他: it is stored without a trailing comma, and checking it
            // opens the free-text box. For example, 沙发 plus 其他 joins to "沙发,其他", which comma
            // returns unchanged. Under kind 2 the slot is 空调 and keeps its comma.
            case R.id.ll_potential_add_likeProducts5://其它/空调
                iv_potential_add_likeProducts1.setBackgroundResource(R.drawable.check_white_icon);
                likeProducts1 = "";
                if (isPlaying5) {
                    isPlaying5 = false;
                    iv_potential_add_likeProducts5.setBackgroundResource(R.drawable.check_white_icon);
                    likeProducts5 = "";
                    // The box is hidden only under kind 1, because under kind 2 the box belongs to
                    // slot 7. Hiding does not empty it, and the submit case reads
                    // et_potential_add_others whether or not the box is visible.
                    if (customerType == 1) {
                        ll_potential_add_others.setVisibility(View.GONE);
                    }
                } else {
                    isPlaying5 = true;
                    iv_potential_add_likeProducts5.setBackgroundResource(R.drawable.check_red_icon);
                    if (customerType == 1) {
                        likeProducts5 = "其他";
                        ll_potential_add_others.setVisibility(View.VISIBLE);
                        et_potential_add_others.getText().clear();
                    } else {
                        likeProducts5 = "空调,";
                    }

                }
                break;
            // Slot 6 exists only in the appliance set, so it always stores 油烟机 regardless of
            // customerType.
            case R.id.ll_potential_add_likeProducts6://油烟机
                iv_potential_add_likeProducts1.setBackgroundResource(R.drawable.check_white_icon);
                likeProducts1 = "";
                if (isPlaying6) {
                    isPlaying6 = false;
                    iv_potential_add_likeProducts6.setBackgroundResource(R.drawable.check_white_icon);
                    likeProducts6 = "";
                } else {
                    isPlaying6 = true;
                    iv_potential_add_likeProducts6.setBackgroundResource(R.drawable.check_red_icon);
                    likeProducts6 = "油烟机,";

                }
                break;
            // Slot 7 is the appliance 其他. It is stored without a comma and controls the free-text
            // box the same way slot 5 does under kind 1.
            case R.id.ll_potential_add_likeProducts7://其他
                iv_potential_add_likeProducts1.setBackgroundResource(R.drawable.check_white_icon);
                likeProducts1 = "";
                if (isPlaying7) {
                    isPlaying7 = false;
                    iv_potential_add_likeProducts7.setBackgroundResource(R.drawable.check_white_icon);
                    likeProducts7 = "";
                    ll_potential_add_others.setVisibility(View.GONE);
                } else {
                    isPlaying7 = true;
                    iv_potential_add_likeProducts7.setBackgroundResource(R.drawable.check_red_icon);
                    likeProducts7 = "其他";
                    ll_potential_add_others.setVisibility(View.VISIBLE);
                    et_potential_add_others.getText().clear();
                }
                break;
            //阶段
            case R.id.ll_potential_add_stage1:
                if (isStaging1) {
                    iv_potential_add_stage1.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage2.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage3.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage4.setBackgroundResource(R.drawable.check_white_icon);
                    isStaging1 = false;
                    isStaging2 = false;
                    isStaging3 = false;
                    isStaging4 = false;
                    stage = null;
                } else {
                    iv_potential_add_stage1.setBackgroundResource(R.drawable.check_red_icon);
                    iv_potential_add_stage2.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage3.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage4.setBackgroundResource(R.drawable.check_white_icon);
                    isStaging1 = true;
                    isStaging2 = false;
                    isStaging3 = false;
                    isStaging4 = false;
                    stage = 0;
                }
                break;
            case R.id.ll_potential_add_stage2:
                if (isStaging2) {
                    iv_potential_add_stage2.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage1.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage3.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage4.setBackgroundResource(R.drawable.check_white_icon);
                    isStaging2 = false;
                    isStaging1 = false;
                    isStaging3 = false;
                    isStaging4 = false;
                    stage = null;
                } else {
                    iv_potential_add_stage2.setBackgroundResource(R.drawable.check_red_icon);
                    iv_potential_add_stage1.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage3.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage4.setBackgroundResource(R.drawable.check_white_icon);
                    isStaging2 = true;
                    isStaging1 = false;
                    isStaging3 = false;
                    isStaging4 = false;
                    stage = 1;
                }
                break;
            case R.id.ll_potential_add_stage3:
                if (isStaging3) {
                    iv_potential_add_stage3.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage1.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage2.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage4.setBackgroundResource(R.drawable.check_white_icon);
                    isStaging4 = false;
                    isStaging3 = false;
                    isStaging1 = false;
                    isStaging2 = false;
                    stage = null;
                } else {
                    iv_potential_add_stage3.setBackgroundResource(R.drawable.check_red_icon);
                    iv_potential_add_stage1.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage2.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage4.setBackgroundResource(R.drawable.check_white_icon);
                    isStaging3 = true;
                    isStaging1 = false;
                    isStaging2 = false;
                    isStaging4 = false;
                    stage = 2;
                }
                break;

            case R.id.ll_potential_add_stage4:
                if (isStaging4) {
                    iv_potential_add_stage4.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage3.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage1.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage2.setBackgroundResource(R.drawable.check_white_icon);
                    isStaging3 = false;
                    isStaging1 = false;
                    isStaging2 = false;
                    isStaging4 = false;
                    stage = null;
                } else {
                    iv_potential_add_stage4.setBackgroundResource(R.drawable.check_red_icon);
                    iv_potential_add_stage3.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage1.setBackgroundResource(R.drawable.check_white_icon);
                    iv_potential_add_stage2.setBackgroundResource(R.drawable.check_white_icon);
                    isStaging4 = true;
                    isStaging3 = false;
                    isStaging1 = false;
                    isStaging2 = false;
                    stage = 3;
                }
                break;
            // Type 0 shows the delivered-house panel and the company row. It clears the delivery
            // timestamp, its label and the village name so that values entered under type 1 are
            // not sent. The chosen stage is kept.
            case R.id.ll_potential_add_type1:      //类型
                iv_potential_add_type1.setBackgroundResource(R.drawable.check_red_icon);
                iv_potential_add_type2.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_type3.setBackgroundResource(R.drawable.check_white_icon);
                houseType = 0;
                ll_potential_add_houseType1.setVisibility(View.VISIBLE);
                ll_potential_add_decorationCompany.setVisibility(View.VISIBLE);
                ll_potential_add_houseType2.setVisibility(View.GONE);
                deliveryTimestamp = 0;
                tv_potential_add_deliveryTime.setText("");
                et_potential_add_villageName.getText().clear();
                break;
            // Type 1 shows the undelivered panel and hides the company row. It resets stage with
            // its icons and flags and empties the company text, but keeps any delivery date and
            // village name already entered.
            case R.id.ll_potential_add_type2:
                iv_potential_add_type1.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_type2.setBackgroundResource(R.drawable.check_red_icon);
                iv_potential_add_type3.setBackgroundResource(R.drawable.check_white_icon);
                houseType = 1;
                ll_potential_add_houseType1.setVisibility(View.GONE);
                ll_potential_add_houseType2.setVisibility(View.VISIBLE);
                ll_potential_add_decorationCompany.setVisibility(View.GONE);
                stage = null;
                iv_potential_add_stage1.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_stage2.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_stage3.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_stage4.setBackgroundResource(R.drawable.check_white_icon);
                isStaging1 = false;
                isStaging2 = false;
                isStaging3 = false;
                isStaging4 = false;
                et_potential_add_decorationCompany.getText().clear();
                break;
            // Type 2 hides all three dependent panels and clears every value they hold: the
            // delivery date, village, company and stage.
            case R.id.ll_potential_add_type3:
                iv_potential_add_type1.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_type2.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_type3.setBackgroundResource(R.drawable.check_red_icon);
                houseType = 2;
                ll_potential_add_houseType1.setVisibility(View.GONE);
                ll_potential_add_houseType2.setVisibility(View.GONE);
                ll_potential_add_decorationCompany.setVisibility(View.GONE);
                deliveryTimestamp = 0;
                tv_potential_add_deliveryTime.setText("");
                et_potential_add_villageName.getText().clear();
                et_potential_add_decorationCompany.getText().clear();
                stage = null;
                iv_potential_add_stage1.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_stage2.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_stage3.setBackgroundResource(R.drawable.check_white_icon);
                iv_potential_add_stage4.setBackgroundResource(R.drawable.check_white_icon);
                isStaging1 = false;
                isStaging2 = false;
                isStaging3 = false;
                isStaging4 = false;
                break;
            case R.id.tv_potential_add_deliveryTime:  //交付时间
                // A new picker is built on each click. Its callback sets the label and the
                // timestamp together, converting milliseconds to seconds with integer division, so
                // 1,500,000,000,999 ms becomes 1,500,000,000.
                TimePickerView pvTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tv_potential_add_deliveryTime.setText(DateUtils.ConverToString2(date));
                        deliveryTimestamp = date.getTime() / 1000;
                    }
                }).build();
                pvTime1.setTitleText("请选择交付日期");
                pvTime1.show();
                break;
            case R.id.tv_potential_add_arrivalTime:  //期望到货日期
                // Built the same way as the delivery picker, but it writes the arrival label and
                // arrivalTime instead.
                TimePickerView pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tv_potential_add_arrivalTime.setText(DateUtils.ConverToString2(date));
                        arrivalTime = date.getTime() / 1000;
                    }
                }).build();
                pvTime2.setTitleText("选择期望到货日期");
                pvTime2.show();
                break;
            case R.id.tv_potential_add:  //确认添加
                // All text inputs are read trimmed, so input made only of spaces counts as empty
                // in the checks below.
                String nickName = et_potential_add_nickName.getText().toString().trim();
                String tel = et_potential_add_tel.getText().toString().trim();
                String wechat = et_potential_add_weChat.getText().toString().trim();
                // The slots are concatenated in order, 1 through 7, which fixes the order of
                // labels in the submitted string regardless of the order they were clicked.
                String likeProducts = likeProducts1 + likeProducts2 + likeProducts3 + likeProducts4 + likeProducts5 + likeProducts6 + likeProducts7;
                String other = et_potential_add_others.getText().toString().trim();  //其他产品
                String likeBrands = et_potential_add_interestedBrands.getText().toString().trim();  //感兴趣的品牌
                String budget = et_potential_add_budget.getText().toString().trim();  //预算
                String deliveryTime = tv_potential_add_deliveryTime.getText().toString().trim();  //交付时间
                String villageName = et_potential_add_villageName.getText().toString().trim(); //交付小区
                String decorationCompany = et_potential_add_decorationCompany.getText().toString().trim();


                // The checks run in order, and the first failure shows a toast and returns without
                // calling the presenter. Phone, WeChat, brands, budget, arrival date and company
                // are never checked, and an empty value in any of them is sent as entered.
                if (nickName.isEmpty()) {
                    MyToast.showShortToast("请填写客户姓名");
                    return;
                }
                if(customerLevel < 0){
                    MyToast.showShortToast("请选择客户级别");
                    return;
                }
                if(houseType < 0){
                    MyToast.showShortToast("请选择装修类型");
                    return;
                }
                // The delivery date is checked through its label rather than deliveryTimestamp.
                // The picker callback sets both together and the type cases clear both together,
                // so the two agree.
                if (houseType == 1 && deliveryTime.isEmpty()) {
                    MyToast.showShortToast("请选择小区交付时间");
                    return;
                }
                if (houseType == 1 && villageName.isEmpty()) {
                    MyToast.showShortToast("请填写交付小区名称");
                    return;
                }

                // Because this check rejects an empty string, comma never receives an empty string
                // from this path.
                if (likeProducts.replace(" ","").isEmpty()) {
                    MyToast.showShortToast("请选择你感兴趣的产品");
                    return;
                }
                // The progress dialog opens before the request; hideLoad is the method that
                // dismisses it.
                showProgressDialog("正在添加...");
                // Only the product string passes through comma. stage may be null, and
                // deliveryTimestamp and arrivalTime may be 0 when the matching dates were not
                // picked or were cleared.
                mvpPresenter.addSearchsDemandData(nickName, tel, houseType, stage, deliveryTimestamp, villageName, comma(likeProducts), other, likeBrands, budget, arrivalTime, customerType, decorationCompany, wechat,customerLevel);
                break;
        }
    }

    /**
     * Strips exactly one trailing comma, so "沙发,餐桌," becomes "沙发,餐桌" and "沙发,其他" is returned
     * unchanged. The string must not be empty, because the first character check reads index
     * length - 1. The submit path only calls this after the emptiness check on likeProducts.
     */
    public String comma(String sr) {
        if (sr.charAt(sr.length() - 1) == ',') {
            return sr.substring(0, sr.length() - 1);
        } else {
            return sr;
        }
    }

    @Override
    public void addDataSuccess() {
        // Closes the form after a successful add; the entered data is not kept or returned to the
        // caller.
        finish();
    }

    @Override
    public void showLayoutContent() {
        // Forwards to the base class content state.
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        // Forwards to the base class empty state.
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int code) {
        // Passes the failure code unchanged to the base class handler, commFailResult.
        commFailResult(code);
    }

    @Override
    public void showLoad() {
        // Opens the same kind of progress dialog as the submit case, but with a loading message
        // instead of the adding message.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        // Closes the dialog opened either by showLoad or by the submit case.
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {

    }
}
