/*
 * Colour row: one square swatch per entry of COLORS, each reporting its colour to the listener on
 * click.
 */
package com.zensalin.zk.agora.classroom.widget.whiteboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of stroke colours; a click picks one.
 */
public class ColorPicker extends LinearLayout {
    /**
     * Swatches appear in this order, left to right.
     */
    public static final int[] COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.BLACK};
    private OnColorListener listener;

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 28 dp in pixels: at density 2, a swatch is 56 by 56 pixels.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        for (final int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            LayoutParams params = new LayoutParams(size, size);
            // Margins are raw pixels and are not scaled by density.
            params.setMargins(6, 6, 6, 6);
            swatch.setOnClickListener(v -> {
                if (listener != null) {
                    // Clicks before a listener is set do nothing.
                    listener.onColorSelected(color);
                }
            });
            addView(swatch, params);
        }
    }

    public void setOnColorListener(OnColorListener listener) {
        this.listener = listener;
    }

    public interface OnColorListener {
        void onColorSelected(int color);
    }
}
