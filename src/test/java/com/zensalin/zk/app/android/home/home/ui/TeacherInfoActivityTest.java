package com.zensalin.zk.app.android.home.home.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zensalin.zk.app.android.StandIn;
import com.zensalin.zk.app.android.home.course.ui.CourseActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TeacherInfoActivityTest {
    private final StandInServer server = StandIn.start();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheTeacherTheIntroductionAndTheCoursesOnSale() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherInfoActivity.class)
                .putExtra("teacherId", "t3");
        TeacherInfoActivity activity = Robolectric.buildActivity(TeacherInfoActivity.class, intent).setup().get();
        StandIn.await(() -> activity.mViewPager.getAdapter() != null);
        assertEquals("赵老师   |    编程", activity.teacherNameText.getText());
        assertEquals("教师介绍", activity.mTabLayout.getTabAt(0).getText());
        assertEquals("在售课程", activity.mTabLayout.getTabAt(1).getText());
        ShadowLooper.idleMainLooper();
        TeacherIntroduceFragment introduction = (TeacherIntroduceFragment)
                activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("<p>赵老师，带孩子用积木编程做游戏。</p>",
                shadowOf(introduction.mWebView).getLastLoadDataWithBaseURL().data);

        activity.mViewPager.setCurrentItem(1);
        TeacherCourseFragment courses = (TeacherCourseFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertEquals("绘本精读;少儿趣味编程;", CourseActivityTest.names(courses.mRecycler, 2));
        courses.mRecycler.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("201", detail.getStringExtra("classId"));
        assertEquals("teacher", detail.getStringExtra("flag"));
    }
}
