/*
 * Large-class kind: only the local student gets a video seat.
 */
package com.zensalin.zk.agora.classroom.strategy.context;

import android.content.Context;

import com.zensalin.zk.agora.classroom.bean.channel.User;
import com.zensalin.zk.agora.classroom.strategy.ChannelStrategy;
import com.zensalin.zk.agora.service.bean.response.RoomRes;

import java.util.List;

/**
 * Shows the local student's video; the others are the audience.
 */
public class LargeClassContext extends ClassContext {

    public LargeClassContext(Context context, ChannelStrategy<RoomRes> channelStrategy) {
        super(context, channelStrategy);
    }

    @Override
    protected List<User> videoStudents(List<User> students) {
        // For a room of 40 students that lists the local one, this gives a one-element list; if
        // the local one is not listed, the list is empty.
        return localOnly(students);
    }
}
