/*
 * Tests for the course detail screen and the teacher page. `open` builds the detail screen for a
 * classId and waits until its title is filled. `apply` taps the apply button and returns either
 * the intent it started or the latest toast text; the edit tests reuse both helpers. Saved user
 * info is cleared before each test, so a test runs logged out unless it calls `StandIn.logIn()`.
 * The cases cover the shown fields, refusals for ordered, full and unknown courses, the teacher
 * page's two tabs, and destroying that page during a refresh.
 */
package com.zensalin.zk.app.android.home.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zensalin.zk.app.android.StandIn;
import com.zensalin.zk.app.android.home.course.ui.CourseActivityTest;
import com.zensalin.zk.app.android.utils.UserInfoSaveUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
/** The course detail and the teacher page. */
public class CourseInfoActivityTest {
    @Rule
    public final StandIn server = new StandIn();

    @Before
    public void setUp() {
        // Clears any saved login, so no login state carries over from another test.
        UserInfoSaveUtils.clearInfo();
    }

    /** The detail page of the course, once loaded. */
    static CourseInfoActivity open(String classId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class)
                .putExtra("classId", classId).putExtra("flag", "home");
        CourseInfoActivity activity = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        // A non-empty title is the sign that the course answer has arrived and been bound.
        StandIn.await(() -> activity.titleText.getText().length() > 0);
        return activity;
    }

    /** The toast that applying shows, or the screen it opens. */
    static Object apply(CourseInfoActivity activity) {
        activity.applyBtn.performClick();
        // Runs the work the click posted to the main looper before the started activity is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A started intent wins. Otherwise the result is the text of the latest toast shown, which
        // can only be read correctly because no intent was started.
        return next != null ? next : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsTheCourseAndAppliesForIt() {
        CourseInfoActivity activity = open("202");
        assertEquals("英语口语 二级", activity.titleText.getText());
        assertEquals("开课时间：2027-01-06 18:00", activity.timeText.getText());
        assertEquals("共3节课", activity.NumText.getText());
        assertEquals("¥999", activity.priceText.getText());
        assertEquals("王老师", activity.teacherText2.getText());
        // The lesson list binds after the header fields, so it is waited for separately; course
        // 202 has three lessons.
        StandIn.await(() -> activity.mRecycler.getChildCount() == 3);
        assertEquals("1. Greetings", ((TextView) activity.mRecycler.getChildAt(0)
                .findViewById(com.zensalin.zk.app.android.R.id.nameText)).getText());
        assertTrue(shadowOf(activity.mWebView).getLastLoadDataWithBaseURL().data.contains("英语口语 二级"));

        // Both teacher avatars must open the same teacher page, for teacher "t1".
        for (android.view.View avatar : new android.view.View[]{activity.teacherImg, activity.teacherImg2}) {
            avatar.performClick();
            ShadowLooper.idleMainLooper();
            Intent teacher = shadowOf(activity).getNextStartedActivity();
            assertEquals(TeacherInfoActivity.class.getName(), teacher.getComponent().getClassName());
            assertEquals("t1", teacher.getStringExtra("teacherId"));
        }

        // Called without logging in, yet apply still opens `EditActivity`. The price comes without
        // the "¥" sign, and the flag is the "home" value passed to `open`.
        Intent edit = (Intent) apply(activity);
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("999", edit.getStringExtra("salePrice"));
        assertEquals("202", edit.getStringExtra("classId"));
        assertEquals("home", edit.getStringExtra("flag"));
    }

    @Test
    public void anOrderedOrFullCourseIsNotAppliedFor() {
        // Once logged in, course 101 is refused as already ordered and course 103 as full. Each
        // refusal comes back as a toast, not an intent.
        StandIn.logIn();
        assertEquals("您已报名,请勿重复操作", apply(open("101")));
        assertEquals("该课程已报满，请选择其他课程", apply(open("103")));
    }

    @Test
    public void nothingIsOrderedBeforeTheCourseHasLoaded() {
        // Asks for an unknown classId and passes no flag extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class)
                .putExtra("classId", "999");
        CourseInfoActivity activity = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        // Waits for the not-found toast first. Apply must then return the same text, which shows
        // that no order screen was opened for a course that never loaded.
        StandIn.await(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("课程不存在", apply(activity));
    }

    @Test
    public void showsTheTeacherTheIntroductionAndTheCoursesOnSale() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherInfoActivity.class)
                .putExtra("teacherId", "t3");
        TeacherInfoActivity activity = Robolectric.buildActivity(TeacherInfoActivity.class, intent).setup().get();
        // An adapter on the pager marks the teacher answer as bound.
        StandIn.await(() -> activity.mViewPager.getAdapter() != null);
        assertEquals("赵老师   |    编程", activity.teacherNameText.getText());
        assertEquals("教师介绍", activity.mTabLayout.getTabAt(0).getText());
        assertEquals("在售课程", activity.mTabLayout.getTabAt(1).getText());
        // Lets the pager's fragment transactions run, so the fragment manager lists both tab
        // fragments.
        ShadowLooper.idleMainLooper();
        TeacherIntroduceFragment introduction = (TeacherIntroduceFragment)
                activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("<p>赵老师，带孩子用积木编程做游戏。</p>",
                shadowOf(introduction.mWebView).getLastLoadDataWithBaseURL().data);

        activity.mViewPager.setCurrentItem(1);
        // Index 1 in the fragment manager is the course tab that the pager switched to.
        TeacherCourseFragment courses = (TeacherCourseFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertEquals("绘本精读;少儿趣味编程;", CourseActivityTest.names(courses.mRecycler, 2));
        // The second course is "201", and the teacher page tags the intent with its own flag.
        courses.mRecycler.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("201", detail.getStringExtra("classId"));
        assertEquals("teacher", detail.getStringExtra("flag"));
    }

    @Test
    public void leavingTheTeacherPageWhileItsCoursesReloadIsQuiet() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherInfoActivity.class)
                .putExtra("teacherId", "t3");
        ActivityController<TeacherInfoActivity> page = Robolectric.buildActivity(TeacherInfoActivity.class, intent).setup();
        StandIn.await(() -> page.get().mViewPager.getAdapter() != null);
        ShadowLooper.idleMainLooper();
        TeacherCourseFragment courses = (TeacherCourseFragment) page.get().getSupportFragmentManager().getFragments().get(1);
        CourseActivityTest.names(courses.mRecycler, 2);
        // The pull and the teardown run as one block handed to `server.hold`. The test has no
        // assertion, so it fails only if something throws once the page is gone.
        server.hold(() -> {
            try {
                CourseActivityTest.startPull(courses.swipeRefreshLayout);
            } catch (ReflectiveOperationException e) {
                // The block cannot throw checked exceptions, so a reflection failure from
                // `startPull` is rethrown as an `AssertionError`.
                throw new AssertionError(e);
            }
            page.pause().stop().destroy();
        });
    }
}
