package me.jessyan.autosize;

/**
 * Stand-in for the unserved screen-adaptation library: the screen size it adapts to and the
 * listener it tells.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig instance = new AutoSizeConfig();
    private onAdaptListener onAdaptListener;
    private int screenWidth;
    private int screenHeight;

    public static AutoSizeConfig getInstance() {
        return instance;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.onAdaptListener = listener;
        return this;
    }

    public onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }
}
