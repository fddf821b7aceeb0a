/*
 * Counts started activities so that the chat socket closes when the last visible activity stops
 * and reopens when the first one starts again. Both steps need a logged-in user with a chat token.
 * A separate pair of static resume and pause counters answers isApplicationInForeground.
 */
package com.ralsatro.searchs.jpush;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.ralsatro.searchs.chat.util.ChatUtil;
import com.ralsatro.searchs.utils.AppUtil;

/**
 * 运行时，通过Application.ActivityLifecycleCallbacks来监听onActivityStarted
 * onActivityStopped声明周期方法,来回调执行的activity.
 *
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static int        resumed;
    private static int        paused;
    /**
     * Number of activities currently between onActivityStarted and onActivityStopped. It is kept
     * per instance, unlike the static counters. For example, A starts (1), B starts (2) and A
     * stops (1), so the socket stays open; then B stops (0) and the socket closes.
     */
    public         int        count   = 0;

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumed;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ++paused;

    }

    @Override
    public void onActivityStarted(Activity activity) {
        count++;
        try {
            // Only the step from zero to one reconnects, so moving between the app's own
            // activities doesn't restart the socket.
            if (count == 1) {
                if (AppUtil.hasLogin() && AppUtil.getChatToken() != null) {
                    ChatUtil.getInstance().startSocketClient(AppUtil.getChatToken());
                    // Websocket 重新连接
                    Log.d("后台","====1==在前台====重新连接==startSocketClient===="+count);
                }
            }
            Log.d("后台", "===2===在前台======" + count);
        } catch (Exception e) {
            // Exceptions are only printed, so they don't escape the lifecycle callback.
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        count--;

        //close websocket
        try {
            // The close runs only when the count drops back to zero. The plain background log
            // below is written even when no user is logged in.
            if (count == 0) {
                if (AppUtil.hasLogin() && AppUtil.getChatToken() != null) {
                    ChatUtil.getInstance().close();
                    Log.d("后台", "======在后台-----断开连接======");
                }
                Log.d("后台", "======在后台======");
           }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True while more resumes than pauses have been counted; after 3 resumes and 2 pauses it
     * returns true.
     */
    public static boolean isApplicationInForeground() {
        return resumed > paused;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
