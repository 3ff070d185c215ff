/*
 * Adds nothing to WorkVPAdapter: the same parallel title and fragment lists drive the pages,
 * passed straight through to its constructor.
 */
package com.zensalin.zk.app.android.mine.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zensalin.zk.app.android.timetable.timetable.adapter.WorkVPAdapter;

import java.util.List;

/**
 * The two tabs of my courses.
 */
public class MyCourseVPAdapter extends WorkVPAdapter {

    public MyCourseVPAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
        super(fm, titleList, fragmentList);
    }
}
