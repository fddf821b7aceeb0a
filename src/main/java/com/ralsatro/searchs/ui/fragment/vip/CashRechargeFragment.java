/*
 * Shows a wallet balance and sends an amount with a phone number to CashRechargePresenter.
 * onViewCreated binds the views and asks for the balance. The confirm button checks both fields,
 * opens a progress dialog and starts the request. The success callback clears the number and asks
 * for the balance again. The contact button starts its own chain: permission request 113, then a
 * contacts picker started with 114, whose number is stripped of spaces and dashes and written into
 * the phone field, where a watcher shows it in 3-4-4 groups.
 */
package com.ralsatro.searchs.ui.fragment.vip;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.presenter.vip.CashRechargePresenter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.CashRechargeView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class CashRechargeFragment extends BaseLoadFragment<CashRechargePresenter> implements CashRechargeView, View.OnClickListener, PermissionListener {
    private TextView tv_cash_balance;
    private TextView tv_cash_contact;
    private EditText et_cash_phone;
    private EditText et_cash_price;
    private TextView tv_cash_ok;


    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recharge_cash, container, false);
    }

    @Override
    protected CashRechargePresenter createPresenter() {
        return new CashRechargePresenter(this, getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        // The balance is requested here and again after each successful transfer; onRefresh is
        // empty, so nothing else reloads it.
        mvpPresenter.getWalletBalanceData();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        tv_cash_balance= (TextView) view.findViewById(R.id.tv_cash_balance);
        tv_cash_contact = (TextView) view.findViewById(R.id.tv_cash_contact);
        et_cash_phone = (EditText) view.findViewById(R.id.et_cash_phone);
        et_cash_price = (EditText) view.findViewById(R.id.et_cash_price);
        tv_cash_ok = (TextView) view.findViewById(R.id.tv_cash_ok);
        tv_cash_contact.setOnClickListener(this);
        tv_cash_ok.setOnClickListener(this);

        // 手机号按 3-4-4 位以空格分隔显示
        et_cash_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field returns here without formatting, including the setText("")
                // after a successful transfer.
                if (s == null || s.length() == 0) return;
                String str = s.toString();
                str = str.replace(" ", "");
                StringBuilder sb = new StringBuilder();
                // Rebuilds the text from s. Positions 3 and 8, where separators sit in formatted
                // text, are copied as they are, and every other space is dropped. When the builder
                // reaches 4 or 9 characters and the last one is not a space, a space is put before
                // that last character. Typing 1381 gives 138 1, and a ninth character later gives
                // 138 1234 5.
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8) {
                        sb.append(s.charAt(i));
                    } else {
                        if (s.charAt(i) != ' ') {
                            sb.append(s.charAt(i));
                        }
                    }
                    if (sb.length() == 4 || sb.length() == 9) {
                        if (sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // Only a changed result is written back. setText fires this watcher again, and the
                // rebuilt text then equals s, which ends the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // Cursor target for a one-character edit: one past start, moved over an
                    // inserted space when typing (before == 0) and back one when deleting (before
                    // == 1). Typing the 1 of 1381 gives start 3 and index 4. sb.charAt(3) is the
                    // new space, so index becomes 5, just after that digit.
                    int index = start + 1;//是否右移
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    et_cash_phone.setText(sb.toString());
                    // Math.min keeps the selection inside the new text when index runs past its
                    // end.
                    et_cash_phone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cash_contact:
                requestContactPermission();
                break;
            case R.id.tv_cash_ok:
                // Removing the formatter's spaces means 138 1234 5678 is checked and sent as the
                // 11 characters 13812345678.
                String phone = et_cash_phone.getText().toString().replace(" ", "");
                // An empty or wrong-length number also reopens the keyboard on the phone field; an
                // empty amount only shows a toast.
                if (phone.isEmpty()) {
                    MyToast.showShortToast(getActivity(), "请先输入手机号");
                    setEditTextSoft();
                } else if (phone.length()!=11){
                    MyToast.showShortToast(getActivity(), "请输入11位的手机号");
                    setEditTextSoft();
                }else if(et_cash_price.getText().toString().isEmpty()){
                    MyToast.showShortToast(getActivity(), "请填写充值金额!");
                }else{
                    long price;
                    try {
                        // Long.valueOf rejects decimals, letters and values outside the long
                        // range, so input such as 12.5 ends here with a toast and break, before
                        // any dialog or request.
                        price=Long.valueOf(et_cash_price.getText().toString());
                    } catch (NumberFormatException e) {
                        MyToast.showShortToast(getActivity(), "请填写正确的充值金额!");
                        break;
                    }
                    showProgressDialog("充值中...");
                    mvpPresenter.getTransferToExperienceMemberJSON(price,phone);
                }
                break;
        }
    }

    /**
     * 延迟软键盘弹出
     */
    private void setEditTextSoft() {
        // The keyboard request runs 2000 ms later on HomeApp's handler, not at once, and reads
        // et_cash_phone only when it runs.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = (InputMethodManager) et_cash_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(et_cash_phone, 0);
            }
        }, 2000);
    }

    /**
     * 申请联系人读取权限
     */
    private void requestContactPermission() {
        // Request code 113 ties this request to onSucceed, onFailed and the settings-screen return
        // handled in onActivityResult. The rationale listener shows AndPermission's dialog when an
        // explanation is needed.
        AndPermission.with(this)
                .requestCode(113)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        // Once granted, the contacts list opens with code 114, which onActivityResult handles.
        if (requestCode == 113) {
            //从电话簿中选取联系人
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 114);
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 113) {
            MyToast.showShortToast("获取通讯录权限失败");
            // Only a permanent denial leads to the settings dialog. It is opened with 113, so
            // returning from it asks for the permission again.
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                // 用AndPermission默认的提示语。
                AndPermission.defaultSettingDialog(this, 113).show();
            }
        }
    }

    private RationaleListener rationaleListener = new RationaleListener() {

        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {

            AndPermission.rationaleDialog(getActivity(), rationale).show();
        }
    };

    @Override
    public void showLayoutLoad() {
        showLoad();
    }

    @Override
    public void showLayoutEmpty() {
        showEmpty("", "暂无数据");
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLayoutContent() {
    }

    @Override
    public void showLoad() {
        showLoading();
    }

    @Override
    public void hideLoad() {
        // Closes the progress dialog opened when confirm starts a transfer.
        dismissProgressDialog();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Holds the last number read from a picked contact; only onActivityResult writes it.
     */
    private String phone = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //权限判断返回
        if (requestCode == 113) {
            requestContactPermission();
        }else if (requestCode == 114&& resultCode == Activity.RESULT_OK){
            //联系人返回
            Uri uri = data.getData();
            // phone is reset first, so when the cursor is missing or has no row it stays empty.
            // That is the value written below.
            phone = "";
            // managedQuery leaves the cursor's lifecycle to the hosting activity.
            Cursor cursor = getActivity().managedQuery(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                phone = AppUtil.getContactPhone(getActivity(), cursor);
            }
            String number = phone;
            // Spaces and dashes are removed before writing, so 138-1234-5678 becomes 13812345678.
            // setText then runs the watcher, which shows 138 1234 5678.
            if (number != null) {
                number = number.replace(" ", "");
                if (number.contains("-")) {
                    number = number.replace("-", "");
                    et_cash_phone.setText(number);
                } else {
                    et_cash_phone.setText(number);
                }
            }
        }
    }

    @Override
    public void getWalletBalanceSucceed(String balance) {
        tv_cash_balance.setText(balance+"");
    }

    @Override
    public void transferToExperienceMemberSucceed() {
        //充值后重新请求
        mvpPresenter.getWalletBalanceData();
        // Only the number is cleared; the amount stays for the next transfer, and the empty text
        // passes through the watcher's early return.
        et_cash_phone.setText("");
    }
}
