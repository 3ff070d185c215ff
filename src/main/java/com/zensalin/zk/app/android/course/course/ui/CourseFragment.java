/*
 * Builds the course screen as four swipeable tabs. initViewsAndData creates a list of tab titles
 * and a matching list of CourseTypeFragment pages, each with its own type code. It hands both
 * lists to CourseVPAdapter on the child fragment manager and links the TabLayout to the ViewPager
 * so tabs and pages follow each other.
 */
package com.zensalin.zk.app.android.course.course.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseFragment;
import com.zensalin.zk.app.android.course.course.adapter.CourseVPAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private List<String> titleList;
    private List<Fragment> fragmentList;

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initViewsAndData(View view) {
        titleList = new ArrayList<>();
        titleList.add("学前课");
        titleList.add("语培课");
        titleList.add("编程课");
        titleList.add("专题课");

        // Pages are kept in the same order and count as titleList, since the two lists go to the
        // adapter together.
        fragmentList = new ArrayList<>();
        fragmentList.add(CourseTypeFragment.newInstance("2"));
        fragmentList.add(CourseTypeFragment.newInstance("1"));
        fragmentList.add(CourseTypeFragment.newInstance("3"));
        fragmentList.add(CourseTypeFragment.newInstance("4"));

        // The child fragment manager is used because the pages live inside this fragment, so their
        // lifecycle follows it.
        CourseVPAdapter courseVPAdapter = new CourseVPAdapter(getChildFragmentManager(), titleList, fragmentList);
        mViewPager.setAdapter(courseVPAdapter);
        mTabLayout.setupWithViewPager(mViewPager, true);
    }

}
