/*
 * Runtime error whose message is the text shown to the user.
 */
package com.zensalin.zk.app.android.net;

/**
 * @describe ：网络错误拦截类
 */
public class ToastException extends RuntimeException {
    public ToastException(String msg){
        super(msg);
    }
}
