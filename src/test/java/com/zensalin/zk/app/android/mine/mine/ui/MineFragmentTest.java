/*
 * Checks the Mine tab fragment, hosted through TimetableTest.host, in its logged-out and logged-in
 * states. The opens helper clicks a view and returns the class of the screen that the click
 * started, or null. When logged out, four entries give a login toast and start nothing, while the
 * service, help and course-info entries still open. When logged in, the student's name and avatar
 * come from the server and the same four entries open their screens. Posting UPDATEINFO on
 * EventBus reloads the name after the server's data has changed.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import static com.zensalin.zk.app.android.timetable.timetable.ui.TimetableTest.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.StandIn;
import com.zensalin.zk.app.android.home.home.ui.CustomerActivity;
import com.zensalin.zk.app.android.login.ui.LoginActivity;
import com.zensalin.zk.app.android.utils.UserInfoSaveUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public final StandIn server = new StandIn();
    private MineFragment mine;

    /** The class of the screen that a click on the view opens, or null for none. */
    private String opens(int id) {
        mine.getView().findViewById(id).performClick();
        // ButterKnife takes the next click only after the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(mine.getActivity()).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call sees only what the
        // latest click started.
        return next == null ? null : next.getComponent().getClassName();
    }

    private String name() {
        return ((TextView) mine.getView().findViewById(R.id.userName)).getText().toString();
    }

    @Test
    public void loggedOutOffersLoginAndGatesTheStudentsEntries() {
        // Clearing the saved user info before the fragment is hosted gives the logged-out case.
        UserInfoSaveUtils.clearInfo();
        mine = host(new MineFragment());
        assertEquals("立即登录", name());
        assertEquals(LoginActivity.class.getName(), opens(R.id.userName));
        for (int gated : new int[]{R.id.userImg, R.id.CourseRela, R.id.orderRela, R.id.setRela}) {
            // Resetting ensures that the toast checked is the one this click produced, not one
            // left by the previous entry.
            ShadowToast.reset();
            assertNull(opens(gated));
            assertEquals("登录后再试", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(CustomerActivity.class.getName(), opens(R.id.CustomerRela));
        assertEquals(HelpActivity.class.getName(), opens(R.id.helpRela));
        assertEquals(CultInfoActivity.class.getName(), opens(R.id.CultRela));
        assertEquals(PreActivity.class.getName(), opens(R.id.PreRela));
    }

    @Test
    public void loggedInShowsTheStudentAndOpensHisEntries() {
        StandIn.logIn();
        mine = host(new MineFragment());
        StandIn.await(() -> "张小明".equals(name()));
        assertNotNull(((ImageView) mine.getView().findViewById(R.id.userImg)).getDrawable());
        assertEquals(PersonalDataActivity.class.getName(), opens(R.id.userImg));
        assertEquals(MyCourseActivity.class.getName(), opens(R.id.CourseRela));
        assertEquals(MyOrderActivity.class.getName(), opens(R.id.orderRela));
        assertEquals(MoreSettingActivity.class.getName(), opens(R.id.setRela));

        // Only the server's copy changes here; the screen can show it only after the posted event
        // makes it reload.
        server.state().getAsJsonArray("students").get(0).getAsJsonObject().addProperty("studentName", "张大明");
        EventBus.getDefault().post("UPDATEINFO");
        StandIn.await(() -> "张大明".equals(name()));
    }
}
