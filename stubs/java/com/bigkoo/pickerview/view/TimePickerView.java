/*
 * Uses the platform DatePicker, where the library draws its own wheels and can also offer hours,
 * minutes and seconds.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for the unserved Android-PickerView: picks a day within the range given; the listener
 * gets that day at midnight.
 */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private DatePicker datePicker;

    public TimePickerView(Context context, String title, Calendar startDate, Calendar endDate, OnTimeSelectListener listener) {
        super(context, title);
        this.startDate = startDate;
        this.endDate = endDate;
        this.listener = listener;
    }

    @Override
    protected View createWheels() {
        datePicker = new DatePicker(context);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        return datePicker;
    }

    @Override
    protected void returnData(View confirm) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        listener.onTimeSelect(day.getTime(), confirm);
    }
}
