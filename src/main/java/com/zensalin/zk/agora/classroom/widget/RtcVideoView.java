package com.zensalin.zk.agora.classroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zensalin.zk.app.android.R;

/**
 * A user's video seat: live video is not part of this build, so the user's name shows over a
 * plain placeholder.
 */
public class RtcVideoView extends FrameLayout {
    private final TextView tv_name;

    public RtcVideoView(Context context) {
        this(context, null);
    }

    public RtcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_rtc_video, this, true);
        tv_name = findViewById(R.id.tv_name);
    }

    public void setName(String name) {
        tv_name.setText(name);
    }
}
