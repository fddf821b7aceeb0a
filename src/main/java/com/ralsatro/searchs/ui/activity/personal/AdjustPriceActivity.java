/*
 * Lets the user enter an owner's mobile number and keeps it formatted as 3-4-4 digit groups while
 * typing. On submit it opens AdjustPriceListActivity with only the digits. The TextWatcher
 * rewrites the field text and moves the cursor, and submit() strips the spaces again and checks
 * for 11 digits. A failed check shows a top toast and opens the soft keyboard after a delay.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.ui.base.BaseLoadingActivity;
import com.ralsatro.searchs.utils.MyToast;

public class AdjustPriceActivity extends BaseLoadingActivity implements View.OnClickListener {
    private EditText et_adjust_phone;
    private TextView tv_adjust_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_price);
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("业主手机号", true);
        initStateLayout();

        et_adjust_phone = (EditText) findViewById(R.id.et_adjust_phone);
        tv_adjust_submit = (TextView) findViewById(R.id.tv_adjust_submit);
        tv_adjust_submit.setOnClickListener(this);
        // Only onTextChanged does any work. It rebuilds the text so that spaces sit only at
        // positions 3 and 8, giving "138 1234 5678".
        et_adjust_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() != 0) {
                    StringBuilder builder = new StringBuilder();
                    // Spaces at other positions are dropped, and a space is inserted ahead of the
                    // character that would land at index 3 or 8, so typing "1381" yields "138 1".
                    for (int i = 0; i < s.length(); i++) {
                        if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            builder.append(s.charAt(i));
                            if ((builder.length() == 4 || builder.length() == 9)) {
                                char tmp = builder.charAt(builder.length() - 1);
                                if (tmp != ' ')
                                    builder.insert(builder.length() - 1, ' ');
                            }
                        }
                    }
                    // setText calls this watcher again, and that second pass finds the text
                    // already formatted, so this equality check is what ends the recursion.
                    if (!builder.toString().equals(s.toString())) {
                        // The cursor goes after the edited character, shifted across a space that
                        // was added or removed. Typing the fourth digit gives start 3 and index 4,
                        // then 5 because builder[3] is a space, so the cursor ends after "138 1".
                        // Deleting the space in "138 1234" gives start 3 and before 1, so index
                        // drops to 3 and the space comes back ahead of the cursor.
                        int index = start + 1;
                        if (start < builder.length() && builder.charAt(start) == ' ') {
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
                        et_adjust_phone.setText(builder.toString());
                        // Clamped so the selection never goes past the end of the new text.
                        et_adjust_phone.setSelection(Math.min(index, builder.length()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps are ignored, so one tap opens at most one list screen.
        if (DoubleClickUtil.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.tv_adjust_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // The spaces come from the formatter, so they are removed before checking for exactly 11
        // digits.
        String phone = et_adjust_phone.getText().toString().replace(" ", "");
        if (phone.isEmpty()) {
            MyToast.showTopToast(this, R.id.layout_content, "请填写业主手机号");
            setEditTextSoft();
        } else if (phone.length() != 11) {
            MyToast.showTopToast(this, R.id.layout_content, "请输入完整的手机号");
            setEditTextSoft();
        } else {
            Intent intent = new Intent(this, AdjustPriceListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void setEditTextSoft() {
        // Runs 2000 ms later on HomeApp's handler and asks the input method to show the keyboard
        // for the phone field.
        HomeApp.getHandler().postDelayed(new Runnable() {

            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) et_adjust_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_adjust_phone, 0);
            }

        }, 2000);
    }
}
