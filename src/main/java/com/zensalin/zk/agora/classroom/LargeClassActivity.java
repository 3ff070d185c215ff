/*
 * Large-class screen: once joined, it adds a video seat for the teacher and one for the local
 * student, adds the chat, and raises or lowers the hand through the service.
 */
package com.zensalin.zk.agora.classroom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.tabs.TabLayout;
import com.zensalin.zk.agora.classroom.bean.channel.User;
import com.zensalin.zk.agora.classroom.fragment.ChatRoomFragment;
import com.zensalin.zk.agora.classroom.widget.RtcVideoView;
import com.zensalin.zk.app.android.R;

import java.util.List;

/**
 * The large class: the teacher's and the student's own video, the chat, and hand up: a click
 * raises the hand on the service, the next lowers it.
 */
public class LargeClassActivity extends BaseClassActivity {
    FrameLayout layout_video_teacher;
    FrameLayout layout_video_student;
    TabLayout layout_tab;
    FrameLayout layout_chat_room;
    FrameLayout layout_materials;
    CardView layout_hand_up;

    /**
     * The hand state as last confirmed by the service, not as requested; a failed request leaves
     * it unchanged.
     */
    private boolean handUp;

    @Override
    protected int getContentView() {
        return R.layout.activity_large_class;
    }

    @Override
    protected void showUsers(String teacherName, List<User> students) {
        addVideo(layout_video_teacher, teacherName);
        // The large class passes only the local student, so index 0 is that user; an empty list
        // gives a blank name.
        addVideo(layout_video_student, students.isEmpty() ? "" : students.get(0).userName);
        addFragment(R.id.layout_chat_room, new ChatRoomFragment());
    }

    private void addVideo(FrameLayout layout, String name) {
        RtcVideoView video = new RtcVideoView(this);
        video.setName(name);
        layout.addView(video);
    }

    void onClick(View view) {
        // Asks for the opposite of the confirmed state; the label and the card colour follow the
        // user the service returns.
        classContext.getChannelStrategy().handUp(!handUp, user -> {
            handUp = user.handUp;
            ((TextView) layout_hand_up.findViewById(R.id.tv_hand_up))
                    .setText(handUp ? R.string.classroom_hand_down : R.string.classroom_hand_up);
            layout_hand_up.setCardBackgroundColor(getResources().getColor(handUp ? R.color.classroom_hand_raised : R.color.classroom_panel));
        });
    }
}
