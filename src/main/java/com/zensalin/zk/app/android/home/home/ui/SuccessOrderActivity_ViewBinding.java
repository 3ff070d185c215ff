/*
 * Binds SuccessOrderActivity's header, success image, order-number text and two buttons to its
 * fields. Clicks on backBtn and lookOrderBtn are routed to the activity's onViewClicked. The
 * constructor resolves each id under a root view and keeps the two clickable views, so that unbind
 * can detach their listeners. unbind nulls the activity's fields and may run only once.
 */
package com.zensalin.zk.app.android.home.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensalin.zk.app.android.R;

public class SuccessOrderActivity_ViewBinding implements Unbinder {
  private SuccessOrderActivity target;

  private View backBtnView;

  private View lookOrderBtnView;

  public SuccessOrderActivity_ViewBinding(SuccessOrderActivity target) {
    // Because the decor view is the root, binding must follow setting the content view, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessOrderActivity_ViewBinding(final SuccessOrderActivity target, View source) {
    this.target = target;

    View view;
    // Unlike the two buttons, back gets no listener here; the activity only hides it in initView.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.mRight, "field 'mRight'", ImageView.class);
    target.successImg = Utils.findRequiredViewAsType(source, R.id.successImg, "field 'successImg'", ImageView.class);
    target.exchangeText = Utils.findRequiredViewAsType(source, R.id.exchangeText, "field 'exchangeText'", TextView.class);
    // A missing backBtn id, or a view that is not a Button, raises an error naming the field.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", Button.class);
    backBtnView = view;
    // Debounced, so a repeated tap that comes before the main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookOrderBtn, "field 'lookOrderBtn' and method 'onViewClicked'");
    target.lookOrderBtn = Utils.castView(view, R.id.lookOrderBtn, "field 'lookOrderBtn'", Button.class);
    lookOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessOrderActivity target = this.target;
    // A second call throws. The target is cleared on the next line, before anything else, so this
    // check trips on every call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.mRight = null;
    target.successImg = null;
    target.exchangeText = null;
    target.backBtn = null;
    target.lookOrderBtn = null;

    // Only these two views carried listeners, so only they are detached.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    lookOrderBtnView.setOnClickListener(null);
    lookOrderBtnView = null;
  }
}
