/*
 * Extends the shared bindings for the one-to-one layout: the teacher and student video views, the
 * chat container, and a click handler on the float icon that forwards to the activity's onClick.
 * Unbind clears these fields and removes the listener. The base unbind then clears the shared
 * fields and its own target.
 */
package com.zensalin.zk.agora.classroom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensalin.zk.agora.classroom.widget.RtcVideoView;
import com.zensalin.zk.app.android.R;

public class OneToOneClassActivity_ViewBinding extends BaseClassActivity_ViewBinding {
  private OneToOneClassActivity target;

  private View ivFloatView;

  public OneToOneClassActivity_ViewBinding(OneToOneClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneToOneClassActivity_ViewBinding(final OneToOneClassActivity target, View source) {
    super(target, source);

    this.target = target;

    // The field name differs from the id. In this layout the layout_video_teacher view must be an
    // RtcVideoView, and a view of any other type fails the cast.
    target.video_teacher = Utils.findRequiredViewAsType(source, R.id.layout_video_teacher, "field 'video_teacher'", RtcVideoView.class);
    target.video_student = Utils.findRequiredViewAsType(source, R.id.layout_video_student, "field 'video_student'", RtcVideoView.class);
    target.layout_im = Utils.findRequiredView(source, R.id.layout_im, "field 'layout_im'");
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
    OneToOneClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_teacher = null;
    target.video_student = null;
    target.layout_im = null;

    ivFloatView.setOnClickListener(null);
    ivFloatView = null;

    super.unbind();
  }
}
