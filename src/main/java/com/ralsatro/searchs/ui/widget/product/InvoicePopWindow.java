/*
 * Shows a bottom-sheet dialog where the user picks an invoice type (2 for special, 3 for common)
 * and a title kind (1 for person, 2 for unit), edits the title and bank fields, and saves them.
 * The caller constructs it with an activity and a QueryInvoiceData, calls builder() to inflate the
 * layout and create the dialog, then show(). setInvoiceData turns the data into button styles,
 * visible panels and prefilled fields, and finally rebuilds the spinner through setSpinnerView.
 * Clicks change the shared invoiceType/invoiceKind state and report it back through
 * activity.getInvoiceInfo. saveInvoiceData checks the fields for the current type and kind and
 * hands a new QueryInvoiceInfo to activity.updateInvoiceInfo.
 */
package com.ralsatro.searchs.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.invoice.QueryInvoiceData;
import com.ralsatro.searchs.entity.invoice.QueryInvoiceInfo;
import com.ralsatro.searchs.ui.activity.submit.CartSubmitActivity;
import com.ralsatro.searchs.ui.adapter.product.SpinnerAdapter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends View only to get a Context-backed getResources() for drawables and colors; the visible
 * UI is the inflated layout hosted by the Dialog built in builder().
 */
public class InvoicePopWindow extends View implements View.OnClickListener {
    private Context context;
    /**
     * Receives type/kind changes through getInvoiceInfo and the saved result through
     * updateInvoiceInfo.
     */
    private CartSubmitActivity activity;
    /**
     * Assigned only in builder(), so setCancelable, setCanceledOnTouchOutside, show and the close
     * and save paths all need builder() to have run first.
     */
    private Dialog dialog;
    private Display display;
    private LinearLayout ll_invoice_title,ll_invoice_part;
    private TextView tv_invoice_type_common,tv_invoice_type_special;
    private LinearLayout ll_invoice_person,ll_invoice_company;
    private ImageView iv_invoice_closed;
    private TextView tv_invoice_title_person,tv_invoice_title_company,tv_invoice_save;
    private EditText et_invoice_personName,et_invoice_unitName,et_invoice_taxpayer,et_invoice_unitAddress,et_invoice_unitTel,et_invoice_depositBank,et_invoice_bankAccount;
    private Spinner spinner;
    private LinearLayout ll_spinner;
    private TextView tv_add;
    /**
     * Kept in step with the type buttons; setInvoiceData and the type clicks only ever write 2 or
     * 3 here.
     */
    private int invoiceType = 3;//默认普通发票
    /**
     * 1 selects the person panel and 2 the unit panel; setInvoiceData may force it to 2 depending
     * on the account flag.
     */
    private int invoiceKind = 1;
    /**
     * Id of the existing title being edited; null when none is selected, and it is passed as-is to
     * the saved QueryInvoiceInfo.
     */
    private Long invoiceTitleId = null;
    private QueryInvoiceInfo invoiceInfo;
    /**
     * newList backs the spinner adapter and is cleared and refilled in place, so the selection
     * callback's position indexes the same list the adapter shows.
     */
    List<QueryInvoiceInfo> list,newList = new ArrayList<>();
    private List<String> invoiceTypeList= new ArrayList<>();
    private List<QueryInvoiceInfo> invoiceList= new ArrayList<>();
    private QueryInvoiceData invoiceData;

