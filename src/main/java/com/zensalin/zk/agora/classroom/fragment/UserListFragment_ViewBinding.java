/*
 * Attaches the user list RecyclerView from a source view to the fragment and detaches it when
 * unbind is called.
 */
package com.zensalin.zk.agora.classroom.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalin.zk.app.android.R;

public class UserListFragment_ViewBinding implements Unbinder {
  private UserListFragment target;

  public UserListFragment_ViewBinding(UserListFragment target, View source) {
    this.target = target;

    target.rcv_users = Utils.findRequiredViewAsType(source, R.id.rcv_users, "field 'rcv_users'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserListFragment target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_users = null;
  }
}
