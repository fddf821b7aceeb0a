/*
 * Builds and shows the app's alert dialogs, a progress overlay and its many custom pop windows
 * from static helper methods, so screens can open them with one call. Most window helpers cast the
 * given Context to Activity and do nothing while that activity is finishing. Several windows are
 * kept in static fields and created only when their field is null, so later calls re-show the
 * first instance; others are rebuilt on each call, and a few are never stored. releasePopWindow
 * clears every stored pop window so the next call builds a fresh one. Photo pickers report the
 * user's choice by posting an EventBus event rather than through a callback.
 */
package com.ralsatro.searchs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.cart.PurchaseProduct;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.entity.coupon.MessageData;
import com.ralsatro.searchs.entity.invoice.QueryInvoiceData;
import com.ralsatro.searchs.entity.order.OrderFirstPayInfo;
import com.ralsatro.searchs.entity.personal.AdjustPriceInfo;
import com.ralsatro.searchs.entity.product.MinutiaCombinate;
import com.ralsatro.searchs.entity.product.MinutiaTitle;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.update.UpdateBean;
import com.ralsatro.searchs.event.BasicInfoEvent;
import com.ralsatro.searchs.event.ChatPicEvent;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.event.PersonalEvent;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.activity.order.OrderPayActivity;
import com.ralsatro.searchs.ui.activity.personal.AdjustPriceListActivity;
import com.ralsatro.searchs.ui.activity.submit.CartSubmitActivity;
import com.ralsatro.searchs.ui.widget.detail.VoucherPopVindow;
import com.ralsatro.searchs.ui.widget.product.ActivityPopWindow;
import com.ralsatro.searchs.ui.widget.product.AdjustPopWindow;
import com.ralsatro.searchs.ui.widget.product.BankPopWindow;
import com.ralsatro.searchs.ui.widget.product.CartAdjustPopWindow;
import com.ralsatro.searchs.ui.widget.product.CartSKUPopWindow;
import com.ralsatro.searchs.ui.widget.product.Cash30PopWindow;
import com.ralsatro.searchs.ui.widget.product.CashPopWindow;
import com.ralsatro.searchs.ui.widget.product.ChangeNumPopWindow;
import com.ralsatro.searchs.ui.widget.product.CityPopWindow;
import com.ralsatro.searchs.ui.widget.product.CouponPopWindow;
import com.ralsatro.searchs.ui.widget.product.InvoicePopWindow;
import com.ralsatro.searchs.ui.widget.product.MainProductPopWindow;
import com.ralsatro.searchs.ui.widget.product.MinutiaPopWindow;
import com.ralsatro.searchs.ui.widget.product.OrderAdjustPopWindow;
import com.ralsatro.searchs.ui.widget.product.RecruitPopWindow;
import com.ralsatro.searchs.ui.widget.product.SkuPopWindow;
import com.ralsatro.searchs.ui.widget.product.SkuPopWindow_Cart;
import com.ralsatro.searchs.ui.widget.product.VipPopWindow;
import com.ralsatro.searchs.ui.widget.product.VipTipsPopWindow;
import com.ralsatro.searchs.ui.widget.product.WalletPopWindow;
import com.bigkoo.svprogresshud.SVProgressHUD;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Stateless apart from the static window fields below, which live as long as the class is loaded
 * and are shared by every screen that calls these helpers.
 */
public class DialogUtils {
    /**
     * Holds only the most recent HUD from showHubWaitDialog; a second show replaces the reference,
     * so hideHubWaitDialog can reach only the latest one.
     */
    private static SVProgressHUD progressHUD;
    /**
     * Three separate cache slots for MinutiaPopWindow, one per helper (size, pay, cart), so each
     * helper reuses its own instance and never another helper's.
     */
    private static MinutiaPopWindow payMinutiaWindow, cartMinutiaWindow, sizeMinutiaWindow;
    private static InvoicePopWindow invoicePopWindow;
    private static CouponPopWindow couponPopWindow;
    private static AdjustPopWindow adjustPopWindow;
    private static CartAdjustPopWindow cartAdjustPopWindow;
    private static OrderAdjustPopWindow orderAdjustPopWindow;
    private static ChangeNumPopWindow changeNumPopWindow;
    public final static int REQUEST_CAMERA = 110; // 相机
    public final static int REQUEST_CHOOSE = 120; // 相集
    private static RecruitPopWindow recruitPopWindow;
    private static VipPopWindow vipPopWindow; // vip资质弹框
    private static CashPopWindow cashPopWindow; // 现金资质弹窗
    private static Cash30PopWindow cash30PopWindow; // 30天现钞消息弹框
    private static WalletPopWindow walletPopWindow; // 钱包弹窗
    private static CityPopWindow cityPopWindow;
    private static MainProductPopWindow mainProductPopWindow; // 首页产品专场
    private static BankPopWindow bankPopWindow;
    private static ActivityPopWindow activityPopWindow;
    private static VoucherPopVindow voucherPopVindow;

