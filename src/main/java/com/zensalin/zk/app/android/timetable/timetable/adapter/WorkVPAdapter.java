/*
 * Backs a tabbed ViewPager with two parallel lists handed in by the caller. The fragment list sets
 * the page count and supplies each page, and the title list is read at the same position.
 */
package com.zensalin.zk.app.android.timetable.timetable.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of tabs: the fragment at each position under the title at the same position.
 */
public class WorkVPAdapter extends FragmentPagerAdapter {
    private final List<String> titleList;
    private final List<Fragment> fragmentList;

    public WorkVPAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
        super(fm);
        this.titleList = titleList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titleList must hold at least as many entries as fragmentList, or a title lookup past its
        // end throws IndexOutOfBoundsException.
        return titleList.get(position);
    }
}
