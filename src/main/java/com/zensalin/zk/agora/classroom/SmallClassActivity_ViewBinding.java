/*
 * Extends the shared bindings for the small-class layout: the teacher video, a list of video
 * tiles, the chat container and the tabs. It also binds a click handler on the float icon that
 * forwards to the activity's onClick. All four fields are required here, unlike the large-class
 * tabs.
 */
package com.zensalin.zk.agora.classroom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zensalin.zk.agora.classroom.widget.RtcVideoView;
import com.zensalin.zk.app.android.R;

public class SmallClassActivity_ViewBinding extends BaseClassActivity_ViewBinding {
  private SmallClassActivity target;

  private View ivFloatView;

  public SmallClassActivity_ViewBinding(SmallClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmallClassActivity_ViewBinding(final SmallClassActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rtc_video_view_teacher = Utils.findRequiredViewAsType(source, R.id.rtc_video_view_teacher, "field 'rtc_video_view_teacher'", RtcVideoView.class);
    target.rcv_videos = Utils.findRequiredViewAsType(source, R.id.rcv_videos, "field 'rcv_videos'", RecyclerView.class);
    target.layout_im = Utils.findRequiredView(source, R.id.layout_im, "field 'layout_im'");
    target.layout_tab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layout_tab'", TabLayout.class);
    // Only the click listener is bound here, with no field. The view is kept so that unbind can
    // detach the listener.
    View view = Utils.findRequiredView(source, R.id.iv_float, "method 'onClick'");
    ivFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmallClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtc_video_view_teacher = null;
    target.rcv_videos = null;
    target.layout_im = null;
    target.layout_tab = null;

    ivFloatView.setOnClickListener(null);
    ivFloatView = null;

    super.unbind();
  }
}
