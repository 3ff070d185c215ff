package com.zensalin.zk.app.android.mine.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;

/**
 * 学前课程: a fixed screen like CultInfoActivity, its content from activity_pre.
 */
public class PreActivity extends BaseActivity {
    @BindView(R.id.titleName)
    TextView titleName;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PreActivity.class));
    }

    @Override
    protected void initView() {
        titleName.setText("学前课程");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pre;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
