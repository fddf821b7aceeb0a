/*
 * Collects static helpers that move the user between the app's screens and broadcast app-wide
 * updates. Each navigation helper builds an explicit Intent, or a Bundle handed to ActivityUtil,
 * filled under string keys that the target activity must read back under the same names. Most
 * helpers then apply the slide_in and slide_out_back animations, and some finish the caller. Each
 * notify helper posts an event object with a fixed integer code, or a type string, to the default
 * EventBus, so subscribers must match those codes exactly. Nothing is stored between calls, and
 * many helpers cast their Context to Activity, so callers must pass an Activity there.
 */
package com.ralsatro.searchs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;

import com.ralsatro.bdsdk.alipay.AlipayToken;
import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.chat.ChatDetailsActivity;
import com.ralsatro.searchs.chat.CurrentChatInfo;
import com.ralsatro.searchs.chat.MessageData;
import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.brandVoucher.BuyBrandVoucherDetailsInfo;
import com.ralsatro.searchs.entity.brandVoucher.MyBrandVoucherData;
import com.ralsatro.searchs.entity.cart.PurchaseProduct;
import com.ralsatro.searchs.entity.cart.SubmitData;
import com.ralsatro.searchs.entity.cash.CashVourchData;
import com.ralsatro.searchs.entity.center.CaseCenterDetailsData;
import com.ralsatro.searchs.entity.combine.PackageItem;
import com.ralsatro.searchs.entity.combine.PackageProductItem;
import com.ralsatro.searchs.entity.combo.ComboProductInfo;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.entity.home.ForumItemData;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.entity.invoice.InvoiceForm;
import com.ralsatro.searchs.entity.member.CityMapInfo;
import com.ralsatro.searchs.entity.mito.CollectionLabelsInfo;
import com.ralsatro.searchs.entity.mito.CollectionsPageInfo;
import com.ralsatro.searchs.entity.mito.MitoInfo;
import com.ralsatro.searchs.entity.newHome.MarketData;
import com.ralsatro.searchs.entity.newHome.SubstationData;
import com.ralsatro.searchs.entity.order.ChatData;
import com.ralsatro.searchs.entity.order.DepponExpressData;
import com.ralsatro.searchs.entity.order.Order;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.order.PayBean;
import com.ralsatro.searchs.entity.order.RuBanItem;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.entity.personal.BasicTypeEntity;
import com.ralsatro.searchs.entity.personal.UserManualsInfo;
import com.ralsatro.searchs.entity.personal.VipRecordData;
import com.ralsatro.searchs.entity.product.MinutiaCombinate;
import com.ralsatro.searchs.entity.product.OfflineWarehouseData;
import com.ralsatro.searchs.entity.product.ProductDetail;
import com.ralsatro.searchs.entity.product.ProductInMembersData;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.entity.warehouse.WareHouse;
import com.ralsatro.searchs.event.AddressEvent;
import com.ralsatro.searchs.event.BasicTypeEvent;
import com.ralsatro.searchs.event.BrandEvent;
import com.ralsatro.searchs.event.CartEvent;
import com.ralsatro.searchs.event.ChatEvent;
import com.ralsatro.searchs.event.CollectEvent;
import com.ralsatro.searchs.event.EvaluateEvent;
import com.ralsatro.searchs.event.ForumDrawEvent;
import com.ralsatro.searchs.event.InvoiceEvent;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.event.MembershipCityEvent;
import com.ralsatro.searchs.event.MessageEvent;
import com.ralsatro.searchs.event.MitoEvent;
import com.ralsatro.searchs.event.MyOrderEvent;
import com.ralsatro.searchs.event.ProductShopEvent;
import com.ralsatro.searchs.event.VoucherEvent;
import com.ralsatro.searchs.event.WalletEvent;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.activity.QRScanActivity;
import com.ralsatro.searchs.ui.activity.advertise.CampaignPageActivity;
import com.ralsatro.searchs.ui.activity.ally.SendRedToFriendActivity;
import com.ralsatro.searchs.ui.activity.brandVoucher.BrandShopList2Activity;
import com.ralsatro.searchs.ui.activity.brandVoucher.BrandShopListActivity;
import com.ralsatro.searchs.ui.activity.brandVoucher.BuyBrandVoucherActivity;
import com.ralsatro.searchs.ui.activity.brandVoucher.BuyBrandVoucherListActivity;
import com.ralsatro.searchs.ui.activity.brandVoucher.UseBrandVoucherActivity;
import com.ralsatro.searchs.ui.activity.building.BuildingDetailActivity;
import com.ralsatro.searchs.ui.activity.building.NewBuildingListActivity;
import com.ralsatro.searchs.ui.activity.cash.FullCutCouponDetailsActivity;
import com.ralsatro.searchs.ui.activity.center.CaseCenterActivity;
import com.ralsatro.searchs.ui.activity.center.CaseCenterDetailsActivity;
import com.ralsatro.searchs.ui.activity.center.CasePicsListActivity;
import com.ralsatro.searchs.ui.activity.center.CaseSpaceDetailsActivity;
import com.ralsatro.searchs.ui.activity.center.DesignerDetailsActivity;
import com.ralsatro.searchs.ui.activity.center.DesignerMoreCaseActivity;
import com.ralsatro.searchs.ui.activity.center.HouseMoreCaseActivity;
import com.ralsatro.searchs.ui.activity.combo.ComboDetailsListActivity;
import com.ralsatro.searchs.ui.activity.combo.ComboDialogActivity;
import com.ralsatro.searchs.ui.activity.coupon.CouponDetailsActivity;
import com.ralsatro.searchs.ui.activity.coupon.IssueVoucherDetailActivity;
import com.ralsatro.searchs.ui.activity.coupon.IssueVouchersActivity;
import com.ralsatro.searchs.ui.activity.coupon.PurchaseVouchersActivity;
import com.ralsatro.searchs.ui.activity.coupon.SelectCouponActivity;
import com.ralsatro.searchs.ui.activity.coupon.SendIssueVoucherDetailsActivity;
import com.ralsatro.searchs.ui.activity.coupon.VoucherActivationActivity;
import com.ralsatro.searchs.ui.activity.home2.AllCountryBuyListActivity;
import com.ralsatro.searchs.ui.activity.home2.CityBuyListActivity;
import com.ralsatro.searchs.ui.activity.login.JointLogin2Activity;
import com.ralsatro.searchs.ui.activity.login.JointLoginActivity;
import com.ralsatro.searchs.ui.activity.login.LoginActivity;
import com.ralsatro.searchs.ui.activity.member.HomeSelectCityActivity;
import com.ralsatro.searchs.ui.activity.member.JointLogin2SelectCityActivity;
import com.ralsatro.searchs.ui.activity.member.JointLoginSelectCityActivity;
import com.ralsatro.searchs.ui.activity.member.MemberCenterActivity;
import com.ralsatro.searchs.ui.activity.member.MembershipDriveActivity;
import com.ralsatro.searchs.ui.activity.member.RegisterSelectCityActivity;
import com.ralsatro.searchs.ui.activity.member.SelectMemberCityActivity;
import com.ralsatro.searchs.ui.activity.mito.MitoAddCollectionActivity;
import com.ralsatro.searchs.ui.activity.mito.MitoCollectionListActivity;
import com.ralsatro.searchs.ui.activity.mito.MitoEditActivity;
import com.ralsatro.searchs.ui.activity.mito.PicturePreviewMito2Activity;
import com.ralsatro.searchs.ui.activity.mito.PicturePreviewMitoActivity;
import com.ralsatro.searchs.ui.activity.order.ApplyReturnActivity;
import com.ralsatro.searchs.ui.activity.order.DepponExpress2Activity;
import com.ralsatro.searchs.ui.activity.order.DepponExpressActivity;
import com.ralsatro.searchs.ui.activity.order.EvaluateActivity;
import com.ralsatro.searchs.ui.activity.order.GoEvaluateActivity;
import com.ralsatro.searchs.ui.activity.order.LogisticsListActivity;
import com.ralsatro.searchs.ui.activity.order.MergeOrderPayActivity;
import com.ralsatro.searchs.ui.activity.order.NewOrderActivity;
import com.ralsatro.searchs.ui.activity.order.OrderDetailActivity;
import com.ralsatro.searchs.ui.activity.order.OrderPayActivity;
import com.ralsatro.searchs.ui.activity.order.OrderReturnListActivity;
import com.ralsatro.searchs.ui.activity.order.PayEntryActivity;
import com.ralsatro.searchs.ui.activity.order.RechargeEntryActivity;
import com.ralsatro.searchs.ui.activity.order.ReturnActivity;
import com.ralsatro.searchs.ui.activity.order.ReturnDetailActivity;
import com.ralsatro.searchs.ui.activity.order.ReturnListActivity;
import com.ralsatro.searchs.ui.activity.order.RuBanHomeActivity;
import com.ralsatro.searchs.ui.activity.order.SalesReturnActivity;
import com.ralsatro.searchs.ui.activity.order.UpdateIdCardDialogActivity;
import com.ralsatro.searchs.ui.activity.other.ContactUsActivity;
import com.ralsatro.searchs.ui.activity.other.JuJiaActivity;
import com.ralsatro.searchs.ui.activity.other.MyErCodeActivity;
import com.ralsatro.searchs.ui.activity.other.NewArrivalActivity;
import com.ralsatro.searchs.ui.activity.other.PicturePreviewActivity;
import com.ralsatro.searchs.ui.activity.other.PromotionActivity;
import com.ralsatro.searchs.ui.activity.other.SearchActivity;
import com.ralsatro.searchs.ui.activity.other.WebView2Activity;
import com.ralsatro.searchs.ui.activity.other.WebViewActivity;
import com.ralsatro.searchs.ui.activity.personal.ActivityDetailsActivity;
import com.ralsatro.searchs.ui.activity.personal.AddressActivity;
import com.ralsatro.searchs.ui.activity.personal.AddressAreaActivity;
import com.ralsatro.searchs.ui.activity.personal.AddressChangeActivity;
import com.ralsatro.searchs.ui.activity.personal.AddressCity2Activity;
import com.ralsatro.searchs.ui.activity.personal.AddressCityActivity;
import com.ralsatro.searchs.ui.activity.personal.AddressProvince2Activity;
import com.ralsatro.searchs.ui.activity.personal.AddressProvinceActivity;
import com.ralsatro.searchs.ui.activity.personal.BasicTypeActivity;
import com.ralsatro.searchs.ui.activity.personal.CollectActivity;
import com.ralsatro.searchs.ui.activity.personal.InstructionsDetailsActivity;
import com.ralsatro.searchs.ui.activity.personal.NewInvoiceActivity;
import com.ralsatro.searchs.ui.activity.personal.NewsDetailsListActivity;
import com.ralsatro.searchs.ui.activity.personal.OfflineActiveActivity;
import com.ralsatro.searchs.ui.activity.personal.ScheduleDetailsListActivity;
import com.ralsatro.searchs.ui.activity.personal.ScheduleOrderDetailActivity;
import com.ralsatro.searchs.ui.activity.personal.VipRecordActivity;
import com.ralsatro.searchs.ui.activity.personal.WelfareIntroduceActivity;
import com.ralsatro.searchs.ui.activity.product.ComplainActivity;
import com.ralsatro.searchs.ui.activity.product.GroupDetailActivity;
import com.ralsatro.searchs.ui.activity.product.GroupListActivity;
import com.ralsatro.searchs.ui.activity.product.NewProductListActivity;
import com.ralsatro.searchs.ui.activity.product.ProductDetailActivity;
import com.ralsatro.searchs.ui.activity.product.ProductListActivity;
import com.ralsatro.searchs.ui.activity.product.ShippingAddressActivity;
import com.ralsatro.searchs.ui.activity.product.ShippingCityActivity;
import com.ralsatro.searchs.ui.activity.product.ShippingProvinceActivity;
import com.ralsatro.searchs.ui.activity.product.StoreAddressListActivity;
import com.ralsatro.searchs.ui.activity.shop.ShopCentreActivity;
import com.ralsatro.searchs.ui.activity.space.SpaceDetailActivity;
import com.ralsatro.searchs.ui.activity.space.SpaceListActivity;
import com.ralsatro.searchs.ui.activity.store.StoreDetailActivity;
import com.ralsatro.searchs.ui.activity.store.StoreListActivity;
import com.ralsatro.searchs.ui.activity.submit.CartSubmitActivity;
import com.ralsatro.searchs.ui.activity.submit.SingleSubmitActivity;
import com.ralsatro.searchs.ui.activity.substation.MarketActivity;
import com.ralsatro.searchs.ui.activity.substation.NewSubstationActivity;
import com.ralsatro.searchs.ui.activity.substation.SubstationActivity;
import com.ralsatro.searchs.ui.activity.useful.AddUsefulExpressionActivity;
import com.ralsatro.searchs.ui.activity.useful.ManageUsefulExpressionActivity;
import com.ralsatro.searchs.ui.activity.wallet.VipPayActivity;
import com.ralsatro.searchs.ui.activity.wallet.WalletActivity;
import com.ralsatro.searchs.ui.activity.wallet.WalletPayActivity;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Has no fields and no instance state, and every member is static, so methods can be called from
 * any screen in any order. A helper that casts its Context argument to Activity throws
 * ClassCastException when given an Application or Service context.
 */
