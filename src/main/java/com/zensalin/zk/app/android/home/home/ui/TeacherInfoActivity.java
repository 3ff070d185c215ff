/*
 * Shows a teacher's profile header and two tabs, an introduction and the courses on sale, all
 * filled from one detail request. start passes the teacher id in the intent, and initData reads it
 * and calls loadData. The success callback fills the header, and only then creates the two
 * fragments and the pager adapter. Until a response with code "0" arrives, the tabs and pager have
 * no content.
 */
package com.zensalin.zk.app.android.home.home.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;
import com.zensalin.zk.app.android.course.course.entity.TeacherInfoBean;
import com.zensalin.zk.app.android.home.home.adapter.TeacherInfoVPAdapter;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.utils.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeacherInfoActivity extends BaseActivity {

    // 返回的图片
    @BindView(R.id.mBackImg)
    ImageView mBackImg;

    // 老师的头像
    @BindView(R.id.teacherImg)
    ImageView teacherImg;

    // 老师的名字和职称
    @BindView(R.id.teacherNameText)
    TextView teacherNameText;

    // 老师的学历和资格证书
    @BindView(R.id.teacherContentText)
    TextView teacherContentText;

    // 老师介绍和在售课程
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;

    // 显示老师介绍和在售课程fragment
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    // 存放fragment的集合
    private List<Fragment> fragmentList;
    // 存放title的list
    private List<String> titleList;
    /**
     * Read from the intent in initData; null if the activity was started without the extra.
     */
    private String teacherId;

    public static void start(Context context, String teacherId) {
        Intent starter = new Intent(context, TeacherInfoActivity.class);
        starter.putExtra("teacherId", teacherId);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_teacher_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // 获取老师的id
        Intent intent = getIntent();
        teacherId = intent.getStringExtra("teacherId");
        loadData(teacherId);

    }

    /**
     * 加载数据
     *
     * @param teacherId
     */
    private void loadData(String teacherId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("teacherId", teacherId);

        // The request runs on the io scheduler, and its result is handled on the main thread,
        // where the views are set. The subscription joins the base class's subscriptions.
        subscriptions.add(NetWorkUtils.getInstance().getInterfaceService().teacherDetail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<TeacherInfoBean>() {
                    @Override
                    public void onNext(TeacherInfoBean teacherInfoBean) {
                        String code = teacherInfoBean.getCode();
                        // For codes other than "0", nothing on the page is changed.
                        if ("0".equals(code)) {
                            TeacherInfoBean.DataBean data = teacherInfoBean.getData();
                            GlideUtils.loadCirclePic(TeacherInfoActivity.this, data.getTeacherCover(), teacherImg, R.drawable.teacher_p, R.drawable.teacher_p);
                            // Name and teaching type are joined with a bar, and graduation and
                            // qualifications with spaces, giving one line each.
                            teacherNameText.setText(data.getTeacherName() + "   |    " + data.getTeachType());
                            teacherContentText.setText(data.getGraduate() + "         " + data.getQualifications());

                            // Titles and fragments are added in the same order: index 0 is the
                            // introduction and index 1 is the course list.
                            titleList = new ArrayList<>();
                            titleList.add("教师介绍");
                            titleList.add("在售课程");
                            fragmentList = new ArrayList<>();
                            fragmentList.add(TeacherIntroduceFragment.newInstance("教师介绍", data.getTeacherDetail()));
                            // The course tab gets the teacher id from the response, not from the
                            // intent.
                            fragmentList.add(TeacherCourseFragment.newInstance("在售课程", data.getTeacherId()));
                            TeacherInfoVPAdapter teacherInfoVPAdapter = new TeacherInfoVPAdapter(getSupportFragmentManager(), titleList, fragmentList);
                            // setupWithViewPager is called before the adapter is set. TabLayout
                            // watches the pager for adapter changes, so the tabs are built when
                            // setAdapter runs on the next line.
                            mTabLayout.setupWithViewPager(mViewPager);
                            mViewPager.setAdapter(teacherInfoVPAdapter);

                        }
                    }
                }));
    }

    @OnClick(R.id.mBackImg)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back image is bound to this handler, so this is the one case that does
            // anything.
            case R.id.mBackImg:
                finish();
                break;
            default:
                break;
        }
    }
}
