package com.zensalin.zk.app.android.login.ui;

import android.os.Handler;
import android.os.Message;

import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;
import com.zensalin.zk.app.android.home.home.ui.HomePageActivity;

public class SplashActivity extends BaseActivity {
    private static final int SWITCH_MAINACTIVITY = 1000;

    @Override
    protected void initView() {

        // After 2000 ms the handler opens HomePageActivity and finishes the splash, so pressing back
        // does not return here.
        mHandler.sendEmptyMessageDelayed(SWITCH_MAINACTIVITY, 2000);

    }


    @Override
    protected void initData() {

    }

    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Only SWITCH_MAINACTIVITY triggers navigation. Any other message goes straight to the
            // default handling.
            if (msg.what == SWITCH_MAINACTIVITY) {
                HomePageActivity.start(SplashActivity.this);
                finish();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        // Leaving the splash before the 2000 ms are up opens nothing.
        mHandler.removeMessages(SWITCH_MAINACTIVITY);
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }
}
