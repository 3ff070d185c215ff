/*
 * User list panel: on setup it asks the host's channel strategy for the room's users once and
 * shows each as a name followed by tags.
 */
package com.zensalin.zk.agora.classroom.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensalin.zk.agora.classroom.BaseClassActivity;
import com.zensalin.zk.agora.classroom.bean.channel.User;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseFragment;

/**
 * The room's users: the teacher marked, a raised hand shown.
 */
public class UserListFragment extends BaseFragment {
    RecyclerView rcv_users;
    private final BaseQuickAdapter<User, BaseViewHolder> adapter =
            new BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_user) {
                @Override
                protected void convert(BaseViewHolder holder, User user) {
                    // The row is the name, then the teacher tag for role 1, then the hand tag when
                    // handUp is set; a student with a raised hand reads as the name followed by
                    // the raised-hand text.
                    holder.setText(R.id.tv_name, user.userName
                            + (user.role == User.ROLE_TEACHER ? getString(R.string.classroom_teacher) : "")
                            + (user.handUp ? getString(R.string.classroom_hand_raised) : ""));
                }
            };

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_user_list;
    }

    @Override
    protected void initViewsAndData(View view) {
        rcv_users.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is loaded once here, and nothing in this fragment reloads it, so later hand
        // changes don't appear in it.
        rcv_users.setAdapter(adapter);
        ((BaseClassActivity) getActivity()).getClassContext().getChannelStrategy().loadUsers(adapter::setList);
    }
}
