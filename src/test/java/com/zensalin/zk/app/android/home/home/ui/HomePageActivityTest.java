/*
 * Tests for `HomePageActivity`, its home tab and the two splash screens. They run on a tall
 * screen, so adapter positions 0 to 4 of the home list are all laid out. `open` builds the page,
 * finds the visible tab and waits for row 4. `row` turns a position into its item view, `started`
 * pops the next started intent, and `refresh` pulls and waits for a rebound list. Some tests edit
 * the learning plans in the server state before opening, which drives the next-class card and its
 * countdown. Others check the ad dialog, banner clicks, the bottom bar, back-twice-to-leave and
 * the splash delay.
 */
package com.zensalin.zk.app.android.home.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.zensalin.zk.agora.classroom.SmallClassActivity;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.StandIn;
import com.zensalin.zk.app.android.course.course.ui.CourseFragment;
import com.zensalin.zk.app.android.home.course.ui.CourseActivity;
import com.zensalin.zk.app.android.home.course.ui.CourseActivityTest;
import com.zensalin.zk.app.android.login.ui.SplashActivity;
import com.zensalin.zk.app.android.login.ui.SplashTActivity;
import com.zensalin.zk.app.android.utils.UserInfoSaveUtils;
import com.zensalin.zk.app.android.view.BottomBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
/** The home page: launch, bottom bar and back, and the home tab. */
public class HomePageActivityTest {
    @Rule
    public final StandIn server = new StandIn();
    /**
     * Kept so a test can drive the page through pause, stop and destroy.
     */
    private ActivityController<HomePageActivity> page;
    private HomePageActivity home;
    private HomeFragment tab;

    @Before
    public void setUp() {
        UserInfoSaveUtils.clearInfo();
    }

    private void open() {
        page = Robolectric.buildActivity(HomePageActivity.class).setup();
        home = page.get();
        tab = (HomeFragment) shown(home);
        // A non-null `row(4)` means the last home row has a bound view holder.
        StandIn.await(() -> tab.homeRecycler.getAdapter() != null && row(4) != null);
    }

    private View row(int position) {
        RecyclerView.ViewHolder holder = tab.homeRecycler.findViewHolderForAdapterPosition(position);
        // Null when that position has no bound holder, for example when it is scrolled off or not
        // yet laid out.
        return holder == null ? null : holder.itemView;
    }

    private Intent started() {
        // Idles first so the work a click posted has run and its intent has been recorded.
        ShadowLooper.idleMainLooper();
        return shadowOf(home).getNextStartedActivity();
    }

    private void refresh() throws ReflectiveOperationException {
        Object adapter = tab.homeRecycler.getAdapter();
        CourseActivityTest.startPull(tab.swipeRefreshLayout);
        // A new adapter alone is not enough: row 4 must also be bound again before the test reads
        // rows.
        StandIn.await(() -> tab.homeRecycler.getAdapter() != adapter && row(4) != null);
    }

