/*
 * Tests for paying for a course with an exchange code, on `EditActivity` and on
 * `OrderInfoActivity`. `orderIntent` reuses the detail-page helpers to get the intent that
 * applying builds, then points it at the screen under test, so both screens receive the same
 * extras. `pay` enters a code, confirms the dialog and returns the intent started or the toast
 * shown. `used` reads a code's spent flag from the server's state. The cases cover input and code
 * errors, a full successful order, and a logged-out payment that leads to login.
 */
package com.zensalin.zk.app.android.home.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.StandIn;
import com.zensalin.zk.app.android.login.ui.LoginActivity;
import com.zensalin.zk.app.android.mine.mine.ui.MyOrderActivity;
import com.zensalin.zk.app.android.utils.UserInfoSaveUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    @Rule
    public final StandIn server = new StandIn();

    @Before
    public void setUp() {
        UserInfoSaveUtils.clearInfo();
    }

    /** Confirms paying with the code; the toast shown, or the screen opened. */
    private static Object pay(Activity order, String code) {
        ((EditText) order.findViewById(R.id.exchangeEdit)).setText(code);
        // Tapping pay opens a confirmation dialog. The request is sent only from that dialog's
        // positive button.
        order.findViewById(R.id.payBtn).performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for either outcome: a started screen or any toast.
        StandIn.await(() -> shadowOf(order).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(order).getNextStartedActivity();
        Object result = next != null ? next : ShadowToast.getTextOfLatestToast();
        // Clears the recorded toasts. Without this, the next `pay` call's wait on
        // `shownToastCount() > 0` would end at once on this call's toast.
        ShadowToast.reset();
        return result;
    }

    private boolean used(int code) {
        // `code` is a position in the server's `exchangeCodes` array, not the code text.
        return server.state().getAsJsonArray("exchangeCodes").get(code).getAsJsonObject().get("used").getAsBoolean();
    }

    private static Intent orderIntent(Class<? extends Activity> screen, String classId) {
        // The cast needs apply to open a screen rather than show a toast. That holds here because
        // the helper runs before any login, and course 202 and 201 can be applied for.
        Intent intent = (Intent) CourseInfoActivityTest.apply(CourseInfoActivityTest.open(classId));
        // Keeps the package and every extra, and swaps only the target class.
        return intent.setClassName(intent.getComponent().getPackageName(), screen.getName());
    }

    @Test
    public void paysWithAnUnusedCodeAndTheCourseIsThenOrdered() {
        StandIn.logIn();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, orderIntent(EditActivity.class, "202"))
                .setup().get();
        assertEquals("实付金额：¥999", edit.realPayText.getText());
        // A code of only spaces counts as empty and is refused before any request is sent.
        assertEquals("请输入兑换码", pay(edit, "  "));
        assertEquals("兑换码已被使用", pay(edit, "ZK202B"));
        assertEquals("兑换码无效", pay(edit, "NOPE"));
        assertEquals("该兑换码不能兑换此课程", pay(edit, "ZK201A"));
        // A valid unused code for this course starts the success screen and finishes the edit
        // screen.
        Intent success = (Intent) pay(edit, "ZK202A");
        assertTrue(edit.isFinishing());

        SuccessOrderActivity done = Robolectric.buildActivity(SuccessOrderActivity.class, success).setup().get();
        String orderNo = success.getStringExtra("orderId");
        // The success screen shows the order number it got in the intent's "orderId" extra.
        assertEquals("订单编号：" + orderNo, done.exchangeText.getText());
        // The code spent here is the first entry in `exchangeCodes`.
        assertTrue(used(0));
        done.backBtn.performClick();
        ShadowLooper.idleMainLooper();
        // Back leads to the home page. Looking at orders opens `MyOrderActivity` and also finishes
        // the success screen.
        assertEquals(HomePageActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        done.lookOrderBtn.performClick();
        assertEquals(MyOrderActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());

        // Once the course is ordered, applying for it again is refused.
        assertEquals("您已报名,请勿重复操作", CourseInfoActivityTest.apply(CourseInfoActivityTest.open("202")));
    }

    @Test
    public void orderInfoPaysAndAnEndedSessionLeadsToLogin() {
        // Not logged in, so paying here must go to the login screen.
        Intent intent = orderIntent(OrderInfoActivity.class, "201");
        OrderInfoActivity order = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        assertEquals("课程名称：少儿趣味编程", order.courseNameText.getText());
        Intent login = (Intent) pay(order, "ZK201A");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The third code stays unspent when payment is cut off by the missing login.
        assertFalse(used(2));

        StandIn.logIn();
        // The same intent, rebuilt after logging in, now pays with the same code and reaches the
        // success screen.
        order = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        Intent success = (Intent) pay(order, "ZK201A");
        assertEquals(SuccessOrderActivity.class.getName(), success.getComponent().getClassName());
    }
}
