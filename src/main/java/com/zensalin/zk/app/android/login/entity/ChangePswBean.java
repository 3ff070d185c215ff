package com.zensalin.zk.app.android.login.entity;

/**
 * The answer to a password reset with an SMS code.
 */
public class ChangePswBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
