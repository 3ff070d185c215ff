package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the unserved Android-PickerView: gets the picked date.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
