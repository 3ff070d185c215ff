package com.zensalin.zk.app.android.mine.mine.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One option of a local picker (the sex picker), shown by its name.
 */
public class ProvinceBean implements IPickerViewData {
    private long id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
