package com.zensalin.zk.app.android.home.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.StandIn;
import com.zensalin.zk.app.android.course.course.ui.CourseFragment;
import com.zensalin.zk.app.android.home.course.ui.CourseActivity;
import com.zensalin.zk.app.android.utils.UserInfoSaveUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class HomeFragmentTest {
    private StandInServer server;
    private HomePageActivity home;
    private HomeFragment tab;

    @Before
    public void setUp() {
        server = StandIn.start();
        UserInfoSaveUtils.clearInfo();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open() {
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        tab = (HomeFragment) HomePageActivityTest.shown(home);
        StandIn.await(() -> tab.homeRecycler.getAdapter() != null && row(4) != null);
    }

    private View row(int position) {
        RecyclerView.ViewHolder holder = tab.homeRecycler.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private Intent started() {
        ShadowLooper.idleMainLooper();
        return shadowOf(home).getNextStartedActivity();
    }

    private void refresh() throws ReflectiveOperationException {
        Object adapter = tab.homeRecycler.getAdapter();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.swipeRefreshLayout)).onRefresh();
        StandIn.await(() -> tab.homeRecycler.getAdapter() != adapter && row(4) != null);
    }

    @Test
    public void rowsLeadToTheirPagesAndTheBannerClickIsCounted() {
        open();
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ViewGroup pages = (ViewGroup) ((Banner) row(0)).getViewPager2().getChildAt(0);
        pages.getChildAt(0).performClick();
        assertEquals("https://www.example.com/winter", started().getStringExtra("url"));
        StandIn.await(() -> server.state().get("bannerClicks").getAsInt() == 1);

        String[][] tiles = {{"2", "学前课程"}, {"1", "语培课程"}, {"3", "少儿编程"}};
        int[] ids = {R.id.preschoolImg, R.id.cultureImg, R.id.programmingImg};
        for (int i = 0; i < 3; i++) {
            row(1).findViewById(ids[i]).performClick();
            Intent intent = started();
            assertEquals(CourseActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tiles[i][0], intent.getStringExtra("type"));
            assertEquals(tiles[i][1], intent.getStringExtra("title"));
        }

        RecyclerView newest = row(3).findViewById(R.id.mRecycler);
        assertEquals("最新课程", ((TextView) row(3).findViewById(R.id.titleText)).getText());
        newest.getChildAt(0).performClick();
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
        ad.findViewById(R.id.image).performClick();
        Intent intent = started();
        assertEquals(CourseInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("201", intent.getStringExtra("classId"));
        assertFalse(ad.isShowing());

        refresh();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void nextClassCountsDownThenEntersTheClassroom() throws ReflectiveOperationException {
        StandIn.logIn();
        JsonObject plan = null;
        for (JsonElement p : server.state().getAsJsonArray("learningPlans")) {
            plan = "2".equals(p.getAsJsonObject().get("planId").getAsString()) ? p.getAsJsonObject() : plan;
        }
        plan.addProperty("planDate", LocalDate.now().plusDays(3).toString());
        open();
        TextView day = row(2).findViewById(R.id.dayTExt);
        StandIn.await(() -> day.getText().toString().startsWith("上课倒计时："));
        assertEquals("课程名称:自然拼读 一级", ((TextView) row(2).findViewById(R.id.nameText)).getText());
        row(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("倒计时结束才可以进入教室哦", ShadowToast.getTextOfLatestToast());

        plan.addProperty("planStatus", 2);
        refresh();
        StandIn.await(() -> ((TextView) row(2).findViewById(R.id.dayTExt)).getText().length() == 0);
        row(2).performClick();
        StandIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("com.zensalin.zk.agora.classroom.SmallClassActivity",
                started().getComponent().getClassName());
    }

    @Test
    public void withoutAClassTheCardOpensTheCourseTab() {
        open();
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.mFramLayout).getVisibility());
        row(2).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(HomePageActivityTest.shown(home) instanceof CourseFragment);
    }
}
