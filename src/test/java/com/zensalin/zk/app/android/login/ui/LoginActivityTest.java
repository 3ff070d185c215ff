/*
 * Tests for `LoginActivity`: password login, SMS-code login, local field checks, switching tabs,
 * the privacy page and back. Each test clears saved user info and builds a new activity. `click`
 * runs the main looper after each tap, and `submit` fills both fields and taps login. A successful
 * login shows up as the activity finishing; it is then checked through `UserInfoUtil` and the
 * server's `sessions` map.
 */
package com.zensalin.zk.app.android.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zensalin.zk.app.android.StandIn;
import com.zensalin.zk.app.android.utils.UserInfoSaveUtils;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final StandIn server = new StandIn();
    private LoginActivity activity;

    @Before
    public void setUp() {
        // Clears saved info before the build, so the activity starts with no stored token.
        UserInfoSaveUtils.clearInfo();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** ButterKnife's listener takes one click per frame: the looper runs after each. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void submit(String phone, String secret) {
        activity.mPhoneNum.setText(phone);
        activity.mPswNum.setText(secret);
        click(activity.loginBtn);
    }

    @Test
    public void passwordLoginKeepsTheStudentAndItsToken() {
        // The form opens on the code tab, so the password tab is picked first.
        click(activity.mPswRela);
        submit("13800000001", "123456");
        StandIn.await(activity::isFinishing);

        String token = UserInfoUtil.getInstance().getToken();
        // The server maps the kept token to student id "1".
        assertEquals("1", server.state().getAsJsonObject("sessions").get(token).getAsString());
        assertEquals("张小明", UserInfoUtil.getInstance().getmStudentName());
        // A later request with the kept token is the student's.
        assertEquals("0", com.zensalin.zk.app.android.net.NetWorkUtils.getInstance().getInterfaceService()
                .studentLogout(token).toBlocking().first().getCode());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldsAreRefused() {
        click(activity.mPswRela);
        submit("13800000001", "bad");
        // The wrong-password text comes from the server's answer, so it is waited for.
        StandIn.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // An empty phone or an empty password is refused at once with a local toast, before any
        // request.
        submit("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        submit("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // No failed attempt stores a token; the token reads as "".
        assertEquals("", UserInfoUtil.getInstance().getToken());
    }

    @Test
    public void smsCodeCountsDownAndLogsIn() {
        activity.mPhoneNum.setText("13800000001");
        // With a phone number entered, tapping the code button asks the server for a code, which
        // the server records under that number.
        click(activity.mCodeNum);
        StandIn.await(() -> server.state().getAsJsonObject("smsCodes").has("13800000001"));
        // The button text turns into a countdown that starts with "0".
        StandIn.await(() -> activity.mCodeNum.getText().toString().startsWith("0"));
        String code = server.state().getAsJsonObject("smsCodes").get("13800000001").getAsString();

        // Picks a wrong code that is certain to differ from the real one.
        submit("13800000001", code.equals("000000") ? "111111" : "000000");
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit("13800000001", code);
        StandIn.await(activity::isFinishing);
        assertEquals("1", UserInfoUtil.getInstance().getmStudentId());
    }

    @Test
    public void tabsSwitchTheFormPrivacyOpensAndBackCloses() {
        assertEquals(View.VISIBLE, activity.mCodeNum.getVisibility());
        click(activity.mPswRela);
        // The password tab hides the code button and shows the password field; the code tab brings
        // the button back.
        assertEquals(View.GONE, activity.mCodeNum.getVisibility());
        assertEquals(View.VISIBLE, activity.mPswView.getVisibility());
        click(activity.mCodeRela);
        assertEquals(View.VISIBLE, activity.mCodeNum.getVisibility());

        click(activity.mPrivacyText);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        // The privacy page loads a local asset file, not a remote address.
        assertEquals("file:///android_asset/用户协议.html", shadowOf(page.mWebView).getLastLoadedUrl());

        click(activity.mBack);
        // The back control finishes the login screen.
        assertTrue(activity.isFinishing());
    }
}
