/*
 * Shows one list of scheduled lessons for a single plan status, fetched from the network and
 * refreshed by pulling down. The status comes from the fragment arguments, which are read during
 * view setup. Setup then shows the spinner and starts a first load. Later loads run on each swipe
 * and whenever the fragment becomes visible with a status set. Each response builds a new list
 * adapter, handles an expired login, and stops the spinner.
 */
package com.zensalin.zk.app.android.timetable.timetable.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseFragment;
import com.zensalin.zk.app.android.login.ui.LoginActivity;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.timetable.timetable.adapter.WorkRecyclerAdapter;
import com.zensalin.zk.app.android.timetable.timetable.entity.TimeTableBean;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 该fragment里面只需要一个recycleview
 * Use the {@link WorkFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WorkFragment extends BaseFragment {
    /**
     * Bundle keys used by newInstance to store the two arguments and by initViewsAndData to read
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Holds the plan status sent with every request; it stays null until initViewsAndData reads
     * the arguments.
     */
    private String mParam1;
    private String mParam2;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Kept in a field so initViewsAndData can call the same refresh logic directly for the first
     * load.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    public WorkFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WorkFragment.
     */
    public static WorkFragment newInstance(String param1, String param2) {
        // The values travel in the arguments bundle rather than constructor fields, so the
        // framework can restore them when it recreates the fragment.
        WorkFragment fragment = new WorkFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // If this runs before initViewsAndData, mParam1 is still null and the empty check skips
        // the load.
        if (isVisibleToUser) {
            if (!TextUtils.isEmpty(mParam1)) {
                loadData(mParam1);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initViewsAndData(View view) {
        // Without arguments both parameters stay null, and every load then sends a null
        // planStatus.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        initSwipeRefresh();
        // Posting waits until the layout has been attached before the spinner is shown.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        // Setting the spinner from code does not call the listener, so the first load is started
        // here by hand.
        onRefreshListener.onRefresh();

    }


    private void loadData(String mParam1) {
        // The request body carries only the plan status; the token is passed separately from the
        // cached user data.
        HashMap<String, Object> param = new HashMap<>();
        param.put("planStatus", mParam1);
        // The request runs on an IO thread, and its result is handled on the main thread so the
        // views can be updated.
        NetWorkUtils.getInstance().getInterfaceService()
                .schedules(UserInfoUtil.getInstance().getToken(), param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<TimeTableBean>() {
                    @Override
                    public void onNext(TimeTableBean timeTableBean) {
                        String code = timeTableBean.getCode();
                        // A code of "0" means success; each success replaces the adapter and
                        // layout manager with new ones built from the returned rows.
                        if ("0".equals(code)) {//返回正常
                            final WorkRecyclerAdapter workRecyclerAdapter = new WorkRecyclerAdapter(R.layout.layout_work_item, timeTableBean.getData().getRows());
                            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                            mRecycler.setAdapter(workRecyclerAdapter);
                            // With no rows, the adapter shows this empty layout instead of a blank
                            // list.
                            workRecyclerAdapter.setEmptyView(R.layout.layout_empty_view);
                            workRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                }
                            });
                        } else if ("1000".equals(code)) {//登录失效，退出登录
                            // Code "1000" shows the server message and sends the user back to the
                            // login screen.
                            ToastUtils.show(timeTableBean.getMsg());
                            LoginActivity.loginOutStart(getContext());
                        } else {
                            ToastUtils.show(timeTableBean.getMsg());
                        }
                        // Runs after every branch, so the spinner stops whatever code the server
                        // returns.
                        swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base subscriber's error handling, then stops the spinner so it
                        // does not keep spinning after a failed request.
                        super.onError(e);
                        swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                    }
                });
    }

    private void initSwipeRefresh() {
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reads the mParam1 field when the swipe happens, not when the listener is
                // created, so it uses whatever status has been read by then.
                loadData(mParam1);
            }
        };
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }
}
