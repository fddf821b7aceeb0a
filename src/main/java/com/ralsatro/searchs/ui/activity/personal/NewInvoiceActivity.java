/*
 * Screen that collects invoice details for one order and passes the finished InvoiceForm to
 * IntentUtils.updateInvoice before closing. onCreate binds the views, then initData reads the
 * serialized "invoice" and "order" extras, and initUI sets the default state: a company heading,
 * ordinary type 2 and detail content 1. Every bound click arrives at onViewClicked. It keeps
 * invoiceType and invoiceDetail in step with the checked boxes through setInvoiceType and
 * setInvoceContent, which make each group act as a single choice. On save, a personal invoice
 * (type 1) is sent without checks, while types 2 and 3 must first pass doValidate, which also
 * copies the trimmed field text used to fill the form.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.utils.ValidateUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.invoice.InvoiceForm;
import com.ralsatro.searchs.entity.order.Order;
import com.ralsatro.searchs.ui.base.SwipeBackActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.flyco.roundview.RoundTextView;
import com.xw.repo.XEditText;

/**
 * 添加发票页面*
 */
public class NewInvoiceActivity extends SwipeBackActivity {

    /**
     * View fields are filled by ButterKnife.bind through NewInvoiceActivity_ViewBinding, so they
     * are null before bind runs in onCreate and again after unbind.
     */
    TextView textOrderId;
    TextView textNeedpayPrice;
    CheckBox textInvoicePersonal;
    CheckBox textInvoiceCompany;
    CheckBox textZpPt;
    CheckBox textZpZy;
    LinearLayout layoutCompanyType;
    LinearLayout layoutPersonal;
    XEditText editDwmc;
    XEditText editNsrsbh;
    XEditText editZcdz;
    XEditText editZcdh;
    XEditText editKhyh;
    XEditText editYhzh;
    LinearLayout layoutInvoiceContent;
    CheckBox checkboxMx;
    CheckBox checkboxFw;
    CheckBox checkboxJiaju;
    CheckBox checkboxRiyong;
    CheckBox checkboxZhuanghuang;
    CheckBox checkboxDengju;
    RoundTextView btnInvoiceSave;
    RoundTextView btnInvoiceCancle;
    LinearLayout itemBuyProduct;
    LinearLayout layoutInvoiceLayout;

    /**
     * Only getTotalAmount is read from the order, for the price text in initUI.
     */
    private Order order;
    private String invoiceHead; //发票抬头
    /**
     * Values set by the handlers are 1 for personal, 2 for ordinary (普票) and 3 for special (专票);
     * setTheRequired and doValidate branch on 2 and 3.
     */
    private int invoiceType=2; //发票类型
    /**
     * Values 1 to 6 match the six content checkboxes, in the order they appear in onViewClicked.
     */
    private int invoiceDetail; //开票内容
    private InvoiceForm invoice; //开票信息
    /**
     * A new form is built on every save click, so nothing from a save that failed validation
     * carries over.
     */
    private InvoiceForm invoiceForm;

