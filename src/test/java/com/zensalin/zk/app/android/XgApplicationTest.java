package com.zensalin.zk.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.zensalin.zk.app.android.base.XgApplication;
import com.zensalin.zk.app.android.login.entity.StudentLoginBean;
import com.zensalin.zk.app.android.utils.UserInfoSaveUtils;
import com.zensalin.zk.app.android.utils.UserInfoUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.agora.base.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class XgApplicationTest {

    @Test
    public void applicationStartsItsServices() {
        XgApplication app = (XgApplication) RuntimeEnvironment.getApplication();
        assertSame(app, XgApplication.getContext());
        // Preferences are ready for the classroom's eye protection, the picker is configured.
        PreferenceManager.put("EyeProtection", true);
        assertEquals(true, PreferenceManager.get("EyeProtection", false));
        assertSame(XgApplication.getImagePicker(), com.lzy.imagepicker.ImagePicker.getInstance());
        XgApplication.setAppId("app-1");
        assertEquals("app-1", XgApplication.getAppId());
    }

    @Test
    public void savedLoginIsReadBackAndCleared() {
        StudentLoginBean login = new Gson().fromJson("{\"code\":\"0\",\"data\":{\"mobile\":\"13800000001\","
                + "\"token\":\"t-1\",\"studentName\":\"张小明\",\"studentId\":\"1\"}}", StudentLoginBean.class);
        UserInfoSaveUtils.saveInfo(login);
        UserInfoUtil user = UserInfoUtil.getInstance();
        assertEquals("t-1", user.getToken());
        assertEquals("13800000001", user.getmMobile());
        assertEquals("张小明", user.getmStudentName());
        assertEquals("1", user.getmStudentId());

        UserInfoSaveUtils.clearInfo();
        assertEquals("", user.getToken());
        assertEquals("", user.getmStudentId());
    }
}
