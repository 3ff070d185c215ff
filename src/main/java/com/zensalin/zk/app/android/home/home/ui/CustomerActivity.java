/*
 * Shows a screen whose title is set to the same text as the class comment, with a back control
 * that finishes it. BaseActivity runs initView after binding, and initData does nothing.
 */
package com.zensalin.zk.app.android.home.home.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;

/**
 * 在线客服
 */
public class CustomerActivity extends BaseActivity {
    TextView titleName;

    /**
     * No NEW_TASK flag is added, so the context should be an activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomerActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_customer;
    }

    @Override
    protected void initView() {
        titleName.setText("在线客服");
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }
}
