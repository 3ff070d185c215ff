/*
 * Binds TeacherInfoActivity's back image, header views, tab layout and pager to its fields, and
 * sends clicks on the back image to onViewClicked. The constructor resolves each id under a root
 * view and keeps the back view. That lets unbind detach its listener after nulling the activity's
 * fields. unbind may run only once.
 */
package com.zensalin.zk.app.android.home.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zensalin.zk.app.android.R;

public class TeacherInfoActivity_ViewBinding implements Unbinder {
  private TeacherInfoActivity target;

  private View mBackImgView;

  public TeacherInfoActivity_ViewBinding(TeacherInfoActivity target) {
    // The decor view serves as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherInfoActivity_ViewBinding(final TeacherInfoActivity target, View source) {
    this.target = target;

    View view;
    // Raises an error naming the field and method if mBackImg is missing. castView then checks
    // that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.mBackImg, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.mBackImg, "field 'mBackImg'", ImageView.class);
    mBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teacherImg = Utils.findRequiredViewAsType(source, R.id.teacherImg, "field 'teacherImg'", ImageView.class);
    target.teacherNameText = Utils.findRequiredViewAsType(source, R.id.teacherNameText, "field 'teacherNameText'", TextView.class);
    target.teacherContentText = Utils.findRequiredViewAsType(source, R.id.teacherContentText, "field 'teacherContentText'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeacherInfoActivity target = this.target;
    // A second call throws. The target is cleared next, before anything else, so this check trips
    // on every call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.teacherImg = null;
    target.teacherNameText = null;
    target.teacherContentText = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    mBackImgView.setOnClickListener(null);
    mBackImgView = null;
  }
}
