/*
 * Owns a chat WebSocket connection and keeps it alive. url sets the address, and initSocketClient
 * then releases any old client, starts the hourly check and connects a new client on a background
 * thread. send writes only to an open socket and otherwise schedules a reconnect. The heartbeat
 * and reconnect runnables share the client field with release and reconnectWs: they rebuild the
 * client when it is null and reconnect it when it is closed.
 */
package com.ralsatro.searchs.chat.util;

import android.os.Handler;
import android.os.Looper;

import com.ralsatro.searchs.utils.MyToast;

import java.net.URI;

/**
 * 心跳检测
 */
public class JWebSocketUtil {
    /**
     * 单例模式
     */
    private static JWebSocketUtil jWebSocketUtil = new JWebSocketUtil();

    public static JWebSocketUtil getInstance() {
        return jWebSocketUtil;
    }

    private JWebSocketClient client;

    private String uri = null;

    private MCallback mCallback;

    public void reMoveMCallback(){
        client.reMoveMCallback();
    }

    public JWebSocketUtil url(String uri) {
        this.uri = uri;
        return this;
    }

    /**
     * Returns a separate instance with its own client and handlers, not the shared one from
     * getInstance.
     */
    public static JWebSocketUtil newInstance() {
        return new JWebSocketUtil();
    }

    public void initSocketClient(MCallback mCallback) {
        this.mCallback = mCallback;
        if (client != null) {//第二次使用时先释放资源再重新连接
            release();
        }
        // Posted after the release above, which removes pending checks only when a client existed;
        // the heartbeat's removeCallbacks then collapses any duplicate pending copies into one.
        mHandler.post(heartBeatRunnable);//启动心跳检测
        // Captured in a final local so the background thread connects exactly this client, even if
        // the field is replaced or nulled meanwhile. url must have been called first.
        final JWebSocketClient current = new JWebSocketClient(URI.create(uri), mCallback);
        client = current;
        // 在子线程里等待连接，不阻塞主线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    current.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void send(byte[] bytes) {
        // Bytes are dropped, not queued, when the socket is not open, and a client that is still
        // connecting also takes this branch.
        if (client != null && client.isOpen()) {
            client.send(bytes);
        } else {

            MyToast.showShortToast("连接已断开，请稍等或重启App哟");
            mHandler.post(reconnectRunnable);
        }
    }





    Handler handler = new Handler(Looper.getMainLooper());
    Handler handler2 = new Handler(Looper.getMainLooper());

    /**
     * A no-argument Handler binds to the Looper of the thread that first loads this class, because
     * the singleton is built then, so that thread must have a Looper.
     */
    private Handler mHandler = new Handler();
    /**
     * 3600 * 1000 = 3,600,000 ms, one hour between checks.
     */
    private static final long HEART_BEAT_RATE = 3600 * 1000;


    //重连线程
    private Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {

            //开启重连
            if (client != null) {
                // A client that is still connecting is neither null nor closed, so this run does
                // nothing.
                if (client.isClosed()) {
                    reconnectWs();
                }
            } else {
                //重新连接
                initSocketClient(mCallback);
            }
        }
    };



    //每隔一小时进行一次对长连接的心跳检测
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {

            if (client != null) {
                if (client.isClosed()) {
                    reconnectWs();
                }
            } else {
                //如果client已为空，重新初始化连接
                initSocketClient(mCallback);
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };


    public JWebSocketClient getClient() {
        return client;
    }


    /**
     * 断开连接
     */
    public void release() {
        try {
            if (null != client) {
                client.close();
                // 停止心跳检测，再次 initSocketClient 时重新开启
                mHandler.removeCallbacks(heartBeatRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Nulled in finally, so a close that throws still leaves no client. The heartbeat is
            // not removed when the client was already null.
            client = null;
        }
    }

    /**
     * 开启重连
     */
    public void reconnectWs() {
        mHandler.removeCallbacks(heartBeatRunnable);
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 只读一次：另一线程的 release() 可能同时把 client 置空。
                    // 只重连仍断开的：这里读到的可能是 initSocketClient 随后新建、已连上的 client
                    JWebSocketClient current = client;
                    if(current!=null && current.isClosed()){
                        current.reconnectBlocking();
                    }


                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }



}
