package com.zensalin.zk.app.android.mine.mine.entity;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.List;

/**
 * The grade dictionary: each grade's value and its name.
 */
public class GradeListBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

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
