/*
 * Shows one course category as a grid of courses filtered by a selectable level. The category code
 * arrives in the arguments set by newInstance. Each refresh, whether the first automatic one or a
 * pull-down, first requests the level list for that category and then requests the courses for the
 * selected level, so the two loads run in sequence. The level index, level list and level names
 * are kept in fields and shared with the dropdown popup, where picking another level reloads the
 * courses without fetching the levels again. The spinner is turned off when either request fails
 * or the course request finishes.
 */
package com.zensalin.zk.app.android.course.course.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseFragment;
import com.zensalin.zk.app.android.course.course.adapter.CourseAdapter;
import com.zensalin.zk.app.android.course.course.entity.CourseMainBean;
import com.zensalin.zk.app.android.home.home.adapter.DialogFragmentAdapter;
import com.zensalin.zk.app.android.home.home.ui.CourseInfoActivity;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.view.MyDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseTypeFragment extends BaseFragment {

    private static final String TAG = "CourseTypeFragment";
    /**
     * Argument key under which newInstance stores the category code and initViewsAndData reads it
     * back.
     */
    private static final String courseType = "courseType";
    private static final String levelSelect = "level";
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.levelText)
    TextView levelText;
    @BindView(R.id.levelSelectLinear)
    LinearLayout levelSelectLinear;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Index into levelBeans and levelNames of the selected level; it starts at the first level and
     * survives refreshes, so a pull-down keeps the user's pick while it is still in range.
     */
    private int level = 0;

    private MyDialogFragment myDialogFragment;
    /**
     * Kept in a field so initViewsAndData can run the same load as a pull gesture by calling it
     * directly.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private String courseTypeValue;

    /**
     * levelBeans and levelNames are parallel lists filled together from each level response; both
     * stay null until the first successful one.
     */
    private List<CourseMainBean.DataBean.LevelBean> levelBeans;
    private ArrayList<String> levelNames;

    public static CourseTypeFragment newInstance(String courseType) {
        CourseTypeFragment fragment = new CourseTypeFragment();
        Bundle args = new Bundle();
        args.putString(CourseTypeFragment.courseType, courseType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_course_type;
    }

    @Override
    protected void initViewsAndData(View view) {
        courseTypeValue = getArguments().getString(CourseTypeFragment.courseType);

        initSwipeRefresh();
        //加载第一次数据之前，使其显示下拉刷新动画
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        // This direct call is needed because setRefreshing(true) shows the spinner but does not
        // fire onRefresh, so without it nothing would load until the user pulls.
        onRefreshListener.onRefresh();
    }

    /**
     * Sends the category as packageType and the level id as dictionaryId. On a response with code
     * "0" it replaces the grid's adapter with a new one for the returned rows; any other code
     * leaves the current grid as it is.
     */
    private void loadCourseListData(String courseType,String dictionary_id) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("packageType", courseType);
        param.put("dictionaryId", dictionary_id);
        subscriptions.add(NetWorkUtils.getInstance().getInterfaceService()
                .courseList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<CourseMainBean>() {
                    @Override
                    public void onNext(CourseMainBean courseMainBean) {
                        if (courseMainBean.getCode().equals("0")) {
                            final List<CourseMainBean.DataBean.CourseListBean> rows = courseMainBean.getData().getCourseList();
                            CourseAdapter courseAdapter = new CourseAdapter(R.layout.layout_course_item, rows);
                            // Tablets get three columns and other devices two, as decided by
                            // isTabletDevice; the layout manager is set again on every load.
                            boolean tabletDevice = isTabletDevice(getActivity());
                            if (tabletDevice) {
                                mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            } else {
                                mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            }
                            mRecycler.setAdapter(courseAdapter);
                            // The adapter shows this layout in place of items when rows is empty.
                            courseAdapter.setEmptyView(R.layout.layout_empty_view);
                            courseAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // rows is the list captured for this adapter, so position
                                    // indexes the same data the grid shows; the tag
                                    // "courseFragment" is passed along to the detail screen.
                                    CourseInfoActivity.start(getContext(), rows.get(position).getClassName(), rows.get(position).getClassId(), "courseFragment");
                                }
                            });
                        }
                    }

                    // Error and completion each stop the spinner, since an Rx stream ends with one
                    // or the other; posting runs the change on the layout's UI queue.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                    }
                }));

    }

    /**
     * Calls the same courseList endpoint with only packageType to read the category's levels, then
     * chains into loadCourseListData for the selected level. Example: if level was 3 and the new
     * response has two levels, level falls back to 0, the label resets to the default string, and
     * courses for the first level load.
     */
    private void loadLeavlData(String courseType) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("packageType", courseType);
        subscriptions.add(NetWorkUtils.getInstance().getInterfaceService()
                .courseList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<CourseMainBean>() {
                    @Override
                    public void onNext(CourseMainBean courseMainBean) {
                        String code = courseMainBean.getCode();
                        if ("0".equals(code)) {
                            levelBeans = courseMainBean.getData().getLevel();
                            levelNames = new ArrayList<>();
                            // levelNames is rebuilt from scratch each time, so its order matches
                            // levelBeans index for index.
                            for (int i = 0; i < levelBeans.size(); i++) {
                                levelNames.add(levelBeans.get(i).getDictionary_name());
                            }
                            // The level index from an earlier pick is reused; when the levels no
                            // longer reach it, the first level is shown again.
                            if (level >= levelBeans.size()) {
                                level = 0;
                                levelText.setText(R.string.course_level);
                            }
                            if (levelBeans.size() > 0) {
                                loadCourseListData(courseTypeValue, levelBeans.get(level).getDictionary_id());
                                // Returning here leaves the spinner running; loadCourseListData
                                // stops it when its own request ends.
                                return;
                            }
                        }
                        // No courses are loaded without a level, so the spinner stops here.
                        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
                    }

                    // There is no onCompleted override here, so the spinner is stopped only from
                    // onNext or from this error path.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d(TAG, "onError: " + e.getMessage());
                        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
                    }
                }));
    }

    @OnClick(R.id.levelSelectLinear)
    public void onViewClicked() {
        initPopup();
    }

    /**
     * Builds a new dropdown under the level bar on every click, listing levelNames in a grid and
     * passing the current level to the adapter.
     */
    private void initPopup() {
        PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_recycler_view, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Alpha 0 makes the background fully transparent; PopupWindow needs a background set for
        // outside touches to dismiss it.
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        //设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);

        RecyclerView recyclerView = view.findViewById(R.id.mRecycler);
        boolean tabletDevice = isTabletDevice(getContext());
        if (tabletDevice) {
            // Four columns on tablets, three elsewhere.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        DialogFragmentAdapter dialogFragmentAdapter = new DialogFragmentAdapter(level, levelNames, getContext());
        recyclerView.setAdapter(dialogFragmentAdapter);

        popupWindow.showAsDropDown(levelSelectLinear);

        dialogFragmentAdapter.setOnItemData(new DialogFragmentAdapter.onItemData() {
            @Override
            public void getData(int position) {
                // Picking the level that is already selected only rewrites the label and leaves
                // the popup open. Picking another one stores it, loads that level's courses
                // without fetching the levels again, updates the label and closes the popup.
                if (level == position) {
                    String levelTextTitle = levelNames.get(level);
                    levelText.setText(levelTextTitle);
                } else {
                    level = position;
                    String dictionary_id = levelBeans.get(position).getDictionary_id();
                    // This load does not turn the spinner on, but its completion still posts
                    // setRefreshing(false).
                    loadCourseListData(courseTypeValue, dictionary_id);
                    String levelTextTitle = levelNames.get(level);
                    levelText.setText(levelTextTitle);
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * Sets the spinner colors and wires the pull gesture to loadLeavlData, so every pull reloads
     * the levels before the courses.
     */
    private void initSwipeRefresh() {
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLeavlData(courseTypeValue);
            }
        };
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

}
