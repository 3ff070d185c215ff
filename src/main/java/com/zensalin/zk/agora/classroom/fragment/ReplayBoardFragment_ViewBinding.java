/*
 * Binds the replay fragment's whiteboard, playback controls and loading spinner from a source
 * view, and sends touches on the whiteboard to the fragment's onTouch. unbind removes that touch
 * listener and nulls every bound field, so the fragment must not use them afterwards.
 */
package com.zensalin.zk.agora.classroom.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.herewhite.sdk.WhiteboardView;
import com.zensalin.zk.agora.classroom.widget.player.ReplayControlView;
import com.zensalin.zk.app.android.R;

public class ReplayBoardFragment_ViewBinding implements Unbinder {
  private ReplayBoardFragment target;

  private View touchListenedView;

  public ReplayBoardFragment_ViewBinding(final ReplayBoardFragment target, View source) {
    this.target = target;

    View view;
    // The whiteboard is fetched once as a plain View, so unbind can later remove the listener from
    // this same view.
    view = Utils.findRequiredView(source, R.id.white_board_view, "field 'white_board_view' and method 'onTouch'");
    target.white_board_view = Utils.castView(view, R.id.white_board_view, "field 'white_board_view'", WhiteboardView.class);
    touchListenedView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        // The fragment's return value decides whether the touch event is consumed.
        return target.onTouch(view, event);
      }
    });
    target.replay_control_view = Utils.findRequiredViewAsType(source, R.id.replay_control_view, "field 'replay_control_view'", ReplayControlView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ReplayBoardFragment target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.white_board_view = null;
    target.replay_control_view = null;
    target.pb_loading = null;

    touchListenedView.setOnTouchListener(null);
    touchListenedView = null;
  }
}
