package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for the crash and upgrade service, a hosted service that is not rebuilt (the served
 * package would contact its servers on start): there is no upgrade server to ask, so init has
 * nothing to do.
 */
public final class Bugly {

    public static void init(Context context, String appId, boolean debug) {
    }
}
