/*
 * Confirms a completed password change. initView hides the back control, so the sign button, which
 * opens LoginActivity, is the on-screen way to leave. The start helper launches it with no extras.
 */
package com.zensalin.zk.app.android.login.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;

public class SuccessPswActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.signBtn)
    Button signBtn;
    @BindView(R.id.mRight)
    ImageView mRight;

    @Override
    protected void initView() {
        // With the back control gone, the title bar offers no way to return to the password
        // screens.
        back.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_success_psw;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SuccessPswActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.signBtn)
    public void onViewClicked() {
        // This opens LoginActivity without finishing this screen.
        LoginActivity.start(this);
    }
}
