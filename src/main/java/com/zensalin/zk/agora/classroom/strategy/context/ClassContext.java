package com.zensalin.zk.agora.classroom.strategy.context;

import android.content.Context;

import com.zensalin.zk.agora.classroom.bean.channel.User;
import com.zensalin.zk.agora.classroom.strategy.ChannelStrategy;
import com.zensalin.zk.agora.service.bean.response.RoomRes;

import java.util.ArrayList;
import java.util.List;

/**
 * A class of one kind over its channel: entering hands the screen the room, its teacher and the
 * students whose video the kind shows; leaving ends either way.
 */
public abstract class ClassContext {
    protected final ChannelStrategy<RoomRes> channelStrategy;
    private ClassEventListener listener;

    public ClassContext(Context context, ChannelStrategy<RoomRes> channelStrategy) {
        this.channelStrategy = channelStrategy;
    }

    public void setClassEventListener(ClassEventListener listener) {
        this.listener = listener;
    }

    public ChannelStrategy<RoomRes> getChannelStrategy() {
        return channelStrategy;
    }

    public void joinClass() {
        channelStrategy.joinChannel(room -> {
            User teacher = null;
            List<User> students = new ArrayList<>();
            for (User user : room.users) {
                if (user.role == User.ROLE_TEACHER) {
                    teacher = user;
                } else {
                    students.add(user);
                }
            }
            if (listener != null) {
                listener.onClassJoined(room, teacher, videoStudents(students));
            }
        });
    }

    /** Leaves the channel, then runs done even when the service could not be told. */
    public void leaveClass(final Runnable done) {
        channelStrategy.leaveChannel(new ChannelStrategy.Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                done.run();
            }

            @Override
            public void onFailure(String msg) {
                ChannelStrategy.Callback.super.onFailure(msg);
                done.run();
            }
        });
    }

    /** The local student alone, from the room's students. */
    protected List<User> localOnly(List<User> students) {
        List<User> local = new ArrayList<>();
        for (User user : students) {
            if (user.userUuid.equals(channelStrategy.getLocal().userUuid)) {
                local.add(user);
            }
        }
        return local;
    }

    /** The students whose video this kind of class shows. */
    protected abstract List<User> videoStudents(List<User> students);

    public interface ClassEventListener {
        void onClassJoined(RoomRes room, User teacher, List<User> students);
    }
}
