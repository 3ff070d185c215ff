/*
 * Checks the logged-in student's course list, lesson plan and order list against the StandIn
 * rule's server data. On the course screen, the ViewPager holds a list per course status, and
 * these are read through TimetableTest's page and text helpers. Clicking a course's timetable link
 * records an intent whose classId then builds MineCourseInfoActivity. Asking for the lesson plan
 * of a class that was not ordered ends in a refusal toast, and each row of the order list shows
 * the number, the time and the prices.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import static com.zensalin.zk.app.android.timetable.timetable.ui.TimetableTest.list;
import static com.zensalin.zk.app.android.timetable.timetable.ui.TimetableTest.page;
import static com.zensalin.zk.app.android.timetable.timetable.ui.TimetableTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My courses with their lesson plans, and my orders. */
@RunWith(RobolectricTestRunner.class)
public class LearningTest {
    @Rule
    public final StandIn server = new StandIn();

    @Before
    public void setUp() {
        StandIn.logIn();
    }

    @Test
    public void myCoursesByStatusOpenTheirLessonPlans() {
        Activity courses = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        ViewPager pager = courses.findViewById(R.id.mViewPager);
        // Each pager page holds its own RecyclerView, and its item count is checked before row 0
        // is read.
        RecyclerView ended = page(pager, 1);
        assertEquals(1, ended.getAdapter().getItemCount());
        assertEquals("课程名称：英语启蒙", text(ended, 0, R.id.courseNameText));
        RecyclerView on = page(pager, 0);
        assertEquals(1, on.getAdapter().getItemCount());
        assertEquals("课时数：3", text(on, 0, R.id.classNumText));
        // The completed and pending counts, 1 and 2, add up to the 3 lessons shown in the row.
        assertEquals("已完成：1", text(on, 0, R.id.lastNumText));
        assertEquals("待上课：2", text(on, 0, R.id.nextNumText));

        // The click only records the next activity; the test builds MineCourseInfoActivity itself
        // from that intent.
        on.getChildAt(0).findViewById(R.id.lookTimeTableText).performClick();
        Intent plan = shadowOf(courses).getNextStartedActivity();
        assertEquals("101", plan.getStringExtra("classId"));
        Activity info = Robolectric.buildActivity(MineCourseInfoActivity.class, plan).setup().get();
        RecyclerView lessons = list(info.getWindow().getDecorView());
        assertEquals(3, lessons.getAdapter().getItemCount());
        assertEquals("上课时间：2026-12-01 18:00-18:45", text(lessons, 0, R.id.courseStartTimeText));
        assertEquals("上课教材：Phonics 1-1", text(lessons, 0, R.id.courseTypeText));
        ImageView icon = lessons.getChildAt(0).findViewById(R.id.courseStatu);
        // The status icon's drawable is awaited rather than asserted at once, because it can be
        // set after the list is shown.
        StandIn.await(() -> icon.getDrawable() != null);
    }

    @Test
    public void aCourseNotOrderedHasNoLessonPlan() {
        // Class 103 is one the student has not ordered in the server data, so the screen reports a
        // toast instead of showing a list.
        Intent plan = new Intent().putExtra("classId", "103");
        Robolectric.buildActivity(MineCourseInfoActivity.class, plan).setup();
        StandIn.await(() -> "未购买该课程".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void myOrdersShowNumbersTimesAndPrices() {
        Activity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView list = list(orders.getWindow().getDecorView());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("订单编号：XG202612010001", text(list, 0, R.id.orderIdText));
        assertEquals("支付时间：2026-11-28 10:12:00", text(list, 0, R.id.paymentTimeText));
        assertEquals("课程总价：¥1200.00", text(list, 0, R.id.orderPriceText));
        // The total and the paid amount are separate fields; 1200.00 against 0.00 shows that one
        // is not copied from the other.
        assertEquals("实付金额：¥0.00", text(list, 0, R.id.paymentPriceText));
        assertEquals("课程名称：英语启蒙", text(list, 1, R.id.courseNameText));
    }
}
