/*
 * Chat panel: on setup it loads the room's messages through the host activity's channel strategy
 * and shows them. The editor's send action trims the text and posts it, and the list the service
 * answers replaces the shown one and scrolls to its end.
 */
package com.zensalin.zk.agora.classroom.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensalin.zk.agora.classroom.BaseClassActivity;
import com.zensalin.zk.agora.classroom.bean.msg.ChannelMsg;
import com.zensalin.zk.agora.classroom.strategy.ChannelStrategy;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseFragment;

import java.util.List;

/**
 * The room's chat: its messages, and a text typed in edit_send_msg sent with the keyboard's send.
 */
public class ChatRoomFragment extends BaseFragment {
    RecyclerView rcv_msg;
    EditText edit_send_msg;
    private final BaseQuickAdapter<ChannelMsg, BaseViewHolder> adapter =
            new BaseQuickAdapter<ChannelMsg, BaseViewHolder>(R.layout.item_channel_msg) {
                @Override
                protected void convert(BaseViewHolder holder, ChannelMsg msg) {
                    // Each row is the sender's name, a separator, then the text.
                    holder.setText(R.id.tv_msg, msg.userName + "：" + msg.message);
                }
            };

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_chatroom;
    }

    @Override
    protected void initViewsAndData(View view) {
        rcv_msg.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_msg.setAdapter(adapter);
        // The soft keyboard's send key comes without a KeyEvent; a hardware Enter comes with one,
        // for its press and again for its release, and sends on its press only.
        edit_send_msg.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null ? event.getAction() == KeyEvent.ACTION_DOWN : actionId == EditorInfo.IME_ACTION_SEND) {
                send();
            }
            // Every editor action is consumed, including the key release, so none falls through to
            // the default handling.
            return true;
        });
        strategy().loadMessages(this::showMessages);
    }

    private ChannelStrategy<?> strategy() {
        // This works only inside a BaseClassActivity whose classContext is set, which holds once
        // initData has run.
        return ((BaseClassActivity) getActivity()).getClassContext().getChannelStrategy();
    }

    private void send() {
        String text = edit_send_msg.getText().toString().trim();
        // Blank or whitespace-only input sends nothing.
        if (text.isEmpty()) {
            return;
        }
        strategy().sendMessage(text, messages -> {
            // The input is cleared only on success; on failure the default callback shows a toast
            // and the text stays for another try.
            edit_send_msg.setText("");
            showMessages(messages);
        });
    }

    private void showMessages(List<ChannelMsg> messages) {
        adapter.setList(messages);
        // Scrolls to the last row: 5 messages go to position 4, and an empty list clamps to 0.
        rcv_msg.scrollToPosition(Math.max(messages.size() - 1, 0));
    }
}
