/*
 * Wires OrderInfoActivity's layout views into its fields through ButterKnife, and connects three
 * of them (back, cumstomerFrame and payBtn) to the activity's onViewClicked. The constructor looks
 * up every id under a root view and casts each one to its field's type. It also keeps the three
 * clickable views in its own fields. unbind later clears both the target's fields and those
 * listeners. Binding has to happen after the activity's content view is set, and unbind may run
 * only once.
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

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private OrderInfoActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the target's back field has been
   * nulled.
   */
  private View backView;

  private View cumstomerFrameView;

  private View payBtnView;

  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // With only an activity given, lookups start from its window decor view, so any bound id
    // inside the content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error naming the quoted field and method when the id is absent
    // under source. A layout that lacks a bound id therefore fails here, instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view really is a RelativeLayout before assigning it. On a
    // mismatch it raises an error that names the field.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // A debounced listener ignores further clicks on debounced views until the main thread
    // re-enables them. A quick double tap therefore runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and type-checked in a single call.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.mRight, "field 'mRight'", ImageView.class);
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.courseImg, "field 'courseImg'", ImageView.class);
    target.courseNameText = Utils.findRequiredViewAsType(source, R.id.courseNameText, "field 'courseNameText'", TextView.class);
    target.courseTypeText = Utils.findRequiredViewAsType(source, R.id.courseTypeText, "field 'courseTypeText'", TextView.class);
    target.courseTimeText = Utils.findRequiredViewAsType(source, R.id.courseTimeText, "field 'courseTimeText'", TextView.class);
    target.teacherImg = Utils.findRequiredViewAsType(source, R.id.teacherImg, "field 'teacherImg'", ImageView.class);
    target.teacherNameText = Utils.findRequiredViewAsType(source, R.id.teacherNameText, "field 'teacherNameText'", TextView.class);
    target.mLinear = Utils.findRequiredViewAsType(source, R.id.mLinear, "field 'mLinear'", LinearLayout.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.numText, "field 'numText'", TextView.class);
    target.coursePriceText = Utils.findRequiredViewAsType(source, R.id.coursePriceText, "field 'coursePriceText'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.totalpriceText = Utils.findRequiredViewAsType(source, R.id.totalpriceText, "field 'totalpriceText'", TextView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.totalText, "field 'totalText'", TextView.class);
    target.realPayText = Utils.findRequiredViewAsType(source, R.id.realPayText, "field 'realPayText'", TextView.class);
    target.customerImg = Utils.findRequiredViewAsType(source, R.id.customerImg, "field 'customerImg'", ImageView.class);
    // cumstomerFrame and payBtn follow the same steps as back. All three listeners call the same
    // target.onViewClicked and pass it the clicked view.
    view = Utils.findRequiredView(source, R.id.cumstomerFrame, "field 'cumstomerFrame' and method 'onViewClicked'");
    target.cumstomerFrame = Utils.castView(view, R.id.cumstomerFrame, "field 'cumstomerFrame'", FrameLayout.class);
    cumstomerFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payBtn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.payBtn, "field 'payBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.exchangeEdit = Utils.findRequiredViewAsType(source, R.id.exchangeEdit, "field 'exchangeEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second unbind call throws here instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above rejects every later call.
    this.target = null;

    // After this, code in the activity that reaches for a bound view finds null.
    target.back = null;
    target.titleName = null;
    target.mRight = null;
    target.courseImg = null;
    target.courseNameText = null;
    target.courseTypeText = null;
    target.courseTimeText = null;
    target.teacherImg = null;
    target.teacherNameText = null;
    target.mLinear = null;
    target.numText = null;
    target.coursePriceText = null;
    target.mRelativeLayout = null;
    target.totalpriceText = null;
    target.totalText = null;
    target.realPayText = null;
    target.customerImg = null;
    target.cumstomerFrame = null;
    target.payBtn = null;
    target.exchangeEdit = null;

    // Listeners are removed through the stored views, because the target's fields that held them
    // were nulled above.
    backView.setOnClickListener(null);
    backView = null;
    cumstomerFrameView.setOnClickListener(null);
    cumstomerFrameView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
