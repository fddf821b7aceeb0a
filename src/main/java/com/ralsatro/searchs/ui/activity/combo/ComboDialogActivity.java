/*
 * Displays one product passed in the launching intent as a Serializable extra under
 * "comboProductInfo": its picture, quantity with unit, name and brief. initData must run before
 * initUI because initUI reads the product that initData stores, and tapping the outer layout
 * closes the screen.
 */
package com.ralsatro.searchs.ui.activity.combo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.combo.ComboProductInfo;
import com.ralsatro.searchs.ui.base.BaseActivity;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;

public class ComboDialogActivity extends BaseActivity {
    private ImageView iv_combo_dialog_pic;
    private TextView iv_combo_dialog_num, iv_combo_dialog_name, iv_combo_dialog_detail;
    private LinearLayout ll_combo_dialog_all;
    private ComboProductInfo comboProductInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo_dialog);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundleExtra = this.getIntent().getExtras();
        // The intent must carry extras, because getExtras is used directly.
        comboProductInfo = (ComboProductInfo) bundleExtra.getSerializable("comboProductInfo");
    }

    @Override
    protected void initUI() {
        super.initUI();
        iv_combo_dialog_pic = (ImageView) this.findViewById(R.id.iv_combo_dialog_pic);
        iv_combo_dialog_num = (TextView) this.findViewById(R.id.iv_combo_dialog_num);
        iv_combo_dialog_name = (TextView) this.findViewById(R.id.iv_combo_dialog_name);
        iv_combo_dialog_detail = (TextView) this.findViewById(R.id.iv_combo_dialog_detail);
        ll_combo_dialog_all = (LinearLayout) this.findViewById(R.id.ll_combo_dialog_all);
        // The picture is only sized and loaded when a path exists, and then as a square the width
        // of the screen, so a 1080 px wide screen gives 1080 by 1080.
        if (!TextUtils.isEmpty(comboProductInfo.getProductPic())) {
            //设置图片的宽高
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().widthPixels);
            iv_combo_dialog_pic.setLayoutParams(params);
            ImageLoader.loadOriginImage(ImageUtil.spliceBigImageUrl(comboProductInfo.getProductPic()), iv_combo_dialog_pic, ComboDialogActivity.this);
        }
        // The quantity is shown only when it is positive, otherwise the layout's default text
        // stays.
        if (comboProductInfo.getProductNum() > 0) {

            iv_combo_dialog_num.setText(comboProductInfo.getProductNum() + comboProductInfo.getUnit());
        }
        // The name and the brief must be non-null, because isEmpty is called on them directly.
        if (!comboProductInfo.getProductName().isEmpty()) {

            iv_combo_dialog_name.setText(comboProductInfo.getProductName());
        }
        if (!comboProductInfo.getSkuBrief().isEmpty()) {

            iv_combo_dialog_detail.setText(comboProductInfo.getSkuBrief());
        }
        ll_combo_dialog_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
