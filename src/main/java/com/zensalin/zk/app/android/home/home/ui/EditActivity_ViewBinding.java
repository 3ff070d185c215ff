/*
 * Wires EditActivity's annotated fields to views found under the given root. Taps on the back,
 * customer and pay views go to onViewClicked through debouncing listeners. Those three views are
 * also kept in fields, so unbind can detach their listeners after nulling every target field.
 * unbind may run only once; a second call throws.
 */
package com.zensalin.zk.app.android.home.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensalin.zk.app.android.R;

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here means the bindings were already
   * cleared.
   */
  private EditActivity target;

  /**
   * This field and the next two hold the back, customer and pay views, so unbind can remove their
   * click listeners after the target's own fields are nulled.
   */
  private View view7f09006a;

  private View view7f0900ae;

  private View view7f0901f2;

  /**
   * When only the activity is given, views are searched from the window's decor view. The layout
   * must therefore already be set, as EditActivity does before ButterKnife.bind; otherwise the
   * required lookups throw.
   */
  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type. The description string names the field in that message.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.exchangeEdit = Utils.findRequiredViewAsType(source, R.id.exchangeEdit, "field 'exchangeEdit'", EditText.class);
    // The lookup is split into findRequiredView and castView, so the same View can be stored in
    // the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f09006a = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the next
    // main-loop pass. So a fast double tap on pay calls onViewClicked once and opens a single
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.mRight, "field 'mRight'", ImageView.class);
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.courseImg, "field 'courseImg'", ImageView.class);
    target.courseNameText = Utils.findRequiredViewAsType(source, R.id.courseNameText, "field 'courseNameText'", TextView.class);
    target.courseTypeText = Utils.findRequiredViewAsType(source, R.id.courseTypeText, "field 'courseTypeText'", TextView.class);
    target.courseTimeText = Utils.findRequiredViewAsType(source, R.id.courseTimeText, "field 'courseTimeText'", TextView.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.numText, "field 'numText'", TextView.class);
    target.teacherImg = Utils.findRequiredViewAsType(source, R.id.teacherImg, "field 'teacherImg'", ImageView.class);
    target.teacherNameText = Utils.findRequiredViewAsType(source, R.id.teacherNameText, "field 'teacherNameText'", TextView.class);
    target.mLinear = Utils.findRequiredViewAsType(source, R.id.mLinear, "field 'mLinear'", LinearLayout.class);
    target.coursePriceText = Utils.findRequiredViewAsType(source, R.id.coursePriceText, "field 'coursePriceText'", TextView.class);
    // lineView is bound as a plain View, so no cast or type check happens for it.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.totalpriceText = Utils.findRequiredViewAsType(source, R.id.totalpriceText, "field 'totalpriceText'", TextView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.totalText, "field 'totalText'", TextView.class);
    target.realPayText = Utils.findRequiredViewAsType(source, R.id.realPayText, "field 'realPayText'", TextView.class);
    target.customerImg = Utils.findRequiredViewAsType(source, R.id.customerImg, "field 'customerImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cumstomerFrame, "field 'cumstomerFrame' and method 'onViewClicked'");
    target.cumstomerFrame = Utils.castView(view, R.id.cumstomerFrame, "field 'cumstomerFrame'", FrameLayout.class);
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payBtn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.payBtn, "field 'payBtn'", Button.class);
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding. Any later use of
    // them in EditActivity throws NullPointerException.
    target.mRelativeLayout = null;
    target.exchangeEdit = null;
    target.back = null;
    target.titleName = null;
    target.mRight = null;
    target.courseImg = null;
    target.courseNameText = null;
    target.courseTypeText = null;
    target.courseTimeText = null;
    target.numText = null;
    target.teacherImg = null;
    target.teacherNameText = null;
    target.mLinear = null;
    target.coursePriceText = null;
    target.lineView = null;
    target.totalpriceText = null;
    target.totalText = null;
    target.realPayText = null;
    target.customerImg = null;
    target.cumstomerFrame = null;
    target.payBtn = null;

    // The listeners are detached so the views no longer call back into the released target.
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
  }
}
