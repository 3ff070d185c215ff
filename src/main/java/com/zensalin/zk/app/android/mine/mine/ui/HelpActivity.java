/*
 * Help screen that sets its title and shows a local HTML page in a WebView. Back closes the
 * screen.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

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

public class HelpActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.mRight)
    ImageView mRight;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected void initView() {
        titleName.setText("常见问题");
    }

    @Override
    protected void initData() {


        mWebView.loadUrl("file:///android_asset/常见问题.html");

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_help;
    }

    /**
     * Needs nothing but a Context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
