/*
 * Robolectric tests of the course list screen opened with type "1", plus helpers that the detail,
 * teacher and home tests reuse. `names` reads the text of the list rows. `pickLevel` opens the
 * level popup and taps one of its rows. `startPull` and `pull` start a swipe refresh the way a
 * finger would. Between pulls the tests edit the JSON returned by `server.state()`, so each reload
 * sees a different set of levels. The checks cover the title, narrowing the list by level, the
 * intent for the detail screen, and refreshes that must all end with the spinner stopped.
 */
package com.zensalin.zk.app.android.home.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.StandIn;
import com.zensalin.zk.app.android.home.home.ui.CourseInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {
    @Rule
    public final StandIn server = new StandIn();

    /** The names of the listed courses, once the list holds that many. */
    public static String names(RecyclerView list, int count) {
        // The condition holds only while the child count equals `count` exactly, so a list that
        // lays out more rows than asked for keeps this wait going.
        StandIn.await(() -> list.getAdapter() != null && list.getChildCount() == count);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each row's content text is followed by ';'. Two rows therefore give a string such as
            // "A;B;", which makes a missing or extra row show up in one string compare.
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.mContentText)).getText()).append(';');
        }
        return names.toString();
    }

    /** Picks the level at the position in the popup that the picker opens; the popup. */
    public static PopupWindow pickLevel(View picker, int position) {
        picker.performClick();
        // Reads the latest popup the application shadow has seen, so it only finds the level popup
        // because the click above runs first.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView levels = popup.getContentView().findViewById(R.id.mRecycler);
        // The level popup is expected to hold three rows, so `position` must be 0, 1 or 2.
        StandIn.await(() -> levels.getChildCount() == 3);
        levels.getChildAt(position).performClick();
        return popup;
    }

    /** Pulls the list down as a user does: the spinner shows and the list reloads. */
    public static void startPull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // `SwipeRefreshLayout` has no public call that fires its refresh listener, so its private
        // `mListener` field is read through reflection. If the library renames the field, this
        // throws `NoSuchFieldException`.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on before the listener runs, as the gesture would do. That way
        // `pull` can wait for the screen itself to turn it off again.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Pulls the list down and waits until its spinner stops. */
    public static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        startPull(layout);
        StandIn.await(() -> !layout.isRefreshing());
    }

    private static CourseActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("type", "1").putExtra("title", "语培课程");
        // `setup()` drives the activity through create, start and resume, so the first load has
        // been requested by the time this returns.
        return Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheTypeAtTheChosenLevel() {
        CourseActivity activity = open();
        assertEquals("语培课程", activity.titleName.getText());
        assertEquals("自然拼读 一级;英语口语 二级;", names(activity.mRecycler, 2));

        RecyclerView oldList = activity.mRecycler;
        Object shownAdapter = oldList.getAdapter();
        // Tapping level row 1 must also dismiss the popup, and the picker then shows that level's
        // name.
        assertFalse(pickLevel(activity.mRight, 1).isShowing());
        assertEquals("初级", activity.mRight.getText());
        // A reload installs a new adapter, so waiting for a different adapter object separates the
        // reloaded rows from the old ones still on screen.
        StandIn.await(() -> activity.mRecycler.getAdapter() != shownAdapter);
        assertEquals("绘本精读;", names(activity.mRecycler, 1));

        activity.mRecycler.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The one course left at that level carries classId "103", and the list screen tags the
        // intent with its own flag.
        assertEquals("103", detail.getStringExtra("classId"));
        assertEquals("courseActivity", detail.getStringExtra("flag"));
    }

    @Test
    public void aRefreshWithFewerLevelsNoneOrNoAnswerStopsItsSpinner() throws ReflectiveOperationException {
        CourseActivity activity = open();
        names(activity.mRecycler, 2);
        pickLevel(activity.mRight, 1);
        StandIn.await(() -> activity.mRecycler.getChildCount() == 1);

        JsonArray first = new JsonArray();
        // Keeps only the first level, so the chosen position 1 no longer exists. After the pull,
        // the label must fall back to the default and the full list must return.
        first.add(server.state().getAsJsonArray("courseLevels").get(0));
        server.state().add("courseLevels", first);
        pull(activity.swipeRefreshLayout);
        assertEquals("级别", activity.mRight.getText());
        assertEquals("自然拼读 一级;英语口语 二级;", names(activity.mRecycler, 2));

        // An empty level list, and then a stopped server that gives no answer. Each `pull` waits
        // for `isRefreshing()` to go false, so both failure cases must still stop the spinner.
        server.state().add("courseLevels", new JsonArray());
        pull(activity.swipeRefreshLayout);
        server.stop();
        pull(activity.swipeRefreshLayout);
    }
}
