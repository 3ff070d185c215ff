package com.zensalin.zk.agora.classroom.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The replay's control bar. Nothing in the app opens a replay, so it stays an empty bar.
 */
public class ReplayControlView extends LinearLayout {

    public ReplayControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
