/*
 * Binds the live whiteboard fragment's drawing surface, tool selector, color picker, page controls
 * and loading spinner from a source view. Touches on the whiteboard reach the fragment's onTouch
 * through an anonymous listener. unbind may run only once: it nulls the five fields and removes
 * the listener from the retained view.
 */
package com.zensalin.zk.agora.classroom.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.herewhite.sdk.WhiteboardView;
import com.zensalin.zk.agora.classroom.widget.whiteboard.ApplianceView;
import com.zensalin.zk.agora.classroom.widget.whiteboard.ColorPicker;
import com.zensalin.zk.agora.classroom.widget.whiteboard.PageControlView;
import com.zensalin.zk.app.android.R;

public class WhiteBoardFragment_ViewBinding implements Unbinder {
    private WhiteBoardFragment target;

    private View touchListenedView;

    public WhiteBoardFragment_ViewBinding(final WhiteBoardFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.white_board_view, "field 'white_board_view' and method 'onTouch'");
        target.white_board_view = Utils.castView(view, R.id.white_board_view, "field 'white_board_view'", WhiteboardView.class);
        // Kept so unbind can clear the listener even after target.white_board_view has been set to
        // null.
        touchListenedView = view;
        // The listener captures the final target parameter rather than the field, so it would keep
        // calling the fragment after unbind; unbind removes it to break that link.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return target.onTouch(view, event);
            }
        });
        target.appliance_view = Utils.findRequiredViewAsType(source, R.id.appliance_view, "field 'appliance_view'", ApplianceView.class);
        target.color_select_view = Utils.findRequiredViewAsType(source, R.id.color_select_view, "field 'color_select_view'", ColorPicker.class);
        target.page_control_view = Utils.findRequiredViewAsType(source, R.id.page_control_view, "field 'page_control_view'", PageControlView.class);
        // Each lookup throws if its id is absent or the view has another class, so the layout must
        // contain all five views.
        target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WhiteBoardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.white_board_view = null;
        target.appliance_view = null;
        target.color_select_view = null;
        target.page_control_view = null;
        target.pb_loading = null;

        touchListenedView.setOnTouchListener(null);
        touchListenedView = null;
    }
}
