package com.zensalin.zk.agora.classroom.fragment;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.herewhite.sdk.WhiteboardView;
import com.zensalin.zk.agora.classroom.widget.whiteboard.ApplianceView;
import com.zensalin.zk.agora.classroom.widget.whiteboard.ColorPicker;
import com.zensalin.zk.agora.classroom.widget.whiteboard.PageControlView;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseFragment;

/**
 * The class's whiteboard: the tool, stroke colour and page the student works with. The board is
 * ready once the room is entered and its pages are known.
 */
public class WhiteBoardFragment extends BaseFragment {
    WhiteboardView white_board_view;
    ApplianceView appliance_view;
    ColorPicker color_select_view;
    PageControlView page_control_view;
    ProgressBar pb_loading;

    public String appliance = "pencil";
    public int strokeColor = Color.RED;
    public int page;

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_white_board;
    }

    @Override
    protected void initViewsAndData(View view) {
        appliance_view.setAppliance(appliance);
        appliance_view.setOnApplianceListener(tool -> {
            if ("color".equals(tool)) {
                color_select_view.setVisibility(color_select_view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            } else {
                appliance = tool;
                color_select_view.setVisibility(View.GONE);
            }
        });
        color_select_view.setOnColorListener(color -> {
            strokeColor = color;
            color_select_view.setVisibility(View.GONE);
        });
        page_control_view.setOnPageListener(index -> page = index);
    }

    /** The board is ready: its pages are known, the loading sign goes. */
    public void initBoard(int pageCount) {
        page_control_view.setPages(0, pageCount);
        pb_loading.setVisibility(View.GONE);
    }

    /** A touch closes the colour picker; until the board is ready the touch is swallowed. */
    boolean onTouch(View view, MotionEvent event) {
        color_select_view.setVisibility(View.GONE);
        return pb_loading.getVisibility() == View.VISIBLE;
    }
}
