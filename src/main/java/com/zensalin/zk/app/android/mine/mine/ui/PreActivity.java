/*
 * Reuses CultInfoActivity with its own layout, activity_pre, and its own title.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import android.content.Context;
import android.content.Intent;

import com.zensalin.zk.app.android.R;

/**
 * 学前课程: the fixed page beside CultInfoActivity's 语培课程, its content from activity_pre.
 */
public class PreActivity extends CultInfoActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PreActivity.class));
    }

    /**
     * Does not call the parent's initView, so setting the title is all the setup done here.
     */
    @Override
    protected void initView() {
        titleName.setText("学前课程");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pre;
    }
}
