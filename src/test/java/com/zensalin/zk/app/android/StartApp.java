/*
 * Runs the app from its launcher activity against a fresh server and prints the visible text of
 * each screen. It then opens whatever activity that screen started, up to five screens. For each
 * screen it advances the looper three seconds, then samples the view tree every 50 ms until the
 * text stays unchanged for 500 ms or ten seconds pass. The server is stopped at the end; a thrown
 * exception skips that step.
 */
package com.zensalin.zk.app.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.StandInServer;

/**
 * The README's start command: starts the stand-in server, launches the app from its launcher
 * under Robolectric and prints what each screen shows, following the screens it opens by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandIn.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity that answers the launcher intent. An app with none throws
        // IndexOutOfBoundsException here.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Intent next = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // The cap of five stops screens that keep starting one another from looping forever.
        for (int screen = 0; next != null && screen < 5; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // idleFor moves the looper's clock forward, so posts delayed up to three seconds run
            // without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // The screen has its data once what it shows stays the same for half a second.
            String shown = "";
            for (long stable = System.currentTimeMillis(), end = stable + 10_000;
                 System.currentTimeMillis() - stable < 500 && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                StringBuilder now = new StringBuilder();
                describe(activity.getWindow().getDecorView(), now);
                if (!now.toString().equals(shown)) {
                    shown = now.toString();
                    stable = System.currentTimeMillis();
                }
            }
            System.out.println("== " + activity.getClass().getSimpleName() + " shows:" + shown);
            // Null when the screen started nothing, which ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }

    private static void describe(View view, StringBuilder shown) {
        // A hidden view skips its whole subtree, so only text a user could see is printed, in tree
        // order, e.g. " [title] [button]".
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