public class IntentUtils {

    /**
     * Starts the system wireless settings screen for a result with request code 0. The calling
     * Activity's onActivityResult gets code 0 when the user comes back. The Context must be an
     * Activity, because startActivityForResult is reached through a cast.
     */
    public static void redirectToNETWORK(Context activity) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        ((Activity) activity).startActivityForResult(intent, 0);
    }

    /**
     * Opens the platform contact picker for a result with request code 114. The caller's
     * onActivityResult must check for 114 and read the picked contact's URI from the returned
     * Intent's data.
     */
    public static void redirectContact(Context activity) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        // The Contacts content URI tells ACTION_PICK which kind of item to pick. Without it, the
        // intent has no data to resolve against.
        intent.setData(ContactsContract.Contacts.CONTENT_URI);
        ((Activity) activity).startActivityForResult(intent, 114);
    }


    /**
     * Passes the query under searchContent, then finishes the caller so that Back skips over it.
     * redirectProductList uses the same key for fromType 3 and 31, so the two screens read the
     * query under one name.
     */
    public static void redirectToSearch(Context context, String searchContent) {
        Intent intent = new Intent(context, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        intent.putExtras(bundle);
        // The caller is finished after the start, and the transition override comes last so it
        // applies to this swap. overridePendingTransition must follow startActivity or finish at
        // once to take effect.
        context.startActivity(intent);
        ((Activity) context).finish();
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends four extras: loadUrl, title, withTitle and fromType. isfinish only decides whether the
     * caller is finished afterwards. For example, redirectByAdvertisingItem case 1 passes
     * withTitle false, fromType 3 and isfinish false, so the ad's page opens with no title flag
     * and the caller stays on the back stack.
     */
    public static void redirectWebView(Context context, String loadUrl, String title, boolean withTitle, int fromType, boolean isfinish) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", loadUrl);
        bundle.putString("title", title);
        bundle.putBoolean("withTitle", withTitle);
        bundle.putInt("fromType", fromType);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // When isfinish is false the caller stays under the new screen. The slide animation is
        // applied in both branches.
        if (isfinish) {
            ((Activity) context).finish();
        }
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Uses the same keys and steps as redirectWebView but targets WebView2Activity. A key renamed
     * in one of the two methods must be renamed in the matching activity only, not in both.
     */
    public static void redirectWebView2(Context context, String loadUrl, String title, boolean withTitle, int fromType, boolean isfinish) {
        Intent intent = new Intent(context, WebView2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", loadUrl);
        bundle.putString("title", title);
        bundle.putBoolean("withTitle", withTitle);
        bundle.putInt("fromType", fromType);
        intent.putExtras(bundle);
        context.startActivity(intent);
        if (isfinish) {
            ((Activity) context).finish();
        }
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * No extras are sent, so the list screen gets a null bundle and must start from its own
     * defaults.
     */
    public static void redirectNewProductList(Context activity) {
        ActivityUtil.startActivity(((Activity) activity), NewProductListActivity.class, null);
    }

    /**
     * productId and fromType are always stored first, then content goes under a key chosen by
     * fromType. For example, fromType 2 with content "15" sends brandId "15", and fromType 5 sends
     * categoryIds. A fromType with no case, such as 6 or 10, stores the keys but starts nothing.
     * wwwType is read only for fromType 4.
     */
    public static void redirectProductList(Context activity, String content, String productId, int fromType, Integer wwwType) {
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        bundle.putInt("fromType", fromType);
        // Every case targets ProductListActivity, and the receiver can tell which key to read from
        // the fromType extra stored above.
        switch (fromType) {
            case 1:

                bundle.putString("categoryId", content);
                ActivityUtil.startActivity2(((Activity) activity), ProductListActivity.class, bundle);

                break;
            case 2:

                bundle.putString("brandId", content);
                ActivityUtil.startActivity2(((Activity) activity), ProductListActivity.class, bundle);

                break;
            case 3:

                // Case 3 and case 31 both send the query under searchContent. Only case 3 goes
                // through ActivityUtil.startActivityWithFinish, while case 31 uses startActivity2
                // like the other cases.
                bundle.putString("searchContent", content);
                ActivityUtil.startActivityWithFinish(((Activity) activity), ProductListActivity.class, bundle);
                break;
            case 4:

                // Bundle.putInt takes a primitive int, so a null wwwType throws
                // NullPointerException here. redirectByAdvertisingItem passes null only together
                // with fromType 31 or 9, so its calls never reach this case.
                bundle.putInt("wwwType", wwwType);
                ActivityUtil.startActivity2(((Activity) activity), ProductListActivity.class, bundle);
                break;
            case 5:

                bundle.putString("categoryIds", content);
                ActivityUtil.startActivity2(((Activity) activity), ProductListActivity.class, bundle);
                break;
            case 7:

                bundle.putString("ctid", content);
                ActivityUtil.startActivity2(((Activity) activity), ProductListActivity.class, bundle);
                break;
            case 8:

                bundle.putString("supplyId", content);
                ActivityUtil.startActivity2(((Activity) activity), ProductListActivity.class, bundle);
                break;
            case 9:

                bundle.putString("brandCenterId", content);
                ActivityUtil.startActivity2(((Activity) activity), ProductListActivity.class, bundle);
                break;
            case 31:

                // Ad items of type 2 arrive here with an empty productId string, as
                // redirectByAdvertisingItem passes "".
                bundle.putString("searchContent", content);
                ActivityUtil.startActivity2(((Activity) activity), ProductListActivity.class, bundle);
                break;
        }
    }

    /**
     * Opens the same BasicTypeActivity as redirectToChoose, but sends couponList instead of type
     * and typeList. No slide animation is applied. The list is cast to Serializable, so it must be
     * an implementation such as ArrayList, or the cast throws ClassCastException.
     */
    public static void redirectToCouponDialog(Activity activity, List<CouponData> list) {
        Intent intent = new Intent(activity, BasicTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("couponList", (Serializable) list);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * The record list travels under vipRecordList. Like other list helpers here, it must be a
     * Serializable List implementation for the cast to pass.
     */
    public static void goToVIPRecord(Activity activity, List<VipRecordData> list) {
        Intent intent = new Intent(activity, VipRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("vipRecordList", (Serializable) list);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * type is sent alongside the list so the chooser knows which field it is filling.
     * notifyChooseType later posts a BasicTypeEvent with a type string and the chosen entity.
     */
    public static void redirectToChoose(Activity activity, String type, List<BasicTypeEntity> list) {
        Intent intent = new Intent(activity, BasicTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putSerializable("typeList", (Serializable) list);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }


    /**
     * Both ids go as longs under productId and minutiaId. redirectByAdvertisingItem case 3 passes
     * -1 as minutiaId when the ad names only a product.
     */
    public static void redirectToProduct(Context context, long productId, long minutiaId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("productId", productId);
        bundle.putLong("minutiaId", minutiaId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * maxNum is sent as an int next to the order and product ids.
     */
    public static void redirectToReturnActivity(Context context, long orderId, long productId, int maxNum) {
        Intent intent = new Intent(context, ReturnActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putLong("productId", productId);
        bundle.putInt("maxNum", maxNum);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * substationType is an Integer but goes through putInt, so a null value throws
     * NullPointerException before any screen opens.
     */
    public static void redirectToMarket(Context context, long categoryTagId, Integer substationType) {
        Intent intent = new Intent(context, MarketActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("categoryTagId", categoryTagId);
        bundle.putInt("substationType", substationType);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends the same extras as redirectToProduct but sets FLAG_ACTIVITY_NEW_TASK. setFlags
     * replaces any flags already on the intent instead of adding to them.
     */
    public static void redirectToProductByUM(Context context, long productId, long minutiaId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("productId", productId);
        bundle.putLong("minutiaId", minutiaId);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The target is CaseCenterDetailsActivity. It gets both the designer id and the design id as
     * longs.
     */
    public static void redirectToCaseDetailList(Context context, long designerId, long modelHomeApartmentDesignId) {
        Intent intent = new Intent(context, CaseCenterDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("designerId", designerId);
        bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The labels object travels whole under labelsInfo. redirectToMitoEdit uses the same key for a
     * different screen.
     */
    public static void redirectToMitoCollectionList(Context context, CollectionLabelsInfo collectionLabelsInfo) {
        Intent intent = new Intent(context, MitoCollectionListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("labelsInfo", collectionLabelsInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends the same labelsInfo extra as redirectToMitoCollectionList, so both target activities
     * must read that one key.
     */
    public static void redirectToMitoEdit(Context context, CollectionLabelsInfo collectionLabelsInfo) {
        Intent intent = new Intent(context, MitoEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("labelsInfo", collectionLabelsInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Only the design id is sent, under modelHomeApartmentDesignId.
     */
    public static void redirectToCasePicsList(Context context, long modelHomeApartmentDesignId) {
        Intent intent = new Intent(context, CasePicsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Same two keys as redirectToCaseDetailList, but sent to DesignerMoreCaseActivity.
     */
    public static void redirectToDesignerMoreCase(Context context, long designerId, long modelHomeApartmentDesignId) {
        Intent intent = new Intent(context, DesignerMoreCaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("designerId", designerId);
        bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * designerId is the only extra.
     */
    public static void redirectToDesignerDetail(Context context, long designerId) {
        Intent intent = new Intent(context, DesignerDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("designerId", designerId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * This overload sends only modelHomeApartmentDesignId to CaseSpaceDetailsActivity. The
     * three-argument overload sends spaceId and type to SpaceDetailActivity.
     */
    public static void redirectToSpace(Context context, long modelHomeApartmentDesignId) {
        Intent intent = new Intent(context, CaseSpaceDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends the apartment id and the design id as two separate longs.
     */
    public static void redirectToHouseMoreCase(Context context, long modelHomeApartmentId, long modelHomeApartmentDesignId) {
        Intent intent = new Intent(context, HouseMoreCaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("modelHomeApartmentId", modelHomeApartmentId);
        bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * productId is the only extra for the complaint screen.
     */
    public static void goToComplainActivity(Context context, long productId) {
        Intent intent = new Intent(context, ComplainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("productId", productId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens BuyBrandVoucherListActivity. toBuyBrandVoucherActivity opens BuyBrandVoucherActivity
     * with one brandVoucherId instead. The supplierId and brandId keys match redirectToShop.
     */
    public static void goToBuyBrandVoucherActivity(Context context, long supplierId, long brandId) {
        Intent intent = new Intent(context, BuyBrandVoucherListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("supplierId", supplierId);
        bundle.putLong("brandId", brandId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Starts with no extras, then applies the slide animation. The Context must be an Activity for
     * the cast.
     */
    public static void redirectToShippingAddress(Context context) {
        context.startActivity(new Intent(context, ShippingAddressActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Hands off to ActivityUtil with a null bundle, so the province screen gets no extras.
     */
    public static void redirectToShippingProvince(final Context context) {
        ActivityUtil.startActivity(((Activity) context), ShippingProvinceActivity.class, null);
    }

    /**
     * Sends the selected province both as an id and as a display string.
     */
    public static void redirectToShippingCity(Activity context, long provinceId, String province) {
        Bundle bundle = new Bundle();
        bundle.putLong("provinceId", provinceId);
        bundle.putString("province", province);
        ActivityUtil.startActivity(context, ShippingCityActivity.class, bundle);
    }

    /**
     * Passes one long under modelHomeApartmentDesignId through ActivityUtil.
     */
    public static void redirectToBuildList(Activity context, long modelHomeApartmentDesignId) {
        Bundle bundle = new Bundle();
        bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        ActivityUtil.startActivity(context, NewBuildingListActivity.class, bundle);
    }

    /**
     * Same single key as redirectToBuildList, but for the space list screen.
     */
    public static void redirectToSpaceList(Activity context, long modelHomeApartmentDesignId) {
        Bundle bundle = new Bundle();
        bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        ActivityUtil.startActivity(context, SpaceListActivity.class, bundle);
    }

    /**
     * This overload and the one-id redirectToSpace open different screens.
     */
    public static void redirectToSpace(Context context, long spaceId, int type) {
        // SpaceDetailActivity reads spaceId and type. Bundle keys are looked up by name, so the
        // order of the two puts does not matter.
        Intent intent = new Intent(context, SpaceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("spaceId", spaceId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The building screen gets only modelHomeApartmentDesignId.
     */
    public static void redirectToBuilding(Context context, long modelHomeApartmentDesignId) {
        Intent intent = new Intent(context, BuildingDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * collectType picks which kind of saved items the screen shows. notifyUpdateCollect posts a
     * CollectEvent with the same kind of int as its code.
     */
    public static void redirectToCollect(Context context, int collectType) {
        Intent intent = new Intent(context, CollectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("collectType", collectType);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * functionType is the only extra the scanner gets.
     */
    public static void redirectQRScan(final Activity activity, int functionType) {
        Bundle bundle = new Bundle();
        bundle.putInt("functionType", functionType);
        ActivityUtil.startActivity(activity, QRScanActivity.class, bundle);
    }

    /**
     * Sends three int flags and voucherId. A missing argument cannot be left out, so callers must
     * pass a value such as 0 for each flag.
     */
    public static void redirectAddressManager(Context context, int fromType, int isSubmitOrder, int switchAddr, long voucherId) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        bundle.putInt("isSubmitOrder", isSubmitOrder);
        bundle.putInt("switchAddr", switchAddr);
        bundle.putLong("voucherId", voucherId);
        ActivityUtil.startActivity(((Activity) context), AddressActivity.class, bundle);
    }

    /**
     * The address entity goes whole under addressEntity, with fromType under its own name.
     */
    public static void redirectAddressChange(Context context, AddressEntity addressEntity, int fromType, int switchAddr) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressEntity", addressEntity);
        bundle.putInt("fromType", fromType);
        bundle.putInt("switchAddr", switchAddr);
        ActivityUtil.startActivity(((Activity) context), AddressChangeActivity.class, bundle);
    }

    /**
     * Here fromType is stored under the key type, not fromType, so AddressProvinceActivity must
     * read type.
     */
    public static void redirectToProvince(final Context context, AddressEntity addressEntity, int fromType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressEntity", addressEntity);
        bundle.putInt("type", fromType);
        ActivityUtil.startActivity(((Activity) context), AddressProvinceActivity.class, bundle);
    }

    /**
     * Sends only the entity. It has no type key, unlike redirectToProvince.
     */
    public static void redirectToProvince2(final Context context, AddressEntity addressEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressEntity", addressEntity);
        ActivityUtil.startActivity(((Activity) context), AddressProvince2Activity.class, bundle);
    }

    /**
     * Like redirectToProvince, fromType goes under the key type.
     */
    public static void redirectToCity(Activity context, AddressEntity addressEntity, int fromType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressEntity", addressEntity);
        bundle.putInt("type", fromType);
        ActivityUtil.startActivity(context, AddressCityActivity.class, bundle);
    }

    /**
     * Sends only the entity, like redirectToProvince2.
     */
    public static void redirectToCity2(Activity context, AddressEntity addressEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressEntity", addressEntity);
        ActivityUtil.startActivity(context, AddressCity2Activity.class, bundle);
    }

    /**
     * The area step gets only the address entity.
     */
    public static void redirectToArea(Activity context, AddressEntity addressEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressEntity", addressEntity);
        ActivityUtil.startActivity(context, AddressAreaActivity.class, bundle);
    }


    /**
     * Both the invoice form and the order travel as Serializable objects.
     */
    public static void redirectInvoice(Context context, InvoiceForm invoice, Order order) {
        Intent intent = new Intent(context, NewInvoiceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("invoice", invoice);
        bundle.putSerializable("order", order);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * No slide animation is applied after this start, unlike most helpers here.
     */
    public static void goToIdCard(final Context context, boolean isDetail, SubmitData submitData) {
        Intent intent = new Intent(context, UpdateIdCardDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDetail", isDetail);
        bundle.putSerializable("submitData", submitData);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts without a transition override and needs no Activity cast, so any Context that can
     * start activities works.
     */
    public static void goToCityBuy(Context activity, long categoryTagId, String categoryTagName) {
        Intent intent = new Intent(activity, CityBuyListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("categoryTagId", categoryTagId);
        bundle.putString("categoryTagName", categoryTagName);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * The market data object travels whole under marketData.
     */
    public static void goToAllCountryBuy(Context activity, MarketData marketData) {
        Intent intent = new Intent(activity, AllCountryBuyListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("marketData", marketData);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * putExtra stores accountType in the intent's extras directly, without a separate Bundle.
     */
    public static void redirectToContactUs(final Context activity, int accountType) {
        Intent intent = new Intent(activity, ContactUsActivity.class);
        intent.putExtra("accountType", accountType);
        activity.startActivity(intent);
    }

    /**
     * The target is LoginActivity, opened through ActivityUtil with no extras.
     */
    public static void redirectToThirdLogin(final Activity activity) {
        ActivityUtil.startActivity(activity, LoginActivity.class, null);
    }

    /**
     * accessToken and openid travel as strings. redirectToJointLogin2 uses the same keys for
     * JointLogin2Activity.
     */
    public static void redirectToJointLogin(Context activity, String accessToken, String openid) {
        Intent intent = new Intent(activity, JointLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("accessToken", accessToken);
        bundle.putString("openid", openid);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * amount is an int and voucherId a long. No animation override follows the start.
     */
    public static void redirectToSendRedToFriend(Context context, int amount, long voucherId) {
        Intent intent = new Intent(context, SendRedToFriendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("amount", amount);
        bundle.putLong("voucherId", voucherId);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    /**
     * Same keys as redirectToJointLogin, but a different target activity.
     */
    public static void redirectToJointLogin2(Context activity, String accessToken, String openid) {
        Intent intent = new Intent(activity, JointLogin2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("accessToken", accessToken);
        bundle.putString("openid", openid);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen with no extras. redirectByAdvertisingItem case 9 calls this.
     */
    public static void redirectToNewArrival(final Activity activity) {
        ActivityUtil.startActivity(activity, NewArrivalActivity.class, null);
    }

    /**
     * redirectByAdvertisingItem case 10 calls this with the context cast to Activity.
     */
    public static void redirectToCampaignPage(final Activity activity) {
        ActivityUtil.startActivity(activity, CampaignPageActivity.class, null);
    }

    /**
     * The media list goes under LocalMediaData with the starting position. The other overload
     * sends imgUrl and isSingle to the same activity.
     */
    public static void redirectPicturePreview(Context context, int position, List<LocalMedia> selectList) {
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("LocalMediaData", (Serializable) selectList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The list goes under selectList. redirectPicturePreviewMito2 uses that key with
     * CollectionsPageInfo items, so each target must expect its own element type.
     */
    public static void redirectPicturePreviewMito(Context context, int position, List<MitoInfo> selectList) {
        Intent intent = new Intent(context, PicturePreviewMitoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("selectList", (Serializable) selectList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts without a slide animation and without casting the Context.
     */
    public static void toComboDetailsList(Context context, long modelHomeApartmentDesignId) {
        Intent intent = new Intent(context, ComboDetailsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Uses the same selectList and position keys as redirectPicturePreviewMito, with a different
     * element type and screen.
     */
    public static void redirectPicturePreviewMito2(Context context, int position, List<CollectionsPageInfo> selectList) {
        Intent intent = new Intent(context, PicturePreviewMito2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("selectList", (Serializable) selectList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * tumallPicId is the only extra for the add-to-collection screen.
     */
    public static void redirectMitoAddCollection(Context context, long tumallPicId) {
        Intent intent = new Intent(context, MitoAddCollectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("tumallPicId", tumallPicId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The key is UserManualsInfo with a capital U. Bundle keys are case-sensitive, so the receiver
     * must use the same spelling.
     */
    public static void ToInstructionsDetails(Context context, UserManualsInfo userManualsInfo) {
        Intent intent = new Intent(context, InstructionsDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserManualsInfo", userManualsInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * This overload sets imgUrl instead of the position and list keys.
     */
    public static void redirectPicturePreview(Context context, String urlString, boolean isSingle) {
        // isSingle travels next to the single image URL.
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", urlString);
        bundle.putBoolean("isSingle", isSingle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Passes productId through ActivityUtil to the store list.
     */
    public static void redirectToStoreList(final Activity activity, long productId) {
        Bundle bundle = new Bundle();
        bundle.putLong("productId", productId);
        ActivityUtil.startActivity(activity, StoreListActivity.class, bundle);
    }

    /**
     * The warehouse object travels whole under wareHouse.
     */
    public static void redirectToStoreDetail(final Activity activity, WareHouse wareHouse) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("wareHouse", wareHouse);
        ActivityUtil.startActivity(activity, StoreDetailActivity.class, bundle);
    }

    /**
     * Stores selectedPosition under orderType. The two-argument overload and redirectToOrderKind
     * use the key type instead, so the order screen must check both keys.
     */
    public static void redirectToOrder(final Activity activity, int selectedPosition, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", selectedPosition);
        bundle.putString("title", title);
        ActivityUtil.startActivity(activity, NewOrderActivity.class, bundle);
    }

    /**
     * Stores selectedPosition under type and sends no title.
     */
    public static void redirectToOrder(final Activity activity, int selectedPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", selectedPosition);
        ActivityUtil.startActivity(activity, NewOrderActivity.class, bundle);
    }

    /**
     * Stores selectedPosition under type and the extra position under position. This gives three
     * extras, where redirectToOrder sends at most two.
     */
    public static void redirectToOrderKind(final Activity activity, int selectedPosition, String title, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", selectedPosition);
        bundle.putInt("position", position);
        bundle.putString("title", title);
        ActivityUtil.startActivity(activity, NewOrderActivity.class, bundle);
    }


    /**
     * Opens the logistics list with no extras.
     */
    public static void redirectToLogisticsListActivity(Activity activity) {
        ActivityUtil.startActivity(activity, LogisticsListActivity.class, null);
    }

    /**
     * Opens the return list with no extras.
     */
    public static void redirectToOrderReturnListActivity(final Activity activity) {
        ActivityUtil.startActivity(activity, OrderReturnListActivity.class, null);
    }

    /**
     * Sends the same type and title keys as redirectToOrderKind. The caller is finished before the
     * slide animation is set.
     */
    public static void redirectToOrderWithFinished(Activity activity, int type, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, NewOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends seven extras: the submit data, the product and the minutia combination as
     * Serializable, plus the minutia id, the install flag and the goods type.
     */
    public static void redirectSingleSubmit(Context context, SubmitData submitData, long productMinutiaId, int needToInstall, int goodType, ProductDetail productDetail, MinutiaCombinate minutiaCombinate) {
        Intent intent = new Intent(context, SingleSubmitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("submitData", submitData);
        bundle.putLong("productMinutiaId", productMinutiaId);
        bundle.putInt("needToInstall", needToInstall);
        bundle.putInt("goodType", goodType);
        bundle.putSerializable("productDetail", productDetail);
        bundle.putSerializable("minutiaCombinate", minutiaCombinate);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The key names are what reach CartSubmitActivity, so a rename must change both sides
     * together.
     */
    public static void redirectCartSubmit(Context context, SubmitData submitData, String orderItemProductIds, ArrayList<ArrayList<CouponData>> vouchersList, int switchAddr, long walletBalance, int hasWallet, int showBuyVouchers, String purchaseOrderIds, CashVourchData cashVourchData, Long modelHomeApartmentDesignId) {
        Intent intent = new Intent(context, CartSubmitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("submitData", submitData);
        bundle.putSerializable("cashVourchData", cashVourchData);
        bundle.putString("orderItemProductIds", orderItemProductIds);
        // The nested ArrayList of coupon lists is Serializable as a whole only when each
        // CouponData in it is Serializable.
        bundle.putSerializable("vouchers", vouchersList);
        bundle.putInt("switchAddr", switchAddr);
        bundle.putLong("walletBalance", walletBalance);
        bundle.putInt("hasWallet", hasWallet);
        bundle.putInt("showBuyVouchers", showBuyVouchers);
        bundle.putString("purchaseOrderIds", purchaseOrderIds);
        // The null check runs before the comparison, so unboxing a null Long cannot throw. For
        // example, 0 or null leaves the key out, and the receiver's lookup then falls back to its
        // default.
        if (modelHomeApartmentDesignId != null && modelHomeApartmentDesignId > 0) {
            bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends purchaseOrderId as a long. redirectOrderDetailWithFinish does the same but also
     * finishes the caller.
     */
    public static void redirectOrderDetail(Context context, long purchaseOrderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("purchaseOrderId", purchaseOrderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The target is ReturnListActivity, keyed by purchaseOrderId.
     */
    public static void redirectOrderReturnList(Context context, long purchaseOrderId) {
        Intent intent = new Intent(context, ReturnListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("purchaseOrderId", purchaseOrderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The string to show goes under codeString.
     */
    public static void toErCodeActivity(Context context, String codeString) {
        Intent intent = new Intent(context, MyErCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("codeString", codeString);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Takes an Activity, so no cast is needed for the animation override.
     * redirectByAdvertisingItem case 11 passes false for both flags.
     */
    public static void toPurchaseVouchers(Activity activity, boolean isFromSubmitOrder, boolean isFromSelectVoucher) {
        Intent intent = new Intent(activity, PurchaseVouchersActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromSubmitOrder", isFromSubmitOrder);
        bundle.putBoolean("isFromSelectVoucher", isFromSelectVoucher);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Uses the same purchaseOrderId key as redirectOrderDetail, but for the schedule detail
     * screen.
     */
    public static void redirectScheduleOrderDetail(Context context, long purchaseOrderId) {
        Intent intent = new Intent(context, ScheduleOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("purchaseOrderId", purchaseOrderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Same extras as redirectOrderDetail. The caller is finished so that Back does not return to
     * it.
     */
    public static void redirectOrderDetailWithFinish(Context context, long purchaseOrderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("purchaseOrderId", purchaseOrderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).finish();
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Swapping type and activityType at a call site changes what OrderPayActivity sees, with no
     * compile error.
     */
    public static void redirectPayOrder(Context context, PayBean payBean, int type, int activityType) {
        // Sends the payment bean plus two ints under type and activityType.
        Intent intent = new Intent(context, OrderPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("payBean", payBean);
        bundle.putInt("type", type);
        bundle.putInt("activityType", activityType);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The package list goes under packageData and must be a Serializable List implementation.
     */
    public static void redirectToGroupList(Context context, List<PackageItem> packageItemList) {
        Intent intent = new Intent(context, GroupListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("packageData", (Serializable) packageItemList);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The product list goes under packageProductItem, singular, though it carries a list.
     */
    public static void redirectToGroupDetail(Context context, List<PackageProductItem> packageProductItemList) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("packageProductItem", (Serializable) packageProductItemList);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * isMergeOrder is stored under isMerge and id under orderId. The caller is finished, so the
     * result screen replaces the payment screen.
     */
    public static void redirectPayEntry(Context context, boolean isSuccess, long id, int activityType, boolean isMergeOrder) {
        Intent intent = new Intent(context, PayEntryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSuccess", isSuccess);
        bundle.putBoolean("isMerge", isMergeOrder);
        bundle.putLong("orderId", id);
        bundle.putInt("activityType", activityType);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).finish();
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The token object travels as Serializable. The caller is finished after the start.
     */
    public static void redirectRechargeEntry(Context context, AlipayToken alipayToken) {
        Intent intent = new Intent(context, RechargeEntryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("alipayToken", alipayToken);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).finish();
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The MainEvent with code 22 is posted before the main screen starts. With EventBus's default
     * posting mode, registered subscribers handle it inside this post call.
     */
    public static void redirectMain(final Context activity) {
        EventBus.getDefault().post(new MainEvent(22, null));
        ActivityUtil.startActivityWithFinish(((Activity) activity), MainSearchActivity.class, null);
    }

    /**
     * The tab position travels under isPersonCenter. The caller is finished after the start.
     */
    public static void redirectMain(final Activity activity, final int position) {
        Intent intent = new Intent(activity, MainSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("isPersonCenter", position);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Posts the same code 22 event as redirectMain but starts no activity and finishes nothing.
     */
    public static void redirectNoFinishMain(Context activity) {
        EventBus.getDefault().post(new MainEvent(22, null));
    }

    /**
     * Code 100 is the only thing sent. Subscribers must match that value.
     */
    public static void notifyUnreadNews() {
        EventBus.getDefault().post(new MainEvent(100, null));
    }

    /**
     * isFromOrder is sent with the order item product id.
     */
    public static void redirectToApplyReturn(final Context context, long orderItemProductId, boolean isFromOrder) {
        Intent intent = new Intent(context, ApplyReturnActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderItemProductId", orderItemProductId);
        bundle.putBoolean("isFromOrder", isFromOrder);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * rejectProductId is the only extra for the return detail screen.
     */
    public static void redirectToReturnDetail(Context context, long rejectProductId) {
        Intent intent = new Intent(context, ReturnDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("rejectProductId", rejectProductId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Starts SalesReturnActivity with no extras.
     */
    public static void redirectToReturn(Context context) {
        context.startActivity(new Intent(context, SalesReturnActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The target is GoEvaluateActivity, given orderItemProductId.
     */
    public static void redirectToCommitEvaluate(Context context, long orderItemProductId) {
        Intent intent = new Intent(context, GoEvaluateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderItemProductId", orderItemProductId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Starts EvaluateActivity with no extras.
     */
    public static void redirectToEvaluate(Context context) {
        context.startActivity(new Intent(context, EvaluateActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The target is MemberCenterActivity, with no extras.
     */
    public static void redirectToVip(Context context) {
        context.startActivity(new Intent(context, MemberCenterActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens the promotion screen with no extras.
     */
    public static void redirectPromotion(Context context) {
        context.startActivity(new Intent(context, PromotionActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * position travels under pos. redirectToJuJiaById uses the same first key with selectId in
     * place of pos.
     */
    public static void redirectToJuJia(Context context, long categoryTagId, int position) {
        Intent intent = new Intent(context, JuJiaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("categoryTagId", categoryTagId);
        bundle.putInt("pos", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * redirectByAdvertisingItem case 7 reaches this helper after splitting the ad's string into
     * the two ids.
     */
    public static void redirectToJuJiaById(Context context, long categoryTagId, long selectId) {
        Intent intent = new Intent(context, JuJiaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("categoryTagId", categoryTagId);
        bundle.putLong("selectId", selectId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends the forum item and its list of home forum items as two separate Serializable extras.
     */
    public static void redirectToSubstationById(Context context, ForumItemData forumItemData, List<HomeForumItem> homeForumItemList) {
        Intent intent = new Intent(context, SubstationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("forumItemData", forumItemData);
        bundle.putSerializable("homeForumItemList", (Serializable) homeForumItemList);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The substation data object travels whole under substationData.
     */
    public static void redirectToNewSubstationById(Context context, SubstationData substationData) {
        Intent intent = new Intent(context, NewSubstationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("substationData", substationData);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * operateSupplierId is stored under supplierId, the same key goToBuyBrandVoucherActivity uses.
     * redirectByAdvertisingItem case 5 calls this helper.
     */
    public static void redirectToShop(final Activity activity, long operateSupplierId, long brandId) {
        Bundle bundle = new Bundle();
        bundle.putLong("supplierId", operateSupplierId);
        bundle.putLong("brandId", brandId);
        ActivityUtil.startActivity(activity, ShopCentreActivity.class, bundle);
    }

    /**
     * Opens the membership screen with no extras.
     */
    public static void toMembershipDrive(Context context) {
        context.startActivity(new Intent(context, MembershipDriveActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The map is cast to Serializable, so it must be an implementation such as HashMap, or the
     * cast throws ClassCastException.
     */
    public static void toSelectMemberCity(Context context, Map<String, List<CityMapInfo>> cityMap) {
        Intent intent = new Intent(context, SelectMemberCityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("city", (Serializable) cityMap);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * HomeSelectCityActivity gets the current city as a string under city. The three next helpers
     * send the same key to other city pickers.
     */
    public static void toHomeSelectCity(Context context, String city) {
        Intent intent = new Intent(context, HomeSelectCityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Same city key as toHomeSelectCity, sent to the registration city picker.
     */
    public static void toRegisterSelectCity(Context context, String city) {
        Intent intent = new Intent(context, RegisterSelectCityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Same city key, sent to the city picker for JointLoginActivity's flow.
     */
    public static void toJointLoginSelectCity(Context context, String city) {
        Intent intent = new Intent(context, JointLoginSelectCityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Same city key, sent to JointLogin2SelectCityActivity.
     */
    public static void toJoint2LoginSelectCity(Context context, String city) {
        Intent intent = new Intent(context, JointLogin2SelectCityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Takes an Activity, so the animation override needs no cast.
     */
    public static void toDepponExpress(final Activity activity, DepponExpressData depponData) {
        Intent intent = new Intent(activity, DepponExpressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("depponData", depponData);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Starts with no animation override. The combo info goes under comboProductInfo.
     */
    public static void toComboDialog(Context context, ComboProductInfo comboProductInfo) {
        Intent intent = new Intent(context, ComboDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("comboProductInfo", comboProductInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Sends purchaseOrderId as a long to DepponExpress2Activity, unlike toDepponExpress, which
     * sends a whole data object.
     */
    public static void toDepponExpress2(Context context, long purchaseOrderId) {
        Intent intent = new Intent(context, DepponExpress2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("purchaseOrderId", purchaseOrderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The item list goes under ruBanHome and must be a Serializable List implementation.
     */
    public static void toRuBanActivity(final Activity activity, List<RuBanItem> ruBanItemList) {
        Intent intent = new Intent(activity, RuBanHomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ruBanHome", (Serializable) ruBanItemList);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * from is an int that tells the pay screen where it was opened from. The two boolean flags
     * match those of toPurchaseVouchers.
     */
    public static void toWalletPayWay(Activity activity, int from, YakoolCoinOrderBean yakoolCoinOrderBean, boolean isFromSubmitOrder, boolean isFromSelectVoucher) {
        Intent intent = new Intent(activity, WalletPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("yakoolCoinOrderBean", yakoolCoinOrderBean);
        bundle.putInt("from", from);
        bundle.putBoolean("isFromSubmitOrder", isFromSubmitOrder);
        bundle.putBoolean("isFromSelectVoucher", isFromSelectVoucher);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * This overload puts the coin order bean under yakoolCoinOrderBean. The other two overloads
     * use their own keys, so VipPayActivity can tell which one ran by which key is present.
     */
    public static void toVIPPayWay(Activity activity, YakoolCoinOrderBean yakoolCoinOrderBean) {
        Intent intent = new Intent(activity, VipPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("yakoolCoinOrderBean", yakoolCoinOrderBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Stores the brand voucher details under buyBrandVoucherDetailsInfo.
     */
    public static void toVIPPayWay(Activity activity, BuyBrandVoucherDetailsInfo buyBrandVoucherDetailsInfo) {
        Intent intent = new Intent(activity, VipPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("buyBrandVoucherDetailsInfo", buyBrandVoucherDetailsInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Stores the owned voucher under myBrandVoucherData. It takes a Context and casts it for the
     * animation.
     */
    public static void toVIPPayWay(Context activity, MyBrandVoucherData myBrandVoucherData) {
        Intent intent = new Intent(activity, VipPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("myBrandVoucherData", myBrandVoucherData);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        ((Activity) activity).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends activatorId and voucherId as longs to CouponDetailsActivity.
     */
    public static void toCouponDetails(Context activity, long activatorId, long voucherId) {
        Intent intent = new Intent(activity, CouponDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("activatorId", activatorId);
        bundle.putLong("voucherId", voucherId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        ((Activity) activity).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * cashCouponId is stored under voucherId, the same key toCouponDetails uses, so
     * FullCutCouponDetailsActivity must read voucherId.
     */
    public static void toCashCouponDetails(Context activity, long activatorId, long cashCouponId) {
        Intent intent = new Intent(activity, FullCutCouponDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("activatorId", activatorId);
        bundle.putLong("voucherId", cashCouponId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        ((Activity) activity).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * voucherId is the only extra for the activation screen.
     */
    public static void toVoucherActivationActivity(Context activity, long voucherId) {
        Intent intent = new Intent(activity, VoucherActivationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("voucherId", voucherId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        ((Activity) activity).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The target is OfflineActiveActivity, keyed by voucherId.
     */
    public static void toVipActivationActivity(Context activity, long voucherId) {
        Intent intent = new Intent(activity, OfflineActiveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("voucherId", voucherId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        ((Activity) activity).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends a single brandVoucherId, unlike goToBuyBrandVoucherActivity, which sends supplier and
     * brand ids.
     */
    public static void toBuyBrandVoucherActivity(Context activity, long brandVoucherId) {
        Intent intent = new Intent(activity, BuyBrandVoucherActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("brandVoucherId", brandVoucherId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        ((Activity) activity).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * showBuyVouchers is the same key redirectCartSubmit uses. The list must be Serializable.
     */
    public static void toCouponSelect(Activity activity, List<CouponData> couponList, long vourhcerId, int showBuyVouchers) {
        // The parameter vourhcerId travels under the correctly spelled key voucherId.
        Intent intent = new Intent(activity, SelectCouponActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) couponList);
        bundle.putLong("voucherId", vourhcerId);
        bundle.putInt("showBuyVouchers", showBuyVouchers);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The warehouse list goes under the generic key list, which toCouponSelect and
     * toBrandShopListActivity also use for other element types.
     */
    public static void toStoreAddressListActivity(Activity activity, List<OfflineWarehouseData> warehouseList) {
        Intent intent = new Intent(activity, StoreAddressListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) warehouseList);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Uses the same key list as toStoreAddressListActivity, with member product data items.
     */
    public static void toBrandShopListActivity(Activity activity, List<ProductInMembersData> productInMembersList) {
        Intent intent = new Intent(activity, BrandShopListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) productInMembersList);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * brandVoucherId is a Long that putLong unboxes, so a null value throws NullPointerException.
     */
    public static void toBrandShopList2Activity(Activity activity, Long brandVoucherId) {
        Intent intent = new Intent(activity, BrandShopList2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("brandVoucherId", brandVoucherId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Stores the voucher under voucherData, not the myBrandVoucherData key that toVIPPayWay uses
     * for the same type.
     */
    public static void toUseBrandVoucherActivity(Context activity, MyBrandVoucherData myBrandVoucherData) {
        Intent intent = new Intent(activity, UseBrandVoucherActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("voucherData", myBrandVoucherData);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        ((Activity) activity).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * messageType and messageName pick which message list the screen loads.
     */
    public static void redirectToNews(Context context, int messageType, String messageName) {
        Intent intent = new Intent(context, NewsDetailsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("messageType", messageType);
        bundle.putString("messageName", messageName);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Same extras as redirectToNews, with FLAG_ACTIVITY_NEW_TASK set through setFlags, which
     * replaces any earlier flags.
     */
    public static void redirectToNewsByUM(Context context, int messageType, String messageName) {
        Intent intent = new Intent(context, NewsDetailsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("messageType", messageType);
        bundle.putString("messageName", messageName);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Adds an empty Bundle, so the wallet screen gets no extras, and sets FLAG_ACTIVITY_NEW_TASK.
     */
    public static void redirectToWalletByUM(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * messageId is the only extra, and the intent carries FLAG_ACTIVITY_NEW_TASK.
     */
    public static void redirectToWelfareIntroduceByUM(Context context, long messageId) {
        Intent intent = new Intent(context, WelfareIntroduceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("messageId", messageId);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends messageId and messageName to ActivityDetailsActivity.
     */
    public static void redirectToActivity(Context context, long messageId, String messageName) {
        Intent intent = new Intent(context, ActivityDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("messageId", messageId);
        bundle.putString("messageName", messageName);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Same extras as redirectToActivity, plus FLAG_ACTIVITY_NEW_TASK set through setFlags.
     */
    public static void redirectToActivityByUM(Context context, long messageId, String messageName) {
        Intent intent = new Intent(context, ActivityDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("messageId", messageId);
        bundle.putString("messageName", messageName);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * merchantTransferId is the only extra for the schedule detail list.
     */
    public static void redirectToScheduleDetailList(Context context, long merchantTransferId) {
        Intent intent = new Intent(context, ScheduleDetailsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("merchantTransferId", merchantTransferId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * isBuy is stored under the key isShouQu. The chat screen also gets the product and the chat
     * data as Serializable extras.
     */
    public static void redirectToChatDetail(Activity context, ProductDetail productDetail, boolean isBuy, ChatData chatData) {
        Intent intent = new Intent(context, ChatDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("productDetail", productDetail);
        bundle.putSerializable("chatData", chatData);
        bundle.putBoolean("isShouQu", isBuy);
        intent.putExtras(bundle);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends the case center details under caseCenterDetailsData and isBuy under isShouQu, with no
     * chatData key.
     */
    public static void redirectToChatDesigner(Activity context, CaseCenterDetailsData data, boolean isBuy) {
        Intent intent = new Intent(context, ChatDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("caseCenterDetailsData", data);
        bundle.putBoolean("isShouQu", isBuy);
        intent.putExtras(bundle);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends only currentChatInfo. The Context is cast to Activity for both the start and the
     * animation.
     */
    public static void NewsListToChatDetail(Context context, CurrentChatInfo currentChatInfo) {
        Intent intent = new Intent(context, ChatDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("currentChatInfo", currentChatInfo);
        intent.putExtras(bundle);
        ((Activity) context).startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends isShouQu and chatData only, without product or order extras.
     */
    public static void PersonalToChatDetail(Activity context, boolean isBuy, ChatData chatData) {
        Intent intent = new Intent(context, ChatDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShouQu", isBuy);
        bundle.putSerializable("chatData", chatData);
        intent.putExtras(bundle);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Adds the order id string under chatOrderIdStr and the product list under orderItemProducts,
     * which must be a Serializable List implementation.
     */
    public static void OrderDetailsToChatDetail(Activity context, boolean isBuy, ChatData chatData, String orderIdStr, List<OrderItemProduct> orderItemProductList) {
        Intent intent = new Intent(context, ChatDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShouQu", isBuy);
        bundle.putSerializable("chatData", chatData);
        bundle.putString("chatOrderIdStr", orderIdStr);
        bundle.putSerializable("orderItemProducts", (Serializable) orderItemProductList);
        intent.putExtras(bundle);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * contentStr travels under the key "str".
     */
    public static void redirectToAddUsefulExpression(Activity context, long creatorId, String contentStr) {
        Intent intent = new Intent(context, AddUsefulExpressionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("creatorId", creatorId);
        bundle.putString("str", contentStr);
        intent.putExtras(bundle);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * creatorId is the only extra for the management screen.
     */
    public static void redirectToManageUsefulExpression(Activity context, long creatorId) {
        Intent intent = new Intent(context, ManageUsefulExpressionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("creatorId", creatorId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends voucherBatchId as a long to IssueVoucherDetailActivity.
     */
    public static void redirectToIssueVoucherDetail(Context context, long voucherBatchId) {
        Intent intent = new Intent(context, IssueVoucherDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("voucherBatchId", voucherBatchId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * kind and titleName choose which issued-voucher list is shown.
     */
    public static void redirectToIssueVoucherList(Context context, int kind, String titleName) {
        Intent intent = new Intent(context, IssueVouchersActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("kind", kind);
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Uses the same voucherBatchId key as redirectToIssueVoucherDetail, but for
     * SendIssueVoucherDetailsActivity.
     */
    public static void redirectToSendIssueVoucherDetail(Context context, long voucherBatchId) {
        Intent intent = new Intent(context, SendIssueVoucherDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("voucherBatchId", voucherBatchId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * type is stored under activityType, the same key redirectPayOrder and redirectPayEntry use.
     */
    public static void toMergeOrderPay(Activity activity, long paymentId, int type) {
        Intent intent = new Intent(activity, MergeOrderPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("paymentId", paymentId);
        bundle.putInt("activityType", type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * MainEvent code 9 carries the boolean isEdit, autoboxed, as its payload.
     */
    public static void notifyCartEditIcon(boolean isEdit) {
        EventBus.getDefault().post(new MainEvent(9, isEdit));
    }

    /**
     * CartEvent code 0 with null entity and payload.
     */
    public static void notifyUpdateCart() {
        EventBus.getDefault().post(new CartEvent(0, null, null));
    }

    /**
     * CartEvent code 1000 with null entity and payload.
     */
    public static void notifyUpdateCart1000() {
        EventBus.getDefault().post(new CartEvent(1000, null, null));
    }

    /**
     * CartEvent code 12 with null entity and payload.
     */
    public static void notifyUpdateCartLogin() {
        EventBus.getDefault().post(new CartEvent(12, null, null));
    }

    /**
     * BrandEvent code 0 with a null payload.
     */
    public static void notifyUpdateBrandLogin() {
        EventBus.getDefault().post(new BrandEvent(0, null));
    }

    /**
     * Code 1 carries the entity and its spot-goods value. A null entity throws
     * NullPointerException at getSpotGoods before anything is posted.
     */
    public static void notifyDeleteCartItemFragment(PurchaseProduct entity) {
        EventBus.getDefault().post(new CartEvent(1, entity, entity.getSpotGoods()));
    }

    /**
     * Code 2 carries the same payload as notifyDeleteCartItemFragment, so subscribers can tell the
     * two only by the code.
     */
    public static void notifyDeleteCartItemActivity(PurchaseProduct entity) {
        EventBus.getDefault().post(new CartEvent(2, entity, entity.getSpotGoods()));
    }

    /**
     * true posts code 4 and false posts code 3. Both carry the entity and its spot-goods value.
     */
    public static void notifyShowCartSKU(PurchaseProduct entity, boolean isShowSKU) {
        if (isShowSKU) {
            EventBus.getDefault().post(new CartEvent(4, entity, entity.getSpotGoods()));
        } else {
            EventBus.getDefault().post(new CartEvent(3, entity, entity.getSpotGoods()));
        }
    }

    /**
     * The third argument here is the list position, not the spot-goods value. true posts code 555
     * and false posts code 666.
     */
    public static void notifyChangeCartNum(PurchaseProduct entity, boolean isAdd, int position) {
        if (isAdd) {
            EventBus.getDefault().post(new CartEvent(555, entity, position));
        } else {
            EventBus.getDefault().post(new CartEvent(666, entity, position));
        }
    }

    /**
     * Uses the four-argument CartEvent with quantity and price strings. isSuccess true posts code
     * 8888 and false posts code 9999.
     */
    public static void notifyChangeCart(PurchaseProduct entity, boolean isSuccess, String num, String price) {
        if (isSuccess) {
            EventBus.getDefault().post(new CartEvent(8888, entity, num, price));
        } else {
            EventBus.getDefault().post(new CartEvent(9999, entity, num, price));
        }
    }

    /**
     * isAdd true posts code 10 and false posts code 11, each with the product and its spot-goods
     * value.
     */
    public static void notifyShowCartSopt(PurchaseProduct purchaseProduct, boolean isAdd) {

        if (isAdd) {
            EventBus.getDefault().post(new CartEvent(10, purchaseProduct, purchaseProduct.getSpotGoods()));
        } else {
            EventBus.getDefault().post(new CartEvent(11, purchaseProduct, purchaseProduct.getSpotGoods()));
        }
    }

    /**
     * MainEvent code 888 with no payload.
     */
    public static void notifyRestart() {
        EventBus.getDefault().post(new MainEvent(888, null));
    }

    /**
     * MainEvent code 999 with no payload.
     */
    public static void notifyToPersonalCenter() {
        EventBus.getDefault().post(new MainEvent(999, null));
    }

    /**
     * MainEvent code 0 with no payload.
     */
    public static void notifyHasLogin() {
        EventBus.getDefault().post(new MainEvent(0, null));
    }

    /**
     * MainEvent code 33 with no payload.
     */
    public static void notifyMitoCenter() {
        EventBus.getDefault().post(new MainEvent(33, null));
    }

    /**
     * MitoEvent code 0 with a null payload.
     */
    public static void notifyPictureMito() {
        EventBus.getDefault().post(new MitoEvent(0, null));
    }

    /**
     * MessageEvent code 0. notifyPersonalUpdate2 uses code 11 of the same class.
     */
    public static void notifyPersonalUpdate() {
        EventBus.getDefault().post(new MessageEvent(0, null));
    }

    /**
     * MessageEvent code 11 with no payload.
     */
    public static void notifyPersonalUpdate2() {
        EventBus.getDefault().post(new MessageEvent(11, null));
    }

    /**
     * AddressEvent code 2 with no entity. The next three helpers use codes 3, 4 and 5 with an
     * entity.
     */
    public static void notifyUpdateAddress() {
        EventBus.getDefault().post(new AddressEvent(2, null));
    }

    /**
     * AddressEvent code 3 carries the changed address.
     */
    public static void notifyChangeAddress(AddressEntity addressEntity) {
        EventBus.getDefault().post(new AddressEvent(3, addressEntity));
    }

    /**
     * AddressEvent code 4 carries the entity after a province choice.
     */
    public static void notifyChangeProvince(AddressEntity addressEntity) {
        EventBus.getDefault().post(new AddressEvent(4, addressEntity));
    }

    /**
     * AddressEvent code 5 carries the entity after a city choice.
     */
    public static void notifyChangeCity(AddressEntity addressEntity) {
        EventBus.getDefault().post(new AddressEvent(5, addressEntity));
    }

    /**
     * MembershipCityEvent code 0 carries the chosen city. notifyUpdateHomeSelectCity uses code 1.
     */
    public static void notifyUpdateMemberShip(CityMapInfo cityMapInfo) {
        EventBus.getDefault().post(new MembershipCityEvent(0, cityMapInfo));
    }

    /**
     * MembershipCityEvent code 1 carries the city info.
     */
    public static void notifyUpdateHomeSelectCity(CityMapInfo cityMapInfo) {
        EventBus.getDefault().post(new MembershipCityEvent(1, cityMapInfo));
    }

    /**
     * Posts the city as a MainEvent with code 10. The register and joint variants below use codes
     * 10009, 10010 and 10011 of the same class.
     */
    public static void notifyUpdateHomeCity(CityMapInfo cityMapInfo) {
        EventBus.getDefault().post(new MainEvent(10, cityMapInfo));
    }

    /**
     * MainEvent code 10009 carries the city info.
     */
    public static void notifyUpdateRegisterCity(CityMapInfo cityMapInfo) {
        EventBus.getDefault().post(new MainEvent(10009, cityMapInfo));
    }

    /**
     * MainEvent code 10010 carries the city info.
     */
    public static void notifyUpdateJointCity(CityMapInfo cityMapInfo) {
        EventBus.getDefault().post(new MainEvent(10010, cityMapInfo));
    }

    /**
     * MainEvent code 10011 carries the city info.
     */
    public static void notifyUpdateJoint2City(CityMapInfo cityMapInfo) {
        EventBus.getDefault().post(new MainEvent(10011, cityMapInfo));
    }


    /**
     * MainEvent code 11 with no payload.
     */
    public static void notifyUpdateCitySuccess() {
        EventBus.getDefault().post(new MainEvent(11, null));
    }

    /**
     * InvoiceEvent code 0 carries the filled invoice form.
     */
    public static void updateInvoice(InvoiceForm invoiceForm) {
        EventBus.getDefault().post(new InvoiceEvent(0, invoiceForm));
    }

    /**
     * collectType itself becomes the event code, so subscribers receive the same int that
     * redirectToCollect sent.
     */
    public static void notifyUpdateCollect(int collectType) {
        EventBus.getDefault().post(new CollectEvent(collectType, null));
    }

    /**
     * BasicTypeEvent is keyed by the type string, not an int. notifyCoupon posts the same class
     * with a CouponData instead of a BasicTypeEntity.
     */
    public static void notifyChooseType(String type, BasicTypeEntity basicTypeEntity) {
        EventBus.getDefault().post(new BasicTypeEvent(type, basicTypeEntity));
    }

    /**
     * The type argument becomes the ProductShopEvent code, with a null payload.
     */
    public static void notifyOnclickType(int type) {
        EventBus.getDefault().post(new ProductShopEvent(type, null));
    }

    /**
     * Posts a BasicTypeEvent whose payload is a CouponData, so a subscriber must check the type
     * string before treating the payload as a BasicTypeEntity.
     */
    public static void notifyCoupon(String type, CouponData couponData) {
        EventBus.getDefault().post(new BasicTypeEvent(type, couponData));
    }

    /**
     * Dispatches on the ad's data type, and the ad's URL field holds a different value for each
     * type: a page address, search text, a product id, a brand center id or a dash-joined id pair.
     * An unlisted type does nothing. A null advertisingItem throws NullPointerException.
     */
    public static void redirectByAdvertisingItem(Context context, AdvertisingItem advertisingItem) {
        switch (advertisingItem.getAdvertisingDataType()) {
            case 1:
                // The item name becomes the page title, with withTitle false, fromType 3, and the
                // caller left open.
                IntentUtils.redirectWebView(context, advertisingItem.getAdvertisingItemURL(), advertisingItem.getAdvertisingItemName(), false, 3, false);
                break;

            case 2:
                // Runs the URL text as a search through fromType 31, with an empty productId. The
                // null wwwType is never read on this path.
                IntentUtils.redirectProductList(context, advertisingItem.getAdvertisingItemURL(), "", 31, null);

                break;

            case 3:
                // Long.valueOf throws NumberFormatException unless the URL text is a plain decimal
                // long. Passing -1 as minutiaId opens the product with no minutia chosen.
                IntentUtils.redirectToProduct(context, Long.valueOf(advertisingItem.getAdvertisingItemURL()), -1);
                break;

            case 4:
                // fromType 9 puts the URL text under brandCenterId in redirectProductList.
                IntentUtils.redirectProductList(context, advertisingItem.getAdvertisingItemURL(), "", 9, null);

                break;

            case 5:
                // Splits at the first dash. For example, "12-34" opens the shop with supplier 12
                // and brand 34. A value with no dash does nothing, and both parts must parse as
                // longs.
                if (advertisingItem.getAdvertisingItemURL().contains("-")) {
                    String result = advertisingItem.getAdvertisingItemURL();
                    String supplierId = result.substring(0, result.indexOf("-"));
                    String brandId = result.substring(result.indexOf("-") + 1);
                    IntentUtils.redirectToShop(((Activity) context), Long.valueOf(supplierId), Long.valueOf(brandId));
                }
                break;
            case 6:
                // Forwards the raw URL text in a ForumDrawEvent with code 333 instead of opening a
                // screen.
                EventBus.getDefault().post(new ForumDrawEvent(333, advertisingItem.getAdvertisingItemURL()));
                break;
            case 7:
                // This uses the same first-'-' split as case 5. For example, "7-90" opens JuJia
                // with category tag 7 and 90 as selectId.
                if (advertisingItem.getAdvertisingItemURL().contains("-")) {
                    String result = advertisingItem.getAdvertisingItemURL();
                    String categoryTagId = result.substring(0, result.indexOf("-"));
                    String selectId = result.substring(result.indexOf("-") + 1);
                    // Each half must be a plain long. For example, "7-90-1" leaves "90-1" as
                    // selectId, and Long.valueOf rejects that.
                    IntentUtils.redirectToJuJiaById(context, Long.valueOf(categoryTagId), Long.valueOf(selectId));
                }
                break;

            case 8:
                // Posts ForumDrawEvent code 222 with no payload. The URL text is not used.
                EventBus.getDefault().post(new ForumDrawEvent(222, null));
                break;
            case 9:
                // Needs an Activity, as the cast shows, and ignores the URL text.
                IntentUtils.redirectToNewArrival(((Activity) context));
                break;
            case 10:
                IntentUtils.redirectToCampaignPage(((Activity) context));
                break;
            case 11:
                // Opens the voucher purchase screen with both origin flags false.
                IntentUtils.toPurchaseVouchers(((Activity) context), false, false);
                break;
            case 12:
                // Starts CaseCenterActivity directly through ActivityUtil with no extras. No
                // helper in this class wraps it.
                ActivityUtil.startActivity(((Activity) context), CaseCenterActivity.class, null);
                break;
        }
    }

    /**
     * EvaluateEvent code 0 with no payload.
     */
    public static void notifyEvaluateNum() {
        EventBus.getDefault().post(new EvaluateEvent(0, null));
    }

    /**
     * MainEvent code 8 with no payload.
     */
    public static void notifyToMinCenter() {
        EventBus.getDefault().post(new MainEvent(8, null));
    }

    /**
     * MainEvent code 1000, the same number notifyUpdateCart1000 uses but on MainEvent, so the two
     * do not reach the same subscribers.
     */
    public static void notifyToPopVip() {
        EventBus.getDefault().post(new MainEvent(1000, null));
    }

    /**
     * Removes the given object from the default bus, so it gets no further events until it
     * registers again.
     */
    public static void cancelNotifyDetail(Context context) {
        EventBus.getDefault().unregister(context);
    }

    /**
     * WalletEvent code 1. The voucher and VIP helpers use codes 2 and 3 of the same class.
     */
    public static void notifyUpdateWallet() {
        EventBus.getDefault().post(new WalletEvent(1, null));
    }

    /**
     * WalletEvent code 2 with no payload.
     */
    public static void notifyUpdateVoucher() {
        EventBus.getDefault().post(new WalletEvent(2, null));
    }

    /**
     * WalletEvent code 3 with no payload.
     */
    public static void notifyUpdateVIP() {
        EventBus.getDefault().post(new WalletEvent(3, null));
    }

    /**
     * MyOrderEvent code 0 with no payload.
     */
    public static void notifyMyOrder() {
        EventBus.getDefault().post(new MyOrderEvent(0, null));
    }

    /**
     * ChatEvent code 0 carries the received chat info to the chat screen's subscriber.
     */
    public static void sendMessageToChat(MessageData.ResponseChatInfo messageInfo) {
        EventBus.getDefault().post(new ChatEvent(0, messageInfo));
    }

    /**
     * VoucherEvent code 0 carries the activation code string.
     */
    public static void notifyActivateVoucher(String activeCode) {
        EventBus.getDefault().post(new VoucherEvent(0, activeCode));
    }

    /**
     * Maps an order status number to a fixed display label. Several numbers share one label, and
     * any unlisted status returns an empty string.
     */
    public static String checkOrderType(int orderStatus) {
        // The empty string stays as the result when no case matches, so callers must handle a
        // blank label.
        String cartStr = "";
        switch (orderStatus) {
            case 8:
                cartStr = "交易关闭";
                break;
            case 9:
                cartStr = "等待会员确认";
                break;
            case 11:
                cartStr = "无效订单";
                break;
            case 2://待付款
                cartStr = "等待付款";
                break;
            case 15:
            // 15 and 6 fall through to the same label that 12, 3 and 23 set below. For example,
            // checkOrderType(6) and checkOrderType(23) return equal strings.
            case 6:
                cartStr = "待收货";
                break;
            case 12:
            // 12 and 3 share this case and give the same text as 15, 6 and 23.
            case 3:
                cartStr = "待收货";
                break;
            case 13://部分发货
                cartStr = "部分发货";
                break;
            case 16://部分收货
                cartStr = "部分收货";
                break;
            case 23:
                // 23 has its own case but sets the same label as the two groups above.
                cartStr = "待收货";
                break;
            case 10:
            // 10 and 7 fall through to one shared label.
            case 7:
                cartStr = "已完成";
                break;

        }
        return cartStr;
    }


}
