/*
 * Lets the user edit a nickname. The text field is prefilled from the "nickName" intent extra. The
 * toolbar's tv_delete view, relabeled as a confirm button, returns the trimmed text to the caller
 * under result code 222, but only once it has at least four characters.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.base.BaseLoadingActivity;
import com.ralsatro.searchs.utils.MyToast;

public class UpdateNickNameActivity extends BaseLoadingActivity {

    private EditText et_nick_name;
    private ImageView iv_nick_delete;
    String nickName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_nickname);
        initUI();
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Without the extra, the field stays empty and nickName stays null.
        if (getIntent().getStringExtra("nickName") != null){
            nickName = getIntent().getStringExtra("nickName");
            et_nick_name.setText(nickName);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("修改昵称", true);
        et_nick_name = findViewById(R.id.et_nick_name);
        iv_nick_delete = findViewById(R.id.iv_nick_delete);
        tv_delete = findViewById(R.id.tv_delete);
        iv_nick_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_nick_name.setText("");
            }
        });
        tv_delete.setText("确定");
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Length is counted after trimming. Example: "ab c " trims to "ab c", 4
                // characters, and is accepted. "abc  " trims to 3 characters, so a toast is shown
                // and the screen stays open.
                if (et_nick_name.getText().toString().trim().length() < 4){
                    MyToast.showShortToast("字数不得少于四个");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("nickName",et_nick_name.getText().toString().trim());
                // The caller has to check for result code 222 rather than RESULT_OK. The new name
                // comes back under the same "nickName" key it was passed in with.
                setResult(222,intent);
                finish();
            }
        });
    }
}
