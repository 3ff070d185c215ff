package io.agora.base;

import android.content.Context;

/**
 * Stand-in for the classroom SDK's toasts, which no registry serves: nothing in the app shows a
 * toast through it, so init has nothing to set up.
 */
public final class ToastManager {

    public static void init(Context context) {
    }
}
