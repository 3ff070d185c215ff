/*
 * Stores an on/off flag for an eye-protection mode through PreferenceManager, and provides a view
 * that paints itself in the eye-care color. The view keeps the status bar in step with its
 * visibility, switching the bar color when the view is shown or removed.
 */
package com.zensalin.zk.agora.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zensalin.zk.agora.util.StatusBarUtil;
import com.zensalin.zk.app.android.R;

import io.agora.base.PreferenceManager;

/**
 * <p>护眼模式</p>
 */
public class EyeProtection {
    /**
     * The key is the class's simple name, so renaming the class moves the stored setting to a new
     * key.
     */
    private static final String KEY_SP = EyeProtection.class.getSimpleName();

    /**
     * 获取护眼模式设置
     */
    public static boolean isNeedShow() {
        // Passes false as the fallback value.
        return PreferenceManager.get(KEY_SP, false);
    }

    /**
     * 设置护眼模式
     */
    public static void setNeedShow(boolean isNeed) {
        PreferenceManager.put(KEY_SP, isNeed);
    }

    /**
     * <p>护眼模式View</p>
     */
    public static class EyeProtectionView extends View {

        public EyeProtectionView(Context context) {
            this(context, null);
        }

        public EyeProtectionView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public EyeProtectionView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            setBackgroundColor(getResources().getColor(R.color.eye_care_color));
        }

        @Override
        public void setVisibility(int visibility) {
            super.setVisibility(visibility);
            // INVISIBLE matches neither branch, so the status bar keeps its current color.
            if (visibility == VISIBLE) {
                StatusBarUtil.setStatusBarColor(getContext(), R.color.eye_care_color);
            }
            else if (visibility == GONE) {
                StatusBarUtil.setStatusBarColor(getContext(), R.color.colorPrimaryDark);
            }
        }
    }
}
