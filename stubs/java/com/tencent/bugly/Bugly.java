package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for the crash and upgrade service, a hosted service that is not rebuilt: it keeps the
 * app id and reaches no server.
 */
public final class Bugly {
    private static String appId;

    public static void init(Context context, String id, boolean debug) {
        appId = id;
    }
}
