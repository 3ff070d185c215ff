/*
 * Keeps one cached copy of the stored user details, read from preferences when the instance is
 * created and again on each loadInfo call. The getters return this cache and never read the store
 * directly.
 */
package com.zensalin.zk.app.android.utils;

public class UserInfoUtil {
    private String mMobile;
    private String token;
    private String mStudentName;
    private String mStudentId;

    private UserInfoUtil() {
        loadInfo();
    }

    /**
     * Must be called after any write to these keys, or the getters will return the old values.
     */
    public void loadInfo() {
        mMobile = SharedPreUtils.getInstance().getString(UserInfo.USER_MOBILE, "");
        token = SharedPreUtils.getInstance().getString(UserInfo.USER_TOKEN, "");
        mStudentName = SharedPreUtils.getInstance().getString(UserInfo.USER_STUDENT_NAME, "");
        mStudentId = SharedPreUtils.getInstance().getString(UserInfo.USER_STUDNET_ID, "");
    }

    public static UserInfoUtil getInstance() {
        return UserInfoUtilHolder.sInstance;
    }

    /**
     * The holder class is initialised on the first getInstance call, and the JVM runs that
     * initialisation only once.
     */
    private static class UserInfoUtilHolder {
        private static UserInfoUtil sInstance = new UserInfoUtil();
    }

    public String getmStudentName() {
        return mStudentName;
    }

    public String getToken() {
        return token;
    }

    public String getmMobile() {
        return mMobile;
    }

    public String getmStudentId() {
        return mStudentId;
    }
}
