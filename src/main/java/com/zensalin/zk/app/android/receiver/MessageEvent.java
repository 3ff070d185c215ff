/*
 * Event built from a message text and a network connection type.
 */
package com.zensalin.zk.app.android.receiver;

/**
 * @describe ：eventbus 消息类
 */
class MessageEvent {
    public MessageEvent(String message, String networkConnectionType) {
    }
}
