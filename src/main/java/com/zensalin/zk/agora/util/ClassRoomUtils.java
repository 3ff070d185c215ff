/*
 * getService keeps one RoomService and rebuilds it whenever the URL read from the property differs
 * from the one it was built for. call runs any request on the io scheduler and turns its
 * ResponseBody into onSuccess or onFailure on the main thread. joinRoom fetches the config through
 * call only while XgApplication holds no app id. openRoom then builds the intent with the user and
 * room extras and starts it.
 */
package com.zensalin.zk.agora.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zensalin.zk.agora.classroom.BaseClassActivity;
import com.zensalin.zk.agora.classroom.LargeClassActivity;
import com.zensalin.zk.agora.classroom.OneToOneClassActivity;
import com.zensalin.zk.agora.classroom.SmallClassActivity;
import com.zensalin.zk.agora.classroom.strategy.ChannelStrategy;
import com.zensalin.zk.agora.service.RoomService;
import com.zensalin.zk.agora.service.bean.ResponseBody;
import com.zensalin.zk.app.android.BuildConfig;
import com.zensalin.zk.app.android.base.BaseSubscriber;
import com.zensalin.zk.app.android.base.XgApplication;
import com.zensalin.zk.app.android.net.NetWorkUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Enters the live classroom: fetches the app's config from the classroom service once, then opens
 * the screen of the room's type (0 one-to-one, 1 small class, 2 large class). The system property
 * "zk.classroom.url" points the service elsewhere than BuildConfig.API_BASE_URL.
 */
public class ClassRoomUtils {
    /**
     * Created lazily by the synchronized getInstance, so threads racing on the first call still
     * share one instance.
     */
    private static ClassRoomUtils instance;
    /**
     * The URL the cached service was built for; getService compares it to the current one on every
     * call.
     */
    private String baseUrl;
    private RoomService service;

    public static synchronized ClassRoomUtils getInstance() {
        if (instance == null) {
            instance = new ClassRoomUtils();
        }
        return instance;
    }

    public synchronized RoomService getService() {
        // The property is read each time, so setting it at runtime takes effect on the next call;
        // the appended slash gives Retrofit the trailing slash it needs in a base URL.
        String url = System.getProperty("zk.classroom.url", BuildConfig.API_BASE_URL + "/");
        if (service == null || !url.equals(baseUrl)) {
            baseUrl = url;
            service = NetWorkUtils.retrofit(url).create(RoomService.class);
        }
        return service;
    }

    /**
     * Runs a request off the main thread and hands its data to the callback on it; a refusal or a
     * failed request goes to onFailure.
     */
    public static <T> void call(Observable<ResponseBody<T>> request, final ChannelStrategy.Callback<T> callback) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody<T>>() {
                    @Override
                    public void onNext(ResponseBody<T> body) {
                        // The code is compared as text, so a missing code or any other value, such
                        // as "1", goes to onFailure with msg.
                        if ("0".equals(body.code)) {
                            callback.onSuccess(body.data);
                        } else {
                            callback.onFailure(body.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, whether from the network or from reading the answer, gets
                        // the same fixed message, and the Throwable is not passed on.
                        callback.onFailure("网络连接失败");
                    }
                });
    }

    public void joinRoom(final Context context, final String userName, final String userUuid, final String roomName,
                         final String roomUuid, final int roomType) {
        if (XgApplication.getAppId() != null) {
            openRoom(context, userName, userUuid, roomName, roomUuid, roomType);
            return;
        }
        // appId and multiLanguage are stored before openRoom, so they are set before the class
        // screen starts, and the next join skips this request.
        call(getService().appConfig(), config -> {
            XgApplication.setAppId(config.appId);
            XgApplication.setMultiLanguage(config.multiLanguage);
            openRoom(context, userName, userUuid, roomName, roomUuid, roomType);
        });
    }

    private void openRoom(Context context, String userName, String userUuid, String roomName, String roomUuid, int roomType) {
        // Any type other than 0 and 1 opens the large class, so 2, and also 5 or -1, lead there.
        Class<?> screen = roomType == 0 ? OneToOneClassActivity.class
                : roomType == 1 ? SmallClassActivity.class : LargeClassActivity.class;
        Intent intent = new Intent(context, screen)
                .putExtra(BaseClassActivity.USER_NAME, userName)
                .putExtra(BaseClassActivity.USER_UUID, userUuid)
                .putExtra(BaseClassActivity.ROOM_NAME, roomName)
                .putExtra(BaseClassActivity.ROOM_UUID, roomUuid)
                .putExtra(BaseClassActivity.CLASS_TYPE, roomType);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an activity, such as an application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
