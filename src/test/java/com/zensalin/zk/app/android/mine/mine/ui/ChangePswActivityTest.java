/*
 * Exercises the change-password screen for a logged-in student against the StandIn rule's server.
 * Each test fills the three password fields through submit, which clicks the confirm button and
 * idles the main looper. Checks made on the screen show their toast at once, while server answers
 * are awaited. The tests cover a wrong and then a right old password followed by a login with the
 * new one, the refusals for empty or mismatched entries, and a session removed from the server
 * leading back to login with the stored token cleared.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zensalin.zk.app.android.StandIn;
import com.zensalin.zk.app.android.login.ui.LoginActivity;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePswActivityTest {
    @Rule
    public final StandIn server = new StandIn();
    private ChangePswActivity activity;

    @Before
    public void setUp() {
        // Runs before the activity is built, so the screen starts in the logged-in state.
        StandIn.logIn();
        activity = Robolectric.buildActivity(ChangePswActivity.class).setup().get();
    }

    private void submit(String old, String fresh, String again) {
        activity.oldPswEdit.setText(old);
        activity.newPswEdit.setText(fresh);
        activity.aginPswEdit.setText(again);
        activity.SureBtn.performClick();
        // Idling runs what the click posted to the main thread; server answers can arrive later,
        // so callers await them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theServerChecksTheOldPasswordAndStoresTheNewOne() {
        submit("wrong", "abc123", "abc123");
        StandIn.await(() -> "当前密码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit("123456", "abc123", "abc123");
        StandIn.await(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        Map<String, Object> login = new HashMap<>();
        login.put("mobile", "13800000001");
        login.put("password", "abc123");
        assertEquals("0", NetWorkUtils.getInstance().getInterfaceService().studentLogin(login).toBlocking().first().getCode());
    }

    @Test
    public void emptyAndMismatchedEntriesAreRefused() {
        submit("", "abc123", "abc123");
        assertEquals("请输入当前密码", ShadowToast.getTextOfLatestToast());
        submit("123456", "abc123", "abc124");
        assertEquals("请检查两次密码是否输入一致", ShadowToast.getTextOfLatestToast());
        // A single space in both new fields gets the same toast as differing entries, and no case
        // in this test finishes the activity.
        submit("123456", " ", " ");
        assertEquals("请检查两次密码是否输入一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEndedSessionLeadsToLogin() {
        // Dropping the token from the server's sessions turns the next request into one for an
        // ended session.
        server.state().getAsJsonObject("sessions").remove(StandIn.TOKEN);
        submit("123456", "abc123", "abc123");
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", UserInfoUtil.getInstance().getToken());
    }
}
