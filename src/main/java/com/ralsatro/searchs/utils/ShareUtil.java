/*
 * Builds share links for the mobile site and opens the umeng share board with WeChat, WeChat
 * Moments, QQ and Qzone targets. The splice methods only join a fixed prefix, an id and the .html
 * suffix; for products they also add the account's smid query when HomeApp.hasLogin is set. Each
 * share method first calls initShareAction to rebuild the static config, then builds the media,
 * stores the board in the static mShareAction and opens it with that config. The actual share
 * happens later, in the board's click callback, which starts a fresh ShareAction for the chosen
 * platform.
 */
package com.ralsatro.searchs.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ralsatro.bdsdk.utils.AuthHelper;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 分享工具类
 */

public class ShareUtil  {
    /**
     * Holds the board built by the latest share call; each share method replaces it before opening
     * it.
     */
    private static ShareAction mShareAction;
    /**
     * Web media used by shareWeb and shareApp. Their click callbacks read this static field when a
     * target is tapped, so they send whatever the most recent of those two calls stored.
     */
    private static UMWeb web;

    //商品分享格式
    public static final String SHARE_PREFIX_URL = ".html";
    /**
     * Prefixes that the splice methods complete; all but the map prefix expect an id followed by
     * SHARE_PREFIX_URL.
     */
    public static final String SHARE_MAP_URL = "https://m.searchs.cn/w_emEpf.html?whId=";
    public static final String SHARE_BUILDING_URL = "https://m.searchs.cn/w_ePingFangDesignDetail-";
    public static final String SHARE_SPACE_URL = "https://m.searchs.cn/w_ePingFangSpaceDetail-";
    public static final String SHARE_PRODUCT_URL = "https://m.searchs.cn/w_ps-";
    public static final String SHARE_GROUP_URL = "https://m.searchs.cn/w_ePingFangPackagesDetail-";

    /**
     * Appends whId as it is, with no suffix; a null whId becomes the text null through string
     * concatenation.
     */
    public static String spliceMapUrl(String  whId) {
        return SHARE_MAP_URL + whId;
    }

    public static String spliceProductUrl(long productId) {
        // Logged in, productId 7 gives SHARE_PRODUCT_URL + "7.html?smid=" + the account's unique
        // key; logged out, the query is left off.
        return HomeApp.hasLogin ? (SHARE_PRODUCT_URL + productId + SHARE_PREFIX_URL + "?smid=" + AppUtil.getAccount().getUniqueKey()) : (SHARE_PRODUCT_URL + productId + SHARE_PREFIX_URL);
    }

    /**
     * For example, buildingId 42 yields SHARE_BUILDING_URL followed by 42.html; the space and
     * package builders below follow the same pattern with their own prefixes.
     */
    public static String spliceBuildingUrl(long buildingId) {
        return SHARE_BUILDING_URL + buildingId + SHARE_PREFIX_URL;
    }

    public static String spliceSpaceUrl(long spaceId) {
        return SHARE_SPACE_URL + spaceId + SHARE_PREFIX_URL;
    }

    public static String splicePackageUrl(long packageId) {
        return SHARE_GROUP_URL + packageId + SHARE_PREFIX_URL;
    }

    /**
     * Board style used by every share method; it stays null until initShareAction runs, so it must
     * be built before open(config).
     */
    private static ShareBoardConfig config;

