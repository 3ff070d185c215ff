package com.zensalin.zk.app.android.home.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensalin.zk.app.android.StandIn;
import com.zensalin.zk.app.android.course.course.ui.CourseFragment;
import com.zensalin.zk.app.android.login.ui.SplashActivity;
import com.zensalin.zk.app.android.login.ui.SplashTActivity;
import com.zensalin.zk.app.android.view.BottomBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void splashesOpenTheHomePageAfterTwoSeconds() {
        for (Class<? extends Activity> splash : java.util.List.of(SplashActivity.class, SplashTActivity.class)) {
            Activity activity = Robolectric.buildActivity(splash).setup().get();
            ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void bottomBarSwitchesTabsAndBackTwiceLeaves() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        BottomBar bar = home.findViewById(com.zensalin.zk.app.android.R.id.mBottomBar);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.append(((TextView) ((LinearLayout) bar.getChildAt(i)).getChildAt(1)).getText());
        }
        assertEquals("首页课程课表我的", titles.toString());
        assertTrue(shown(home) instanceof HomeFragment);

        bar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(home) instanceof CourseFragment);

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
