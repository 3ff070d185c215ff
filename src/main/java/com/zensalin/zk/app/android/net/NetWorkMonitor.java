package com.zensalin.zk.app.android.net;

/**
 * @describe ：网络监听类
 */
public interface NetWorkMonitor {

    //检查网络连接是否可用
    boolean isConnected();

}
