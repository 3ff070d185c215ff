/*
 * Plays a video streamed from the "url" extra under the "title" extra, both put into the Intent by
 * start. A MediaController supplies play and seek controls. onDestroy stops playback.
 */
package com.zensalin.zk.app.android.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;

/**
 * Plays a video from its URL, such as a finished lesson's playback, under the given title.
 */
public class VideoActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.mVideoView)
    VideoView mVideoView;

    @Override
    protected int getContentView() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {
        titleName.setText(getIntent().getStringExtra("title"));
        mVideoView.setMediaController(new MediaController(this));
    }

    @Override
    protected void initData() {
        mVideoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        // Stopping playback before super.onDestroy releases the player while the activity and its
        // views still exist.
        mVideoView.stopPlayback();
        super.onDestroy();
    }

    /**
     * Extras are read back by key. If "url" is missing, Uri.parse receives null and throws.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
