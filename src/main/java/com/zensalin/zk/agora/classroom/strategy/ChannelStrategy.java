package com.zensalin.zk.agora.classroom.strategy;

import com.hjq.toast.ToastUtils;
import com.zensalin.zk.agora.classroom.bean.channel.User;
import com.zensalin.zk.agora.classroom.bean.msg.ChannelMsg;

import java.util.List;

/**
 * A classroom's channel: entering and leaving it as the local user, its users, chat and hand up.
 * T is what entering answers.
 */
public abstract class ChannelStrategy<T> {
    private final String channelId;
    private final User local;

    public ChannelStrategy(String channelId, User local) {
        this.channelId = channelId;
        this.local = local;
    }

    public String getChannelId() {
        return channelId;
    }

    public User getLocal() {
        return local;
    }

    public abstract void joinChannel(Callback<T> callback);

    public abstract void leaveChannel(Callback<Object> callback);

    public abstract void loadUsers(Callback<List<User>> callback);

    public abstract void loadMessages(Callback<List<ChannelMsg>> callback);

    public abstract void sendMessage(String message, Callback<List<ChannelMsg>> callback);

    public abstract void handUp(boolean up, Callback<User> callback);

    /** A request's outcome; a refusal is shown as a toast unless overridden. */
    public interface Callback<D> {
        void onSuccess(D data);

        default void onFailure(String msg) {
            ToastUtils.show(msg);
        }
    }
}
