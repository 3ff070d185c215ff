/*
 * Each DataBean pairs an int grade value with its display name. A picker listing these shows
 * getPickerViewText, the name, and getInClass gives the matching number.
 */
package com.zensalin.zk.app.android.mine.mine.entity;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.zensalin.zk.app.android.base.BaseBean;

import java.util.List;

/**
 * The grade dictionary: each grade's value and its name.
 */
public class GradeListBean extends BaseBean<List<GradeListBean.DataBean>> {
    public static class DataBean implements IPickerViewData {
        private int inClass;
        private String inClassName;

        public int getInClass() {
            return inClass;
        }

        @Override
        public String getPickerViewText() {
            return inClassName;
        }
    }
}