    /**
     * Caches the default Display so builder() can size the sheet to the screen width.
     */
    public InvoicePopWindow(Context context, CartSubmitActivity activity,QueryInvoiceData invoiceData) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.invoiceData = invoiceData;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        this.display = display;
    }

    /**
     * Inflates the layout, creates and positions the dialog, binds every view, then fills them
     * from invoiceData; it returns this so calls can be chained before show().
     */
    public InvoicePopWindow builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_window_invoice, null);
        // Makes the content at least as wide as the display, so the sheet spans the screen instead
        // of wrapping its content.
        view.setMinimumWidth(display.getWidth());

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        //获取Window对象，设置布局显示在底部
        Window window = dialog.getWindow();
        // Gravity BOTTOM|LEFT with x and y of 0 pins the window to the bottom-left corner with no
        // offset.
        window.setGravity(Gravity.BOTTOM|Gravity.LEFT);
        WindowManager.LayoutParams lp = window.getAttributes();
        // ADJUST_NOTHING keeps the keyboard from resizing or panning this window when an EditText
        // gets focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        window.setAttributes(lp);

        // 发票窗口基础数据
        iv_invoice_closed = (ImageView)view.findViewById(R.id.iv_invoice_closed);
        //发票类型
        tv_invoice_type_common = (TextView)view.findViewById(R.id.tv_invoice_type_common);
        tv_invoice_type_special = (TextView)view.findViewById(R.id.tv_invoice_type_special);
        //发票抬头
        tv_invoice_title_person = (TextView)view.findViewById(R.id.tv_invoice_title_person);
        tv_invoice_title_company = (TextView)view.findViewById(R.id.tv_invoice_title_company);
        et_invoice_personName = (EditText)view.findViewById(R.id.et_invoice_personName);

        ll_invoice_person = (LinearLayout)view.findViewById(R.id.ll_invoice_person);

        //单位发票
        et_invoice_unitName = (EditText)view.findViewById(R.id.et_invoice_unitName);
        et_invoice_taxpayer = (EditText)view.findViewById(R.id.et_invoice_taxpayer);
        et_invoice_unitAddress = (EditText)view.findViewById(R.id.et_invoice_unitAddress);
        et_invoice_unitTel = (EditText)view.findViewById(R.id.et_invoice_unitTel);
        et_invoice_depositBank = (EditText)view.findViewById(R.id.et_invoice_depositBank);
        et_invoice_bankAccount = (EditText)view.findViewById(R.id.et_invoice_bankAccount);

        ll_invoice_part = (LinearLayout)view.findViewById(R.id.ll_invoice_part);
        ll_invoice_company = (LinearLayout)view.findViewById(R.id.ll_invoice_company);
        tv_invoice_save = (TextView)view.findViewById(R.id.tv_invoice_save);

        //集团发票
        ll_invoice_title = (LinearLayout)view.findViewById(R.id.ll_invoice_title);
        ll_spinner = (LinearLayout)view.findViewById(R.id.ll_spinner);
        spinner = (Spinner)view.findViewById(R.id.spinner);
        tv_add = (TextView)view.findViewById(R.id.tv_add);
        // Both values are in pixels, so the dropdown's offset and width do not scale with screen
        // density.
        spinner.setDropDownVerticalOffset(95);   //设置弹出窗口距离顶部的位置
        spinner.setDropDownWidth(618);    //DropDownWidth：设置窗口宽度，不设置默认状态是与Spinner一样宽。
        // Must run after every findViewById above, because setInvoiceData writes to all of these
        // views and calls setSpinnerView on the spinner.
        setInvoiceData(invoiceData);

        // 点击事件
        iv_invoice_closed.setOnClickListener(this);
        tv_invoice_title_person.setOnClickListener(this);
        tv_invoice_title_company.setOnClickListener(this);
        tv_invoice_save.setOnClickListener(this);
        // The two type buttons get no listener here; setInvoiceData attaches or removes theirs
        // depending on how many types can be issued.
        tv_add.setOnClickListener(this);

        return this;
    }

    /**
     * Keeps only the entries whose type and kind both match and shows them in the spinner. For
     * example, with entries (type 3, kind 2), (type 2, kind 2) and (type 3, kind 1), a call with
     * kind 2 and type 3 leaves only the first. Choosing an item copies its fields into the unit
     * inputs through setUnitInfo.
     */
    public void setSpinnerView(QueryInvoiceData data,int kind,int type){
        list = data.getInvoice();
        newList.clear();
        for (int i = 0;i<list.size();i++){
            if(list.get(i).getInvoiceType() == type && list.get(i).getInvoiceKind() == kind){
                newList.add(list.get(i));
            }
        }
        SpinnerAdapter adapter=new SpinnerAdapter(context, newList);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the adapter built on newList, so it is in range as long as
                // newList is not changed between the adapter being set and this callback.
                QueryInvoiceInfo info = newList.get(position);
                setUnitInfo(info);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * Public entry for new data; it re-runs all of setInvoiceData, so button styles, panels,
     * fields and the spinner are rebuilt, not merged.
     */
    public void setInvoiceInfo(QueryInvoiceData data){
        setInvoiceData(data);
    }
    /*根据选择的发票title获取发票开户信息*/
    private void setUnitInfo(QueryInvoiceInfo info){
        // Keeping the chosen entry's id means a later save sends that id rather than null.
        invoiceTitleId = info.getInvoiceTitleId();
        et_invoice_unitName.setText(info.getInvoiceTitle());
        // Moves the cursor to the end of the prefilled title; this is skipped when the title is
        // empty.
        if (!info.getInvoiceTitle().isEmpty()) {
            et_invoice_unitName.setSelection(info.getInvoiceTitle().length());
        }
        et_invoice_taxpayer.setText(info.getTaxpayerId());
        et_invoice_unitAddress.setText(info.getRegistrationAddress());
        et_invoice_unitTel.setText(info.getRegistrationTelephone());
        et_invoice_depositBank.setText(info.getOpeningBank());
        et_invoice_bankAccount.setText( info.getBankAccount());
    }
    /**
     * Works in four steps: choose the type buttons from getCanOpenInvoiceType, prefill the fields
     * from the first invoice entry, adjust kind and visibility by the account flag, and rebuild
     * the spinner. A null data object changes nothing.
     */
    private void setInvoiceData(QueryInvoiceData data){
        if(data != null){
            if(data.getCanOpenInvoiceType() != null){
                invoiceTypeList = data.getCanOpenInvoiceType();
                if(invoiceTypeList.size() > 0){
                    //选中可开发票的类型
                    //如果只有一种类型，显示选中样式，且不可点击
                    if(invoiceTypeList.size() == 1){
                        // Entries are compared through toString() to "2" or "3"; any other single
                        // value leaves invoiceType and the type buttons as they were.
                        String invoiceTypeStr = invoiceTypeList.get(0).toString();
                        if(invoiceTypeStr.equals("2")){
                            //专用发票
                            invoiceType = 2;//专用发票
                            // With only one issuable type, both listeners are removed so the shown
                            // choice cannot be changed.
                            tv_invoice_type_common.setOnClickListener(null);
                            tv_invoice_type_special.setOnClickListener(null);

                            tv_invoice_type_special.setBackground(getResources().getDrawable(R.drawable.cb_invoice_checked));
                            tv_invoice_type_special.setTextColor(getResources().getColor(R.color.red650));
                            tv_invoice_type_common.setBackground(getResources().getDrawable(R.drawable.cb_invoice_unchecked));
                            tv_invoice_type_common.setTextColor(getResources().getColor(R.color.grey150));
                            ll_invoice_part.setVisibility(View.VISIBLE);

                        }else if(invoiceTypeStr.equals("3")){
                            //普通发票
                            invoiceType = 3;//普通发票
                            tv_invoice_type_common.setOnClickListener(null);
                            tv_invoice_type_special.setOnClickListener(null);

                            tv_invoice_type_common.setBackground(getResources().getDrawable(R.drawable.cb_invoice_checked));
                            tv_invoice_type_common.setTextColor(getResources().getColor(R.color.red650));
                            tv_invoice_type_special.setBackground(getResources().getDrawable(R.drawable.cb_invoice_unchecked));
                            tv_invoice_type_special.setTextColor(getResources().getColor(R.color.grey150));
                            ll_invoice_part.setVisibility(View.GONE);
                        }
                    }else{
                        //如果有两种类型都可开票，显示选中样式，且可点击
                        tv_invoice_type_common.setOnClickListener(this);
                        tv_invoice_type_special.setOnClickListener(this);
                        if(data.getInvoice().size() > 0) {
                            // When both types are allowed, the preselected type follows the first
                            // stored invoice entry; with no entries, invoiceType keeps its current
                            // value.
                            int invoiceInfoType = data.getInvoice().get(0).getInvoiceType();
                            if(invoiceInfoType == 2){
                                //专用发票
                                invoiceType = 2;//专用发票
                                tv_invoice_type_special.setBackground(getResources().getDrawable(R.drawable.cb_invoice_checked));
                                tv_invoice_type_special.setTextColor(getResources().getColor(R.color.red650));
                                tv_invoice_type_common.setBackground(getResources().getDrawable(R.drawable.cb_invoice_unchecked));
                                tv_invoice_type_common.setTextColor(getResources().getColor(R.color.black_5));
                                ll_invoice_part.setVisibility(View.VISIBLE);
                            }else if(invoiceInfoType == 3){
                                //普通发票
                                invoiceType = 3;//普通发票
                                tv_invoice_type_common.setBackground(getResources().getDrawable(R.drawable.cb_invoice_checked));
                                tv_invoice_type_common.setTextColor(getResources().getColor(R.color.red650));
                                tv_invoice_type_special.setBackground(getResources().getDrawable(R.drawable.cb_invoice_unchecked));
                                tv_invoice_type_special.setTextColor(getResources().getColor(R.color.black_5));
                                ll_invoice_part.setVisibility(View.GONE);
                            }
                        }
                        // Re-syncs the part panel from invoiceType so it is correct even when the
                        // entry list was empty or the first entry had another type.
                        if(invoiceType == 2){
                            ll_invoice_part.setVisibility(View.VISIBLE);
                        }else if(invoiceType == 3){
                            ll_invoice_part.setVisibility(View.GONE);
                        }
                    }
                }
            }
            //设置开票信息
            if(data.getInvoice().size() > 0){
                // Only the first entry prefills the form; kind 1 fills just the person name, while
                // kind 2 also fills every unit and bank field.
                invoiceList = data.getInvoice();
                invoiceTitleId = invoiceList.get(0).getInvoiceTitleId();
                // A first entry whose kind is neither 1 nor 2 sets invoiceTitleId but leaves
                // invoiceKind and the panels unchanged.
                if (invoiceList.get(0).getInvoiceKind() == 1) {
                    //个人
                    et_invoice_personName.setText(invoiceList.get(0).getInvoiceTitle());
                    if (!invoiceList.get(0).getInvoiceTitle().isEmpty()) {
                        et_invoice_personName.setSelection(invoiceList.get(0).getInvoiceTitle().length());
                    }
                    invoiceKind = 1;
                    ll_invoice_person.setVisibility(View.VISIBLE);
                    ll_invoice_company.setVisibility(View.GONE);

                    tv_invoice_title_person.setBackground(getResources().getDrawable(R.drawable.cb_invoice_checked));
                    tv_invoice_title_person.setTextColor(getResources().getColor(R.color.red650));
                    tv_invoice_title_company.setBackground(getResources().getDrawable(R.drawable.cb_invoice_unchecked));
                    tv_invoice_title_company.setTextColor(getResources().getColor(R.color.black_5));

                }else if (invoiceList.get(0).getInvoiceKind() == 2) {
                    //单位
                    et_invoice_unitName.setText(invoiceList.get(0).getInvoiceTitle());
                    if (!invoiceList.get(0).getInvoiceTitle().isEmpty()) {
                        et_invoice_unitName.setSelection(invoiceList.get(0).getInvoiceTitle().length());
                    }
                    invoiceKind = 2;
                    ll_invoice_company.setVisibility(View.VISIBLE);
                    ll_invoice_person.setVisibility(View.GONE);

                    tv_invoice_title_company.setBackground(getResources().getDrawable(R.drawable.cb_invoice_checked));
                    tv_invoice_title_company.setTextColor(getResources().getColor(R.color.red650));
                    tv_invoice_title_person.setBackground(getResources().getDrawable(R.drawable.cb_invoice_unchecked));
                    tv_invoice_title_person.setTextColor(getResources().getColor(R.color.black_5));
                    et_invoice_taxpayer.setText(invoiceList.get(0).getTaxpayerId());
                    et_invoice_unitAddress.setText(invoiceList.get(0).getRegistrationAddress());
                    et_invoice_unitTel.setText(invoiceList.get(0).getRegistrationTelephone());
                    et_invoice_depositBank.setText(invoiceList.get(0).getOpeningBank());
                    et_invoice_bankAccount.setText(invoiceList.get(0).getBankAccount());
                }
            }else{
                // With no stored entries, the id is reset and every input is cleared, so a save
                // sends a null title id.
                invoiceTitleId = null;
                et_invoice_personName.setText("");
                et_invoice_unitName.setText("");
                et_invoice_taxpayer.setText("");
                et_invoice_unitAddress.setText("");
                et_invoice_unitTel.setText("");
                et_invoice_depositBank.setText("");
                et_invoice_bankAccount.setText("");
            }
            // When the account flag is 1, the title row is shown and the kind depends on the type;
            // otherwise the row is hidden and the kind is forced to unit.
            if(AppUtil.getAccount().getIsBlocCommonAccount() == 1){
                ll_invoice_title.setVisibility(View.VISIBLE);
                // For a special invoice under this account, only the unit title is offered, so the
                // kind is forced to 2 and the person button is hidden.
                if(invoiceType == 2){
                    tv_add.setVisibility(View.VISIBLE);
                    tv_invoice_title_person.setVisibility(View.GONE);
                    tv_invoice_title_company.setVisibility(View.VISIBLE);
                    invoiceKind = 2;
                    ll_invoice_company.setVisibility(View.VISIBLE);
                    ll_invoice_person.setVisibility(View.GONE);
                    ll_invoice_part.setVisibility(View.VISIBLE);

                    tv_invoice_title_company.setBackground(getResources().getDrawable(R.drawable.cb_invoice_checked));
                    tv_invoice_title_company.setTextColor(getResources().getColor(R.color.red650));
                    tv_invoice_title_person.setBackground(getResources().getDrawable(R.drawable.cb_invoice_unchecked));
                    tv_invoice_title_person.setTextColor(getResources().getColor(R.color.black_5));

                }else if(invoiceType == 3){
                    tv_invoice_title_person.setVisibility(View.VISIBLE);
                    tv_invoice_title_company.setVisibility(View.VISIBLE);
                }

                // The add button is shown only for unit titles, so it is hidden while the person
                // kind is selected.
                if(invoiceKind == 1){
                    tv_add.setVisibility(View.GONE);
                }else{
                    tv_add.setVisibility(View.VISIBLE);
                }
            }else{
                tv_add.setVisibility(View.VISIBLE);
                ll_invoice_title.setVisibility(View.GONE);
                //个人发票title隐藏
                invoiceKind = 2;//默认单位
                ll_invoice_company.setVisibility(View.VISIBLE);
                ll_invoice_person.setVisibility(View.GONE);
            }
            // Runs after the kind and type are final, so the spinner lists entries matching what
            // the buttons show; for example, a flag other than 1 with type 3 lists only type-3
            // unit entries.
            setSpinnerView(data,invoiceKind,invoiceType);
            Log.d("4", "====1====kind==>" + invoiceKind + ",type====>" + invoiceType);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_invoice_closed:
                dialog.dismiss();
                break;
            case R.id.tv_invoice_type_common:
                //普通发票
                invoiceType = 3;
                activity.getInvoiceInfo(invoiceType,invoiceKind);
                tv_invoice_type_common.setBackground(getResources().getDrawable(R.drawable.cb_invoice_checked));
                tv_invoice_type_common.setTextColor(getResources().getColor(R.color.red650));
                tv_invoice_type_special.setBackground(getResources().getDrawable(R.drawable.cb_invoice_unchecked));
                tv_invoice_type_special.setTextColor(getResources().getColor(R.color.black_5));

                // The part panel is hidden only while the unit kind is selected; with the person
                // kind it is left as it is.
                if(invoiceKind == 2){
                    ll_invoice_part.setVisibility(View.GONE);
                }
                tv_invoice_title_person.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_invoice_type_special:
                //专用发票
                invoiceType = 2;//专用发票
                activity.getInvoiceInfo(invoiceType,invoiceKind);
                tv_invoice_type_special.setBackground(getResources().getDrawable(R.drawable.cb_invoice_checked));
                tv_invoice_type_special.setTextColor(getResources().getColor(R.color.red650));
                tv_invoice_type_common.setBackground(getResources().getDrawable(R.drawable.cb_invoice_unchecked));
                tv_invoice_type_common.setTextColor(getResources().getColor(R.color.black_5));

                if(invoiceKind == 2){
                    ll_invoice_part.setVisibility(View.VISIBLE);
                }

                // Mirrors setInvoiceData: under the account flag 1 a special invoice offers no
                // person title, so the person button is hidden.
                if(AppUtil.getAccount().getIsBlocCommonAccount() == 1){
                    tv_invoice_title_person.setVisibility(View.GONE);
                }else{
                    tv_invoice_title_person.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_invoice_title_person:
                //个人
                invoiceKind = 1;
                activity.getInvoiceInfo(invoiceType,invoiceKind);
                ll_invoice_person.setVisibility(View.VISIBLE);
                ll_invoice_company.setVisibility(View.GONE);

                tv_invoice_title_person.setBackground(getResources().getDrawable(R.drawable.cb_invoice_checked));
                tv_invoice_title_person.setTextColor(getResources().getColor(R.color.red650));
                tv_invoice_title_company.setBackground(getResources().getDrawable(R.drawable.cb_invoice_unchecked));
                tv_invoice_title_company.setTextColor(getResources().getColor(R.color.black_5));

                break;
            case R.id.tv_invoice_title_company:
                //单位
                invoiceKind = 2;
                activity.getInvoiceInfo(invoiceType,invoiceKind);
                ll_invoice_company.setVisibility(View.VISIBLE);
                ll_invoice_person.setVisibility(View.GONE);
                // The unit panel shows the part panel only for special invoices, matching the
                // fields that saveInvoiceData requires for type 2.
                if(invoiceType == 2){
                    ll_invoice_part.setVisibility(View.VISIBLE);
                }else if(invoiceType == 3){
                    ll_invoice_part.setVisibility(View.GONE);
                }
                tv_invoice_title_company.setBackground(getResources().getDrawable(R.drawable.cb_invoice_checked));
                tv_invoice_title_company.setTextColor(getResources().getColor(R.color.red650));
                tv_invoice_title_person.setBackground(getResources().getDrawable(R.drawable.cb_invoice_unchecked));
                tv_invoice_title_person.setTextColor(getResources().getColor(R.color.black_5));

                break;
            case R.id.tv_invoice_save:
                saveInvoiceData();
                break;
            case R.id.tv_add:
                // Drops the selected title id and empties every input, so the next save sends a
                // null id with whatever the user types.
                invoiceTitleId = null;
                et_invoice_personName.setText("");
                et_invoice_unitName.setText("");
                et_invoice_taxpayer.setText("");
                et_invoice_unitAddress.setText("");
                et_invoice_unitTel.setText("");
                et_invoice_depositBank.setText("");
                et_invoice_bankAccount.setText("");
                break;
        }
    }
    /**
     * Reads all inputs, checks the ones the current kind and type require, and on success sends a
     * fresh QueryInvoiceInfo to the activity and closes the dialog. The first failed check shows a
     * toast and leaves the dialog open with nothing sent. A kind or type outside the handled
     * values does nothing.
     */
    private void saveInvoiceData(){
        String personName = et_invoice_personName.getText().toString().trim();
        String unitName = et_invoice_unitName.getText().toString().trim();
        String taxpayer = et_invoice_taxpayer.getText().toString().trim();
        String unitAddress = et_invoice_unitAddress.getText().toString().trim();
        // The phone number has every space removed, not just the ends, so "010 1234 5678" is saved
        // as "01012345678".
        String unitTel = et_invoice_unitTel.getText().toString().replace(" ","");
        String depositBank = et_invoice_depositBank.getText().toString().trim();
        String bankAccount = et_invoice_bankAccount.getText().toString().trim();

        if(invoiceKind == 1){
            //个人
            if(personName.isEmpty()){
                MyToast.showShortToast("请填写“个人”或您的姓名");
            }else{
                invoiceInfo = new QueryInvoiceInfo();
                invoiceInfo.setInvoiceTitle(personName);
                invoiceInfo.setInvoiceType(invoiceType);
                invoiceInfo.setInvoiceTitleId(invoiceTitleId);
                invoiceInfo.setInvoiceKind(invoiceKind);
                activity.updateInvoiceInfo(invoiceInfo);
                dialog.dismiss();
            }
        }else if(invoiceKind == 2){
            //单位
            if(invoiceType == 3){
                //普通发票
                if(unitName.isEmpty()){
                    MyToast.showShortToast("请填写单位名称");
                }else if(taxpayer.isEmpty()){
                    MyToast.showShortToast("请填写纳税人识别号");
                }else{
                    invoiceInfo = new QueryInvoiceInfo();
                    invoiceInfo.setInvoiceTitle(unitName);
                    invoiceInfo.setTaxpayerId(taxpayer);
                    invoiceInfo.setInvoiceType(invoiceType);
                    invoiceInfo.setRegistrationAddress(unitAddress);
                    invoiceInfo.setRegistrationTelephone(unitTel);
                    invoiceInfo.setOpeningBank(depositBank);
                    invoiceInfo.setBankAccount(bankAccount);
                    invoiceInfo.setInvoiceTitleId(invoiceTitleId);
                    invoiceInfo.setInvoiceKind(invoiceKind);
                    activity.updateInvoiceInfo(invoiceInfo);
                    dialog.dismiss();
                }
            }else if(invoiceType == 2){
                //专用发票
                if(unitName.isEmpty()){
                    MyToast.showShortToast("请填写单位名称");
                }else if(taxpayer.isEmpty()){
                    MyToast.showShortToast("请填写纳税人识别号");
                }else if(unitAddress.isEmpty()){
                    MyToast.showShortToast("请填写单位地址");
                }else if(unitTel.isEmpty()){
                    MyToast.showShortToast("请填写单位电话");
                }else if(depositBank.isEmpty()){
                    MyToast.showShortToast("请输入开户银行");
                }else if(bankAccount.isEmpty()){
                    MyToast.showShortToast("请输入银行账号");
                }else{

                    invoiceInfo = new QueryInvoiceInfo();
                    invoiceInfo.setInvoiceTitle(unitName);
                    invoiceInfo.setTaxpayerId(taxpayer);
                    invoiceInfo.setInvoiceType(invoiceType);
                    invoiceInfo.setRegistrationAddress(unitAddress);
                    invoiceInfo.setRegistrationTelephone(unitTel);
                    invoiceInfo.setOpeningBank(depositBank);
                    invoiceInfo.setBankAccount(bankAccount);
                    invoiceInfo.setInvoiceTitleId(invoiceTitleId);
                    invoiceInfo.setInvoiceKind(invoiceKind);
                    activity.updateInvoiceInfo(invoiceInfo);
                    dialog.dismiss();
                }
            }
        }
    }
    /**
     * Like the other dialog setters, it returns this for chaining and needs builder() to have
     * created the dialog first.
     */
    public InvoicePopWindow setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public InvoicePopWindow setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Shows the dialog created by builder(); calling it before builder() finds dialog still null.
     */
    public void show() {
        dialog.show();
    }
}
