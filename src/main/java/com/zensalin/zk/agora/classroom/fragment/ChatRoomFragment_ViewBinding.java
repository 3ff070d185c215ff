/*
 * Looks up the chat fragment's message list and input box in a source view and stores them on the
 * fragment; unbind clears them again.
 */
package com.zensalin.zk.agora.classroom.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalin.zk.app.android.R;

public class ChatRoomFragment_ViewBinding implements Unbinder {
  private ChatRoomFragment target;

  public ChatRoomFragment_ViewBinding(ChatRoomFragment target, View source) {
    this.target = target;

    // If the id is missing or the view has another class, findRequiredViewAsType throws rather
    // than leaving the field null.
    target.rcv_msg = Utils.findRequiredViewAsType(source, R.id.rcv_msg, "field 'rcv_msg'", RecyclerView.class);
    target.edit_send_msg = Utils.findRequiredViewAsType(source, R.id.edit_send_msg, "field 'edit_send_msg'", EditText.class);
  }

  @Override
  public void unbind() {
    ChatRoomFragment target = this.target;
    // unbind works once only: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_msg = null;
    target.edit_send_msg = null;
  }
}