    //单位名称
    private String damc;
    //纳税人识别号
    private String nsrsbh;
    //注册地址
    private String zcdz;
    //注册电话
    private String zcdh;
    //开户银行
    private String khyh;
    //银行账号
    private String yhzh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_invoice);
        // Binding must follow setContentView because it looks views up in the inflated layout, and
        // it must come before initUI, which touches the bound views.
        ButterKnife.bind(this);
        // initData must run before initUI, which dereferences order, so the launching intent has
        // to carry an "order" extra.
        initData();
        initUI();
    }

    /**
     * 初始化数据*
     */
    @Override
    protected void initData() {

        Bundle bundle = getIntent().getExtras();
        invoice = (InvoiceForm) bundle.getSerializable("invoice");
        order = (Order) bundle.getSerializable("order");
    }

    /**
     * 初始化UI*
     */
    @Override
    protected void initUI() {
        initToolBar("发票信息", true);

        // The default state matches the company branch of onViewClicked.
        textInvoiceCompany.setChecked(true);
        textInvoicePersonal.setChecked(false);
        //显示公司发票选项
        layoutCompanyType.setVisibility(View.VISIBLE);
        layoutInvoiceContent.setVisibility(View.VISIBLE);
        layoutPersonal.setVisibility(View.GONE);

        // setInvoiceType sets invoiceType to 2 and switches the field hints to optional.
        setInvoiceType(R.id.text_zp_pt);

        //默认选择明细
        invoiceDetail = 1;
        setInvoceContent(R.id.checkbox_mx);
        invoiceHead = "";
        invoiceType =2;

        textOrderId.setVisibility(View.GONE);

        // Concatenation converts the total amount to its String form for display.
        textNeedpayPrice.setText(order.getTotalAmount() + "");

    }



    /**
     * Dispatches on the clicked view's id. Switching to personal hides the company sections but
     * leaves invoiceDetail as it was, and that value is sent on a personal save.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_invoice_personal:    //选择个人发票
                textInvoicePersonal.setChecked(true);
                textInvoiceCompany.setChecked(false);
                //隐藏公司发票选项
                layoutCompanyType.setVisibility(View.GONE);
                layoutInvoiceContent.setVisibility(View.GONE);
                layoutPersonal.setVisibility(View.VISIBLE);
                // For a personal invoice this heading text is what gets sent as the invoice
                // content.
                invoiceHead = "个人";
                invoiceType = 1;
                break;
            case R.id.text_invoice_company:     //选择公司发票
                textInvoiceCompany.setChecked(true);
                textInvoicePersonal.setChecked(false);
                //显示公司发票选项
                layoutCompanyType.setVisibility(View.VISIBLE);
                layoutInvoiceContent.setVisibility(View.VISIBLE);
                layoutPersonal.setVisibility(View.GONE);
                invoiceHead = "";
                // Returning to company always resets to ordinary type 2, even if special was
                // chosen before.
                setInvoiceType(R.id.text_zp_pt);
                break;
            case R.id.text_zp_pt:   //普票
                setInvoiceType(R.id.text_zp_pt);
                break;
            case R.id.text_zp_zy:   //专票
                setInvoiceType(R.id.text_zp_zy);
                break;
            // Each content case sets invoiceDetail, and setInvoceContent then assigns the same
            // value again.
            case R.id.checkbox_mx: //明细
                invoiceDetail = 1;
                setInvoceContent(R.id.checkbox_mx);
                break;
            case R.id.checkbox_fw: //服务费
                invoiceDetail = 2;
                setInvoceContent(R.id.checkbox_fw);
                break;
            case R.id.checkbox_jiaju: //家居
                invoiceDetail = 3;
                setInvoceContent(R.id.checkbox_jiaju);
                break;
            case R.id.checkbox_riyong: //日用品
                invoiceDetail = 4;
                setInvoceContent(R.id.checkbox_riyong);
                break;
            case R.id.checkbox_zhuanghuang: //装潢材料
                invoiceDetail = 5;
                setInvoceContent(R.id.checkbox_zhuanghuang);
                break;
            case R.id.checkbox_dengju: //灯具
                invoiceDetail = 6;
                setInvoceContent(R.id.checkbox_dengju);
                break;
            case R.id.btn_invoice_save: //保存发票信息
                invoiceForm = new InvoiceForm();
                // The personal path skips doValidate and sends only the type, the heading text and
                // the detail. No company fields are set.
                if(invoiceType==1) {
                    invoiceForm.setInvoiceType(invoiceType);
                    invoiceForm.setInvoiceContent(invoiceHead);
                    invoiceForm.setInvoiceDetail(invoiceDetail);
                    IntentUtils.updateInvoice(invoiceForm);
                    finish();
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
                }else if(doValidate()){
                    invoiceForm.setInvoiceType(invoiceType);
                    invoiceForm.setInvoiceDetail(invoiceDetail);
                    invoiceForm.setCustomerInformation(damc);
                    invoiceForm.setInvoiceNo(nsrsbh);
                    invoiceForm.setAddress(zcdz);
                    invoiceForm.setTelephone(zcdh);
                    invoiceForm.setBankAddress(khyh);
                    invoiceForm.setBankAccount(yhzh);
                    IntentUtils.updateInvoice(invoiceForm);
                    // overridePendingTransition is called right after finish so that the slide
                    // animation applies to this exit.
                    finish();
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
                }
                break;
            case R.id.btn_invoice_cancle: //取消
                // Cancel acts like back, so updateInvoice is never called.
                onBackPressed();
                break;
        }
    }

    /**
     * 选择普票/专票*
     */
    private void setInvoiceType(int type) {
        switch (type) {
            case R.id.text_zp_pt:
                textZpPt.setChecked(true);
                textZpZy.setChecked(false);
                invoiceType = 2;

                setTheRequired();
                break;
            case R.id.text_zp_zy:
                textZpPt.setChecked(false);
                textZpZy.setChecked(true);
                invoiceType = 3;

                setTheRequired();
                break;
            default:
                break;
        }
    }

    /**
     * Only the hints change here. doValidate does the real checking, and type 1 leaves the hints
     * as they were.
     */
    private void setTheRequired() {

        if(invoiceType==2){ //普票
            editZcdz.setHint("不必填");
            editZcdh.setHint("不必填");
            editKhyh.setHint("不必填");
            editYhzh.setHint("不必填");
        }else if(invoiceType==3){   //专票
            editZcdz.setHint("必填");
            editZcdh.setHint("必填");
            editKhyh.setHint("必填");
            editYhzh.setHint("必填");
        }
    }

    /**
     * 选择发票内容*
     */
    private void setInvoceContent(int type) {
        // Acts as a radio group: it checks one box and unchecks the other five. For example,
        // checkbox_jiaju leaves only jiaju checked and sets invoiceDetail to 3. An unknown id
        // changes nothing.
        switch (type) {

            case R.id.checkbox_mx:
                checkboxMx.setChecked(true);
                checkboxFw.setChecked(false);
                checkboxJiaju.setChecked(false);
                checkboxRiyong.setChecked(false);
                checkboxZhuanghuang.setChecked(false);
                checkboxDengju.setChecked(false);
                invoiceDetail = 1;
                break;
            case R.id.checkbox_fw:
                checkboxFw.setChecked(true);
                checkboxJiaju.setChecked(false);
                checkboxRiyong.setChecked(false);
                checkboxZhuanghuang.setChecked(false);
                checkboxDengju.setChecked(false);
                checkboxMx.setChecked(false);
                invoiceDetail = 2;
                break;
            case R.id.checkbox_jiaju:
                checkboxJiaju.setChecked(true);
                checkboxFw.setChecked(false);
                checkboxRiyong.setChecked(false);
                checkboxZhuanghuang.setChecked(false);
                checkboxDengju.setChecked(false);
                checkboxMx.setChecked(false);
                invoiceDetail = 3;
                break;
            case R.id.checkbox_riyong:
                checkboxRiyong.setChecked(true);
                checkboxJiaju.setChecked(false);
                checkboxFw.setChecked(false);
                checkboxZhuanghuang.setChecked(false);
                checkboxDengju.setChecked(false);
                checkboxMx.setChecked(false);
                invoiceDetail = 4;
                break;
            case R.id.checkbox_zhuanghuang:
                checkboxZhuanghuang.setChecked(true);
                checkboxRiyong.setChecked(false);
                checkboxJiaju.setChecked(false);
                checkboxFw.setChecked(false);
                checkboxDengju.setChecked(false);
                checkboxMx.setChecked(false);
                invoiceDetail = 5;
                break;
            case R.id.checkbox_dengju:
                checkboxDengju.setChecked(true);
                checkboxZhuanghuang.setChecked(false);
                checkboxRiyong.setChecked(false);
                checkboxJiaju.setChecked(false);
                checkboxFw.setChecked(false);
                checkboxMx.setChecked(false);
                invoiceDetail = 6;
                break;
            default:
                break;
        }

    }

    /**
     * Trims the six inputs into fields, then walks an else-if chain, so at most one message is
     * reported: the first failing rule. For example, with both the company name and the taxpayer
     * number empty, only "请填写单位名称" is shown. Type 3 also requires, in order, address, phone, bank
     * and account. Returns false after showing the toast, and true when no rule failed.
     */
    private boolean doValidate() {

        damc = editDwmc.getText().toString().trim();
        nsrsbh = editNsrsbh.getText().toString().trim();
        zcdz = editZcdz.getText().toString().trim();
        zcdh = editZcdh.getText().toString().trim();
        khyh = editKhyh.getText().toString().trim();
        yhzh = editYhzh.getText().toString().trim();


        StringBuilder message = new StringBuilder();


        if(damc.equals("")){
            message.append("请填写单位名称\n");
        }else if(nsrsbh.equals("")){
            message.append("请填写纳税人识别号\n");
        }else if(invoiceType==3){
            if(zcdz.equals("")){
                message.append("请填写单位注册地址\n");
            }else if(zcdh.equals("")){
                message.append("请填写单位注册电话\n");
            }else if(!ValidateUtil.validatePhone(zcdh)&&!ValidateUtil.validateTel(zcdh)){
                message.append("单位注册电话有误\n");
            }else if(khyh.equals("")){
                message.append("请填写单位开户银行\n");
            }else if(yhzh.equals("")){
                message.append("请填写银行账户\n");
            }
        }
        // A non-empty builder means exactly one rule failed.
        if (!TextUtils.isEmpty(message)) {
            // The substring drops the trailing newline before the toast is shown.
            MyToast.showShortToast(message.substring(0, message.length()-1));
            return false;
        }
        return true;
    }


}
