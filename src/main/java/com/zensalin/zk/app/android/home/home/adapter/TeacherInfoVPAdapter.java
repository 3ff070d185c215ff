/*
 * Passes the fragment manager, titles and fragments unchanged to WorkVPAdapter and adds nothing,
 * so its pages behave exactly as in that adapter.
 */
package com.zensalin.zk.app.android.home.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zensalin.zk.app.android.timetable.timetable.adapter.WorkVPAdapter;

import java.util.List;

/**
 * The teacher page's introduction and on-sale courses.
 */
public class TeacherInfoVPAdapter extends WorkVPAdapter {

    public TeacherInfoVPAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
        super(fm, titleList, fragmentList);
    }
}
