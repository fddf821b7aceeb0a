/*
 * Shows vrsInfo entries as rows with a picture and a caption, and turns a tap into an action
 * picked by the entry's voucher recharge id. Ids 1, 2 and 3 lead to the phone recharge screen, a
 * WeChat mini program and the electricity recharge screen, and id 4 shows a toast. Each of these
 * acts only while HomeApp.hasLogin is true and otherwise sends the user to third-party login. The
 * two static and private WeChat helpers are used only from the id 2 branch.
 */
package com.ralsatro.searchs.ui.adapter.newHome2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.newHome2.vrsInfo;
import com.ralsatro.searchs.ui.activity.recharge.ElectricityRechargeActivity;
import com.ralsatro.searchs.ui.activity.recharge.PhoneRechargeActivity;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class NewHomeTopAdapter extends RecyclerArrayAdapter<vrsInfo> {

    /**
     * Builds a WeChat API instance, registers the app id, and asks whether WeChat is installed.
     * When it is not, it shows a short toast here, so callers only need to test the returned flag.
     */
    public static boolean isWxAppInstalled(Context context) {

        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WX_APP_ID");
        boolean flag = api.isWXAppInstalled();
        if (!flag) Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        return flag;
    }
    public NewHomeTopAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(parent, R.layout.item_newhome2_top);
    }
    public Context mContext;

    /**
     * Builds a mini program launch request for the release build at the given page path and sends
     * it through a new IWXAPI made from mContext. The value returned by sendReq is not checked.
     */
    private void launchMiniProgram(String miniPath) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGIN_ID"; // 填小程序原始id
        req.path = miniPath;                  ////拉起小程序页面的路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    class CategoryViewHolder extends BaseViewHolder<vrsInfo> {
        private ImageView imagePic;
        private TextView textView;

        public CategoryViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imagePic = $(R.id.iv_new_home2_pic);
            textView = $(R.id.tv_new_home2_content);
        }

        @Override
        public void setData(final vrsInfo data) {
            super.setData(data);
            // The picture string goes to ImageLoader as it is, without an ImageUtil splice. A null
            // or empty picture falls back to the default logo, which also replaces a recycled
            // row's old image.
            if(data.getPic() != null && !TextUtils.isEmpty(data.getPic())){
                ImageLoader.loadOriginImage(data.getPic(), imagePic, getContext());
            }else {
                Glide.with(getContext()).load(R.drawable.logo_default_img).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imagePic);
            }
            // A null or empty content leaves the caption as it was, so a recycled row can keep the
            // previous entry's text.
            if(data.getContent() != null && !data.getContent().isEmpty()){
                textView.setText(data.getContent());
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any id other than 1 to 4 matches no case, and the tap does nothing. Every
                    // branch casts mContext to Activity, so the adapter must be built with an
                    // Activity context or the tap throws ClassCastException.
                    switch (data.getVoucherRechargeId()){
                        case 1:
                            if(HomeApp.hasLogin) ActivityUtil.startActivity((Activity) mContext, PhoneRechargeActivity.class ,null);
                            else IntentUtils.redirectToThirdLogin((Activity) mContext);
                            break;
                        case 2:
                            if(HomeApp.hasLogin) {
                                // When WeChat is missing, isWxAppInstalled has already shown its
                                // toast and no launch is sent. The fixed page path carries a
                                // referral code query parameter.
                                if(isWxAppInstalled(mContext))
                                    launchMiniProgram("/pages/demand/demand?referralCode=21062756");
                            }

                            else IntentUtils.redirectToThirdLogin((Activity) mContext);
                            break;
                        case 3:
                            if(HomeApp.hasLogin) ActivityUtil.startActivity((Activity) mContext, ElectricityRechargeActivity.class ,null);
                            else IntentUtils.redirectToThirdLogin((Activity) mContext);
                            break;
                        case 4:
                            if(HomeApp.hasLogin) MyToast.showShortToast("开发中...");
                            else IntentUtils.redirectToThirdLogin((Activity) mContext);
                            break;
                    }

                }
            });
        }
    }
}
