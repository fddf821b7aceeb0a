/*
 * Shows a splash picture passed in the launching intent, then opens MainSearchActivity and
 * finishes itself, either after the given delay or when the user taps the skip text. onCreate runs
 * initData before initUI because initUI uses the picture and delay read from the extras. The
 * delayed jump waits in the Handler. A tap and onDestroy both clear that queue, so only one path
 * starts the next screen.
 */
package com.ralsatro.searchs.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.base.BaseActivity;
import com.bumptech.glide.Glide;

public class TransitionActivity extends BaseActivity {

    private ImageView iv_pic;
    private TextView tv_next;
    private boolean isLocation = true;
    /**
     * Both default to 0 when the intent carries no value. A delay of 0 makes the jump run as soon
     * as the main thread reaches it.
     */
    private long openTime, intentId = 0;
    private String openPic = "";
    /**
     * The activity is constructed on the main thread, so this Handler is bound to it and its
     * posted runnables run there.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transition);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            intentId = extras.getLong("intentId", 0);
            openPic = extras.getString("openPic", "");
            openTime = extras.getLong("openTime", 0);

        }

    }

    @Override
    protected void initUI() {
        super.initUI();
        iv_pic = (ImageView) findViewById(R.id.iv_pic);
        tv_next = (TextView) findViewById(R.id.tv_next);
        // The worker thread only posts the Glide call back to the UI thread, where into() has to
        // run.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Glide.with(TransitionActivity.this).load(openPic).into(iv_pic);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Moves on to the main screen once the splash time has elapsed
        handler.postDelayed(new Runnable() {
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putLong("intentId", intentId);
                // isLocation is never changed in this class, so true is always passed on.
                bundle.putBoolean("isLocation", isLocation);
                ActivityUtil.startActivityWithFinish(TransitionActivity.this, MainSearchActivity.class, bundle);
            }
        }, openTime);
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the pending delayed jump so the main screen is not started a second time.
                handler.removeCallbacksAndMessages(null);
                Bundle bundle = new Bundle();
                bundle.putLong("intentId", intentId);
                bundle.putBoolean("isLocation", isLocation);
                ActivityUtil.startActivityWithFinish(TransitionActivity.this, MainSearchActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Without this, backing out before the delay ends would still start the main screen from a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
