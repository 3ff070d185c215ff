/*
 * Tests the home page's course tab: each course-type page's list and empty view, and
 * pull-to-refresh when the server's levels shrink, vanish, or the server stops. open selects
 * bottom-bar tab 1 and finds the CourseFragment. page swipes the ViewPager and returns the child
 * page that is resumed, visible and tagged with that position's course type. Reading lists,
 * picking levels and pulling are helpers shared from CourseActivityTest.
 */
package com.zensalin.zk.app.android.course.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.StandIn;
import com.zensalin.zk.app.android.home.course.ui.CourseActivityTest;
import com.zensalin.zk.app.android.home.home.ui.HomePageActivity;
import com.zensalin.zk.app.android.view.BottomBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {
    @Rule
    public final StandIn server = new StandIn();

    private static CourseTypeFragment page(CourseFragment tab, int position) {
        tab.mViewPager.setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page.isResumed() && page.getUserVisibleHint() && page.getView() != null
                    && page.getArguments().getString("courseType").equals(new String[]{"2", "1", "3", "4"}[position])) {
                return (CourseTypeFragment) page;
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static CourseFragment open() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ((BottomBar) home.findViewById(R.id.mBottomBar)).selectTab(1);
        ShadowLooper.idleMainLooper();
        CourseFragment tab = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Keeps the last CourseFragment found, or null if none was added.
            tab = fragment instanceof CourseFragment ? (CourseFragment) fragment : tab;
        }
        return tab;
    }

    @Test
    public void eachTabListsItsTypeAndAnEmptyOneShowsTheEmptyView() {
        CourseFragment tab = open();
        assertEquals("学前课", tab.mTabLayout.getTabAt(0).getText());
        assertEquals("专题课", tab.mTabLayout.getTabAt(3).getText());

        assertEquals("英语启蒙;", CourseActivityTest.names(page(tab, 0).mRecycler, 1));
        assertEquals("少儿趣味编程;", CourseActivityTest.names(page(tab, 2).mRecycler, 1));
        CourseTypeFragment special = page(tab, 3);
        // The empty view only appears after the page's request is answered, so the test waits for
        // it.
        StandIn.await(() -> special.mRecycler.findViewById(R.id.emptyText) != null);
        assertNotNull(special.mRecycler.findViewById(R.id.emptyText));
    }

    @Test
    public void aRefreshWithFewerLevelsNoneOrNoAnswerStopsItsSpinner() throws ReflectiveOperationException {
        CourseTypeFragment page = page(open(), 1);
        CourseActivityTest.names(page.mRecycler, 2);
        CourseActivityTest.pickLevel(page.levelSelectLinear, 1);
        // Picking a level narrows the list to one course before the refreshes below.
        StandIn.await(() -> page.mRecycler.getChildCount() == 1);

        JsonArray first = new JsonArray();
        // Only the first level stays on the server. The refresh must reset the picked level, with
        // the label back to its default text, and list both courses again.
        first.add(server.state().getAsJsonArray("courseLevels").get(0));
        server.state().add("courseLevels", first);
        CourseActivityTest.pull(page.swipeRefreshLayout);
        assertEquals("级别", page.levelText.getText());
        assertEquals("自然拼读 一级;英语口语 二级;", CourseActivityTest.names(page.mRecycler, 2));

        server.state().add("courseLevels", new JsonArray());
        // These last two pulls cover a refresh with no levels and one with no answer; both must
        // complete inside pull.
        CourseActivityTest.pull(page.swipeRefreshLayout);
        server.stop();
        CourseActivityTest.pull(page.swipeRefreshLayout);
    }
}
