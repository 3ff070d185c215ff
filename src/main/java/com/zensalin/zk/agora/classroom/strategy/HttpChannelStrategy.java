/*
 * Maps each channel call to a RoomService request whose map body always carries the room and the
 * local user, and passes the answer to the caller's callback through ClassRoomUtils.call.
 */
package com.zensalin.zk.agora.classroom.strategy;

import com.zensalin.zk.agora.classroom.bean.channel.User;
import com.zensalin.zk.agora.classroom.bean.msg.ChannelMsg;
import com.zensalin.zk.agora.service.RoomService;
import com.zensalin.zk.agora.service.bean.response.RoomRes;
import com.zensalin.zk.agora.util.ClassRoomUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The channel kept by the classroom service over HTTP.
 */
public class HttpChannelStrategy extends ChannelStrategy<RoomRes> {

    public HttpChannelStrategy(String channelId, User local) {
        super(channelId, local);
    }

    private RoomService service() {
        // Fetched on every call rather than kept in a field.
        return ClassRoomUtils.getInstance().getService();
    }

    /** The room and the local user, plus the key/value pairs given. */
    private Map<String, Object> body(Object... pairs) {
        Map<String, Object> body = new HashMap<>();
        body.put("roomUuid", getChannelId());
        body.put("userUuid", getLocal().userUuid);
        // pairs alternate key and value, so their count must be even and each key must be a
        // String. A pair is put after the base keys and would replace them: body("message", "hi")
        // gives roomUuid, userUuid and message "hi".
        for (int i = 0; i < pairs.length; i += 2) {
            body.put((String) pairs[i], pairs[i + 1]);
        }
        return body;
    }

    @Override
    public void joinChannel(Callback<RoomRes> callback) {
        ClassRoomUtils.call(service().enter(body("userName", getLocal().userName)), callback);
    }

    @Override
    public void leaveChannel(Callback<Object> callback) {
        ClassRoomUtils.call(service().leave(body()), callback);
    }

    @Override
    public void loadUsers(Callback<List<User>> callback) {
        ClassRoomUtils.call(service().users(body()), callback);
    }

    @Override
    public void loadMessages(Callback<List<ChannelMsg>> callback) {
        ClassRoomUtils.call(service().messages(body()), callback);
    }

    @Override
    public void sendMessage(String message, Callback<List<ChannelMsg>> callback) {
        ClassRoomUtils.call(service().chat(body("message", message)), callback);
    }

    @Override
    public void handUp(boolean up, Callback<User> callback) {
        // The answer is the local user as the service now holds it, and the screen reads its hand
        // state from that user.
        ClassRoomUtils.call(service().handUp(body("up", up)), callback);
    }
}
