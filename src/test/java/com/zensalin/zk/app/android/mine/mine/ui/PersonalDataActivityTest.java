/*
 * Tests the profile screen of a logged-in student against the StandIn rule's server, with native
 * graphics so that bitmaps are really decoded and scaled. Each test opens the page through open,
 * which waits until the name field is filled, and then acts through helpers. pick turns the wheels
 * of the newest picker dialog and presses its confirm button. edit goes through DataEditActivity.
 * uploadedAvatar walks the avatar popup, the image picker activity and its result back to the
 * profile. Results are checked both in the server's student record, read by student, and in the
 * page's text views.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.StandIn;
import com.zensalin.zk.app.android.login.ui.LoginActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNumberPicker;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalDataActivityTest {
    @Rule
    public final StandIn server = new StandIn();

    @Before
    public void setUp() {
        StandIn.logIn();
    }

    @Test
    public void showsTheStoredProfile() {
        PersonalDataActivity activity = open();
        assertEquals("张小明", text(activity, R.id.chineseNameText));
        assertEquals("Tom", text(activity, R.id.englishNameText));
        assertEquals("女", text(activity, R.id.sexText));
        assertEquals("2015-06-01", text(activity, R.id.birthdayText));
        assertEquals("一年级", text(activity, R.id.gradeText));
        assertEquals("实验小学", text(activity, R.id.schoolText));
        assertEquals("北京市海淀区", text(activity, R.id.adressText));
        assertEquals("中关村大街1号", text(activity, R.id.adressInfoText));
    }

    @Test
    public void pickersStoreTheChoiceAndThePageReloads() {
        PersonalDataActivity activity = open();
        // Changed behind the page's back: only the reload after an update shows it.
        student().addProperty("englishName", "Jack");
        click(activity, R.id.sexRela);
        // A null previous accepts any dialog, since no picker has been shown yet in this test;
        // index 0 is expected to store "0" and show the matching label.
        pick(null, 0);
        StandIn.await(() -> "Jack".equals(text(activity, R.id.englishNameText)));
        assertEquals("0", student().get("sex").getAsString());
        assertEquals("男", text(activity, R.id.sexText));

        // Each later picker is compared with the dialog shown before its click, so pick does not
        // act on an old dialog that is still the latest one.
        Dialog previous = ShadowDialog.getLatestDialog();
        click(activity, R.id.birthdayRela);
        // Android's DatePicker months are zero-based, so 4 is May; this is why the awaited
        // birthday has month 05.
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class).get(0).updateDate(2012, 4, 3);
        // No indexes are passed, so pick only confirms; the date was already set on the
        // DatePicker.
        pick(previous);
        StandIn.await(() -> "2012-05-03".equals(student().get("birthday").getAsString()));

        previous = ShadowDialog.getLatestDialog();
        click(activity, R.id.gradeRela);
        // Index 2 on the grade wheel, with no other wheels, picks the grade that both the server
        // record and the page are then expected to show.
        pick(previous, 2);
        StandIn.await(() -> "二年级".equals(student().get("grade").getAsString()));
        StandIn.await(() -> "二年级".equals(text(activity, R.id.gradeText)));
    }

    @Test
    public void addressPickerLeavesOutTheCityOfAMunicipality() {
        PersonalDataActivity activity = open();
        click(activity, R.id.adressRela);
        // Index 0 on all three wheels picks the first province, city and area. For a municipality
        // the stored city is empty, and the shown address joins only the province and the area.
        pick(null, 0, 0, 0);
        StandIn.await(() -> "东城区".equals(student().get("area").getAsString()));
        assertEquals("", student().get("city").getAsString());
        assertEquals("北京市东城区", text(activity, R.id.adressText));

        Dialog previous = ShadowDialog.getLatestDialog();
        click(activity, R.id.adressRela);
        // 广东省 follows 台湾省, a province without cities.
        pick(previous, 2, 1, 0);
        // Both city and area are stored, and the shown address joins province, city and area with
        // no separator.
        StandIn.await(() -> "深圳市".equals(student().get("city").getAsString()));
        assertEquals("南山区", student().get("area").getAsString());
        StandIn.await(() -> "广东省深圳市南山区".equals(text(activity, R.id.adressText)));
    }

    @Test
    public void dataEditStoresEachFieldAndTheProfileShowsIt() {
        PersonalDataActivity activity = open();
        // rows and edits are parallel arrays: rows i is the profile row to click and the text view
        // that shows its value, and edits i is the server field and the value typed.
        int[][] rows = {{R.id.nameRela, R.id.chineseNameText}, {R.id.englishNameRela, R.id.englishNameText},
                {R.id.schoolRela, R.id.schoolText}, {R.id.adressInfoRela, R.id.adressInfoText}};
        String[][] edits = {{"studentName", "李雷"}, {"englishName", "Lily"}, {"inSchool", "第二小学"}, {"address", "人民路2号"}};
        for (int i = 0; i < rows.length; i++) {
            DataEditActivity edit = edit(activity, rows[i][0], edits[i][1]);
            // The toast and the stored value are checked only once the edit screen is finishing.
            StandIn.await(edit::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            assertEquals(edits[i][1], student().get(edits[i][0]).getAsString());
            // Copied to locals because the lambda below can capture only effectively final
            // variables, and the loop's array reads are not.
            int shown = rows[i][1];
            String value = edits[i][1];
            StandIn.await(() -> value.equals(text(activity, shown)));
        }

        // The server refuses an empty name, and the edit screen stays open.
        DataEditActivity edit = edit(activity, R.id.nameRela, "  ");
        StandIn.await(() -> "学生姓名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        // The stored name keeps the last value saved in the loop above.
        assertEquals("李雷", student().get("studentName").getAsString());
    }

    @Test
    public void pickedAvatarIsCompressedUploadedAndStored() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // A 2400 by 3200 image with a noisy fill, so that the JPEG stays large; the assertion
        // below makes sure it is over 500 KB before the upload.
        BufferedImage image = new BufferedImage(2400, 3200, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // Red follows x/10, green follows y/13, and a seeded random term is added, so seed
                // 1 gives the same file on every run.
                image.setRGB(x, y, (x / 10 << 16) + (y / 13 << 8) + random.nextInt(0x3f3f3f));
            }
        }
        ImageIO.write(image, "jpg", photo);
        assertTrue(photo.length() > 500 * 1024);

        PersonalDataActivity activity = open();
        byte[] stored = uploadedAvatar(activity, R.id.btn_camera_pop_album, Intent.ACTION_GET_CONTENT,
                new Intent().setData(Uri.fromFile(photo)));
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(stored));
        // The width goes from 2400 to 1080 with the 3:4 ratio kept, so 3200 × 1080 / 2400 = 1440;
        // the bytes must also stay within 500 KB.
        assertEquals(1080, uploaded.getWidth());
        assertEquals(1440, uploaded.getHeight());
        assertTrue(stored.length <= 500 * 1024);
        // Glide shows it circle-cropped to the view's 44 px, where the placeholder is 48 px.
        ImageView icon = activity.findViewById(R.id.iconImg);
        StandIn.await(() -> icon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 44);
    }

    @Test
    public void cameraThumbnailIsUploadedAtItsOwnSize() throws Exception {
        // A 160 by 120 bitmap in the data extra takes the place of the camera's answer; its width
        // comes back as 160.
        Bitmap thumbnail = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        byte[] stored = uploadedAvatar(open(), R.id.btn_camera_pop_camera, MediaStore.ACTION_IMAGE_CAPTURE,
                new Intent().putExtra("data", thumbnail));
        assertEquals(160, ImageIO.read(new ByteArrayInputStream(stored)).getWidth());
    }

    @Test
    public void anEndedSessionLeadsToLogin() throws InterruptedException {
        // Removing the token makes the profile request that runs when the page opens fail as an
        // ended session.
        server.state().getAsJsonObject("sessions").remove(StandIn.TOKEN);
        PersonalDataActivity activity = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The logout's reload event makes no request without a student, so login opens once.
        Thread.sleep(300);
        // After the sleep, idling runs anything posted late, so the null check below proves that
        // no second login screen was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private JsonObject student() {
        // The first entry in the server's students array is the record these tests treat as the
        // logged-in student; changing it changes what the server serves next.
        return server.state().getAsJsonArray("students").get(0).getAsJsonObject();
    }

    /**
     * Picks the avatar through the popup's button, the image picker and the system's answer to the
     * picker's request; returns the bytes the server then serves as the student's cover.
     */
    private byte[] uploadedAvatar(PersonalDataActivity activity, int button, String action, Intent answer) throws Exception {
        // The iconRela click shows a PopupWindow, read as the application's latest popup; the
        // chosen button then makes the profile start ImageGridActivity for a result.
        click(activity, R.id.iconRela);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(button).performClick();
        ShadowActivity.IntentForResult toGrid = shadowOf(activity).getNextStartedActivityForResult();
        // The picker activity is built from the recorded intent; it starts the system request,
        // whose action is checked against the one expected.
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, toGrid.intent).setup().get();
        Intent request = shadowOf(grid).getNextStartedActivity();
        assertEquals(action, request.getAction());
        // Feeding the answer as the system's result makes the grid finish with its own result,
        // which is then handed back to the profile.
        shadowOf(grid).receiveResult(request, Activity.RESULT_OK, answer);
        assertTrue(grid.isFinishing());
        shadowOf(activity).receiveResult(toGrid.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        // The upload counts as done once the cover URL points at the StandIn server; the bytes are
        // then fetched from that URL.
        StandIn.await(() -> student().get("studentCover").getAsString().startsWith(server.url()));
        try (InputStream in = new URL(student().get("studentCover").getAsString()).openStream()) {
            return in.readAllBytes();
        }
    }

    private static PersonalDataActivity open() {
        PersonalDataActivity activity = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        // The page counts as ready once the name text is filled, which needs the server's profile
        // answer.
        StandIn.await(() -> !text(activity, R.id.chineseNameText).isEmpty());
        return activity;
    }

    /** Opens the edit screen from the profile row, types the value and submits it. */
    private static DataEditActivity edit(PersonalDataActivity profile, int row, String value) {
        click(profile, row);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        DataEditActivity edit = Robolectric.buildActivity(DataEditActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.change_et)).setText(value);
        click(edit, R.id.submit_btn);
        return edit;
    }

    /** Waits for a picker newer than previous, turns its wheels as a user would and confirms. */
    private static void pick(Dialog previous, int... indexes) {
        // The picker can appear after a delay, and until then the old dialog is still the latest
        // one, hence the comparison with previous.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = views(root, NumberPicker.class);
        // Wheels are matched to indexes in view-tree order. setValue does not call the change
        // listener, so the shadow's listener is called by hand.
        for (int i = 0; i < indexes.length; i++) {
            NumberPicker wheel = wheels.get(i);
            wheel.setValue(indexes[i]);
            ((ShadowNumberPicker) Shadow.extract(wheel)).getOnValueChangeListener().onValueChange(wheel, 0, indexes[i]);
        }
        // Each button labelled 确定 is clicked, so the helper works whatever order the dialog lays
        // its buttons out in.
        for (Button button : views(root, Button.class)) {
            if ("确定".contentEquals(button.getText())) {
                button.performClick();
            }
        }
    }

    /**
     * Depth-first walk that returns the view itself and each matching descendant in tree order;
     * pick relies on this order to find the wheels.
     */
    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
