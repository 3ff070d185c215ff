/*
 * In this stub the columns are platform NumberPickers in a plain dialog, whereas the library draws
 * its own wheel views.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the unserved Android-PickerView: one to three linked columns of options; the second
 * column shows the options of the first column's pick, the third those of the first two picks.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final NumberPicker[] wheels = new NumberPicker[3];

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        super(context, title);
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    @Override
    protected View createWheels() {
        LinearLayout row = new LinearLayout(context);
        int columns = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        for (int i = 0; i < columns; i++) {
            final int next = i + 1;
            wheels[i] = new NumberPicker(context);
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> fill(next));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(0);
        return row;
    }

    /** Shows in the column given and the ones after it the options of the picks before them. */
    private void fill(int column) {
        for (int i = column; i < wheels.length && wheels[i] != null; i++) {
            List<?> items = items(i);
            String[] texts = new String[Math.max(items.size(), 1)];
            texts[0] = "";
            for (int k = 0; k < items.size(); k++) {
                Object item = items.get(k);
                texts[k] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            wheels[i].setDisplayedValues(null);
            wheels[i].setMinValue(0);
            wheels[i].setMaxValue(texts.length - 1);
            wheels[i].setDisplayedValues(texts);
            wheels[i].setValue(0);
        }
    }

    private List<?> items(int column) {
        if (column == 0) {
            return options1Items;
        }
        List<?> parent = column == 1 ? options2Items : options3Items;
        for (int i = 0; i < column; i++) {
            int picked = picked(i);
            if (parent == null || picked >= parent.size()) {
                return Collections.emptyList();
            }
            parent = (List<?>) parent.get(picked);
        }
        return parent == null ? Collections.emptyList() : parent;
    }

    private int picked(int column) {
        return wheels[column] == null ? 0 : wheels[column].getValue();
    }

    @Override
    protected void returnData(View confirm) {
        listener.onOptionsSelect(picked(0), picked(1), picked(2), confirm);
    }
}
