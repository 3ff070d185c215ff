package io.agora.log;

import android.content.Context;

/**
 * Stand-in for the classroom SDK's logger, which no registry serves: nothing in the app logs
 * through it, so init has nothing to set up.
 */
public final class LogManager {

    public static void init(Context context, String tag) {
    }
}
