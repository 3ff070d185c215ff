/*
 * Inflates its layout into itself, sends previous and next clicks to toPage with page minus or
 * plus one, and redraws the one-based label through setPages. toPage drops any index outside 0 to
 * count minus one, and only then tells the listener. A setPages call from outside changes the
 * label without any callback.
 */
package com.zensalin.zk.agora.classroom.widget.whiteboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensalin.zk.app.android.R;

/**
 * The board's page as "page/count", with previous and next; it stops at the first and last page.
 */
public class PageControlView extends LinearLayout {
    private final TextView tv_page;
    private int page;
    private int count = 1;
    private OnPageListener listener;

    public PageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_page_control, this, true);
        tv_page = findViewById(R.id.tv_page);
        findViewById(R.id.tv_previous).setOnClickListener(v -> toPage(page - 1));
        findViewById(R.id.tv_next).setOnClickListener(v -> toPage(page + 1));
        setPages(0, 1);
    }

    public void setPages(int page, int count) {
        this.page = page;
        // A count of 0 or less becomes 1, so setPages(0, 0) shows "1/1".
        this.count = Math.max(count, 1);
        tv_page.setText((page + 1) + "/" + this.count);
    }

    private void toPage(int index) {
        // With count 5 on page 4, next asks for 5 and nothing happens.
        if (index < 0 || index >= count) {
            return;
        }
        setPages(index, count);
        if (listener != null) {
            listener.onPageChanged(index);
        }
    }

    public void setOnPageListener(OnPageListener listener) {
        this.listener = listener;
    }

    public interface OnPageListener {
        void onPageChanged(int page);
    }
}
