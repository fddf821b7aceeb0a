/*
 * Displays one brand voucher handed over in the launching intent: its brand name, description, a
 * link to the brand's shop list and a QR code built from the voucher's unique key. initData reads
 * the voucher and must run before initUI, which reads its fields without further checks.
 */
package com.ralsatro.searchs.ui.activity.brandVoucher;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.brandVoucher.MyBrandVoucherData;
import com.ralsatro.searchs.ui.base.BaseLoadingActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.QRCodeUtil;

public class UseBrandVoucherActivity  extends BaseLoadingActivity {

    private TextView tv_use_brandName;
    private TextView tv_use_activity;
    private TextView tv_use_address;
    private ImageView iv_use_qr;


    /**
     * Set from the "voucherData" extra in initData; stays null when the intent has no extras.
     */
    private MyBrandVoucherData brandVoucherData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_brand_voucher);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // The extra must hold a serializable MyBrandVoucherData, or the cast fails.
            brandVoucherData= (MyBrandVoucherData) bundle.getSerializable("voucherData");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("使用品牌抵用券",true);
        tv_use_brandName= (TextView) findViewById(R.id.tv_use_brandName);
        tv_use_activity= (TextView) findViewById(R.id.tv_use_activity);
        tv_use_address= (TextView) findViewById(R.id.tv_use_address);
        iv_use_qr= (ImageView) findViewById(R.id.iv_use_qr);
        tv_use_brandName.setText(""+brandVoucherData.getBrandName());
        tv_use_activity.setText(""+ brandVoucherData.getOrderDescription());
        // The shop link is shown only when the voucher has a non-empty member id string, while the
        // click itself passes the product id.
        if(brandVoucherData.getMemberIdStr() == null || brandVoucherData.getMemberIdStr().isEmpty()) {
            tv_use_address.setVisibility(View.GONE);
        }else {
            tv_use_address.setVisibility(View.VISIBLE);
        }
        tv_use_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toBrandShopList2Activity(UseBrandVoucherActivity.this,brandVoucherData.getProductId());
            }
        });
        // An empty key leaves the image view unset. Otherwise the key is encoded into a QR bitmap
        // with the launcher icon as its logo.
        if(!brandVoucherData.getUniqueKeyString().isEmpty()){
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            Bitmap bitmap=QRCodeUtil.createQRCodeWithLogo(brandVoucherData.getUniqueKeyString(),logo);
            iv_use_qr.setImageBitmap(bitmap);
        }
    }
}
