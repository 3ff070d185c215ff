/*
 * Shows the bundled user agreement page in a WebView under a titled bar. initView sets the title,
 * initData loads the page from the app's assets, and the back control finishes the activity.
 */
package com.zensalin.zk.app.android.login.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.mRight)
    ImageView mRight;
    @BindView(R.id.mWebView)
    WebView mWebView;

    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        titleName.setText("用户注册协议");
    }

    @Override
    protected void initData() {
        mWebView.loadUrl("file:///android_asset/用户协议.html");

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_privacy;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
