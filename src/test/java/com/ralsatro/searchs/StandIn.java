package com.ralsatro.searchs;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.stub.Model;
import com.ralsatro.searchs.stub.Shapes;
import com.ralsatro.searchs.stub.StubServer;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.fragment.home.NewMineFragment;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.DialogUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helpers: the backend stand-in on a free loopback port, and following the screens the app starts.
 */
public final class StandIn {

    private StandIn() {
    }

    /** Starts a fresh stand-in and points the app's clients at it. */
    public static StubServer start() throws Exception {
        // 每个测试是一次新的启动：前一个测试留下的界面不再收事件，也不再带着弹窗
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        DialogUtils.releasePopWindow();
        unguard();
        StubServer server = StubServer.start(0);
        System.setProperty(BuildApi.BASE_URL_PROPERTY, server.baseUrl());
        System.setProperty(BuildApi.CHAT_URL_PROPERTY, server.baseUrl());
        System.setProperty("searchs.upload.url", server.baseUrl() + "upload");
        // 各部分自己的服务（聊天 web socket）的地址
        for (java.util.Map.Entry<String, String> p : server.properties().entrySet()) {
            System.setProperty(p.getKey(), p.getValue());
        }
        return server;
    }

    /** Clears the click guards' last-click times, which outlive a test while its clock starts over. */
    public static void unguard() throws Exception {
        for (String name : new String[]{"lastClickTime", "lastDoubleClickTime"}) {
            Field f = DoubleClickUtil.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setLong(null, 0);
        }
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Saves the member's session as the login screen does: the stand-in's member answer, token, sign. */
    public static void logIn(Model.Member m) {
        AppUtil.saveAccount(new Gson().fromJson(Shapes.member(m), Member.class));
        AppUtil.saveToken(m.token);
        AppUtil.saveSign(m.sign);
    }

    /** Lets the HTTP answers arrive, then runs the main looper, until nothing is left or the time is up. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        } while (System.currentTimeMillis() < end);
    }

    /** The texts of the visible TextViews under the Activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints the screen reached with its visible texts. */
    public static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity));
    }

    /** The main screen on its 4th tab, Mine, once the stand-in's answers have arrived. */
    public static MainSearchActivity mineTab() throws InterruptedException {
        MainSearchActivity main = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).select();
        settle(1500);
        return main;
    }

    /** The user pulls the Mine tab down to refresh it (SwipeRefreshLayout's listener, as the gesture calls it). */
    public static void pullToRefresh(MainSearchActivity main) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NewMineFragment) {
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.getView().findViewById(R.id.srl))).onRefresh();
            }
        }
        settle(1500);
    }

    /** Opens the screen behind the Mine tab's entry (grid item, button) that shows entry. */
    public static <T extends Activity> T fromMine(String entry, Class<T> screen) throws InterruptedException {
        MainSearchActivity main = mineTab();
        tap(main, entry);
        T opened = follow(main, screen);
        settle(800);
        return opened;
    }

    /** Taps the innermost visible clickable view that holds a TextView showing text (a grid item, a button). */
    public static void tap(Activity activity, String text) throws InterruptedException {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the innermost visible clickable view under root (a screen, a list, a dialog) that shows text. */
    public static void tap(View root, String text) throws InterruptedException {
        // past the click guards (DoubleClickUtil: 0.5 s), with the answers that were on their way arrived
        settle(550);
        View item = clickable(root, text);
        if (item == null) {
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            throw new AssertionError("nothing to tap shows " + text + ": " + texts);
        }
        item.performClick();
    }

    private static View clickable(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        if (view.isClickable() && holds(view, text)) return view;
        return null;
    }

    private static boolean holds(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Starts the Activity the given one asked for, as the system would, and makes it visible. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
