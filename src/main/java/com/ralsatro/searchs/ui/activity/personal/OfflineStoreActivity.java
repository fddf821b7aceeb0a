/*
 * Static store info screen with no presenter or network calls. Tapping the phone text starts a
 * call to a number fixed in code. Tapping either location view, a text or an image, hands an
 * address string fixed in code to a map-app chooser.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.base.BaseLoadingActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ChooseMapToThirdUtils;

public class OfflineStoreActivity extends BaseLoadingActivity implements View.OnClickListener{
    private TextView iv_offline_location1;
    private TextView tv_offline_phone;
    private ImageView iv_offline_location2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_store);
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("线下体验店",true);
        iv_offline_location1 = (TextView) findViewById(R.id.iv_offline_location1);
        tv_offline_phone = (TextView) findViewById(R.id.tv_offline_phone);
        iv_offline_location2 = (ImageView) findViewById(R.id.iv_offline_location2);
        tv_offline_phone.setOnClickListener(this);
        iv_offline_location1.setOnClickListener(this);
        iv_offline_location2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_offline_phone://拨打电话
                // The number is fixed in code and passed to AppUtil.intentPhoneCall.
                AppUtil.intentPhoneCall(OfflineStoreActivity.this, "00000000000");
                break;
            case R.id.iv_offline_location1:
            // Both location views share this case and open the same address.
            case R.id.iv_offline_location2:
                ChooseMapToThirdUtils.ChooseMapTothird(OfflineStoreActivity.this,"示例省示例市示例区示例路1号示例家居商城");
                break;
        }
    }
}
