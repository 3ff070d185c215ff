/*
 * Small-class kind: every student in the room gets a video seat.
 */
package com.zensalin.zk.agora.classroom.strategy.context;

import android.content.Context;

import com.zensalin.zk.agora.classroom.bean.channel.User;
import com.zensalin.zk.agora.classroom.strategy.ChannelStrategy;
import com.zensalin.zk.agora.service.bean.response.RoomRes;

import java.util.List;

/**
 * Shows every student's video.
 */
public class SmallClassContext extends ClassContext {

    public SmallClassContext(Context context, ChannelStrategy<RoomRes> channelStrategy) {
        super(context, channelStrategy);
    }

    @Override
    protected List<User> videoStudents(List<User> students) {
        // Returns the list as given, with the teacher already removed by joinClass, so the seats
        // follow the room's order.
        return students;
    }
}
