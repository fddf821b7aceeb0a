/*
 * Shows a two-column grid of VoucherRechargeData items and sends the chosen denomination with an
 * 11-digit phone number to OfflineActivePresenter. getInstance hands in the list. initUI
 * preselects the first item's denomination into kind, and getSelectAdapterData replaces it when
 * another item is chosen. The confirm button sends kind with the space-free number, and
 * getOfflineSucceed clears the number field. Phone entry uses a 3-4-4 formatting watcher and a
 * contacts flow of permission request 113 followed by picker 114.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.ally.VoucherRechargeData;
import com.ralsatro.searchs.presenter.vip.OfflineActivePresenter;
import com.ralsatro.searchs.ui.adapter.ally.TypeSelectListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.OfflineView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

public class OfflineActiveFragment extends BaseLoadFragment<OfflineActivePresenter> implements OfflineView, View.OnClickListener, PermissionListener {
    private RecyclerView recycleView_type;
    private EditText et_active_phone;
    private TextView tv_active_contact, tv_active_ok;
    private TypeSelectListAdapter typeSelectListAdapter;
    /**
     * Starts empty, so a fragment made without getInstance shows an empty grid and leaves kind
     * null.
     */
    private List<VoucherRechargeData> dataList = new ArrayList<>();


    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_active_offline, container, false);
    }

    @Override
    protected OfflineActivePresenter createPresenter() {
        return new OfflineActivePresenter(this, getContext());
    }

    public static OfflineActiveFragment getInstance(List<VoucherRechargeData> dataList) {
        OfflineActiveFragment fragment = new OfflineActiveFragment();
        // The list is assigned directly to the new fragment, and setRecycle later hands this same
        // list to the adapter.
        fragment.dataList = dataList;
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        et_active_phone = (EditText) view.findViewById(R.id.et_active_phone);
        tv_active_contact = (TextView) view.findViewById(R.id.tv_active_contact);
        tv_active_ok = (TextView) view.findViewById(R.id.tv_active_ok);
        recycleView_type = (RecyclerView) view.findViewById(R.id.recycleView_type);
        tv_active_contact.setOnClickListener(this);
        tv_active_ok.setOnClickListener(this);
        // 手机号按 3-4-4 位以空格分隔显示
        et_active_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field is left alone, including the setText("") in getOfflineSucceed.
                if (s == null || s.length() == 0) return;
                String str = s.toString();
                str = str.replace(" ", "");
                StringBuilder sb = new StringBuilder();
                // Deleting the 2 from 138 1234 5678 leaves 138 134 5678. The loop drops the old
                // space at index 7, keeps the 5 at index 8, and splits again to 138 1345 678,
                // moving the second gap one place right.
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
                // The write-back fires this watcher again, and the second pass rebuilds identical
                // text, so it stops here.
                if (!sb.toString().equals(s.toString())) {
                    // For the deletion above, start is 5 and before is 1. sb.charAt(5) is a digit,
                    // so index drops from 6 to 5 and the cursor stays where the 2 was.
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
                    et_active_phone.setText(sb.toString());
                    et_active_phone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // With an empty list kind stays null, and that null is what confirm sends.
        if (dataList.size() > 0) {
            kind = dataList.get(0).getDenomination();
        }

        setRecycle();
    }

    private void setRecycle() {
        // Two columns per row; auto-measure lets the layout manager size the RecyclerView to its
        // rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recycleView_type.setLayoutManager(gridLayoutManager);
        // The adapter receives this fragment along with the list; getSelectAdapterData is the
        // method here that changes kind.
        typeSelectListAdapter = new TypeSelectListAdapter(this, dataList);
        recycleView_type.setAdapter(typeSelectListAdapter);
    }

    /**
     * Denomination sent on confirm; null until initUI or getSelectAdapterData sets it.
     */
    private Integer kind;

    public void getSelectAdapterData(VoucherRechargeData two) {
        // Only the chosen item's denomination is kept, not the item itself.
        kind = two.getDenomination();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_active_contact:
                requestContactPermission();
                break;
            case R.id.tv_active_ok:
                // Only the phone number is checked here; kind is sent as it stands, null included.
                String phone = et_active_phone.getText().toString().replace(" ", "");
                if (phone.isEmpty()) {
                    MyToast.showShortToast(getActivity(), "请先输入手机号");
                    setEditTextSoft();
                } else if (phone.length() != 11) {

                    MyToast.showShortToast(getActivity(), "请输入11位的手机号");
                    setEditTextSoft();
                } else {
                    // The dialog is closed by hideLoad.
                    showProgressDialog("激活中...");
                    mvpPresenter.getActiveSuperManByOfflineJSON(kind, phone);
                }
                break;
        }
    }


    /**
     * 延迟软键盘弹出
     */
    private void setEditTextSoft() {
        // Asks for the keyboard on et_active_phone 2000 ms later through HomeApp's handler instead
        // of at once.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = (InputMethodManager) et_active_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(et_active_phone, 0);
            }
        }, 2000);
    }

    /**
     * 申请联系人读取权限
     */
    private void requestContactPermission() {
        // Code 113 links this request to onSucceed, onFailed and the return from the settings
        // screen in onActivityResult.
        AndPermission.with(this)
                .requestCode(113)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        if (requestCode == 113) {
            //从电话簿中选取联系人
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            // The picker result comes back to onActivityResult under code 114.
            startActivityForResult(intent, 114);
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 113) {
            MyToast.showShortToast("获取通讯录权限失败");
            // The activity, not the fragment, is passed to the denial check and to the settings
            // dialog, which returns under 113.
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                // 用AndPermission默认的提示语。
                AndPermission.defaultSettingDialog(getActivity(), 113).show();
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
    public void getVoucherSucceed() {

    }

    @Override
    public void getOfflineSucceed() {
        // The chosen denomination is kept, so another number can be sent with the same kind.
        et_active_phone.setText("");
    }

    @Override
    public void showLayoutLoad() {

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
        // Closes the progress dialog opened when confirm sends a request.
        dismissProgressDialog();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Last number read from a picked contact; written only in onActivityResult.
     */
    private String phone = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //权限判断返回
        if (requestCode == 113) {
            // Returning from the settings screen asks for the contacts permission again.
            requestContactPermission();
        } else if (requestCode == 114 && resultCode == Activity.RESULT_OK) {
            //联系人返回
            Uri uri = data.getData();
            // phone is cleared first, so with no row nothing is written below.
            phone = null;
            Cursor cursor = getActivity().managedQuery(uri, null, null, null, null);
            // moveToFirst decides between reading the contact's number and leaving phone null.
            if (cursor.moveToFirst()) {
                phone = AppUtil.getContactPhone(getContext(), cursor);
                Log.d("通讯录", "----通讯录---->" + phone);
            }

            String number = phone;
            // Spaces and dashes are removed, and setText then runs the watcher, so 138 1234-5678
            // is shown as 138 1234 5678.
            if (number != null) {
                number = number.replace(" ", "");
                if (number.contains("-")) {
                    number = number.replace("-", "");
                    et_active_phone.setText(number);
                } else {
                    et_active_phone.setText(number);
                }
            }
        }
    }
}
