/*
 * Small-class screen: initView adds a horizontal row for student videos and two tabs, chat and
 * users. After joining, showUsers fills the teacher's seat, fills the row with every student and
 * adds both fragments into one container. showTab then keeps only the selected tab's fragment
 * visible, and a click shows or hides the whole panel.
 */
package com.zensalin.zk.agora.classroom;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.zensalin.zk.agora.classroom.bean.channel.User;
import com.zensalin.zk.agora.classroom.fragment.ChatRoomFragment;
import com.zensalin.zk.agora.classroom.fragment.UserListFragment;
import com.zensalin.zk.agora.classroom.widget.RtcVideoView;
import com.zensalin.zk.app.android.R;

import java.util.List;

/**
 * The small class: the teacher's video, a row of the students' videos, and a panel (shown and
 * hidden by iv_float) whose tabs switch between the chat and the user list.
 */
public class SmallClassActivity extends BaseClassActivity {
    RtcVideoView rtc_video_view_teacher;
    RecyclerView rcv_videos;
    View layout_im;
    TabLayout layout_tab;

    /**
     * Created with the activity, so showTab can ask isAdded before the room is entered.
     */
    private final ChatRoomFragment chatRoomFragment = new ChatRoomFragment();
    private final UserListFragment userListFragment = new UserListFragment();
    private final BaseQuickAdapter<User, BaseViewHolder> videoAdapter =
            new BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_video) {
                @Override
                protected void convert(BaseViewHolder holder, User user) {
                    ((RtcVideoView) holder.itemView).setName(user.userName);
                }
            };

    @Override
    protected int getContentView() {
        return R.layout.activity_small_class;
    }

    @Override
    protected void initView() {
        super.initView();
        // The row scrolls sideways, with one seat per student.
        rcv_videos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcv_videos.setAdapter(videoAdapter);
        // The tab order fixes the positions showTab maps: 0 is chat and 1 is users; the first tab
        // added becomes the selected one.
        layout_tab.addTab(layout_tab.newTab().setText(R.string.classroom_chat));
        layout_tab.addTab(layout_tab.newTab().setText(R.string.classroom_users));
        layout_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void showUsers(String teacherName, List<User> students) {
        rtc_video_view_teacher.setName(teacherName);
        videoAdapter.setList(students);
        // Both fragments share one container; showTab hides whichever one the selected tab does
        // not name.
        addFragment(R.id.layout_im_content, chatRoomFragment);
        addFragment(R.id.layout_im_content, userListFragment);
        showTab(layout_tab.getSelectedTabPosition());
    }

    /**
     * Before showUsers has run no fragment is attached, so tab clicks are ignored. Position 1
     * shows the users; any other position, including -1 for no selection, shows the chat.
     */
    private void showTab(int position) {
        if (!chatRoomFragment.isAdded()) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .show(position == 1 ? userListFragment : chatRoomFragment)
                .hide(position == 1 ? chatRoomFragment : userListFragment)
                .commitNow();
    }

    void onClick(View view) {
        layout_im.setVisibility(layout_im.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