    @Test
    public void rowsLeadToTheirPagesAndTheBannerClickIsCounted() {
        open();
        // Opening the home tab shows the ad dialog, which is closed here so the rows can be
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The banner's `ViewPager2` holds its pages in an inner view group. Child 0 of that group
        // is the first banner page.
        ViewGroup pages = (ViewGroup) ((Banner) row(0)).getViewPager2().getChildAt(0);
        pages.getChildAt(0).performClick();
        assertEquals("https://www.example.com/winter", started().getStringExtra("url"));
        // The click is counted on the server by a separate request, so the count is waited for
        // rather than read straight away.
        StandIn.await(() -> server.state().get("bannerClicks").getAsInt() == 1);

        // The three tiles map in order to course types 2, 1 and 3, each with its own title.
        int[] tiles = {R.id.preschoolImg, R.id.cultureImg, R.id.programmingImg};
        for (int i = 0; i < 3; i++) {
            row(1).findViewById(tiles[i]).performClick();
            Intent intent = started();
            assertEquals(CourseActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(new String[]{"2/学前课程", "1/语培课程", "3/少儿编程"}[i],
                    intent.getStringExtra("type") + "/" + intent.getStringExtra("title"));
        }

        assertEquals("最新课程", ((TextView) row(3).findViewById(R.id.titleText)).getText());
        ((RecyclerView) row(3).findViewById(R.id.mRecycler)).getChildAt(0).performClick();
        // The first latest course is "202".
        assertEquals("202", started().getStringExtra("classId"));
        ((RecyclerView) row(4).findViewById(R.id.mRecycler)).getChildAt(0).performClick();
        Intent teacher = started();
        assertEquals(TeacherInfoActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("t1", teacher.getStringExtra("teacherId"));
    }

    @Test
    public void adShowsOnceAndOpensItsCourse() throws ReflectiveOperationException {
        open();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Tapping the ad image opens course 201 and dismisses the dialog.
        ad.findViewById(R.id.image).performClick();
        Intent intent = started();
        assertEquals(CourseInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("201", intent.getStringExtra("classId"));
        assertFalse(ad.isShowing());

        refresh();
        // Still only one dialog has ever been shown after a refresh, so the ad does not show
        // again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void nextClassCountsDownThenEntersTheClassroom() throws ReflectiveOperationException {
        StandIn.logIn();
        // Moves plan 1 three days ahead and plan 2 four days ahead, so the card shows a day
        // countdown for the course named below.
        JsonObject plan = server.state().getAsJsonArray("learningPlans").get(1).getAsJsonObject();
        plan.addProperty("planDate", LocalDate.now().plusDays(3).toString());
        server.state().getAsJsonArray("learningPlans").get(2).getAsJsonObject()
                .addProperty("planDate", LocalDate.now().plusDays(4).toString());
        open();
        TextView day = row(2).findViewById(R.id.dayTExt);
        StandIn.await(() -> day.getText().toString().startsWith("上课倒计时："));
        assertEquals("课程名称:自然拼读 一级", ((TextView) row(2).findViewById(R.id.nameText)).getText());
        row(2).performClick();
        ShadowLooper.idleMainLooper();
        // Before the countdown ends, a tap only shows the waiting toast.
        assertEquals("倒计时结束才可以进入教室哦", ShadowToast.getTextOfLatestToast());

        // Edits the same JSON object the server serves. After the refresh, the card's day text is
        // empty and a tap enters the classroom.
        plan.addProperty("planStatus", 2);
        refresh();
        StandIn.await(() -> ((TextView) row(2).findViewById(R.id.dayTExt)).getText().length() == 0);
        row(2).performClick();
        StandIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent classroom = started();
        assertEquals(SmallClassActivity.class.getName(), classroom.getComponent().getClassName());
        // The lesson's room has the class's teacher.
        SmallClassActivity room = Robolectric.buildActivity(SmallClassActivity.class, classroom).setup().get();
        TextView teacher = room.findViewById(R.id.rtc_video_view_teacher).findViewById(R.id.tv_name);
        StandIn.await(() -> "王老师".equals(teacher.getText().toString()));
    }

    @Test
    public void theClassOpensWhenItsCountdownRunsOutAndLeavingStopsTheCountdown() throws InterruptedException {
        StandIn.logIn();
        // The start time is formatted as HH:mm, so seconds are dropped. For example, now 10:15:40
        // becomes a start of 10:17:40, written "10:17", which is at most two minutes away.
        LocalDateTime start = LocalDateTime.now().plusMinutes(2);
        JsonObject plan = server.state().getAsJsonArray("learningPlans").get(1).getAsJsonObject();
        plan.addProperty("planDate", start.toLocalDate().toString());
        plan.addProperty("startMinute", start.format(DateTimeFormatter.ofPattern("HH:mm")));
        plan.addProperty("endMinute", "23:59");
        open();
        TextView second = row(2).findViewById(R.id.secondText);
        // Text in the seconds field means the countdown to a same-day start is running.
        StandIn.await(() -> second.getText().length() > 0);
        row(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("倒计时结束才可以进入教室哦", ShadowToast.getTextOfLatestToast());

        // Advancing the main looper two minutes carries the countdown past the start time, after
        // which a tap opens the classroom.
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        row(2).performClick();
        StandIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(SmallClassActivity.class.getName(), started().getComponent().getClassName());

        // After the page is destroyed, both a real 1.5 s wait and an idle of the main looper pass,
        // and the seconds text must not change.
        page.pause().stop().destroy();
        String shown = second.getText().toString();
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(shown, second.getText().toString());
    }

    @Test
    @Config(qualifiers = "w400dp-h500dp")
    public void rowsScrolledAwayAndBackKeepOneSpacingAList() {
        page = Robolectric.buildActivity(HomePageActivity.class).setup();
        home = page.get();
        tab = (HomeFragment) shown(home);
        StandIn.await(() -> tab.homeRecycler.getAdapter() != null && row(0) != null);
        for (int i = 0; i < 3; i++) {
            tab.homeRecycler.scrollBy(0, -5000);
            tab.homeRecycler.scrollBy(0, 5000);
        }
        for (int position : new int[]{3, 4}) {
            assertEquals(1, ((RecyclerView) row(position).findViewById(R.id.mRecycler)).getItemDecorationCount());
        }
    }

    @Test
    public void withoutAClassTheCardOpensTheCourseTab() {
        open();
        // Logged out, there is no class, so the card shows its empty layout, and tapping it
        // switches the bottom tab to the course list.
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.mFramLayout).getVisibility());
        row(2).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(home) instanceof CourseFragment);
    }

    @Test
    public void splashesOpenTheHomePageAfterTwoSecondsUnlessLeft() {
        for (Class<? extends Activity> splash : List.of(SplashActivity.class, SplashTActivity.class)) {
            Activity activity = Robolectric.buildActivity(splash).setup().get();
            // At 1900 ms nothing has started. After another 100 ms, that is 2000 ms in all, the
            // home page opens and the splash finishes.
            ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(activity.isFinishing());

            ActivityController<? extends Activity> left = Robolectric.buildActivity(splash).setup();
            // A splash left with back and destroyed before 2 s must never open the home page.
            left.get().onBackPressed();
            left.pause().stop().destroy();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(null, shadowOf(left.get()).getNextStartedActivity());
        }
    }

    @Test
    public void bottomBarSwitchesTabsAndBackTwiceLeaves() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        BottomBar bar = home.findViewById(R.id.mBottomBar);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Each bar item is a `LinearLayout` whose second child is its label.
            titles.append(((TextView) ((LinearLayout) bar.getChildAt(i)).getChildAt(1)).getText());
        }
        assertEquals("首页课程课表我的", titles.toString());
        assertTrue(shown(home) instanceof HomeFragment);

        bar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(home) instanceof CourseFragment);

        // The first back press only shows the exit toast. A second press finishes the page.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("再按一次退出 示例课堂", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** The one tab fragment showing. */
    static Fragment shown(HomePageActivity home) {
        Fragment shown = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
