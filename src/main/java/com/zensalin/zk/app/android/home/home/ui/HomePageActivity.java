/*
 * Hosts the four main tabs through a bottom bar that swaps fragments inside R.id.mFramLayout with
 * the home tab checked first, and exits only when back is pressed twice within two seconds.
 */
package com.zensalin.zk.app.android.home.home.ui;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;
import com.zensalin.zk.app.android.course.course.ui.CourseFragment;
import com.zensalin.zk.app.android.mine.mine.ui.MineFragment;
import com.zensalin.zk.app.android.timetable.timetable.ui.TimetableFragment;
import com.zensalin.zk.app.android.view.BottomBar;

/**
 * Description: 首页类
 */
public class HomePageActivity extends BaseActivity {

    @BindView(R.id.mFramLayout)
    FrameLayout mFramLayout;
    @BindView(R.id.mBottomBar)
    BottomBar mBottomBar;
    /**
     * Time of the last back press that showed the exit prompt; starting at 0 means the first press
     * always prompts.
     */
    private long firstTime = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, HomePageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        initBottomBar(mBottomBar);//初始化底部栏设置

    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_home_page;
    }


    /**
     * 初始化底部栏设置
     */
    private void initBottomBar(BottomBar bottomBar) {
        // The order of the addItem calls sets the tab order, and setFirstChecked(0) selects the
        // first entry, HomeFragment; the two colors are the title colors before and after
        // selection.
        bottomBar
                .setContainer(R.id.mFramLayout)
                .setTitleBeforeAndAfterColor("#333333", "#ff5d5e")
                .setFirstChecked(0)
                .addItem(HomeFragment.class, "首页", R.drawable.home_home_normal, R.drawable.home_home)
                .addItem(CourseFragment.class, "课程", R.drawable.home_course_normal, R.drawable.home_course)
                .addItem(TimetableFragment.class, "课表", R.drawable.home_timetable_normal, R.drawable.home_timetable)
                .addItem(MineFragment.class, "我的", R.drawable.home_mine_normal, R.drawable.home_mine)
                .build();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms with firstTime 0 prompts and stores 10000; a second press
        // at 11500 is 1500 apart, not over 2000, and exits; a press at 12500 would prompt again.
        if (System.currentTimeMillis() - firstTime > 2000) {
            ToastUtils.show("再按一次退出 示例课堂");
            ToastUtils.setGravity(Gravity.CENTER, 0, 0);
            firstTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }
}
