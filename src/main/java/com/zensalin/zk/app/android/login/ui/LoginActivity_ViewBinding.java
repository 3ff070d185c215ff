/*
 * Binds the login screen's views into LoginActivity's fields and routes clicks on six of them to
 * its onViewClicked(View). The constructor looks up each id once, stores the matches on the
 * activity and keeps the clickable views in its own fields. unbind clears all of this exactly
 * once. Because the lookups happen in the constructor, the layout must already be set, and any
 * missing required id makes construction fail.
 */
package com.zensalin.zk.app.android.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensalin.zk.app.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Each clickable view is kept here so that unbind can detach its listener even after the
     * matching activity field has been nulled.
     */
    private View viewMCodeNum;
    private View viewLoginBtn;
    private View viewMBack;
    private View viewMPrivacyText;
    private View viewMCodeRela;
    private View viewMPswRela;

    /**
     * Searches the whole window's decor view, so the ids can sit anywhere in the content the
     * activity has set before binding.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order, and the first id absent from source throws, naming the quoted field
     * description, so no partly bound activity is returned.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.mCodeText = Utils.findRequiredViewAsType(source, R.id.mCodeText, "field 'mCodeText'", TextView.class);
        target.mPswText = Utils.findRequiredViewAsType(source, R.id.mPswText, "field 'mPswText'", TextView.class);
        target.mLinear = Utils.findRequiredViewAsType(source, R.id.mLinear, "field 'mLinear'", LinearLayoutCompat.class);
        target.mphoneImg = Utils.findRequiredViewAsType(source, R.id.mphoneImg, "field 'mphoneImg'", ImageView.class);
        target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.mPhoneNum, "field 'mPhoneNum'", EditText.class);
        target.mPswImg = Utils.findRequiredViewAsType(source, R.id.mPswImg, "field 'mPswImg'", ImageView.class);
        target.mPswNum = Utils.findRequiredViewAsType(source, R.id.mPswNum, "field 'mPswNum'", EditText.class);
        // Views with a click handler are fetched as a plain View, cast separately into the typed
        // field, and then kept for unbind. View-only fields use findRequiredViewAsType in a single
        // step.
        View view = Utils.findRequiredView(source, R.id.mCodeNum, "field 'mCodeNum' and method 'onViewClicked'");
        target.mCodeNum = Utils.castView(view, R.id.mCodeNum, "field 'mCodeNum'", TextView.class);
        viewMCodeNum = view;
        // The debouncing listener ignores a click that arrives before the previous debounced click
        // has been released on the main thread. Every handler passes the clicked view on, so
        // onViewClicked must branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Kept as a plain View with no cast, so any view type with this id is accepted.
        target.mUnderLine = Utils.findRequiredView(source, R.id.mUnderLine, "field 'mUnderLine'");
        view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
        viewLoginBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.mBackImg, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.mBackImg, "field 'mBack'", ImageView.class);
        viewMBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPrivacy = Utils.findRequiredViewAsType(source, R.id.mPrivacy, "field 'mPrivacy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mPrivacyText, "field 'mPrivacyText' and method 'onViewClicked'");
        target.mPrivacyText = Utils.castView(view, R.id.mPrivacyText, "field 'mPrivacyText'", TextView.class);
        viewMPrivacyText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCodeView = Utils.findRequiredView(source, R.id.mCodeView, "field 'mCodeView'");
        view = Utils.findRequiredView(source, R.id.mCodeRela, "field 'mCodeRela' and method 'onViewClicked'");
        target.mCodeRela = Utils.castView(view, R.id.mCodeRela, "field 'mCodeRela'", RelativeLayout.class);
        viewMCodeRela = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPswView = Utils.findRequiredView(source, R.id.mPswView, "field 'mPswView'");
        view = Utils.findRequiredView(source, R.id.mPswRela, "field 'mPswRela' and method 'onViewClicked'");
        target.mPswRela = Utils.castView(view, R.id.mPswRela, "field 'mPswRela'", RelativeLayout.class);
        viewMPswRela = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call fails, rather than silently running again on already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference to the activity before clearing the fields.
        this.target = null;

        target.mCodeText = null;
        target.mPswText = null;
        target.mLinear = null;
        target.mphoneImg = null;
        target.mPhoneNum = null;
        target.mPswImg = null;
        target.mPswNum = null;
        target.mCodeNum = null;
        target.mUnderLine = null;
        target.loginBtn = null;
        target.mRelativeLayout = null;
        target.mBack = null;
        target.mPrivacy = null;
        target.mPrivacyText = null;
        target.mCodeView = null;
        target.mCodeRela = null;
        target.mPswView = null;
        target.mPswRela = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // holding on to it after unbind.
        viewMCodeNum.setOnClickListener(null);
        viewMCodeNum = null;
        viewLoginBtn.setOnClickListener(null);
        viewLoginBtn = null;
        viewMBack.setOnClickListener(null);
        viewMBack = null;
        viewMPrivacyText.setOnClickListener(null);
        viewMPrivacyText = null;
        viewMCodeRela.setOnClickListener(null);
        viewMCodeRela = null;
        viewMPswRela.setOnClickListener(null);
        viewMPswRela = null;
    }
}
