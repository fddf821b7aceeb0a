/*
 * Keeps the login session as strings in one preferences file. Token and sign are stored as plain
 * values; the member and chat token are stored as Gson JSON and read back as null when missing or
 * unparsable. saveAccount and removeAccount also update HomeApp's static login flag and member id.
 * hasLogin and getMemberId, by contrast, parse the stored account again on each call. The rest are
 * stateless helpers for money formatting, number checks, contact lookups, dial and map intents,
 * the running task and the installed version.
 */
package com.ralsatro.searchs.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.entity.personal.Member;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 登录会话（token、sign、会员信息、聊天 token）的保存与读取，以及一些通用小工具
 */
public class AppUtil {

    /** 会话保存在这个 SharedPreferences 文件里 */
    private static final String SESSION = "searchs_session";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SIGN = "sign";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_CHAT_TOKEN = "chatToken";
    private static final String KEY_REFERRAL_CODE = "referralCode";
    private static final String KEY_HAS_UNREAD = "hasUnread";

    /**
     * One Gson instance serves every read and write below.
     */
    private static final Gson gson = new Gson();

    public static String getToken() {
        return PreferencesUtils.getStringPreferences(SESSION, KEY_TOKEN, "");
    }

    public static void saveToken(String token) {
        PreferencesUtils.setStringPreferences(SESSION, KEY_TOKEN, token);
    }

    public static String getSign() {
        return PreferencesUtils.getStringPreferences(SESSION, KEY_SIGN, "");
    }

    public static void saveSign(String sign) {
        PreferencesUtils.setStringPreferences(SESSION, KEY_SIGN, sign);
    }

    /**
     * 保存登录会员，同时标记为已登录
     */
    public static void saveAccount(Member member) {
        if (member == null) {
            return;
        }
        // The member is stored as JSON, and the static HomeApp fields are set too, so code reading
        // them sees the login without touching preferences.
        PreferencesUtils.setStringPreferences(SESSION, KEY_ACCOUNT, gson.toJson(member));
        HomeApp.hasLogin = true;
        HomeApp.memberId = String.valueOf(member.getMemberId());
    }

