/*
 * Binds the class-screen views shared by every classroom activity onto the activity's fields, and
 * clears them again on unbind. Views are found by id under a source view. A missing required view
 * makes construction fail, and unbind may run only once.
 */
package com.zensalin.zk.agora.classroom;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalin.zk.agora.classroom.widget.TitleView;
import com.zensalin.zk.app.android.R;

public class BaseClassActivity_ViewBinding implements Unbinder {
  private BaseClassActivity target;

  public BaseClassActivity_ViewBinding(BaseClassActivity target) {
    // Searches from the window's decor view, so the views are found only once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseClassActivity_ViewBinding(BaseClassActivity target, View source) {
    this.target = target;

    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
    target.layout_whiteboard = Utils.findRequiredViewAsType(source, R.id.layout_whiteboard, "field 'layout_whiteboard'", FrameLayout.class);
    target.layout_share_video = Utils.findRequiredViewAsType(source, R.id.layout_share_video, "field 'layout_share_video'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_view = null;
    target.layout_whiteboard = null;
    target.layout_share_video = null;
  }
}
