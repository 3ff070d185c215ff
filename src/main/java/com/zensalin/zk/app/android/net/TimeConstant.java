package com.zensalin.zk.app.android.net;

/**
 * @describe ：网络超时配置
 */
public class TimeConstant {
    //连接超时设定为50s
    public final static int TIMEOUT_CONNECTION = 50;
    //读取超时设定为30s
    public final static int TIMEOUT_READ = 30;
    //写入超时设定为30s
    public final static int TIMEOUT_WRITE = 30;
}
