/*
 * Shows one tab of the student's courses. newInstance stores the status string in the fragment's
 * arguments. initViewsAndData reads it back, requests page 1 of classesList for that status with
 * the stored token, and on code "0" builds the list adapter from the rows. Code "1000" means the
 * session has ended: the message is shown and loginOutStart sends the student to log in again; any
 * other code only shows the message.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseFragment;
import com.zensalin.zk.app.android.login.ui.LoginActivity;
import com.zensalin.zk.app.android.mine.mine.adapter.MyCourseLisrAdapter;
import com.zensalin.zk.app.android.mine.mine.entity.MyCourseBean;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One tab of my courses: the student's courses of one status ("2" 授课中, "3" 已结课).
 */
public class MyCourseFragment extends BaseFragment {
    /**
     * Bundle key shared by newInstance and initViewsAndData.
     */
    private static final String ARG_STATUS = "status";

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    public static MyCourseFragment newInstance(String status, String title) {
        MyCourseFragment fragment = new MyCourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_my_course;
    }

    @Override
    protected void initViewsAndData(View view) {
        // Only newInstance sets the arguments, so this fragment must be created through it. status
        // is final so that the subscriber below can capture it.
        final String status = getArguments().getString(ARG_STATUS);
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        // Sent as the strings "20" and "1"; only page 1 is asked for.
        params.put("rows", "20");
        params.put("page", "1");
        NetWorkUtils.getInstance().getInterfaceService().classesList(UserInfoUtil.getInstance().getToken(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<MyCourseBean>() {
                    @Override
                    public void onNext(MyCourseBean myCourseBean) {
                        String code = myCourseBean.getCode();
                        if ("0".equals(code)) {
                            MyCourseLisrAdapter adapter = new MyCourseLisrAdapter(R.layout.layout_my_course_item,
                                    myCourseBean.getData().getRows());
                            // The adapter is also told the tab's status, because both tabs use the
                            // same adapter class and item layout.
                            adapter.setStatu(status);
                            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                            mRecycler.setAdapter(adapter);
                            // Set after setAdapter; the empty layout shows when rows is an empty
                            // list.
                            adapter.setEmptyView(R.layout.layout_empty_view);
                        } else if ("1000".equals(code)) {
                            ToastUtils.show(myCourseBean.getMsg());
                            LoginActivity.loginOutStart(getContext());
                        } else {
                            ToastUtils.show(myCourseBean.getMsg());
                        }
                    }
                });
    }
}
