package com.zensalin.zk.agora.service.bean.response;

import com.zensalin.zk.agora.classroom.bean.channel.User;

import java.util.List;

/**
 * A room as the classroom service answers an entry: its users and the pages of its board.
 */
public class RoomRes {
    public int boardPages;
    public List<User> users;
}
