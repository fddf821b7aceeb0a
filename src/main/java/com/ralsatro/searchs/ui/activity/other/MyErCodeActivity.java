/*
 * Shows a QR code built from a string passed in the intent, with the app launcher icon drawn as
 * its logo. Tapping the outer image closes the screen the same way Back does.
 */
package com.ralsatro.searchs.ui.activity.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.base.BaseLoadingActivity;
import com.ralsatro.searchs.utils.QRCodeUtil;

public class MyErCodeActivity extends BaseLoadingActivity implements View.OnClickListener {
    private String codeString;
    private ImageView iv_all_er_code, iv_code_qr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_er_code);
        // Must run before initUI, which reads codeString.
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // Requires the intent to carry extras with a non-null codeString, because initUI calls
        // isEmpty on it.
        codeString = getIntent().getExtras().getString("codeString");
    }

    @Override
    protected void initUI() {
        super.initUI();
        iv_all_er_code = (ImageView) findViewById(R.id.iv_all_er_code);
        iv_code_qr = (ImageView) findViewById(R.id.iv_code_qr);
        iv_all_er_code.setOnClickListener(this);
        // For an empty string no code is generated and the QR view keeps whatever image the layout
        // gives it.
        if (!codeString.isEmpty()) {
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            Bitmap qrBitmap = QRCodeUtil.createQRCodeWithLogo(codeString, logo);
            iv_code_qr.setImageBitmap(qrBitmap);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the outer image has this listener.
        switch (v.getId()) {
            case R.id.iv_all_er_code:
                onBackPressed();
                break;
        }
    }

}
