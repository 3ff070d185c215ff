/*
 * Tests the settings screen: logout, the version and cache-size display, cache clearing, the dial
 * dialog and the change-password entry. A tablet configuration, where calling is refused, is
 * tested as well. Clicks go through click, which idles the main looper after each one.
 * Confirmations go through confirm, which also presses the positive button of the latest
 * AlertDialog. Logout is checked on both sides: the server's sessions lose the token, the local
 * token becomes empty, login opens, and a Mine fragment built earlier stops showing the student
 * and gates its entries again.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.StandIn;
import com.zensalin.zk.app.android.login.ui.LoginActivity;
import com.zensalin.zk.app.android.timetable.timetable.ui.TimetableTest;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreSettingActivityTest {
    @Rule
    public final StandIn server = new StandIn();

    private static MoreSettingActivity open() {
        return Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
    }

    /** ButterKnife's listener takes one click per frame: the looper runs after each. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view, then the dialog's 确定. */
    private static void confirm(View view) {
        click(view);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again lets the button's handler run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        StandIn.logIn();
        // The Mine tab is hosted and filled first, so the test can watch it react to a logout made
        // from another screen.
        View mine = TimetableTest.host(new MineFragment()).getView();
        TextView name = mine.findViewById(R.id.userName);
        StandIn.await(() -> "张小明".equals(name.getText().toString()));
        MoreSettingActivity activity = open();
        confirm(activity.mLoginout);
        StandIn.await(activity::isFinishing);
        assertFalse(server.state().getAsJsonObject("sessions").has(StandIn.TOKEN));
        assertEquals("", UserInfoUtil.getInstance().getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The Mine tab behind the login screen no longer shows the student.
        assertEquals("立即登录", name.getText().toString());
        click(mine.findViewById(R.id.orderRela));
        assertEquals("登录后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionAndCacheAreShownAndTheCacheCleared() throws IOException {
        MoreSettingActivity seed = open();
        // Writes 2048 bytes into the cache directory through one activity; the test expects this
        // to read 2K, and an emptied cache to read 0K.
        try (FileOutputStream out = new FileOutputStream(new File(seed.getCacheDir(), "page.bin"))) {
            out.write(new byte[2048]);
        }
        // A second activity is opened so that the cache is measured after the file exists.
        MoreSettingActivity activity = open();
        assertEquals("1.0.11", activity.mVersionCode.getText().toString());
        click(activity.mVersion);
        assertEquals("您的当前版本是1.0.11", ShadowToast.getTextOfLatestToast());

        assertEquals("2K", activity.mCacheSize.getText().toString());
        confirm(activity.mClear);
        assertEquals("0K", activity.mCacheSize.getText().toString());
        // Clearing has to empty the directory itself, not only reset the label.
        assertEquals(0, activity.getCacheDir().listFiles().length);
    }

    @Test
    public void dialDialogOpensTheDialerAndChangePasswordOpens() {
        MoreSettingActivity activity = open();
        confirm(activity.mCall);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-00000000", dial.getDataString());

        click(activity.mChangePswRela);
        assertEquals(ChangePswActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The xlarge qualifier gives a tablet-sized configuration; there a single click on the call
     * row gives the toast, no dialog is confirmed and nothing is started.
     */
    @Test
    @Config(qualifiers = "xlarge")
    public void aTabletGetsAToastInsteadOfTheDialer() {
        MoreSettingActivity activity = open();
        click(activity.mCall);
        assertEquals("请用手机拨打电话！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
