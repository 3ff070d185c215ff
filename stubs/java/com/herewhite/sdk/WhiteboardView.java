package com.herewhite.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the herewhite whiteboard SDK's board view, which no registry serves and whose
 * drawing service is not rebuilt here: a plain view where the board would show.
 */
public class WhiteboardView extends View {

    public WhiteboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
