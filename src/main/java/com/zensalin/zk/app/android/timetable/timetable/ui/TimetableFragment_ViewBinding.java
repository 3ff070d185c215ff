/*
 * Connects the two view fields of TimetableFragment to the views in the inflated layout and clears
 * them again. The constructor does the lookups, and unbind may run only once per binding.
 */
package com.zensalin.zk.app.android.timetable.timetable.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zensalin.zk.app.android.R;

public class TimetableFragment_ViewBinding implements Unbinder {
  private TimetableFragment target;

  public TimetableFragment_ViewBinding(TimetableFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without these ids fails here rather than leaving a
    // null field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TimetableFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
