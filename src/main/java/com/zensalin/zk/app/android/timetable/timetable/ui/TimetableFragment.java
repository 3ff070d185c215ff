/*
 * Shows two tabs over a ViewPager, each tab holding a WorkFragment list for one plan status. The
 * tab titles, child fragments and pager adapter are built once when the views are set up, but the
 * adapter is only attached to the pager, and the tabs linked to it, when the page becomes visible
 * to the user.
 */
package com.zensalin.zk.app.android.timetable.timetable.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseFragment;
import com.zensalin.zk.app.android.timetable.timetable.adapter.WorkVPAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Timetable page holding tabs of {@link WorkFragment} lists.
 */
public class TimetableFragment extends BaseFragment {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private WorkVPAdapter workAdapter;
    private List<String> titleList;
    private List<Fragment> fragmentList;

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_timetable;
    }

    @Override
    protected void initViewsAndData(View view) {
        // Titles are matched to fragmentList by index, so both lists must keep the same order and
        // length.
        titleList = new ArrayList<>();
        titleList.add("待上课");
        titleList.add("已上课");

        fragmentList = new ArrayList<>();
        // The first argument becomes the planStatus sent by WorkFragment's request, so this tab
        // loads status "1" and the next loads "3".
        fragmentList.add(WorkFragment.newInstance("1", "未完成"));
        fragmentList.add(WorkFragment.newInstance("3", "已完成"));

        // The child fragment manager is used so the tab fragments belong to this fragment rather
        // than its activity.
        workAdapter = new WorkVPAdapter(getChildFragmentManager(), titleList, fragmentList);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Each time the page becomes visible, the same adapter is set again and the tabs are
            // rebuilt from it.
            mViewPager.setAdapter(workAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
