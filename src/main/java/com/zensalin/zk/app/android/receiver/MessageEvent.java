package com.zensalin.zk.app.android.receiver;

/**
 * @describe ：eventbus 消息类
 */
class MessageEvent {
    public MessageEvent(String 广播网络变化, String networkConnectionType) {
    }
}
