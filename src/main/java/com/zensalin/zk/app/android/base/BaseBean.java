package com.zensalin.zk.app.android.base;

/**
 * The wrapper of every answer of the app's API: code "0" when done, "1000" when the session has
 * ended, else msg says why; data is the answer's content.
 */
public class BaseBean<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
