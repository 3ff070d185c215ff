/*
 * Checks how NetWorkSubscriber's onError reacts to each kind of failure. A LoginTimeOutException
 * starts LoginActivity as a new task from the application and toasts the other-device message.
 * Other errors are toasted: NoNetworkException with a fixed message, and a plain IOException with
 * its own message. Each test idles the main looper before reading ShadowToast, so that toasts
 * posted to that looper have been shown.
 */
package com.zensalin.zk.app.android.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import com.zensalin.zk.app.android.login.ui.LoginActivity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetWorkSubscriberTest {
    /**
     * Only onNext is overridden, so both tests exercise the class's own onError.
     */
    private final NetWorkSubscriber<Object> subscriber = new NetWorkSubscriber<Object>() {
        @Override
        public void onNext(Object o) {
        }
    };

    @Test
    public void endedSessionOpensLoginFromTheApplication() {
        subscriber.onError(new LoginTimeOutException());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // An activity started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or Android
        // throws.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的账号已在另一台设备登录！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherErrorsAreToasted() {
        // They are toasted on Android's UI thread, which is named "main" there.
        String name = Thread.currentThread().getName();
        Thread.currentThread().setName("main");
        subscriber.onError(new NoNetworkException());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络连接异常，请检查网络设置", ShadowToast.getTextOfLatestToast());
        // For an IOException the toast text is the exception's message, here 服务器无响应.
        subscriber.onError(new IOException("服务器无响应"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("服务器无响应", ShadowToast.getTextOfLatestToast());
        // Gives the runner thread back its own name, so later tests see it unchanged.
        Thread.currentThread().setName(name);
    }
}