    /**
     * 初始化分享
     *
     * @param context
     */
    private static void initShareAction(final Context context) {
        // A new config is created on each call, so board settings do not carry over between
        // shares; the background colour is read from the given context's resources.
        config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER)
                .setShareboardBackgroundColor(context.getResources().getColor(R.color.white))
                .setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE)
                .setIndicatorVisibility(false)
                .setCancelButtonVisibility(true);
    }

    /**
     * 分享网页
     *
     * @param context
     * @param url    分享链接
     * @param title  分享标题
     * @param shareListener
     */
    public static void shareWeb(final Context context, String url, String title, String image, final UMShareListener shareListener) {
        initShareAction(context);
        final UMImage folder;
        // image must not be null, since isEmpty is called on it. An empty string selects the
        // bundled logo as the thumbnail; otherwise the small-size URL from ImageUtil is used.
        if (image.isEmpty()) {
            folder = new UMImage(context, R.drawable.ic_logo_share);//资源文件
        } else {
            String smallImage = ImageUtil.spliceSmallImageUrl(image);
            Log.d("分享", "--商品详情分享---imageUrl->" + smallImage);
            folder = new UMImage(context, smallImage);
        }

        web = new UMWeb(url);
        Log.d("分享", "--商品详情分享---webUrl->" + url);

        web.setTitle(title);//标题
        web.setThumb(folder);  //缩略图
        web.setDescription("手取家居网");//描述

        final String urlString = url;

        // context must be an Activity; any other Context fails this cast with ClassCastException.
        final Activity activity = (Activity) context;
        // Each added button uses its label string as its keyword, which is how onclick tells the
        // two buttons apart from real platforms.
        mShareAction = new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN,  SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .addButton(context.getResources().getString(R.string.umeng_sharebutton_erCode), context.getResources().getString(R.string.umeng_sharebutton_erCode), context.getResources().getResourceName(R.drawable.share_er_ode), context.getResources().getResourceName(R.drawable.share_er_ode))
                .addButton(context.getResources().getString(R.string.umeng_sharebutton_custom), context.getResources().getString(R.string.umeng_sharebutton_custom), context.getResources().getResourceName(R.drawable.share_um), context.getResources().getResourceName(R.drawable.share_um))
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The custom buttons are checked first and return early, so only real
                        // platforms reach the Sina check and the share below. The QR-code button
                        // opens the QR screen for the link; the other shows a toast and copies the
                        // link to the clipboard.
                        if (snsPlatform.mKeyword.equals(context.getResources().getString(R.string.umeng_sharebutton_erCode))) {
                            IntentUtils.toErCodeActivity(activity, urlString);
                            return;
                        }
                        if (snsPlatform.mKeyword.equals(context.getResources().getString(R.string.umeng_sharebutton_custom))) {
                            MyToast.showShortToast(context.getResources().getString(R.string.copy_url_success));
                            ClipBoardUtil.copyContent(activity, urlString);
                            return;
                        }

                        // A Sina target without the Weibo client available only shows a toast and
                        // shares nothing.
                        if (share_media == SHARE_MEDIA.SINA && !AuthHelper.isWBAvailable(activity)) {
                            MyToast.showShortToast(context.getResources().getString(R.string.no_install_wb));
                            return;
                        }

                        // A fresh ShareAction carries the fixed text, the static web media and the
                        // chosen platform; shareListener receives the outcome.
                        new ShareAction(activity).withText("中国第一家以S2B2C模式打造的家居流通及新零售服务平台")
                                .withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(shareListener).share();
                    }
                });
        // Opening only shows the board; nothing is shared until a target is tapped.
        mShareAction.open(config);
    }



    /**
     * Shares a single image built from url, with the logo as its thumbnail. This board has no QR
     * or copy buttons, so onclick goes straight to the Sina check and the share. context must be
     * an Activity.
     */
    public static void shareImage(final Context context, String url, final UMShareListener shareListener) {
        initShareAction(context);
        // folder is a final local, so each board sends the image from its own call, unlike the web
        // shares that read the static field.
        final UMImage folder = new UMImage(context, url);//资源文件
        folder.setThumb( new UMImage(context, R.drawable.ic_logo_share));  //缩略图

        final Activity activity = (Activity) context;
        mShareAction = new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (share_media == SHARE_MEDIA.SINA && !AuthHelper.isWBAvailable(activity)) {
                            MyToast.showShortToast(context.getResources().getString(R.string.no_install_wb));
                            return;
                        }

                        new ShareAction(activity).withText("SEARCHS图片")
                                .withMedia(folder)
                                .setPlatform(share_media)
                                .setCallback(shareListener).share();
                    }
                });

        mShareAction.open(config);

    }


    /**
     * 分享app
     *
     * @param context
     */
    public static void shareApp(final Context context, final UMShareListener shareListener) {
        initShareAction(context);
        UMImage image = new UMImage(context, R.drawable.ic_logo_share);
        String url = "https://m.searchs.cn/html/wap-appDownloadSearchs.html";
        // When logged in, both the shared page and url get the smid query with the account's
        // unique key, so the QR code and the copied link match what is shared.
        if (HomeApp.hasLogin) {
            String unique_key = AppUtil.getAccount().getUniqueKey();
            web = new UMWeb("https://m.searchs.cn/html/wap-appDownloadSearchs.html" + "?smid=" + unique_key);
            url = "https://m.searchs.cn/html/wap-appDownloadSearchs.html" + "?smid=" + unique_key;
        } else {
            web = new UMWeb("https://m.searchs.cn/html/wap-appDownloadSearchs.html");
        }
        web.setTitle("手取家居网");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("中国第一家以S2B2C模式打造的家居流通及新零售服务平台");//描述

        // url is reassigned above, so it is not effectively final; this copy is what the anonymous
        // callback captures.
        final String urlString = url;
        final Activity activity = (Activity) context;
        // Uses the same board, custom buttons and click handling as shareWeb, but sends the app
        // download page.
        mShareAction = new ShareAction((Activity) context)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .addButton(context.getResources().getString(R.string.umeng_sharebutton_erCode), context.getResources().getString(R.string.umeng_sharebutton_erCode), context.getResources().getResourceName(R.drawable.share_er_ode), context.getResources().getResourceName(R.drawable.share_er_ode))
                .addButton(context.getResources().getString(R.string.umeng_sharebutton_custom), context.getResources().getString(R.string.umeng_sharebutton_custom), context.getResources().getResourceName(R.drawable.share_um), context.getResources().getResourceName(R.drawable.share_um))
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mKeyword.equals(context.getResources().getString(R.string.umeng_sharebutton_erCode))) {
                            IntentUtils.toErCodeActivity(activity, urlString);
                            return;
                        }
                        if (snsPlatform.mKeyword.equals(context.getResources().getString(R.string.umeng_sharebutton_custom))) {
                            MyToast.showShortToast(context.getResources().getString(R.string.copy_url_success));
                            ClipBoardUtil.copyContent(activity, urlString);
                            return;
                        }

                        if (share_media == SHARE_MEDIA.SINA && !AuthHelper.isWBAvailable(activity)) {
                            MyToast.showShortToast(context.getResources().getString(R.string.no_install_wb));
                            return;
                        }

                        new ShareAction(activity).withText("中国第一家以S2B2C模式打造的家居流通及新零售服务平台")
                                .withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(shareListener).share();
                    }
                });
        mShareAction.open(config);
    }
}
