/*
 * Builds the home tab: it fetches the home payload with the user's token, turns it into five typed
 * rows (banner, course types, the current foreign-teacher lesson, new courses, teachers) for a
 * single-column list, and wires their taps. initViewsAndData shows the refresh spinner and runs
 * the same listener a pull gesture uses, so the first load and every refresh go through loadData.
 * Each successful answer replaces the list, its adapter and the stored course type. A tap on the
 * lesson row either joins a classroom once that answer's countdown has run out, or switches the
 * bottom bar tab. An advertising dialog may open on a successful load, at most once per fragment
 * instance.
 */
package com.zensalin.zk.app.android.home.home.ui;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.zensalin.zk.app.android.view.BottomBar;
import com.zensalin.zk.agora.util.ClassRoomUtils;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseFragment;
import com.zensalin.zk.app.android.home.home.adapter.HomeAdapter;
import com.zensalin.zk.app.android.home.home.entity.HomeEntity;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.timetable.timetable.ui.WebViewActivity;
import com.zensalin.zk.app.android.utils.GlideUtils;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment {
    private static final String TAG = "HomeFragment";


    @BindView(R.id.home_recycler)
    RecyclerView homeRecycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.thomasName)
    TextView thomasName;
    @BindView(R.id.mCustomer)
    ImageView mCustomer;


    /**
     * Kept in a field so initViewsAndData can start the first load by calling it directly, the
     * same path a pull gesture takes.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * Rebuilt empty at the start of every loadData call and handed to a new HomeAdapter, so rows
     * from an earlier load are never carried over.
     */
    private List<HomeEntity.DataBean> mList;
    /**
     * Copied from the latest successful response; the row click listener reads it at tap time, so
     * after a refresh it holds the newest value.
     */
    private String courseDetailType;

    private Dialog dialog;
    /**
     * Set once the advertising dialog has been shown; it lives on the fragment, so later refreshes
     * skip the dialog for as long as this instance lives.
     */
    private boolean isShow = false;
    /**
     * Looked up in the host activity's layout, not this fragment's, so the host must contain
     * R.id.mBottomBar.
     */
    private BottomBar bottomBar;

    private final int item_banner = 0;
    private final int item_course = 1;
    /**
     * Besides being the row type, item_foreign is compared with the tapped position in the click
     * listener, which matches only because this row is added third, at index 2.
     */
    private final int item_foreign = 2;
    private final int item_newCourse = 3;
    private final int item_topTeather = 4;
    private final int item_advantage = 5;

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndData(View view) {
        bottomBar = getActivity().findViewById(R.id.mBottomBar);
        initSwipeRefresh();
        // The spinner is switched on in a posted runnable so that it runs after layout;
        // setRefreshing alone never fires the refresh listener, which is why onRefresh is called
        // directly below.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        onRefreshListener.onRefresh();
    }

    @OnClick(R.id.mCustomer)
    public void onViewClicked() {
        CustomerActivity.start(getContext());
    }

    @Override
    public void onDestroyView() {
        // Taking the adapter off the list stops its class countdown.
        homeRecycler.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * 初始化下拉刷新
     */
    private void initSwipeRefresh() {
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        };
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    private void loadData() {
        // A fresh list per request; the old adapter keeps its own list until onNext replaces the
        // adapter, so a failed refresh leaves the previous rows on screen.
        mList = new ArrayList<>();
        // The request runs on the io scheduler and the callbacks run on the main thread, so they
        // can touch views directly.
        subscriptions.add(NetWorkUtils.getInstance().getInterfaceService().getHome(UserInfoUtil.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeEntity>() {
                    @Override
                    public void onCompleted() {
                        // Completion, error and the success branch of onNext each turn the spinner
                        // off; for a code other than "0", only this call stops it.
                        swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the throwable's own message as the error text.
                        ToastUtils.show(e.getMessage());
                        swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });

                    }

                    @Override
                    public void onNext(HomeEntity homeEntity) {
                        String code = homeEntity.getCode();
                        // Only code "0" builds rows; any other code shows the server's msg and
                        // leaves the list as it was.
                        if ("0".equals(code)) {
                            // The countdown below counts from the moment this answer arrived.
                            final long loadedAt = SystemClock.elapsedRealtime();

                            //轮播banner
                            HomeEntity.DataBean homeBanner = new HomeEntity.DataBean();
                            homeBanner.setItemType(item_banner);
                            homeBanner.setBannerList(homeEntity.getData().getBannerList());
                            mList.add(homeBanner);

                            //课程类型
                            HomeEntity.DataBean courseBanner = new HomeEntity.DataBean();
                            courseBanner.setItemType(item_course);
                            // This row carries no data from the response.
                            mList.add(courseBanner);

                            //外教课
                            HomeEntity.DataBean courseForeign = new HomeEntity.DataBean();
                            courseForeign.setItemType(item_foreign);
                            courseForeign.setCourseDetailType(homeEntity.getData().getCourseDetailType());
                            courseForeign.setCourseDetail(homeEntity.getData().getCourseDetail());
                            courseDetailType = homeEntity.getData().getCourseDetailType();
                            mList.add(courseForeign);

                            //最新课程
                            HomeEntity.DataBean courseNew = new HomeEntity.DataBean();
                            courseNew.setItemType(item_newCourse);
                            courseNew.setNewCourse(homeEntity.getData().getNewCourse());
                            mList.add(courseNew);

                            //名师荟萃
                            HomeEntity.DataBean courseTopTeacher = new HomeEntity.DataBean();
                            courseTopTeacher.setItemType(item_topTeather);
                            courseTopTeacher.setTeacher(homeEntity.getData().getTeacher());
                            mList.add(courseTopTeacher);

                            // A new adapter and layout manager are set on every successful load; a
                            // span count of 1 makes the grid a single column.
                            HomeAdapter homeAdapter = new HomeAdapter(mList);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
                            homeRecycler.setLayoutManager(gridLayoutManager);
                            homeRecycler.setAdapter(homeAdapter);

                            swipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            });

                            homeAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    // position is the adapter position, so only a tap on the third
                                    // row (the foreign-teacher lesson) does anything.
                                    if (position == item_foreign) {
                                        // With type "1" the tap may open a classroom; with any
                                        // other value it switches the bottom bar to tab 1 instead.
                                        if ("1".equals(courseDetailType)) {
                                            // The countdown of this response, less the seconds
                                            // passed since it arrived.
                                            if (homeEntity.getData().getCourseDetail().getClassRoomCountdown()
                                                    - (SystemClock.elapsedRealtime() - loadedAt) / 1000 <= 0) {
                                                // Reached when the remaining time is zero or less:
                                                // with a countdown of 90 and 95 s elapsed, 90 - 95 =
                                                // -5 and the join goes ahead; with 60 s elapsed, 30
                                                // remain and the toast below shows. Milliseconds are
                                                // divided by 1000 with truncation, so 1999 ms counts
                                                // as 1 s.
                                                String id = UserInfoUtil.getInstance().getmStudentId();
                                                String name = UserInfoUtil.getInstance().getmStudentName();
                                                // Joins with the stored student name and id, plus
                                                // the class name and plan id from the response this
                                                // listener was built with, and the fixed value 1.
                                                ClassRoomUtils.getInstance().joinRoom(getContext(), name, id, homeEntity.getData().getCourseDetail().getClassName(),
                                                        homeEntity.getData().getCourseDetail().getPlanId(), 1);
                                            } else {
                                                ToastUtils.show("倒计时结束才可以进入教室哦");
                                            }
                                        } else {
                                            bottomBar.selectTab(1);
                                        }
                                    }
                                }
                            });

                            homeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                                }
                            });




                            //首页广告弹窗，只弹出一次
                            String padShow = homeEntity.getData().getPadShow();
                            // Only padShow "0" opens the dialog, and isShow limits it to the first
                            // such load on this fragment instance.
                            if ("0".equals(padShow)) {
                                if (isShow == false) {
                                    dialog = new Dialog(getContext(), R.style.noTitleDialog);
                                    View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_show, null);
                                    ImageView bgView = view.findViewById(R.id.image);
                                    ImageView closeView = view.findViewById(R.id.close);

                                    List<HomeEntity.DataBean.AdvertisingListBean> advertisingList = homeEntity.getData().getAdvertisingList();

                                    // Only the first advertising entry is used, and its cover goes
                                    // through GlideUtils.loadArtRectPic with the value 15.
                                    String bannerCover = advertisingList.get(0).getBannerCover();
                                    GlideUtils.loadArtRectPic(getContext(), bannerCover, bgView, 15);

                                    // Read once here, before the dialog shows, and captured by the
                                    // tap handler below.
                                    int bannerContentType = advertisingList.get(0).getBannerContentType();

                                    dialog.setContentView(view);
                                    // Neither an outside touch nor back closes the dialog, so the
                                    // close button is the only way out when the image tap does
                                    // nothing.
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setCancelable(false);
                                    dialog.show();


                                    bgView.setOnClickListener(v -> {
                                        // Type 1 opens the entry's URL in WebViewActivity and type
                                        // 2 opens the course page for its classId with the source
                                        // "home"; for any other type the tap leaves the dialog
                                        // open.
                                        if (1 == bannerContentType) {
                                            WebViewActivity.start(getContext(), advertisingList.get(0).getBannerUrl());
                                            dialog.dismiss();
                                        } else if (2 == bannerContentType) {
                                            String classId = advertisingList.get(0).getClassId();
                                            CourseInfoActivity.start(getContext(), "", classId, "home");
                                            dialog.dismiss();
                                        }
                                    });

                                    closeView.setOnClickListener(v -> {
                                        dialog.dismiss();
                                    });

                                    // Set after show, so a later successful load never rebuilds
                                    // the dialog, even if this one has already been closed.
                                    isShow = true;
                                }

                            }

                        } else {
                            ToastUtils.show(homeEntity.getMsg());
                        }

                    }
                }));
    }


}
