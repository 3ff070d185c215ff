package com.zensalin.zk.app.android.mine.mine.entity;

/**
 * An answer that carries only its code and message.
 */
public class NormalBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
