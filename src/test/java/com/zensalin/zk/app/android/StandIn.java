package com.zensalin.zk.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.zensalin.zk.app.android.utils.SharedPreUtils;
import com.zensalin.zk.app.android.utils.UserInfo;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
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

    /**
     * Runs the step while the server answers nothing, so the requests that the step sends are
     * answered after it; then gives their answers time to reach the main looper, runs it, and fails
     * if handling them crashed the app (on a device, a crash on the main thread ends the app).
     */
    public void hold(Runnable step) throws InterruptedException {
        synchronized (server) {
            step.run();
        }
        Thread.sleep(500);
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
        assertEquals(List.of(), crashes);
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
