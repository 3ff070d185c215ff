/*
 * Title bar: inflates its layout, shows the room name, and reports eye-toggle and close clicks to
 * a single listener.
 */
package com.zensalin.zk.agora.classroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensalin.zk.app.android.R;

/**
 * The classroom's title bar: the room name, the eye-protection toggle and the close button.
 */
public class TitleView extends LinearLayout {
    private final TextView tv_room_name;
    private final TextView tv_eye;
    private OnTitleListener listener;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_title_view, this, true);
        tv_room_name = findViewById(R.id.tv_room_name);
        tv_eye = findViewById(R.id.tv_eye);
        // Flips the selected state first and then reports it, so the listener gets what the toggle
        // now shows.
        tv_eye.setOnClickListener(v -> {
            setEyeProtection(!tv_eye.isSelected());
            if (listener != null) {
                listener.onEyeProtection(tv_eye.isSelected());
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(v -> {
            // Clicks before a listener is set are ignored.
            if (listener != null) {
                listener.onClose();
            }
        });
    }

    public void setTitle(String title) {
        tv_room_name.setText(title);
    }

    /**
     * Only changes the look and does not call the listener, so the activity can restore the state
     * without it looping back.
     */
    public void setEyeProtection(boolean on) {
        tv_eye.setSelected(on);
    }

    public void setOnTitleListener(OnTitleListener listener) {
        this.listener = listener;
    }

    public interface OnTitleListener {
        void onEyeProtection(boolean show);

        void onClose();
    }
}
