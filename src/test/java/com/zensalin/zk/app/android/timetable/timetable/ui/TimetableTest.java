/*
 * Drives the timetable screens against the StandIn rule, whose state() JSON the tests edit before
 * any screen loads: learningPlans for the lessons and sessions for the login. A login is made
 * before every test. The static helpers host a fragment in a bare AppCompatActivity, wait for a
 * RecyclerView's adapter, and lay views out at a fixed 1080 by 4000 pixels so that row views exist
 * to read. The tests cover the tab titles, row counts and date order, the playback launch, the
 * empty list, and an ended session leading back to login.
 */
package com.zensalin.zk.app.android.timetable.timetable.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.StandIn;
import com.zensalin.zk.app.android.home.home.ui.HomePageActivity;
import com.zensalin.zk.app.android.login.ui.LoginActivity;
import com.zensalin.zk.app.android.utils.UserInfoUtil;
import com.zensalin.zk.app.android.view.VideoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimetableTest {
    @Rule
    public final StandIn server = new StandIn();

    @Before
    public void setUp() {
        // The last test removes StandIn.TOKEN from the state's sessions to end this login.
        StandIn.logIn();
    }

    /** Shows the fragment in an activity of its own. */
    public static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so host(...).getView() right after it already
        // has the fragment's view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The list's rows once it has an adapter, laid out. */
    public static RecyclerView list(View parent) {
        RecyclerView list = parent.findViewById(R.id.mRecycler);
        // Rows can only be laid out once an adapter is set, so this waits for one before laying
        // out.
        StandIn.await(() -> list.getAdapter() != null);
        lay(list);
        return list;
    }

    /** The list of the pager's page. */
    public static RecyclerView page(ViewPager pager, int position) {
        lay(pager);
        // Measuring the pager makes it populate its pages first, so instantiateItem gives a page
        // fragment whose view holds the list.
        return list(((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView());
    }

    private static void lay(View view) {
        // A RecyclerView makes row views only when measured and laid out; 4000 pixels of height
        // lets every row in these tests, at most three, exist as a child.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    public static String text(RecyclerView list, int row, int id) {
        // getChildAt counts the laid-out rows from the top, which matches the adapter position
        // only while all rows fit the 4000 pixel height.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void tabsListLessonsToComeAndPastOnesPlayBack() {
        // A lesson of another class between the two of 自然拼读 一级: the timetable goes by date.
        server.state().getAsJsonArray("learningPlans").add(new JsonParser().parse("{planId: '7', classId: '102', "
                + "planDate: '2026-12-28', startMinute: '19:00', endMinute: '19:30', planStatus: 1, playbackUrl: ''}"));
        // Clicking the bottom bar's child at index 2 switches to the timetable, whose pager has
        // the 待上课 and 已上课 pages.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.mBottomBar)).getChildAt(2).performClick();
        ViewPager pager = home.findViewById(R.id.mViewPager);
        assertEquals("待上课", pager.getAdapter().getPageTitle(0));
        assertEquals("已上课", pager.getAdapter().getPageTitle(1));

        RecyclerView toCome = page(pager, 0);
        // The added plan makes three lessons to come. Dated 2026-12-28, it sorts between the
        // 2026-12-24 lesson and the later one, and its time reads planDate, then
        // startMinute-endMinute: 2026-12-28 19:00-19:30.
        assertEquals(3, toCome.getAdapter().getItemCount());
        assertEquals("2026-12-24 18:00-18:45", text(toCome, 0, R.id.timeText));
        assertEquals("2026-12-28 19:00-19:30", text(toCome, 1, R.id.timeText));
        assertEquals("课程名称：自然拼读 一级", text(toCome, 0, R.id.courseNameText));
        // A lesson to come keeps its play button GONE; only past rows play back.
        assertEquals(View.GONE, toCome.getChildAt(0).findViewById(R.id.palyBtn).getVisibility());

        RecyclerView past = page(pager, 1);
        assertEquals(3, past.getAdapter().getItemCount());
        assertEquals("课程类型：一对一", text(past, 1, R.id.courseTypeText));
        // Clicking row 1's play button must start VideoActivity with that plan's playback address
        // under the url extra.
        past.getChildAt(1).findViewById(R.id.palyBtn).performClick();
        Intent played = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("https://media.example.com/playback/102-2.mp4", played.getStringExtra("url"));

        // Building VideoActivity from the very intent it was started with checks that it opens
        // with that extra and shows 课程回放.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, played).setup().get();
        assertEquals("课程回放", ((TextView) video.findViewById(R.id.titleName)).getText().toString());
    }

    @Test
    public void noLessonsShowTheEmptyView() {
        // JsonObject.add replaces the existing learningPlans member with an empty array.
        server.state().add("learningPlans", new JsonArray());
        View page = host(WorkFragment.newInstance("1", "未完成")).getView();
        list(page);
        // The empty view is awaited rather than asserted, because it is present only once the page
        // has handled the empty list.
        StandIn.await(() -> page.findViewById(R.id.emptyText) != null);
    }

    @Test
    public void anEndedSessionLeadsToLogin() {
        // With the token gone from sessions, the next request made with it finds no session.
        server.state().getAsJsonObject("sessions").remove(StandIn.TOKEN);
        WorkFragment work = host(WorkFragment.newInstance("3", "已完成"));
        StandIn.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        Intent login = shadowOf(work.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The stored token must be cleared to an empty string, not only the login screen opened.
        assertEquals("", UserInfoUtil.getInstance().getToken());
    }
}
