package com.ralsatro.searchs.ui;

import static org.junit.Assert.assertTrue;

import com.ralsatro.searchs.StandIn;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.stub.StubServer;
import com.ralsatro.searchs.ui.activity.GuideActivity;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.activity.SplashActivity;
import com.ralsatro.searchs.ui.activity.TransitionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Job 1: launcher → splash → (open-screen ad) → main screen. Also the program's start example:
 * it prints each screen reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launcher → splash; the splash animation runs four seconds. */
    private SplashActivity toSplash() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        StandIn.print(guide);
        StandIn.settle(300);
        SplashActivity splash = StandIn.follow(guide, SplashActivity.class);
        StandIn.settle(500);
        StandIn.print(splash);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return splash;
    }

    @Test
    public void startReachesTheMainScreenWithTheHomeData() throws Exception {
        MainSearchActivity main = StandIn.follow(toSplash(), MainSearchActivity.class);
        StandIn.settle(1500);
        StandIn.print(main);
        List<String> texts = StandIn.texts(main);
        assertTrue(texts.toString(), texts.contains("首页") && texts.contains("我的"));
        assertTrue(texts.toString(), texts.contains("电费缴纳"));
    }

    @Test
    public void anOpenScreenAdShowsTheTransitionScreenFirst() throws Exception {
        synchronized (server.model()) {
            server.model().advert(701).active = true;
        }
        TransitionActivity transition = StandIn.follow(toSplash(), TransitionActivity.class);
        StandIn.print(transition);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        StandIn.follow(transition, MainSearchActivity.class);
    }

    @Test
    public void anUnreachableServerStillOpensTheMainScreen() throws Exception {
        server.stop();
        MainSearchActivity main = StandIn.follow(toSplash(), MainSearchActivity.class);
        StandIn.settle(1500);
        StandIn.print(main);
        assertTrue(StandIn.texts(main).toString(), StandIn.texts(main).contains("网络太不给力了,请刷新试试"));
    }
}
