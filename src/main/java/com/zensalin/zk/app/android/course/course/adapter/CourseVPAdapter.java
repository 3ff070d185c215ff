/*
 * Hands the fragment manager, titles and fragments unchanged to WorkVPAdapter and adds no
 * behaviour, so paging and tab titles are whatever that adapter makes of the two lists.
 */
package com.zensalin.zk.app.android.course.course.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zensalin.zk.app.android.timetable.timetable.adapter.WorkVPAdapter;

import java.util.List;

/**
 * The course tab's four course types.
 */
public class CourseVPAdapter extends WorkVPAdapter {

    public CourseVPAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
        super(fm, titleList, fragmentList);
    }
}
