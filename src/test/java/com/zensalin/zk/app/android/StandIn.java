package com.zensalin.zk.app.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.zensalin.zk.app.android.utils.SharedPreUtils;
import com.zensalin.zk.app.android.utils.UserInfo;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The tests' shared steps: a fresh stand-in server that the app is pointed at, a seeded session,
 * and waiting for the app's requests while the main looper runs. As a rule, it runs a fresh
 * server around each test.
 */
public final class StandIn extends ExternalResource {
    private StandInServer server;

    @Override
    protected void before() {
        server = start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** The running server's state. */
    public JsonObject state() {
        return server.state();
    }

    public String url() {
        return server.url();
    }

    /** Stops the server before the test ends, as when the service can't be reached. */
    public void stop() {
        server.stop();
    }

    /** The seeded student's session token (stubs/seed.json). */
    public static final String TOKEN = "token-student-1";

    public static StandInServer start() {
        try {
            StandInServer server = new StandInServer(0).start();
            System.setProperty("zk.api.url", server.url());
            System.setProperty("zk.classroom.url", server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the seeded student's session as a login would. */
    public static void logIn() {
        SharedPreUtils.getInstance().setString(UserInfo.USER_TOKEN, TOKEN);
        SharedPreUtils.getInstance().setString(UserInfo.USER_STUDNET_ID, "1");
        UserInfoUtil.getInstance().loadInfo();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
