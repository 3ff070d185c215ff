/*
 * Plain screen that sets its title and closes itself when back is pressed. It reads no intent
 * extras and loads no data.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;

public class CultInfoActivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.mRight)
    ImageView mRight;

    /**
     * Needs nothing but a Context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CultInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        titleName.setText("语培课程");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cult_info;
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
