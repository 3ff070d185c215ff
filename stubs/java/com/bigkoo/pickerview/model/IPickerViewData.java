package com.bigkoo.pickerview.model;

/**
 * Stand-in for the unserved Android-PickerView: an option the pickers show by this text.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
