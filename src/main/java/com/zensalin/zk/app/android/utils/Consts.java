/*
 * Key names for stored user details, spelled the same as the keys in UserInfo.
 */
package com.zensalin.zk.app.android.utils;

public class Consts {
    public static String USER_STUDENT_NAME = "USER_STUDENT_NAME";//学生姓名
    public static String USER_STUDNET_ID = "USER_STUDNET_ID";//当前学生id
    public static String USER_MOBILE = "USER_MOBILE";//登录人的电话号码
    public static String USER_TOKEN = "USER_TOKEN";//登录人的TOKEN
}
