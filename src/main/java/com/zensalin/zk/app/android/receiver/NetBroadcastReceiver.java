package com.zensalin.zk.app.android.receiver;

/**
 * @describe ： 网络广播监听类
 */
public class NetBroadcastReceiver {
}
