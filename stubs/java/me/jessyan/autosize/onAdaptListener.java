package me.jessyan.autosize;

import android.app.Activity;

/**
 * Stand-in for the unserved screen-adaptation library: told before and after each activity is
 * adapted.
 */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
