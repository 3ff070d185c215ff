package com.zensalin.zk.app.android.net;

/**
 * @describe ：登录失效异常
 */
public class LoginTimeOutException extends RuntimeException {
}
