/*
 * Shows the courses of one package type as a grid, filtered by a level the user can pick, with
 * pull-to-refresh. start puts the type and title into the intent, and initData reads them, wires
 * the refresh listener and starts the first load. Each refresh first requests the level list and
 * then requests the courses of the selected level index. The popup picker changes that index and
 * reloads only the courses. The fields level, levelBeans and levelNames are shared by the refresh
 * path and the popup. The picker lists nothing until a level request has succeeded, and tapping a
 * course opens CourseInfoActivity.
 */
package com.zensalin.zk.app.android.home.course.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;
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

public class CourseActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;

    @BindView(R.id.titleName)
    TextView titleName;

    @BindView(R.id.mRight)
    TextView mRight;
    @BindView(R.id.mLinear)
    LinearLayout mLinear;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private String type;

    /**
     * levelNames.get(i) is the dictionary name of levelBeans.get(i). Both lists are replaced on
     * each successful level load, and the popup indexes both with the same position.
     */
    private List<CourseMainBean.DataBean.LevelBean> levelBeans;
    private ArrayList<String> levelNames;
    private MyDialogFragment myDialogFragment;
    // 级别
    private int level = 0;


    /**
     * The type is sent as packageType in both requests, and the title is shown in the title bar.
     */
    public static void start(Context context, String type, String title) {
        Intent starter = new Intent(context, CourseActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }


    @Override
    protected void initView() {

    }

    private String title;
    @Override
    protected void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        title = intent.getStringExtra("title");
        titleName.setText(title);

        // 级别拉取数据
        initSwipeRefresh();
        // Posted to the view's queue, so the spinner turns on after the current setup work.
        // Setting it to refreshing in code does not call the refresh listener.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        // Because setRefreshing(true) does not fire the listener, it is called directly here. This
        // runs the same path as a pull-down: levels first, then the courses of the chosen level.
        onRefreshListener.onRefresh();
    }

    /**
     * 请求网络加载课程级别数据
     * @param courseType 模式类型
     */
    private void loadLeavlData(String courseType) {
        // Only packageType is sent, and only the level list of the reply is read. Course lists
        // come from the same courseList call with a dictionaryId added.
        HashMap<String,Object> param = new HashMap<>();
        param.put("packageType",courseType);
        subscriptions.add(NetWorkUtils.getInstance().getInterfaceService()
                .courseList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<CourseMainBean>() {
                    @Override
                    public void onNext(CourseMainBean courseMainBean) {
                        String code = courseMainBean.getCode();
                        // Code "0" means success. Any other code loads no courses and stops the
                        // spinner.
                        if ("0".equals(code)) {
                            levelBeans = courseMainBean.getData().getLevel();

                            levelNames = new ArrayList<String>();
                            for (int i = 0; i < levelBeans.size(); i++) {
                                levelNames.add(levelBeans.get(i).getDictionary_name());
                            }

                            // level is an index into levelBeans. It is kept across refreshes, so a
                            // pull-down reloads the level the user picked; when the levels no
                            // longer reach it, the first level is shown again.
                            if (level >= levelBeans.size()) {
                                level = 0;
                                // For example, if level is 3 and only two levels come back, level
                                // becomes 0 and the button shows the generic course_level text
                                // instead of a stale level name.
                                mRight.setText(R.string.course_level);
                            }
                            // An empty level list requests nothing and falls through to stop the
                            // spinner.
                            if (levelBeans.size() > 0) {
                                loadCourseListData(type,levelBeans.get(level).getDictionary_id());
                                // Returning leaves the spinner running; loadCourseListData stops
                                // it when its own request ends.
                                return;
                            }
                        }
                        // Reached on a non-"0" code or an empty level list.
                        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
                    }
                }));
    }

    // 加载课程列表 courseList
    private void loadCourseListData(String courseType,String dictionary_id) {
        HashMap<String,Object> param = new HashMap<>();
        param.put("packageType", courseType);
        param.put("dictionaryId", dictionary_id);
        subscriptions.add(NetWorkUtils.getInstance().getInterfaceService()
                .courseList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<CourseMainBean>() {
                    @Override
                    public void onNext(CourseMainBean courseMainBean) {
                        // Unlike the level request, a non-"0" reply here changes nothing, so the
                        // previous course list stays on screen.
                        if (courseMainBean.getCode().equals("0")) {
                            final List<CourseMainBean.DataBean.CourseListBean> rows = courseMainBean.getData().getCourseList();

                            // A new adapter is built for every load, replacing whatever list was
                            // shown before.
                            CourseAdapter courseAdapter = new CourseAdapter(R.layout.layout_course_item, rows);
                            // 判断平板还是手机
                            boolean tabletDevice = isTabletDevice(CourseActivity.this);
                            // A tablet gets three columns and a phone gets two.
                            if (tabletDevice) {
                                mRecycler.setLayoutManager(new GridLayoutManager(CourseActivity.this,3));
                            } else {
                                mRecycler.setLayoutManager(new GridLayoutManager(CourseActivity.this,2));
                            }

                            mRecycler.setAdapter(courseAdapter);

                            //设置 emptyView
                            courseAdapter.setEmptyView(R.layout.layout_empty_view);
                            // 点击事件
                            courseAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    // 进入课程详情页面
                                    CourseInfoActivity.start(CourseActivity.this,rows.get(position).getClassName(),rows.get(position).getClassId(),"courseActivity");
                                }
                            });
                        }
                    }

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

                    // The spinner is stopped once the request finishes, whatever code the reply
                    // carried; onError covers failed requests.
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

    @Override
    protected int getContentView() {
        return R.layout.activity_course;
    }

    @OnClick({R.id.back, R.id.mRight})
    public void onViewClicked(View view) {
        // Back closes the screen, and the right-hand label opens the level picker.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.mRight:
                initPopup();
                break;
            default:
        }
    }

    // 级别选择的popup
    private void initPopup() {
        // A new popup is built on each click and is filled from the current levelNames and level.
        PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_recycler_view, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0xFFFFFF);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        // 找到 view中的recycler
        RecyclerView recyclerView = view.findViewById(R.id.mRecycler);
        // 判断平板还是手机
        boolean tabletDevice = isTabletDevice(this);
        if (tabletDevice) {
            // A tablet gets four level columns and a phone gets three.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }

        // Passing level makes the adapter highlight the level currently in use.
        DialogFragmentAdapter dialogFragmentAdapter = new DialogFragmentAdapter(level,levelNames, this);
        recyclerView.setAdapter(dialogFragmentAdapter);

        // 显示相对于组件
        popupWindow.showAsDropDown(mLinear);

        // 接口回调
        dialogFragmentAdapter.setOnItemData(new DialogFragmentAdapter.onItemData() {
            @Override
            public void getData(int position) {
                // Tapping the level already in use only resets the button text and leaves the
                // popup open. Any other level updates level, reloads the courses for its
                // dictionary id, and dismisses the popup.
                if (level == position) {
                    String levelTextTitle = levelNames.get(level);
                    mRight.setText(levelTextTitle);
                } else {
                    // level is updated before loading, so a later pull-down in loadLeavlData
                    // reloads this same level.
                    level = position;

                    String dictionary_id = levelBeans.get(position).getDictionary_id();
                    loadCourseListData(type,dictionary_id);
                    String levelTextTitle = levelNames.get(level);
                    mRight.setText(levelTextTitle);
                    popupWindow.dismiss();
                }
            }
        });

    }

    // 下拉刷新
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * The listener is kept in a field so that initData can invoke it directly for the first load.
     */
    private void initSwipeRefresh() {

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置刷新图标的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);

        // 设置下拉刷新监听
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Every refresh reloads the level list before the courses, not just the course
                // list.
                loadLeavlData(type);
            }
        };
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

    }

}
