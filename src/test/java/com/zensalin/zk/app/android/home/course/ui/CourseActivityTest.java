package com.zensalin.zk.app.android.home.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.StandIn;
import com.zensalin.zk.app.android.home.home.ui.CourseInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {
    @Rule
    public final StandIn server = new StandIn();

    /** The names of the listed courses, once the list holds that many. */
    public static String names(RecyclerView list, int count) {
        StandIn.await(() -> list.getAdapter() != null && list.getChildCount() == count);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < count; i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.mContentText)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void listsTheTypeAtTheChosenLevel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("type", "1").putExtra("title", "语培课程");
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        assertEquals("语培课程", activity.titleName.getText());
        assertEquals("自然拼读 一级;英语口语 二级;", names(activity.mRecycler, 2));

        RecyclerView oldList = activity.mRecycler;
        Object shownAdapter = oldList.getAdapter();
        activity.mRight.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView levels = popup.getContentView().findViewById(R.id.mRecycler);
        StandIn.await(() -> levels.getChildCount() == 3);
        levels.getChildAt(1).performClick();
        assertFalse(popup.isShowing());
        assertEquals("初级", activity.mRight.getText());
        StandIn.await(() -> activity.mRecycler.getAdapter() != shownAdapter);
        assertEquals("绘本精读;", names(activity.mRecycler, 1));

        activity.mRecycler.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("classId"));
        assertEquals("courseActivity", detail.getStringExtra("flag"));
    }
}