    /**
     * 当前登录会员，未登录时为 null
     */
    public static Member getAccount() {
        String json = PreferencesUtils.getStringPreferences(SESSION, KEY_ACCOUNT, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Malformed JSON yields null, the same as having no account, so callers treat it as
            // logged out.
            return gson.fromJson(json, Member.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 退出登录：清除会员、token 和 sign
     */
    public static void removeAccount() {
        // Writes empty strings rather than removing keys; the getters' empty check treats them as
        // absent. The chat token is left alone; removeChatAccount clears it.
        PreferencesUtils.setStringPreferences(SESSION, KEY_ACCOUNT, "");
        PreferencesUtils.setStringPreferences(SESSION, KEY_TOKEN, "");
        PreferencesUtils.setStringPreferences(SESSION, KEY_SIGN, "");
        HomeApp.hasLogin = false;
        HomeApp.memberId = "";
    }

    public static boolean hasLogin() {
        // Parses the stored account on each call rather than reading HomeApp.hasLogin.
        return getAccount() != null;
    }

    /**
     * 登录会员的 id，未登录时为 -1
     */
    public static long getMemberId() {
        Member member = getAccount();
        return member == null ? -1 : member.getMemberId();
    }

    public static void saveChatToken(ChatTokenData chatTokenData) {
        if (chatTokenData == null) {
            return;
        }
        PreferencesUtils.setStringPreferences(SESSION, KEY_CHAT_TOKEN, gson.toJson(chatTokenData));
    }

    /**
     * 聊天 token，没有时为 null
     */
    public static ChatTokenData getChatToken() {
        String json = PreferencesUtils.getStringPreferences(SESSION, KEY_CHAT_TOKEN, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, ChatTokenData.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void removeChatAccount() {
        PreferencesUtils.setStringPreferences(SESSION, KEY_CHAT_TOKEN, "");
    }

    /**
     * 注册时使用的推荐码，没有时为空串
     */
    public static String getReferralCode() {
        return PreferencesUtils.getStringPreferences(SESSION, KEY_REFERRAL_CODE, "");
    }

    /**
     * 记录是否有未读的聊天消息
     */
    public static void setHasUnread(boolean hasUnread) {
        PreferencesUtils.setBooleanPreferences(SESSION, KEY_HAS_UNREAD, hasUnread);
    }

    /**
     * 保留两位小数，如 12.5 → "12.50"，0 → "0.00"
     */
    public static String doubleToString(double num) {
        // DecimalFormat rounds half-even and uses the default locale's decimal separator, so 0.125
        // gives 0.12.
        return new DecimalFormat("0.00").format(num);
    }

    /**
     * 保留两位小数，整数部分为 0 时不显示，如 0 → ".00"，12.5 → "12.50"
     */
    public static String doubleToString2(double num) {
        // Same rounding and locale rules as doubleToString.
        return new DecimalFormat("#.00").format(num);
    }

    /**
     * 分转元，如 12345 → "123.45"
     */
    public static String divide100(long fen) {
        // Scale 2 moves the decimal point without any floating point: 100 gives "1.00" and -5
        // gives "-0.05". toPlainString never uses exponent form.
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /**
     * 去掉多余的 0 和小数点，如 "12.50" → "12.5"，"12.00" → "12"
     */
    public static String subZeroAndDot(String s) {
        // A string with no dot, or with the dot at index 0, is returned as is, so "100" keeps its
        // zeros. The first pattern removes only the run of zeros that reaches the end: "100.00"
        // becomes "100." and then "100".
        if (s != null && s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    public static boolean isNum(String str) {
        // At least one ASCII digit and nothing else: no sign or decimal point. Null or empty gives
        // false, and length is not limited.
        return str != null && str.matches("[0-9]+");
    }

    /** The number in text, or fallback when text is empty, not a number or too long for an int. */
    public static int parseInt(String text, int fallback) {
        try {
            // A leading + or - is accepted. Null also falls back, because Integer.parseInt throws
            // NumberFormatException for it.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static boolean isOdd(int i) {
        // Tested as != 0 because in Java -3 % 2 is -1, so a check for 1 would miss negative odd
        // numbers.
        return i % 2 != 0;
    }

    /**
     * 从通讯录选择结果中取联系人姓名
     */
    public static String getContactName(Cursor cursor) {
        // The cursor must already be on the chosen row. getColumnIndex gives -1 when the column is
        // missing, which yields null instead of an exception.
        int index = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
        return index < 0 ? null : cursor.getString(index);
    }

    /**
     * 从通讯录选择结果中取联系人的第一个电话号码，没有时为 null
     */
    public static String getContactPhone(Context context, Cursor cursor) {
        String phone = null;
        int hasPhoneIndex = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
        int idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
        // Missing columns or a zero has-phone flag end early without a query.
        if (hasPhoneIndex < 0 || idIndex < 0 || cursor.getInt(hasPhoneIndex) <= 0) {
            return null;
        }
        String contactId = cursor.getString(idIndex);
        // Looks up the phone rows for this contact id; when there are several, only the first is
        // used.
        Cursor phones = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{contactId}, null);
        if (phones != null) {
            if (phones.moveToFirst()) {
                phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            // Closed here because this method opened it; the caller's cursor is left open.
            phones.close();
        }
        return phone;
    }

    /**
     * 打开拨号界面
     */
    public static void intentPhoneCall(Context context, String phoneNumber) {
        // ACTION_DIAL only fills the number into the dialer; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // Needed when the context is not an Activity, since starting an activity from other
        // contexts requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 用地图应用导航到指定位置，没有地图应用时抛出 ActivityNotFoundException
     */
    public static void openNavigation(Context context, String latitude, String longitude, String address) {
        // The address is encoded so spaces and symbols don't break the query part of the geo URI.
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + Uri.encode(address));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * 指定的 Activity 是否在当前任务栈中
     */
    public static boolean getTopApp(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Only the first task returned is checked. On recent Android versions getRunningTasks
        // returns just the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ActivityManager.RunningTaskInfo task = tasks.get(0);
        // Compares fully qualified class names against only the base and top activities, not those
        // in between.
        return (task.baseActivity != null && className.equals(task.baseActivity.getClassName()))
                || (task.topActivity != null && className.equals(task.topActivity.getClassName()));
    }

    /**
     * 服务端版本号是否比当前安装的新
     */
    public static boolean hasNewVersion(Context context, int versionCode) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Strictly greater, so an equal code means no update.
            return versionCode > info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string rather than null if the package can't be found.
            return "";
        }
    }
}
