/*
 * Lists one teacher's courses in a grid with pull-to-refresh, and opens a course's detail page
 * when one is tapped. newInstance stores a title and a teacher id as arguments. initViewsAndData
 * reads them, starts the first load, and sets up the refresh control, whose pulls call the same
 * loadData. Each successful response installs a fresh adapter and grid, with 3 columns on tablets
 * and 2 otherwise. Both the success and error paths end by stopping the spinner.
 */
package com.zensalin.zk.app.android.home.home.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseFragment;
import com.zensalin.zk.app.android.course.course.adapter.TeacherCourseAdapter;
import com.zensalin.zk.app.android.course.course.entity.TeacherCourseBean;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 教师的课程界面
 */
public class TeacherCourseFragment extends BaseFragment {

    //下拉刷新控件
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    // recyclerview的控件
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    // 通过fragment传递过来的参数，title
    private static final String ARG_PARAM1 = "param1";
    // 通过fragment传递过来的参数，老师的id
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    /**
     * Teacher id from the arguments, sent as teacherId on every load. It stays null when no
     * arguments were set, and the request then carries a null value.
     */
    private String mParam2;


    /**
     * The values travel in the arguments Bundle, so they are restored together with the fragment
     * rather than held only in fields.
     */
    public static TeacherCourseFragment newInstance(String param1, String param2) {
        TeacherCourseFragment fragment = new TeacherCourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_teacher_course;
    }

    @Override
    protected void initViewsAndData(View view) {

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // The request is asynchronous and its results are handled on the main thread. The setup
        // below therefore finishes before any result arrives.
        loadData(mParam2);

        /**
         * 下拉刷新控件
         */
        // 设置进度圈的背景颜色
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置小图标的颜色变化
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // 下拉时重新加载数据
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(mParam2);

            }
        });
        // 第一次进入页面的时候显示加载进度条
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

    }

    /**
     * 加载数据
     *
     * @param mParam2
     */
    private void loadData(String mParam2) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("teacherId", mParam2);

        // The subscription joins the base class's subscriptions. The request runs on the io
        // scheduler, and results come back on the main thread, where the views are touched.
        subscriptions.add(NetWorkUtils.getInstance().getInterfaceService().teacherCourse(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<TeacherCourseBean>() {
                    @Override
                    public void onNext(TeacherCourseBean teacherCourseBean) {
                        String code = teacherCourseBean.getCode();
                        // Only code "0" counts as success. Any other code shows the server's msg
                        // as a toast and leaves the current list unchanged.
                        if ("0".equals(code)) {
                            // A new adapter is built on each load, so a refresh replaces the whole
                            // list instead of appending to it.
                            TeacherCourseAdapter courseAdapter = new TeacherCourseAdapter(R.layout.layout_course_item, teacherCourseBean.getData().getCourse().getRows());
                            // isTabletDevice picks the column count. The layout manager is also
                            // replaced on every successful load.
                            boolean tabletDevice = isTabletDevice(getContext());
                            if (tabletDevice) {
                                // 如果是平板，显示3列
                                mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            } else {
                                // 如果是手机，显示2列
                                mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            }
                            mRecycler.setAdapter(courseAdapter);
                            // 设置空页面
                            courseAdapter.setEmptyView(R.layout.layout_empty_view);

                            courseAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    // position indexes the same rows list that was handed to the
                                    // adapter, so the tapped cell maps to its course. The first
                                    // argument is an empty string and the origin is "teacher".
                                    String classId = teacherCourseBean.getData().getCourse().getRows().get(position).getClassId();
                                    CourseInfoActivity.start(getContext(), "", classId,"teacher");
                                }
                            });
                        } else {
                            ToastUtils.show(teacherCourseBean.getMsg());
                        }

                        // 关闭下拉刷新
                        swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes through NetWorkSubscriber's own handling first, and the
                        // spinner is then stopped here as well.
                        super.onError(e);
                        // 关闭下拉刷新
                        swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                    }
                }));


    }

}
