/*
 * Shows one course's detail screen. The caller passes a title, a class id and a flag in the
 * Intent; initView reads the id and flag and sets up the WebView, and initData asks the server for
 * that class's detail. The response handler fills the header, both teacher rows, the lesson list
 * and the HTML description, and copies the course fields into instance state. The click handler
 * reads that state: teacher taps need teacherId, and the apply button needs className plus the
 * order and enrollment statuses before it hands a Bundle to EditActivity.
 */
package com.zensalin.zk.app.android.home.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;
import com.zensalin.zk.app.android.course.course.entity.CourseDetailBean;
import com.zensalin.zk.app.android.home.home.adapter.CourseListAdapter;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.utils.GlideUtils;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseInfoActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.mRight)
    ImageView mRight;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.cumstomerFrame)
    FrameLayout cumstomerFrame;
    /**
     * The class to show. It is read from the "classId" extra and sent both in the detail request
     * and onward to the order screen.
     */
    private String classId;
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.typeText)
    TextView typeText;
    @BindView(R.id.NumText)
    TextView NumText;
    @BindView(R.id.teacherImg)
    ImageView teacherImg;
    @BindView(R.id.teacherText)
    TextView teacherText;
    @BindView(R.id.priceText)
    TextView priceText;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.applyBtn)
    Button applyBtn;
    /**
     * The fields from here down to classCover copy the detail response for the click handler. They
     * stay null or zero until a response with code "0" arrives, and a failed response leaves them
     * unchanged.
     */
    private String orderStatus;
    private String enrollStatus;
    private String teacherId;
    private String className;
    private String startTime;
    private String packType;
    private int times;
    private String teacherCover;
    private String teacherName;
    private double price;
    private int salePrice;
    private String classCover;
    /**
     * Comes from the launching Intent, not the response, and is passed unchanged to EditActivity,
     * which hands it on to SuccessOrderActivity.
     */
    private String flag;
    @BindView(R.id.teacherImg2)
    ImageView teacherImg2;
    @BindView(R.id.teacherText2)
    TextView teacherText2;

    @Override
    protected int getContentView() {
        return R.layout.activity_course_info;
    }

    /**
     * Starts this screen. initView reads the three extras back under the same keys, so a key
     * renamed here must also be renamed there.
     */
    public static void start(Context context, String title, String id,
                             String flag) {
        Intent intent = new Intent(context, CourseInfoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("classId", id);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

        // JavaScript is turned on so scripts in the server-sent package description can run. Zoom
        // and its controls are off, so the user cannot pinch or button-zoom the description.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        classId = intent.getStringExtra("classId");
        // The header shows a fixed title rather than the "title" extra.
        titleName.setText("课程详情");

        flag = intent.getStringExtra("flag");

    }

    @Override
    protected void initData() {

        // This is the only place the network request starts. The course fields and views stay
        // empty until its response is handled.
        loadData();

    }

    /**
     * One handler serves five views, told apart by their id.
     */
    @OnClick({R.id.teacherImg, R.id.teacherImg2, R.id.applyBtn,R.id.back,R.id.cumstomerFrame})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cumstomerFrame:
                CustomerActivity.start(CourseInfoActivity.this);
                break;
            case R.id.teacherImg:
                // teacherId is null until the detail response has arrived; until then a tap
                // opens nothing.
                if (teacherId != null) {
                    TeacherInfoActivity.start(this, teacherId);
                }
                break;
            case R.id.teacherImg2:
                if (teacherId != null) {
                    TeacherInfoActivity.start(this, teacherId);
                }
                break;
            case R.id.applyBtn:
                // Already ordered is checked before class full. Until the detail has loaded there
                // is no course to order, so an early tap does nothing.
                if (className == null) {
                    break;
                }
                if ("1".equals(orderStatus)) {
                    ToastUtils.show("您已报名,请勿重复操作");
                } else {
                    if ("1".equals(enrollStatus)) {
                        ToastUtils.show("该课程已报满，请选择其他课程");
                    } else {
                        //状态为0默认可以报名
                        Bundle bundle = new Bundle();
                        bundle.putString("className", className);
                        bundle.putString("startTime", startTime);
                        bundle.putString("packType", packType);
                        // Numbers go over as strings. For example, times 12 becomes "12", and
                        // salePrice 199 becomes "199", which EditActivity shows as "¥199".
                        bundle.putString("times", times + "");
                        bundle.putString("teacherCover", teacherCover);
                        bundle.putString("teacherName", teacherName);
                        bundle.putString("salePrice", salePrice + "");
                        bundle.putString("classCover", classCover);
                        // classId and flag come from the Intent, not the response, so they are set
                        // even when the detail request failed. The className check above keeps
                        // this branch from running in that case.
                        bundle.putString("classId", classId);
                        bundle.putString("flag",flag);
                        EditActivity.start(CourseInfoActivity.this, bundle);
                    }

                }
                break;
        }
    }

    /**
     * Requests the detail for classId with the user's token on an IO thread and handles the answer
     * on the main thread, so the handler can touch views directly. The subscription goes into the
     * inherited subscriptions holder.
     */
    private void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        subscriptions.add(NetWorkUtils.getInstance().getInterfaceService()
                .courseDetail(UserInfoUtil.getInstance().getToken(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<CourseDetailBean>() {
                    @Override
                    public void onNext(CourseDetailBean courseDetailBean) {
                        String code = courseDetailBean.getCode();
                        // Only code "0" counts as success. Any other code shows the server's
                        // message and leaves every field and view as it was.
                        if ("0".equals(code)) {
                            final CourseDetailBean.DataBean data = courseDetailBean.getData();
                            classCover = data.getClassCover();
                            //课程封面
                            GlideUtils.loadNormalPic(CourseInfoActivity.this, classCover, mImage);
                            //班级名称
                            className = data.getClassName();
                            titleText.setText(className);
                            //开课时间
                            startTime = data.getStartTime();
                            timeText.setText("开课时间：" + startTime);
                            //套餐类型
                            packType = data.getPackType();
                            typeText.setText("课程类型：" + packType);
                            //课时数
                            times = data.getTimes();
                            NumText.setText("共" + times + "节课");
                            //老师头像
                            teacherCover = data.getTeacherCover();
                            teacherName = data.getTeacherName();
                            // Both teacher rows show the same avatar and name, taken from one
                            // response.
                            GlideUtils.loadCirclePic(CourseInfoActivity.this, teacherCover, teacherImg, R.drawable.teacher_p, R.drawable.teacher_p);
                            teacherText.setText(teacherName);
                            GlideUtils.loadCirclePic(CourseInfoActivity.this, teacherCover, teacherImg2, R.drawable.teacher_p, R.drawable.teacher_p);
                            teacherText2.setText(teacherName);
                            price = data.getPrice();
                            salePrice = data.getSalePrice();
                            // salePrice is an int, so the label never shows decimals; for example,
                            // 199 shows as "¥199".
                            priceText.setText("¥" + salePrice);

                            List<CourseDetailBean.DataBean.CourseDetailEntity> courseDetail = data.getCourseDetail();
                            // A new adapter and layout manager are set on every successful
                            // response, replacing any list shown before.
                            CourseListAdapter courseListAdapter = new CourseListAdapter(
                                    CourseInfoActivity.this, courseDetail);
                            mRecycler.setLayoutManager(new LinearLayoutManager(CourseInfoActivity.this));
                            mRecycler.setAdapter(courseListAdapter);
                            //老师id
                            teacherId = data.getTeacherId();
                            //是否已经报名 1是已经报名，0是可以报名
                            orderStatus = data.getOrderStatus();
                            //是否可以继续报名，1超过了最大招生人数，学生参加不了。0可以继续报名，
                            enrollStatus = data.getEnrollStatus();
                            //课程内容详情
                            mWebView.loadDataWithBaseURL(null, data.getPackageDescribe(), "text/html", "utf-8", null);

                        } else {
                            ToastUtils.show(courseDetailBean.getMsg());
                        }

                    }
                }));

    }

}
