package io.agora.base;

import android.content.Context;

/**
 * Stand-in for the classroom SDK's toasts, which no registry serves: the context its toasts show on.
 */
public final class ToastManager {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

}
