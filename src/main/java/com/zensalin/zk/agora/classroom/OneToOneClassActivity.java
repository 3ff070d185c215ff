/*
 * One-to-one screen: after joining, it names the layout's two video seats (teacher and local
 * student) and puts the chat into layout_im; a click shows or hides that panel.
 */
package com.zensalin.zk.agora.classroom;

import android.view.View;

import com.zensalin.zk.agora.classroom.bean.channel.User;
import com.zensalin.zk.agora.classroom.fragment.ChatRoomFragment;
import com.zensalin.zk.agora.classroom.widget.RtcVideoView;
import com.zensalin.zk.app.android.R;

import java.util.List;

/**
 * The one-to-one class: the teacher's and the student's own video, the chat behind iv_float.
 */
public class OneToOneClassActivity extends BaseClassActivity {
    RtcVideoView video_teacher;
    RtcVideoView video_student;
    View layout_im;

    @Override
    protected int getContentView() {
        return R.layout.activity_one2one_class;
    }

    @Override
    protected void showUsers(String teacherName, List<User> students) {
        video_teacher.setName(teacherName);
        // Only the local student is passed here, so an empty list means the local user was not
        // among the room's students.
        video_student.setName(students.isEmpty() ? "" : students.get(0).userName);
        addFragment(R.id.layout_im, new ChatRoomFragment());
    }

    void onClick(View view) {
        layout_im.setVisibility(layout_im.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
