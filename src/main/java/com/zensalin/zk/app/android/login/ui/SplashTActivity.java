package com.zensalin.zk.app.android.login.ui;

import android.os.Handler;
import android.os.Message;

import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;
import com.zensalin.zk.app.android.home.home.ui.HomePageActivity;

public class SplashTActivity extends BaseActivity {
    private static final int SWITCH_MAINACTIVITY = 1000;

    @Override
    protected void initView() {

        // Waits 2000 ms, then opens HomePageActivity and finishes this screen, so it is not left in
        // the back stack.
        mHandler.sendEmptyMessageDelayed(SWITCH_MAINACTIVITY, 2000);

    }


    @Override
    protected void initData() {

    }

    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Other message codes do nothing except pass to the base handler.
            if (msg.what == SWITCH_MAINACTIVITY) {
                HomePageActivity.start(SplashTActivity.this);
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
        return R.layout.activity_splash_t;
    }
}
