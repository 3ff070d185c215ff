/*
 * Robolectric tests of the three classroom screens against the server started by the StandIn rule.
 * They check both what each screen shows and the room state the server records. Each test joins
 * room plan-1 through ClassRoomUtils, opens the activity that call starts, and waits for the
 * whiteboard to finish loading. Helpers then read names from video views and lists and look up
 * users in the server's JSON. Tests cover screen choice by type, chat, hand raising, whiteboard
 * tools and pages, eye protection carried to the next screen, and leaving the room.
 */
package com.zensalin.zk.agora.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensalin.zk.agora.classroom.bean.channel.User;
import com.zensalin.zk.agora.classroom.fragment.WhiteBoardFragment;
import com.zensalin.zk.agora.classroom.widget.whiteboard.ColorPicker;
import com.zensalin.zk.agora.util.ClassRoomUtils;
import com.zensalin.zk.agora.widget.EyeProtection;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.StandIn;
import com.zensalin.zk.app.android.base.XgApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClassroomTest {
    /**
     * A fresh server runs around each test, so room state written by one test does not carry into
     * the next.
     */
    @Rule
    public final StandIn server = new StandIn();

    /** Joins room plan-1 as the seeded student the way the home page does, and opens the screen it starts. */
    private <T extends BaseClassActivity> T join(int type) {
        // As the tests below show, "1" is the user id that roomUser looks up, and type picks the
        // screen: 0 one-to-one, 1 small class, 2 large class.
        ClassRoomUtils.getInstance().joinRoom(RuntimeEnvironment.getApplication(), "张小明", "1", "英语口语 第1课", "plan-1", type);
        Intent[] started = new Intent[1];
        // The join starts its activity asynchronously, so the looper is pumped until an Intent
        // appears. The one-element array lets the lambda hand that Intent out.
        StandIn.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) (Class<?>) classOf(started[0]);
        // setup() drives the activity through create, start and resume with the Intent's extras.
        T activity = Robolectric.buildActivity(screen, started[0]).setup().get();
        // The whiteboard's progress bar turning GONE marks it as loaded; the tool and page
        // assertions rely on that.
        StandIn.await(() -> activity.whiteBoardFragment.getView().findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        return activity;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject room() {
        // The server keeps each room under classroom.rooms, keyed by room id.
        return server.state().getAsJsonObject("classroom").getAsJsonObject("rooms").getAsJsonObject("plan-1");
    }

    private JsonObject roomUser(String uuid) {
        for (JsonElement user : room().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("userUuid").getAsString().equals(uuid)) {
                return user.getAsJsonObject();
            }
        }
        // Null means the user is not in the room's list, as after leaving; the close test depends
        // on this.
        return null;
    }

    private static String name(View video) {
        return ((TextView) video.findViewById(R.id.tv_name)).getText().toString();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's backing data rather than bound views, so rows off screen are counted
        // too.
        for (Object user : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((User) user).userName);
        }
        return names;
    }

    private static void click(View view) {
        view.performClick();
        // Runs posted main-thread work, so the click's effects are visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void smallClassOpensWithTheRoomAndItsPanel() {
        SmallClassActivity activity = join(1);
        assertEquals("classroom-app-1", XgApplication.getAppId());
        assertEquals("进入教室失败", XgApplication.getMultiLanguage().get("zh").get(1));
        assertEquals("张小明", roomUser("1").get("userName").getAsString());
        assertEquals("英语口语 第1课", ((TextView) activity.findViewById(R.id.tv_room_name)).getText().toString());
        assertEquals("Lily老师", name(activity.rtc_video_view_teacher));
        assertEquals(List.of("李华", "张小明"), names(activity.rcv_videos));
        RecyclerView users = activity.findViewById(R.id.rcv_users);
        // The user list fills after the screen opens, so the test waits for three names.
        StandIn.await(() -> names(users).size() == 3);

        // Two taps on the float button hide the chat panel and show it again.
        click(activity.findViewById(R.id.iv_float));
        assertEquals(View.GONE, activity.layout_im.getVisibility());
        click(activity.findViewById(R.id.iv_float));
        assertEquals(View.VISIBLE, activity.layout_im.getVisibility());
        // The user list sits on the panel's second tab: hidden until that tab is selected, which
        // then hides the message list.
        assertFalse(users.isShown());
        activity.layout_tab.getTabAt(1).select();
        assertTrue(users.isShown());
        assertFalse(activity.findViewById(R.id.rcv_msg).isShown());
    }

    @Test
    public void typesZeroAndTwoOpenOneToOneAndLargeClassWithTheConfigFetchedOnce() {
        OneToOneClassActivity oneToOne = join(0);
        assertEquals("Lily老师", name(oneToOne.video_teacher));
        assertEquals("张小明", name(oneToOne.video_student));

        // The appId is changed on the server after the first join, yet the second join still sees
        // the old value, so the config was fetched only once.
        server.state().getAsJsonObject("classroom").getAsJsonObject("config").addProperty("appId", "changed");
        LargeClassActivity large = join(2);
        assertEquals("classroom-app-1", XgApplication.getAppId());
        assertEquals("Lily老师", name(large.layout_video_teacher));
        assertEquals("张小明", name(large.layout_video_student));
        assertTrue(large.findViewById(R.id.rcv_msg).isShown());
    }

    @Test
    public void chatSendsToTheRoomAndSkipsAnEmptyMessage() {
        OneToOneClassActivity activity = join(0);
        RecyclerView messages = activity.findViewById(R.id.rcv_msg);
        // The list starts with one message, so a count of two means exactly one send got through.
        StandIn.await(() -> messages.getAdapter().getItemCount() == 1);
        EditText edit = activity.findViewById(R.id.edit_send_msg);
        // The whitespace-only text is expected to be skipped; the room's count of two below shows
        // only "Hello" arrived.
        edit.setText("  ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        edit.setText("Hello");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.await(() -> messages.getAdapter().getItemCount() == 2);
        assertEquals(2, room().getAsJsonArray("messages").size());
        assertEquals("Hello", room().getAsJsonArray("messages").get(1).getAsJsonObject().get("message").getAsString());
        // A successful send clears the input.
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void oneHardwareEnterSendsOneMessage() throws InterruptedException {
        OneToOneClassActivity activity = join(0);
        RecyclerView messages = activity.findViewById(R.id.rcv_msg);
        StandIn.await(() -> messages.getAdapter().getItemCount() == 1);
        EditText edit = activity.findViewById(R.id.edit_send_msg);
        edit.setText("Hi");
        // One Enter press as a down and an up event. The sleep below gives a duplicate send time
        // to arrive before the room's messages are counted.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        StandIn.await(() -> messages.getAdapter().getItemCount() >= 2);
        Thread.sleep(300); // time for a second send to reach the room
        assertEquals(2, room().getAsJsonArray("messages").size());
    }

    @Test
    public void handUpRaisesThenLowersTheHand() {
        LargeClassActivity activity = join(2);
        TextView hand = activity.findViewById(R.id.tv_hand_up);
        click(activity.layout_hand_up);
        StandIn.await(() -> hand.getText().toString().equals("已举手"));
        // Besides the label, the server must record handUp on user 1 and clear it on the second
        // tap.
        assertTrue(roomUser("1").get("handUp").getAsBoolean());
        click(activity.layout_hand_up);
        StandIn.await(() -> hand.getText().toString().equals("举手"));
        assertFalse(roomUser("1").get("handUp").getAsBoolean());
    }

    @Test
    public void whiteboardPicksToolColourAndPage() {
        SmallClassActivity activity = join(1);
        WhiteBoardFragment board = activity.whiteBoardFragment;
        ViewGroup tools = activity.findViewById(R.id.appliance_view);
        // Tools are found by view tag, so renaming a tag in the layout breaks these lookups.
        click(tools.findViewWithTag("eraser"));
        assertEquals("eraser", board.appliance);
        assertTrue(tools.findViewWithTag("eraser").isSelected());
        assertFalse(tools.findViewWithTag("pencil").isSelected());

        ViewGroup colours = activity.findViewById(R.id.color_select_view);
        click(tools.findViewWithTag("color"));
        assertTrue(colours.isShown());
        // Child 3 of the palette maps to ColorPicker.COLORS[3]; picking a colour also closes the
        // palette.
        click(colours.getChildAt(3));
        assertEquals(ColorPicker.COLORS[3], board.strokeColor);
        assertFalse(colours.isShown());

        TextView page = activity.findViewById(R.id.tv_page);
        assertEquals("1/3", page.getText().toString());
        // On page 1 of 3, previous stays at "1/3". Next shows "2/3" while board.page is zero-based
        // and reads 1.
        click(activity.findViewById(R.id.tv_previous));
        assertEquals("1/3", page.getText().toString());
        click(activity.findViewById(R.id.tv_next));
        assertEquals("2/3", page.getText().toString());
        assertEquals(1, board.page);
    }

    @Test
    public void eyeProtectionIsStoredAndShownByTheNextScreen() {
        SmallClassActivity activity = join(1);
        View eye = eyeView(activity);
        assertEquals(View.GONE, eye.getVisibility());
        click(activity.findViewById(R.id.tv_eye));
        assertEquals(View.VISIBLE, eye.getVisibility());
        assertTrue(EyeProtection.isNeedShow());

        // join(2) opens a new screen, which reads the stored flag and adds its overlay already
        // visible.
        assertEquals(View.VISIBLE, eyeView(join(2)).getVisibility());
    }

    private static View eyeView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The overlay is expected to be the last child of the content frame.
        View eye = content.getChildAt(content.getChildCount() - 1);
        assertTrue(eye instanceof EyeProtection.EyeProtectionView);
        return eye;
    }

    @Test
    public void closeLeavesTheRoomAndBackLeavesEvenWithoutTheService() {
        SmallClassActivity activity = join(1);
        click(activity.findViewById(R.id.tv_close));
        StandIn.await(activity::isFinishing);
        assertEquals(null, roomUser("1"));

        LargeClassActivity large = join(2);
        // With the server stopped, the leave request fails. The screen must still finish and show
        // the connection-failure toast.
        server.stop();
        large.onBackPressed();
        StandIn.await(large::isFinishing);
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
    }
}
