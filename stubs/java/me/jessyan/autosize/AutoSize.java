/*
 * Unlike the library, which rescales each activity's display density to the configured design
 * size, this stub only records the screen size in AutoSizeConfig and calls the listener before and
 * after.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Stand-in for the unserved screen-adaptation library: as each activity is created it takes
 * the screen size, telling the configured listener before and after.
 */
public final class AutoSize {

    public static void initCompatMultiProcess(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        AutoSizeConfig config = AutoSizeConfig.getInstance();
                        onAdaptListener listener = config.getOnAdaptListener();
                        if (listener != null) {
                            listener.onAdaptBefore(activity, activity);
                        }
                        int[] size = ScreenUtils.getScreenSize(activity);
                        config.setScreenWidth(size[0]).setScreenHeight(size[1]);
                        if (listener != null) {
                            listener.onAdaptAfter(activity, activity);
                        }
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }
}
