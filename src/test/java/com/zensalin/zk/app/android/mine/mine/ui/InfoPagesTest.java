/*
 * Checks the fixed information screens. Each one is built through open, its title is read from the
 * titleName view and, for web screens, the URL last loaded into the mWebView WebView is read. The
 * help page's bundled asset is also read back to confirm that it exists and holds its heading.
 * WebViewActivity is started through its own start method, so the URL travels in the intent that
 * start builds.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.home.home.ui.CustomerActivity;
import com.zensalin.zk.app.android.timetable.timetable.ui.WebViewActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.titleName)).getText().toString();
    }

    private static String loaded(Activity activity) {
        // getLastLoadedUrl is the shadow's record of the URL last passed to the WebView, so no
        // page has to be fetched.
        return shadowOf((WebView) activity.findViewById(R.id.mWebView)).getLastLoadedUrl();
    }

    @Test
    public void helpShowsItsBundledPage() throws Exception {
        HelpActivity help = open(HelpActivity.class, null);
        assertEquals("常见问题", title(help));
        assertEquals("file:///android_asset/常见问题.html", loaded(help));
        try (InputStream page = RuntimeEnvironment.getApplication().getAssets().open("常见问题.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>常见问题</h3>"));
        }
    }

    @Test
    public void fixedPagesShowTheirTitlesAndTheWebPageItsUrl() {
        assertEquals("语培课程", title(open(CultInfoActivity.class, null)));
        assertEquals("学前课程", title(open(PreActivity.class, null)));
        assertEquals("在线客服", title(open(CustomerActivity.class, null)));

        // The plain host activity serves only as the context for start; the intent it records then
        // builds WebViewActivity, so the test also covers how start packs the URL.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.start(home, "http://127.0.0.1/ad.html");
        assertEquals("http://127.0.0.1/ad.html", loaded(open(WebViewActivity.class, shadowOf(home).getNextStartedActivity())));
    }
}
