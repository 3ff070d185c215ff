package com.zensalin.zk.app.android.login.entity;

/**
 * The answer to an SMS code request: code "0" when the code was sent.
 */
public class CodeBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
