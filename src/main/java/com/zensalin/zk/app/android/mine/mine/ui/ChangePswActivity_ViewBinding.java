/*
 * Connects ChangePswActivity's @BindView fields to views in its layout and routes clicks on back
 * and SureBtn to onViewClicked. The constructor looks up every view; unbind reverses the work by
 * clearing the fields and the listeners. Each instance can be unbound only once.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensalin.zk.app.android.R;

public class ChangePswActivity_ViewBinding implements Unbinder {
  private ChangePswActivity target;

  /**
   * Both clickable views are kept here so unbind can detach their listeners after the activity's
   * fields have been cleared.
   */
  private View backView;
  private View sureBtnView;

  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    // With no root view given, lookups start from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePswActivity_ViewBinding(ChangePswActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws with this description if the id is missing from the
    // layout, so a renamed id fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, which
    // keeps a double tap from sending two requests through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.mRight, "field 'mRight'", ImageView.class);
    target.oldPswEdit = Utils.findRequiredViewAsType(source, R.id.oldPswEdit, "field 'oldPswEdit'", EditText.class);
    target.newPswEdit = Utils.findRequiredViewAsType(source, R.id.newPswEdit, "field 'newPswEdit'", EditText.class);
    target.aginPswEdit = Utils.findRequiredViewAsType(source, R.id.aginPswEdit, "field 'aginPswEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.SureBtn, "field 'SureBtn' and method 'onViewClicked'");
    target.SureBtn = Utils.castView(view, R.id.SureBtn, "field 'SureBtn'", Button.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePswActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.mRight = null;
    target.oldPswEdit = null;
    target.newPswEdit = null;
    target.aginPswEdit = null;
    target.SureBtn = null;

    backView.setOnClickListener(null);
    backView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
