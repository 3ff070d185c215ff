/*
 * Builds the classroom context for a channel. Each call creates a new HTTP-backed channel strategy
 * for the given channel name and local user. It then wraps that strategy in a one-to-one, small or
 * large class context, chosen by mode.
 */
package com.zensalin.zk.agora.classroom.strategy.context;

import android.content.Context;

import com.zensalin.zk.agora.classroom.bean.channel.User;
import com.zensalin.zk.agora.classroom.strategy.ChannelStrategy;
import com.zensalin.zk.agora.classroom.strategy.HttpChannelStrategy;
import com.zensalin.zk.agora.service.bean.response.RoomRes;

public class ClassContextFactory {

    /**
     * Passed to every class context this factory creates.
     */
    private Context context;

    public ClassContextFactory(Context context) {
        this.context = context;
    }

    public ClassContext getClassContext(int mode, String channelName, User localUser){
        // A fresh strategy is made on every call, so contexts from this factory do not share one.
        ChannelStrategy<RoomRes> strategy = new HttpChannelStrategy(channelName, localUser);
        ClassContext classContext;
        // 0: one-to-one, 1: small class, anything else: large class
        switch (mode){
            case 0:
                classContext = new OneToOneClassContext(context,strategy);
                break;
            case 1:
                classContext = new SmallClassContext(context,strategy);
                break;
            default:
                classContext = new LargeClassContext(context,strategy);
                break;
        }
        return classContext;
    }
}