    /**
     * Rebuilt on every showSkuPopWindow call, but kept here so the method can return it and
     * releasePopWindow can clear it.
     */
    private static SkuPopWindow skuPopWindow;
    /**
     * The positive button has no listener; AlertDialog still dismisses the dialog when any button
     * is tapped, so the button only closes it.
     */
    public static void showInfoDialog(Context context, String title, String info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(info).setTitle(title).setCancelable(true).setPositiveButton("确定", null).show();
    }

    /**
     * Same dialog as above, but the caller's listener runs when the single positive button is
     * tapped, before the dialog closes itself.
     */
    public static void showInfoDialog(Context context, String title, String info, DialogInterface.OnClickListener btnLeft) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(info).setTitle(title).setCancelable(true).setPositiveButton("确定", btnLeft).show();
    }

    /**
     * Two-button confirm: only the positive button runs caller code; the negative button just
     * dismisses. Back or an outside tap also closes it because it is cancelable.
     */
    public static void showActionDialog(Context context, String title, String info, final DialogInterface.OnClickListener btnRight) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title).setMessage(info).setCancelable(true).setPositiveButton("确定", btnRight)
                .setNegativeButton("取消", null).show();
    }

    /**
     * 等待框
     */
    public static void showHubWaitDialog(Context context, String info) {
        // Callers must pass an Activity; any other Context throws ClassCastException here before
        // the finishing check runs.
        Activity activity = (Activity) context;
        // Showing on a finishing activity is skipped, which leaves progressHUD pointing at
        // whatever HUD was created earlier.
        if (!activity.isFinishing()) {
            // A new HUD is created per call instead of reusing the old one, since each is bound to
            // the context it was built with.
            progressHUD = new SVProgressHUD(context);
            progressHUD.showWithStatus(info, SVProgressHUD.SVProgressHUDMaskType.Clear);
        }
    }

    /**
     * Safe to call when nothing was ever shown: a null field or a HUD that is no longer showing is
     * left alone.
     */
    public static void hideHubWaitDialog() {
        if (progressHUD != null) {
            if (progressHUD.isShowing())
                progressHUD.dismiss();
        }
    }

    /**
     * 没有网络的弹出框
     */
    public static void showNoNetDialog(final Context context) {
        // Not cancelable-guarded: back or an outside tap just closes the dialog without finishing
        // the activity, unlike the negative button.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("没有可用的网络").setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Hands navigation to IntentUtils; the dialog itself is closed by the builder's
                // default button handling.
                IntentUtils.redirectToNETWORK(context);
            }
        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // The Activity cast happens only when "no" is tapped, so a non-Activity context
                // fails at that tap, not when the dialog is shown.
                Activity activity = (Activity) context;
                // Finishing closes the current screen, since it cannot continue without a network.
                activity.finish();
            }
        });
        builder.show();
    }

    /**
     * Takes an Activity directly because the settings intent needs both getPackageName and
     * startActivity.
     */
    public static void showSettingDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-手取-权限 中开启相机、存储权限，才能正常使用");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system app details page, where permissions are granted, for this app
                // only, through the "package:" URI. NEW_TASK lets the settings screen start in its
                // own task.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
        // The empty listener still gets the default dismiss-on-click, so "cancel" only closes the
        // dialog.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // create() then show() is equivalent to builder.show(), which the other helpers use.
        builder.create().show();
    }

    /**
     * Cancelable is false, so back and outside taps are ignored; the user must pick one of the two
     * buttons.
     */
    public static void showUpdateDialog(Context context, UpdateBean updateBean, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The body is a custom view built by getUpdateView, placed under the builder's own title.
        builder.setTitle("新版本更新提示").setView(getUpdateView(context, updateBean)).setCancelable(false)
                .setPositiveButton("立即升级", positiveListener)
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }

    /**
     * Unlike showUpdateDialog there is no negative button, and with cancelable false the only way
     * out is the upgrade button.
     */
    public static void showForceUpdateDialog(Context context, UpdateBean updateBean, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("新版本更新提示").setView(getUpdateView(context, updateBean)).setCancelable(false)
                .setPositiveButton("立即升级", positiveListener).show();
    }

    /**
     * Uses the framework android.app.AlertDialog, not the support one, and fills its window with a
     * fully custom layout instead of builder content.
     */
    public static void showMyselfUpdateDialog(Context context, UpdateBean updateBean, View.OnClickListener positiveListener) {
        // create() returns the dialog itself despite the variable name; it is final so the
        // close-icon listener can cancel it.
        final android.app.AlertDialog builder = new android.app.AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        TextView tv_content1 = view.findViewById(R.id.tv_update_content1);
        // The version line is a fixed prefix joined with the version name; a null name would show
        // as the text "null".
        tv_content1.setText("手取网" + updateBean.getVersionName());
        TextView tv_content2 = view.findViewById(R.id.tv_update_content2);
        tv_content2.setText(updateBean.getUpdateLog());
        ImageView imageview = view.findViewById(R.id.iv_update_cancel);
        TextView tv_toUpdate = view.findViewById(R.id.tv_update_toUpdate);
        // The caller's listener runs on taps of the update text; nothing here dismisses the dialog
        // on that tap.
        tv_toUpdate.setOnClickListener(positiveListener);
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
        // show() must come before setContentView on the window: AlertDialog installs its own
        // layout when first shown, which would replace a view set earlier.
        builder.show();
        // Only a value of exactly 1 forces the update; for example 0 or 2 takes the else branch
        // and keeps the close icon.
        if (1 == updateBean.getIsForceUpdate()) {
            // INVISIBLE hides the icon but keeps its space in the layout, so the update text does
            // not shift position.
            imageview.setVisibility(View.INVISIBLE);
            // Also blocks back-key dismissal, so a forced update leaves only the update text as a
            // way forward.
            builder.setCancelable(false);
        } else {
            imageview.setVisibility(View.VISIBLE);
            builder.setCancelable(true);
        }
        // getWindow is non-null here only because the dialog has already been shown above.
        Window window = builder.getWindow();
        window.setContentView(view);
    }

    /**
     * Shared body for showUpdateDialog and showForceUpdateDialog: version name and update log in a
     * layout without a title.
     */
    private static View getUpdateView(Context context, UpdateBean updateBean) {
        // Inflated with no parent, so the builder decides the view's size when it attaches it to
        // the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_update_view, null);
        TextView textCode = (TextView) view.findViewById(R.id.text_version_code);
        TextView textInfo = (TextView) view.findViewById(R.id.text_update_info);
        textCode.setText(updateBean.getVersionName());
        textInfo.setText(updateBean.getUpdateLog());
        return view;
    }


    // 展示拍照与相册的弹出框
    public static void showPhotoDialog(Activity activity) {
        // Index order of this array is what the switch below relies on: 0 is the camera entry, 1
        // the gallery entry.
        final String[] items = new String[]{"拍照", "图库"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("上传头像").setCancelable(true).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice leaves this class as a MainEvent with code 3 or 4; subscribers tell
                // the two apart by that code. Any other index posts nothing.
                switch (which) {
                    case 0:
                        EventBus.getDefault().post(new MainEvent(3, null));
                        break;
                    case 1:
                        EventBus.getDefault().post(new MainEvent(4, null));
                        break;
                }
            }
        }).show();
    }

    // 展示拍照与相册的弹出框
    public static void showChatPicDialog(Activity activity) {
        // Same picker as showPhotoDialog, but posts ChatPicEvent codes 1 and 2 instead, so a
        // different subscriber receives it.
        final String[] items = new String[]{"拍照", "图库"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("选择图片").setCancelable(true).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        EventBus.getDefault().post(new ChatPicEvent(1, null));
                        break;
                    case 1:
                        EventBus.getDefault().post(new ChatPicEvent(2, null));
                        break;
                }
            }
        }).show();
    }

    /**
     * Same two choices, posted as PersonalEvent codes 1 (camera entry) and 2 (gallery entry).
     */
    public static void showHeadDialog(Activity activity) {
        final String[] items = new String[]{"拍照", "图库"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("上传头像").setCancelable(true).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        EventBus.getDefault().post(new PersonalEvent(1, null));
                        break;
                    case 1:
                        EventBus.getDefault().post(new PersonalEvent(2, null));
                        break;
                }
            }
        }).show();
    }

    /**
     * Title comes from the caller; the choice is posted as BasicInfoEvent code 1 or 2.
     */
    public static void showImageDialog(Activity activity, String str) {
        final String[] items = new String[]{"拍照", "图库"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(str).setCancelable(true).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        EventBus.getDefault().post(new BasicInfoEvent(1, null));
                        break;
                    case 1:
                        EventBus.getDefault().post(new BasicInfoEvent(2, null));
                        break;
                }
            }
        }).show();
    }

    /**
     * Arguments are used only when the cached window is null; later calls with different lists
     * still show the window built on the first call, until releasePopWindow clears it.
     */
    public static MinutiaPopWindow showSizePopWindow(Context context, List<MinutiaTitle> titleList, List<MinutiaCombinate>
            combinateList, int beginOrderNum, int commonSupplyCycle, int isNeedMOQMultiple, String productPic, boolean isAddCart, boolean isShowLayoutBottom, int spotMode, ProductBean productBean) {
        // A non-Activity context throws here; a finishing activity skips both creation and show.
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            if (sizeMinutiaWindow == null) {
                // The two arguments after isAddCart are fixed at false and 0 for every window
                // this class builds from MinutiaPopWindow.
                sizeMinutiaWindow = new MinutiaPopWindow(context, titleList, combinateList, beginOrderNum, commonSupplyCycle, isNeedMOQMultiple,
                        productPic, isAddCart, false, 0, isShowLayoutBottom, spotMode, productBean);
                sizeMinutiaWindow.builder().setCancelable(true).setCanceledOnTouchOutside(true);
            }
            // Shown on every call while the activity is live, whether newly built or reused.
            sizeMinutiaWindow.show();
        }
        // Returned even when nothing was shown, so it can be null or an instance from an earlier
        // screen.
        return sizeMinutiaWindow;
    }

    /**
     * vip 提示
     **/
    private static VipTipsPopWindow tipsPopWindow;

    /**
     * Rebuilt on each call, so each call's memberList is what the window receives.
     */
    public static VipTipsPopWindow showVipTipsPopWindow(Context context, List<String> memberList) {
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            tipsPopWindow = new VipTipsPopWindow(context, memberList);
            tipsPopWindow.builder().setCancelable(true).setCanceledOnTouchOutside(true);
            tipsPopWindow.show();
        }
        // When the activity is finishing, this returns the previous call's window, or null if
        // there was none.
        return tipsPopWindow;
    }

    /*
    * sku选择
    */
    public static SkuPopWindow showSkuPopWindow(Context context, List<MinutiaTitle> titleList,
                                                List<MinutiaCombinate> combinateList, ProductBean bean, MinutiaCombinate combinate, Integer quantity, int type) {
        // Unlike the MinutiaPopWindow helpers, a new window is built every time, so the given
        // combinate and quantity always reach the window.
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            skuPopWindow = new SkuPopWindow(context, titleList, combinateList, bean, combinate, quantity, type);
            skuPopWindow.builder().setCancelable(true).setCanceledOnTouchOutside(true);
            skuPopWindow.show();
        }
        return skuPopWindow;
    }


    /**
     * Passes its arguments straight through to MinutiaPopWindow in the same order as
     * showCartPopWindow; only the cache field differs, keeping the pay and cart windows
     * independent.
     */
    public static MinutiaPopWindow showPayPopWindow(Context context, List<MinutiaTitle> titleList, List<MinutiaCombinate>
            combinateList, int selectType, int numColumns, int moreSelectNum, String canceStr, boolean isMostSelect, boolean isPayWindow, int MAXSELECTNUM, ProductBean productBean) {
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            // Example: a first call with list A builds the window from A; a later call with list B
            // skips this block and re-shows the window built from A.
            if (payMinutiaWindow == null) {
                payMinutiaWindow = new MinutiaPopWindow(context, titleList, combinateList, selectType, numColumns, moreSelectNum,
                        canceStr, isMostSelect, false, 0, isPayWindow, MAXSELECTNUM, productBean);
                payMinutiaWindow.builder().setCancelable(true).setCanceledOnTouchOutside(true);
            }
            payMinutiaWindow.show();
        }
        return payMinutiaWindow;
    }


    // 展示筛选框
    public static MinutiaPopWindow showCartPopWindow(Context context, List<MinutiaTitle> titleList, List<MinutiaCombinate>
            combinateList, int selectType, int numColumns, int moreSelectNum, String canceStr, boolean isMostSelect, boolean isPayWindow, int MAXSELECTNUM, ProductBean productBean) {
        // Same caching as the pay window but in cartMinutiaWindow, so opening one never reuses the
        // other.
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            if (cartMinutiaWindow == null) {
                cartMinutiaWindow = new MinutiaPopWindow(context, titleList, combinateList, selectType, numColumns, moreSelectNum,
                        canceStr, isMostSelect, false, 0, isPayWindow, MAXSELECTNUM, productBean);
                cartMinutiaWindow.builder().setCancelable(true).setCanceledOnTouchOutside(true);
            }
            cartMinutiaWindow.show();
        }
        return cartMinutiaWindow;
    }

    /**
     * The window is local only, so it is not cached, cannot be returned, and is untouched by
     * releasePopWindow.
     */
    public static void showCartSKUWindow(Context context, List<MinutiaTitle> titleList, List<MinutiaCombinate>
            combinateList, PurchaseProduct product, boolean fromCart) {
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            CartSKUPopWindow pw = new CartSKUPopWindow(context, titleList, combinateList, product, fromCart);
            pw.builder().setCancelable(true).setCanceledOnTouchOutside(true);
            pw.show();
        }
    }

    /**
     * 购物车sku
     */
    public static void showCartSkuPopWindow(Context context, List<MinutiaTitle> titleList,
                                            List<MinutiaCombinate> combinateList, PurchaseProduct product, boolean fromCart, int beginOrderNum) {
        // Builds, configures and shows in one chain; no reference is kept, so each call creates a
        // fresh cart SKU window.
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            new SkuPopWindow_Cart(context, titleList, combinateList, product, fromCart, beginOrderNum)
                    .builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true).show();
        }
    }

    /**
     * Overload taking a ProductBean instead of the title and combination lists; it is also built
     * fresh and not stored.
     */
    public static void showCartSKUWindow(Context context, ProductBean productBean, boolean fromCart, int moreSelectNum, PurchaseProduct product) {
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            CartSKUPopWindow pw = new CartSKUPopWindow(context, productBean, fromCart, moreSelectNum, product);
            pw.builder().setCancelable(true).setCanceledOnTouchOutside(true);
            pw.show();
        }
    }


    /**
     * Clears every stored pop window field so the next show call builds a new instance;
     * progressHUD is left as is. It does not dismiss any window that is still showing.
     */
    public static void releasePopWindow() {
        cartMinutiaWindow = null;
        payMinutiaWindow = null;
        sizeMinutiaWindow = null;
        invoicePopWindow = null;
        couponPopWindow = null;
        adjustPopWindow = null;
        cartAdjustPopWindow = null;
        orderAdjustPopWindow = null;
        changeNumPopWindow = null;
        recruitPopWindow = null;
        vipPopWindow = null;
        cashPopWindow = null;
        cash30PopWindow = null;
        walletPopWindow = null;
        cityPopWindow = null;
        mainProductPopWindow = null;
        bankPopWindow = null;
        activityPopWindow = null;
        voucherPopVindow = null;
        skuPopWindow = null;
        tipsPopWindow = null;
    }

    /**
     * The context is cast for the finishing check, while the CartSubmitActivity argument is passed
     * to the window separately.
     */
    public static InvoicePopWindow showInvoicePopWindow(Context context, CartSubmitActivity activity, QueryInvoiceData invoiceData) {
        Activity activity1 = (Activity) context;
        if (!activity1.isFinishing()) {
            Log.d("8", "发票弹出框");
            // Cached like the minutia windows: invoiceData is read only on the first build, until
            // releasePopWindow clears the field.
            if (invoicePopWindow == null) {
                invoicePopWindow = new InvoicePopWindow(context, activity, invoiceData);
                // Configured non-cancelable, unlike the product selection windows, which pass
                // true.
                invoicePopWindow.builder().setCancelable(false).setCanceledOnTouchOutside(false);
            }
            invoicePopWindow.show();
        }
        return invoicePopWindow;
    }

    /**
     * Rebuilt each call so the given AdjustPriceInfo is always the one shown.
     */
    public static AdjustPopWindow showAdjustPopWindow(Context context, AdjustPriceListActivity activity, AdjustPriceInfo info) {
        Activity activity1 = (Activity) context;
        if (!activity1.isFinishing()) {
            adjustPopWindow = new AdjustPopWindow(context, activity, info);
            adjustPopWindow.builder().setCancelable(false).setCanceledOnTouchOutside(false);
            adjustPopWindow.show();
        }
        return adjustPopWindow;
    }

    /**
     * Rebuilt each call with the given product and fromCart flag; configured non-cancelable.
     */
    public static CartAdjustPopWindow showCartAdjustPopWindow(Context context, PurchaseProduct product, boolean fromCart) {
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            cartAdjustPopWindow = new CartAdjustPopWindow(context, product, fromCart);
            cartAdjustPopWindow.builder().setCancelable(false).setCanceledOnTouchOutside(false);
            cartAdjustPopWindow.show();
        }
        return cartAdjustPopWindow;
    }

    /**
     * Rebuilt each call with the given pay info; the OrderPayActivity argument is handed to the
     * window.
     */
    public static OrderAdjustPopWindow showOrderAdjustPopWindow(Context context, OrderFirstPayInfo firstPayInfo, OrderPayActivity activity) {
        Activity activity1 = (Activity) context;
        if (!activity1.isFinishing()) {
            orderAdjustPopWindow = new OrderAdjustPopWindow(context, firstPayInfo, activity);
            orderAdjustPopWindow.builder().setCancelable(false).setCanceledOnTouchOutside(false);
            orderAdjustPopWindow.show();
        }
        return orderAdjustPopWindow;
    }

    /**
     * Despite lacking a show prefix, this builds, stores and shows the window like the other
     * helpers.
     */
    public static ChangeNumPopWindow changeNumPopWindow(Context context, PurchaseProduct product, boolean fromCart) {
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            changeNumPopWindow = new ChangeNumPopWindow(context, product, fromCart);
            changeNumPopWindow.builder().setCancelable(false).setCanceledOnTouchOutside(false);
            changeNumPopWindow.show();
        }
        return changeNumPopWindow;
    }

    /**
     * Rebuilt each call, so each call's coupon list is the one passed to the window.
     */
    public static CouponPopWindow showCouponPopWindow(Context context, MainSearchActivity activity, List<CouponData> couponList) {
        Activity activity1 = (Activity) context;
        if (!activity1.isFinishing()) {
            couponPopWindow = new CouponPopWindow(context, activity, couponList);
            couponPopWindow.builder().setCancelable(false).setCanceledOnTouchOutside(false);
            couponPopWindow.show();
        }
        return couponPopWindow;
    }

    /**
     * Cached: messageData from the first build stays in use until releasePopWindow runs.
     */
    public static RecruitPopWindow showRecruitPopWindow(Context context, MainSearchActivity activity, MessageData messageData) {
        Activity activity1 = (Activity) context;
        if (!activity1.isFinishing()) {
            if (recruitPopWindow == null) {
                recruitPopWindow = new RecruitPopWindow(context, activity, messageData);
                recruitPopWindow.builder().setCancelable(false).setCanceledOnTouchOutside(false);
            }
            recruitPopWindow.show();
        }
        return recruitPopWindow;
    }


    /**
     * Takes no data, so reusing the cached instance shows the same content each time.
     */
    public static VipPopWindow showVipPopWindow(Context context) {
        Activity activity1 = (Activity) context;
        if (!activity1.isFinishing()) {
            if (vipPopWindow == null) {
                vipPopWindow = new VipPopWindow(context);
                vipPopWindow.builder().setCancelable(false).setCanceledOnTouchOutside(false);
            }
            vipPopWindow.show();
        }
        return vipPopWindow;
    }

    /**
     * Cached; data from the first call is the only data the window is built with.
     */
    public static CashPopWindow showCashPopWindow(Context context, MessageData data) {
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            if (cashPopWindow == null) {
                cashPopWindow = new CashPopWindow(context, data);
                cashPopWindow.builder().setCancelable(false).setCanceledOnTouchOutside(false);
            }
            cashPopWindow.show();
        }
        return cashPopWindow;
    }

    /**
     * Same cache rule as showCashPopWindow, in its own field.
     */
    public static Cash30PopWindow showCash30PopWindow(Context context, MessageData data) {
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            if (cash30PopWindow == null) {
                cash30PopWindow = new Cash30PopWindow(context, data);
                cash30PopWindow.builder().setCancelable(false).setCanceledOnTouchOutside(false);
            }
            cash30PopWindow.show();
        }
        return cash30PopWindow;
    }

    /**
     * Same cache rule, stored in walletPopWindow.
     */
    public static WalletPopWindow showWalletPopWindow(Context context, MessageData data) {
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            if (walletPopWindow == null) {
                walletPopWindow = new WalletPopWindow(context, data);
                walletPopWindow.builder().setCancelable(false).setCanceledOnTouchOutside(false);
            }
            walletPopWindow.show();
        }
        return walletPopWindow;
    }

    /**
     * Cached: the province and city codes of the first call are kept until releasePopWindow.
     */
    public static CityPopWindow showCityLocationPopWindow(Context context, String proCode, String cityCode) {
        // Logged before the finishing check; the second log shows whether that check was passed.
        Log.d("定位", "---定位弹出框-1-");
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            Log.d("定位", "---定位弹出框-2-");
            if (cityPopWindow == null) {
                cityPopWindow = new CityPopWindow(context, proCode, cityCode);
                cityPopWindow.builder().setCancelable(false).setCanceledOnTouchOutside(false);
            }
            cityPopWindow.show();
        }
        return cityPopWindow;
    }

    /**
     * Cached in mainProductPopWindow; later data is not passed on until the field is cleared.
     */
    public static MainProductPopWindow showMainProductPopWindow(Context context, MessageData data) {
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            if (mainProductPopWindow == null) {
                mainProductPopWindow = new MainProductPopWindow(context, data);
                mainProductPopWindow.builder().setCancelable(false).setCanceledOnTouchOutside(false);
            }
            mainProductPopWindow.show();
        }
        return mainProductPopWindow;
    }

    /**
     * Same cache rule, stored in bankPopWindow.
     */
    public static BankPopWindow showBankPopWindow(Context context, MessageData data) {
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            if (bankPopWindow == null) {
                bankPopWindow = new BankPopWindow(context, data);
                bankPopWindow.builder().setCancelable(false).setCanceledOnTouchOutside(false);
            }
            bankPopWindow.show();
        }
        return bankPopWindow;
    }


    /**
     * Same cache rule, stored in activityPopWindow.
     */
    public static ActivityPopWindow showActivityPopWindow(Context context, MessageData data) {
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            if (activityPopWindow == null) {
                activityPopWindow = new ActivityPopWindow(context, data);
                activityPopWindow.builder().setCancelable(false).setCanceledOnTouchOutside(false);
            }
            activityPopWindow.show();
        }
        return activityPopWindow;
    }


    /**
     * Cached: the coupon list from the first build is kept until releasePopWindow clears the
     * field.
     */
    public static VoucherPopVindow showVoucherPopWindow(Context context, List<CouponData> list) {
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            if (voucherPopVindow == null) {
                voucherPopVindow = new VoucherPopVindow(context, list);
                // The only cached window here configured cancelable; the other cached windows pass
                // false.
                voucherPopVindow.builder().setCancelable(true).setCanceledOnTouchOutside(true);
            }
            voucherPopVindow.show();
        }
        return voucherPopVindow;
    }


}
