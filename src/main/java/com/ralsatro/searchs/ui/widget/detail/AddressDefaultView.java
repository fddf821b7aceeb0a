/*
 * Shows an order's delivery-address card and an optional identity-document row. setAddressEntity
 * switches between a "no default address" placeholder and the receiver's name, phone and full
 * address. setIdCardData decides whether the identity row shows and how it is styled, and stores
 * the isDetail flag and SubmitData. Tapping that row later passes those stored values to
 * IntentUtils.goToIdCard. setEnableClick only shows or hides the forward arrow.
 */
package com.ralsatro.searchs.ui.widget.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.cart.SubmitData;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.utils.IntentUtils;

public class AddressDefaultView extends RelativeLayout {

    private Context context;
    private LinearLayout itemNoDefault;
    private TextView textNoDefault;
    private LinearLayout itemDefaultAddress;
    private LinearLayout rl_address;//地址
    private TextView textReceiverName;
    private TextView textReceiverPhone;
    private TextView textAddress;
    private ImageView imageForward;
    private AddressEntity addressEntity;

    private LinearLayout ll_idCard;//身份信息
    private TextView tv_cardContent;
    private TextView tv_cardUpdate;
    private TextView tv_cardRight;
    /**
     * Stays null, and isDetail stays false, until setIdCardData runs; the identity row's click
     * listener reads both.
     */
    SubmitData submitData;
    boolean isDetail;

    /**
     * Keeps only the context: it neither inflates the layout nor looks up child views, so every
     * setter below depends on the two-argument constructor having run.
     */
    public AddressDefaultView(Context context) {
        super(context);
        this.context = context;
    }

    public AddressDefaultView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this view must come before the findViewById calls below, which search the
        // inflated children.
        inflater.inflate(R.layout.address_default_layout, this);

        itemNoDefault = (LinearLayout) findViewById(R.id.item_no_default);
        textNoDefault = (TextView) findViewById(R.id.text_no_default);
        itemDefaultAddress = (LinearLayout) findViewById(R.id.item_default_address);
        rl_address=(LinearLayout)findViewById(R.id.rl_address);
        textReceiverName = (TextView) findViewById(R.id.text_receiver_name);
        textReceiverPhone = (TextView) findViewById(R.id.text_receiver_phone);
        textAddress = (TextView) findViewById(R.id.text_address);
        imageForward = (ImageView) findViewById(R.id.image_forward);

        ll_idCard = findViewById(R.id.ll_idCard);
        tv_cardContent = findViewById(R.id.tv_cardContent);
        tv_cardUpdate = findViewById(R.id.tv_cardUpdate);
        tv_cardRight = findViewById(R.id.tv_cardRight);
        // The listener reads isDetail and submitData when the row is tapped, not now, so it always
        // uses whatever setIdCardData stored last.
        ll_idCard.setOnClickListener(new OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             IntentUtils.goToIdCard(context,isDetail,submitData);

                                         }
                                     }

        );

    }

    /**
     * A null entity shows the placeholder text; a non-null one fills the receiver fields. Either
     * way the address block itself is made visible.
     */
    public void setAddressEntity(AddressEntity addressEntity) {
        this.addressEntity = addressEntity;

        rl_address.setVisibility(VISIBLE);
        if (addressEntity == null) {
            itemNoDefault.setVisibility(VISIBLE);
            itemDefaultAddress.setVisibility(GONE);
            textNoDefault.setText(getResources().getString(R.string.no_default_string));
        } else {
            itemNoDefault.setVisibility(GONE);
            itemDefaultAddress.setVisibility(VISIBLE);
            textReceiverName.setText(addressEntity.getReceiverName());
            textReceiverPhone.setText(addressEntity.getMobilePhone());
            // Province, city, area and street are joined after the label with no separators, e.g.
            // "A"+"B"+"C"+"12 Road" gives "ABC12 Road". Per Java string concatenation, a null part
            // appears as the text "null".
            textAddress.setText("地址：" + addressEntity.getProvince() + addressEntity.getCity() + addressEntity.getArea() + addressEntity.getAddress());
        }
    }
    /**
     * Without SubmitData the identity row is hidden. In detail mode it shows only when a document
     * number exists, as read-only "name,number". Otherwise it shows only when
     * getShowUploadIdentity() is 1, and getIsIdentityAll() then picks the not-uploaded or uploaded
     * styling.
     */
    public void setIdCardData(boolean isDetail, Context context, SubmitData submitData) {
        this.submitData = submitData;
        this.isDetail = isDetail;
        if (submitData != null) {
            if (isDetail) {//订单详情

                // Both a null and an empty document number hide the row, so the getter is called
                // again only after the null check passes.
                if (null == submitData.getiCertificatetypeNo() || submitData.getiCertificatetypeNo().isEmpty()) {
                    ll_idCard.setVisibility(GONE);
                } else {
                    Log.d("121","订单详情=submitData.getiCertificatetypeNo()==>length "+submitData.getiCertificatetypeNo().length());
                    ll_idCard.setVisibility(VISIBLE);
                    // The update label is hidden in detail mode, so the row is display-only there.
                    tv_cardUpdate.setVisibility(GONE);
                    tv_cardContent.setTextColor(getResources().getColor(R.color.grey600));
                    tv_cardContent.setText(submitData.getiMemberName() + "," + submitData.getiCertificatetypeNo());
                }

            } else {
                // Any value other than 1, including 0, hides the row.
                if (submitData.getShowUploadIdentity() == 1) {
                    ll_idCard.setVisibility(VISIBLE);
                    // In the not-uploaded case the content text is left as it was; only its colour
                    // and the hidden update label change.
                    if (submitData.getIsIdentityAll() == 0) {//未上传证件
                        tv_cardUpdate.setVisibility(GONE);
                        tv_cardContent.setTextColor(getResources().getColor(R.color.grey700));
                    } else {//已上传证件
                        // Shown as "name,number", with the update label made visible beside it.
                        tv_cardContent.setText(submitData.getiMemberName() + "," + submitData.getiCertificatetypeNo());
                        tv_cardContent.setTextColor(getResources().getColor(R.color.grey600));
                        tv_cardUpdate.setTextColor(getResources().getColor(R.color.grey600));
                        tv_cardUpdate.setVisibility(VISIBLE);
                    }
                } else {
                    ll_idCard.setVisibility(GONE);
                }
            }

        } else {
            Log.d("121","订单详情=3333333333==>");
            ll_idCard.setVisibility(GONE);
        }

    }

    /**
     * Only the arrow's visibility changes; no click listener is added or removed here.
     */
    public void setEnableClick(boolean enableClick) {
        if (!enableClick) {
            imageForward.setVisibility(GONE);
        } else {
            imageForward.setVisibility(VISIBLE);
        }
    }
}
