package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the unserved Android-PickerView: gets the index picked in each column.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
