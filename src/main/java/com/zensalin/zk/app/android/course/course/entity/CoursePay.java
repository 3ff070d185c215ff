package com.zensalin.zk.app.android.course.course.entity;

/**
 * The answer to an order paid with an exchange code: data is the order number.
 */
public class CoursePay {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
