package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the unserved Android-PickerView: a dialog with the title, the picker's wheels and a
 * 确定 button that hands the choice to the listener and closes it.
 */
public abstract class BasePickerView {
    protected final Context context;
    private final String title;
    private Dialog dialog;

    BasePickerView(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    /** The wheels, built when the picker is shown. */
    protected abstract View createWheels();

    /** Hands the picked values to the listener. */
    protected abstract void returnData(View confirm);

    public void show() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        root.addView(createWheels());
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        root.addView(confirm);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
