/*
 * Binds TeacherIntroduceFragment's single WebView field from the fragment's own root view, and
 * nulls it on unbind, which may run only once.
 */
package com.zensalin.zk.app.android.home.home.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalin.zk.app.android.R;

public class TeacherIntroduceFragment_ViewBinding implements Unbinder {
  private TeacherIntroduceFragment target;

  /**
   * Takes the root view explicitly, because a fragment has no window of its own to search.
   */
  public TeacherIntroduceFragment_ViewBinding(TeacherIntroduceFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    TeacherIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
