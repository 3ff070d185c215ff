package com.zensalin.zk.agora.classroom.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.herewhite.sdk.WhiteboardView;
import com.zensalin.zk.agora.classroom.widget.player.ReplayControlView;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseFragment;

/**
 * A recorded board's playback. Nothing in the app opens a replay: only what its binding needs.
 */
public class ReplayBoardFragment extends BaseFragment {
    WhiteboardView white_board_view;
    ReplayControlView replay_control_view;
    ProgressBar pb_loading;

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_replay_board;
    }

    @Override
    protected void initViewsAndData(View view) {
    }

    /** A replay can't be drawn on: every touch is swallowed. */
    boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
