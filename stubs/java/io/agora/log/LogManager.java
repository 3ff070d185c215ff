package io.agora.log;

import android.content.Context;

/**
 * Stand-in for the classroom SDK's logger, which no registry serves: keeps the tag that init gives for
 * the classroom's log lines.
 */
public final class LogManager {
    private static String tag;

    public static void init(Context context, String logTag) {
        tag = logTag;
    }

}
