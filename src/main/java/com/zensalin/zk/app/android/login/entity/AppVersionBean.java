package com.zensalin.zk.app.android.login.entity;

/**
 * The app version answer; only the wrapper is kept, nobody reads it.
 */
public class AppVersionBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
