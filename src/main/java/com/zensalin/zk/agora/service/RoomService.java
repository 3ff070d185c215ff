/*
 * Declares Retrofit endpoints whose relative paths resolve against the base URL of the Retrofit
 * that creates the interface. Each call returns an Observable that does nothing until it is
 * subscribed, and its ResponseBody wrapper carries code, msg and data. Every room endpoint is a
 * POST with the map as its body.
 */
package com.zensalin.zk.agora.service;

import com.zensalin.zk.agora.classroom.bean.channel.User;
import com.zensalin.zk.agora.classroom.bean.msg.ChannelMsg;
import com.zensalin.zk.agora.service.bean.ResponseBody;
import com.zensalin.zk.agora.service.bean.response.AppConfigRes;
import com.zensalin.zk.agora.service.bean.response.RoomRes;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The classroom service's endpoints. The room ones take roomUuid (and userUuid) in the body.
 */
public interface RoomService {
    /**
     * The only GET and the only call without a body; joinRoom uses it before the first room opens.
     */
    @GET("edu/v1/app/config")
    Observable<ResponseBody<AppConfigRes>> appConfig();

    @POST("edu/v1/room/enter")
    Observable<ResponseBody<RoomRes>> enter(@Body Map<String, Object> body);

    @POST("edu/v1/room/leave")
    Observable<ResponseBody<Object>> leave(@Body Map<String, Object> body);

    @POST("edu/v1/room/users")
    Observable<ResponseBody<List<User>>> users(@Body Map<String, Object> body);

    @POST("edu/v1/room/messages")
    Observable<ResponseBody<List<ChannelMsg>>> messages(@Body Map<String, Object> body);

    @POST("edu/v1/room/chat")
    Observable<ResponseBody<List<ChannelMsg>>> chat(@Body Map<String, Object> body);

    @POST("edu/v1/room/handup")
    Observable<ResponseBody<User>> handUp(@Body Map<String, Object> body);
}
