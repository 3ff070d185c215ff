/*
 * Binds and clears the levelText view of a DialogFragmentAdapter.ViewHolder. The constructor finds
 * the required TextView in the item view and stores it in the holder, and unbind sets it back to
 * null.
 */
package com.zensalin.zk.app.android.home.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalin.zk.app.android.R;

public class DialogFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogFragmentAdapter.ViewHolder target;

  public DialogFragmentAdapter$ViewHolder_ViewBinding(DialogFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.levelText = Utils.findRequiredViewAsType(source, R.id.levelText, "field 'levelText'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogFragmentAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelText = null;
  }
}
