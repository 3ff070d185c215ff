/*
 * Checks the application's startup under Robolectric: its static context, the preference-backed
 * eye-protection flag, toast display and the image picker singleton. A second test saves a parsed
 * login response through UserInfoSaveUtils, reads it back through UserInfoUtil, then clears it and
 * expects empty strings.
 */
package com.zensalin.zk.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.zensalin.zk.agora.widget.EyeProtection;
import com.zensalin.zk.app.android.base.XgApplication;
import com.zensalin.zk.app.android.login.entity.StudentLoginBean;
import com.zensalin.zk.app.android.utils.UserInfoSaveUtils;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XgApplicationTest {

    @Test
    public void applicationStartsItsServices() {
        // Robolectric creates the manifest's application before the test, so getContext must
        // return that same instance.
        assertSame(RuntimeEnvironment.getApplication(), XgApplication.getContext());
        // Preferences are open for the classroom's eye protection, toasts show, the picker is set.
        assertFalse(EyeProtection.isNeedShow());
        ToastUtils.show("你好");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        assertSame(ImagePicker.getInstance(), XgApplication.getImagePicker());
    }

    @Test
    public void savedLoginIsReadBackAndCleared() {
        StudentLoginBean login = new Gson().fromJson("{\"code\":\"0\",\"data\":{\"mobile\":\"13800000001\","
                + "\"token\":\"t-1\",\"studentName\":\"张小明\",\"studentId\":\"1\"}}", StudentLoginBean.class);
        // saveInfo stores the data fields. The UserInfoUtil instance fetched afterwards is
        // expected to return them.
        UserInfoSaveUtils.saveInfo(login);
        UserInfoUtil user = UserInfoUtil.getInstance();
        assertEquals("t-1", user.getToken());
        assertEquals("13800000001", user.getmMobile());
        assertEquals("张小明", user.getmStudentName());
        assertEquals("1", user.getmStudentId());

        UserInfoSaveUtils.clearInfo();
        // After clearing, the getters return empty strings rather than null.
        assertEquals("", user.getToken());
        assertEquals("", user.getmStudentId());
    }
}
