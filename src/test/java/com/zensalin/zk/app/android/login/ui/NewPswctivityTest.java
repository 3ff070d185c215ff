/*
 * Drives the new-password screen end to end against the StandIn rule's server. It first requests
 * an SMS code through the network interface and reads that code back from the server's state. It
 * then builds NewPswctivity from an intent that carries the mobile and code extras, and tries a
 * wrong code, a mismatched confirmation and a correct submission, in that order. A final login
 * with the new password and an empty code table show that the change reached the server. A second
 * test checks that the success page's button leads to login.
 */
package com.zensalin.zk.app.android.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zensalin.zk.app.android.StandIn;
import com.zensalin.zk.app.android.net.INetInterface;
import com.zensalin.zk.app.android.net.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewPswctivityTest {
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void smsCodeSetsTheNewPassword() {
        INetInterface api = NetWorkUtils.getInstance().getInterfaceService();
        Map<String, Object> mobile = new HashMap<>();
        mobile.put("mobile", "13800000001");
        assertEquals("0", api.getCode(mobile).toBlocking().first().getCode());
        // The code exists in the server's smsCodes map only after the getCode call above has
        // answered 0, so this read has to come after it.
        String code = server.state().getAsJsonObject("smsCodes").get("13800000001").getAsString();

        // Uses a fixed code that the server rejects; the toast for it is awaited rather than
        // checked after an idle.
        NewPswctivity wrong = Robolectric.buildActivity(NewPswctivity.class,
                new android.content.Intent().putExtra("mobile", "13800000001").putExtra("code", "000000")).setup().get();
        wrong.mPswEdit.setText("654321");
        wrong.mPswSureEdit.setText("654321");
        wrong.nextBtn.performClick();
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        NewPswctivity activity = Robolectric.buildActivity(NewPswctivity.class,
                new android.content.Intent().putExtra("mobile", "13800000001").putExtra("code", code)).setup().get();
        activity.mPswEdit.setText("654321");
        activity.mPswSureEdit.setText("654320");
        activity.nextBtn.performClick();
        // Only the main looper is idled before asserting, so this check relies on the mismatch
        // being reported without any server round trip.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请检查两次密码输入是否一致", ShadowToast.getTextOfLatestToast());

        activity.mPswSureEdit.setText("654321");
        activity.nextBtn.performClick();
        StandIn.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Copying the mobile map keeps the same number for the login; an answer of 0 shows that
        // the server stored the new password.
        Map<String, Object> login = new HashMap<>(mobile);
        login.put("password", "654321");
        assertEquals("0", api.studentLogin(login).toBlocking().first().getCode());
        // The code is used up.
        assertTrue(server.state().getAsJsonObject("smsCodes").entrySet().isEmpty());
    }

    @Test
    public void successPageButtonOpensLogin() {
        SuccessPswActivity activity = Robolectric.buildActivity(SuccessPswActivity.class).setup().get();
        activity.signBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
