/*
 * Tool column: builds one text item per tool, marks the picked one as selected, and reports every
 * click to the listener, including the colour entry.
 */
package com.zensalin.zk.agora.classroom.widget.whiteboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensalin.zk.app.android.R;

/**
 * The board's tools, one picked at a time. "color" picks no tool: it asks for the colour picker.
 */
public class ApplianceView extends LinearLayout {
    /**
     * Entry i of APPLIANCES pairs with label i of LABELS; both arrays must stay the same length,
     * since the loop reads LABELS by that index.
     */
    public static final String[] APPLIANCES = {"selector", "pencil", "text", "eraser", "color"};
    private static final String[] LABELS = {"选择", "画笔", "文字", "橡皮", "颜色"};
    private OnApplianceListener listener;

    public ApplianceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < APPLIANCES.length; i++) {
            final String appliance = APPLIANCES[i];
            TextView item = new TextView(context);
            item.setText(LABELS[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(12, 12, 12, 12);
            item.setBackgroundResource(R.drawable.classroom_item_selector);
            // The tag holds the tool name, which setAppliance matches against.
            item.setTag(appliance);
            item.setOnClickListener(v -> {
                // The colour entry leaves the current tool marked, since it only opens the picker.
                if (!"color".equals(appliance)) {
                    setAppliance(appliance);
                }
                if (listener != null) {
                    listener.onApplianceSelected(appliance);
                }
            });
            addView(item);
        }
    }

    /** Marks the tool picked. */
    public void setAppliance(String appliance) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is compared by its tag, so only the matching item is selected; an unknown
            // name clears every mark.
            getChildAt(i).setSelected(appliance.equals(getChildAt(i).getTag()));
        }
    }

    public void setOnApplianceListener(OnApplianceListener listener) {
        this.listener = listener;
    }

    public interface OnApplianceListener {
        void onApplianceSelected(String appliance);
    }
}
