/*
 * Extends the shared bindings with the large-class layout: the video, chat, tab and materials
 * views, plus a click handler on the hand-up card that forwards to the activity's onClick. The
 * base constructor runs first, so the shared fields are set before these. Unbind reverses this: it
 * clears these fields and the listener, then hands off to the base unbind.
 */
package com.zensalin.zk.agora.classroom;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zensalin.zk.app.android.R;

public class LargeClassActivity_ViewBinding extends BaseClassActivity_ViewBinding {
  /**
   * Kept apart from the base class's target so that each level null-checks and clears its own
   * reference.
   */
  private LargeClassActivity target;

  private View layoutHandUpView;

  public LargeClassActivity_ViewBinding(LargeClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LargeClassActivity_ViewBinding(final LargeClassActivity target, View source) {
    super(target, source);

    this.target = target;

    target.layout_video_teacher = Utils.findRequiredViewAsType(source, R.id.layout_video_teacher, "field 'layout_video_teacher'", FrameLayout.class);
    target.layout_video_student = Utils.findRequiredViewAsType(source, R.id.layout_video_student, "field 'layout_video_student'", FrameLayout.class);
    // The tab and materials views are optional. If the layout lacks them, the fields are left null
    // instead of failing, so code using them must check for null.
    target.layout_tab = Utils.findOptionalViewAsType(source, R.id.layout_tab, "field 'layout_tab'", TabLayout.class);
    target.layout_chat_room = Utils.findRequiredViewAsType(source, R.id.layout_chat_room, "field 'layout_chat_room'", FrameLayout.class);
    target.layout_materials = Utils.findOptionalViewAsType(source, R.id.layout_materials, "field 'layout_materials'", FrameLayout.class);
    // Looked up once and used both as the card field and as the click source. The reference is
    // held so that unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.layout_hand_up, "field 'layout_hand_up' and method 'onClick'");
    target.layout_hand_up = Utils.castView(view, R.id.layout_hand_up, "field 'layout_hand_up'", CardView.class);
    layoutHandUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LargeClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_video_teacher = null;
    target.layout_video_student = null;
    target.layout_tab = null;
    target.layout_chat_room = null;
    target.layout_materials = null;
    target.layout_hand_up = null;

    layoutHandUpView.setOnClickListener(null);
    layoutHandUpView = null;

    super.unbind();
  }
}
