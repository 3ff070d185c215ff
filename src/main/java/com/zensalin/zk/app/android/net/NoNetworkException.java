package com.zensalin.zk.app.android.net;

/**
 * @describe ：网络异常拦截类
 */
public class NoNetworkException extends RuntimeException {
}
