package com.zensalin.zk.app.android.mine.mine.entity;

/**
 * The answer to a password change.
 */
public class UpdatePswBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
