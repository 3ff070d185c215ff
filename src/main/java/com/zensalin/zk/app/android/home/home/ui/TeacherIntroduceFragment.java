/*
 * newInstance stores the title and HTML in the fragment's arguments, which Android keeps across
 * recreation. initViewsAndData, run by BaseFragment.onCreateView, loads the HTML into the web
 * view.
 */
package com.zensalin.zk.app.android.home.home.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseFragment;

/**
 * 教师介绍: the teacher's HTML introduction.
 */
public class TeacherIntroduceFragment extends BaseFragment {

    WebView mWebView;

    public static TeacherIntroduceFragment newInstance(String title, String html) {
        TeacherIntroduceFragment fragment = new TeacherIntroduceFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("html", html);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_teacher_introduce;
    }

    @Override
    protected void initViewsAndData(View view) {
        // A null base URL leaves relative links and images in the HTML without a base, and only a
        // fragment made by newInstance has these arguments.
        mWebView.loadDataWithBaseURL(null, getArguments().getString("html"), "text/html", "utf-8", null);
    }
}
