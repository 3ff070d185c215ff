package com.zensalin.zk.agora.classroom.bean.msg;

/**
 * A chat message of a classroom.
 */
public class ChannelMsg {
    public String userUuid;
    public String userName;
    public String message;
}
