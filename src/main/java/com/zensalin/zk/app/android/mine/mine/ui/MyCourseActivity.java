/*
 * Shows the user's courses in two tabs, each tab holding a MyCourseFragment built for one course
 * status. initData() builds a title list and a fragment list in matching order and gives both to
 * the pager adapter. It then links the tab strip to the pager.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;
import com.zensalin.zk.app.android.mine.mine.adapter.MyCourseVPAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.mRight)
    ImageView mRight;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private List<String> titleList;
    private List<Fragment> fragmentList;


    @Override
    protected void initView() {
        titleName.setText("我的课程");

    }

    @Override
    protected void initData() {
        // Both lists go to MyCourseVPAdapter together and are filled in the same order, so index 0
        // of each belongs to the first tab and index 1 to the second.
        titleList=new ArrayList<>();
        titleList.add("待上课");
        titleList.add("已上课");
        fragmentList=new ArrayList<>();
        // Each fragment gets a status code and a label. The "2" fragment sits under the first tab
        // and the "3" fragment under the second.
        fragmentList.add(MyCourseFragment.newInstance("2", "授课中"));//待上课
        fragmentList.add(MyCourseFragment.newInstance("3", "已结课"));//已上课
        MyCourseVPAdapter myCourseVPAdapter=new MyCourseVPAdapter(getSupportFragmentManager(),titleList,fragmentList);
        mViewPager.setAdapter(myCourseVPAdapter);
        // This runs after setAdapter, so TabLayout can build its tabs from the pages the adapter
        // already holds.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_course;
    }

    public static void start(Context mContext){
        Intent intent=new Intent(mContext, MyCourseActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
