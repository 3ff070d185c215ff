package com.zensalin.zk.app.android.mine.mine.entity;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.zensalin.zk.app.android.base.BaseBean;

import java.util.List;

/**
 * The area dictionary: provinces, each with its cities, each with its areas.
 */
public class AreaBean extends BaseBean<List<AreaBean.DataBean>> {
    /**
     * A province, shown by name in the address picker's first column.
     */
    public static class DataBean implements IPickerViewData {
        private String name;
        private List<CListBean> cList;

        public List<CListBean> getCList() {
            return cList;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    /**
     * A city.
     */
    public static class CListBean {
        private String name;
        private List<AListBean> aList;

        public String getName() {
            return name;
        }

        public List<AListBean> getAList() {
            return aList;
        }
    }

    /**
     * An area of a city.
     */
    public static class AListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
