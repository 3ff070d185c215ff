/*
 * Writes the user fields from a login response into the preference store, or blanks them on
 * logout. After either write it refreshes the cached copy held by UserInfoUtil.
 */
package com.zensalin.zk.app.android.utils;

import com.zensalin.zk.app.android.login.entity.StudentLoginBean;

public class UserInfoSaveUtils {
    public static void saveInfo(StudentLoginBean loginBean) {
        SharedPreUtils.getInstance().setString(UserInfo.USER_MOBILE, loginBean.getData().getMobile());
        SharedPreUtils.getInstance().setString(UserInfo.USER_TOKEN, loginBean.getData().getToken());
        SharedPreUtils.getInstance().setString(UserInfo.USER_STUDENT_NAME, loginBean.getData().getStudentName());
        SharedPreUtils.getInstance().setString(UserInfo.USER_STUDNET_ID, loginBean.getData().getStudentId());
        // Without this reload, the cached getters would keep returning the values from before the
        // save.
        UserInfoUtil.getInstance().loadInfo();
    }

    synchronized public static void clearInfo() {
        // Clearing writes empty strings, the same default the loader uses when a key is missing.
        SharedPreUtils.getInstance().setString(UserInfo.USER_MOBILE, "");
        SharedPreUtils.getInstance().setString(UserInfo.USER_TOKEN, "");
        SharedPreUtils.getInstance().setString(UserInfo.USER_STUDENT_NAME, "");
        SharedPreUtils.getInstance().setString(UserInfo.USER_STUDNET_ID, "");
        UserInfoUtil.getInstance().loadInfo();
    }
}
