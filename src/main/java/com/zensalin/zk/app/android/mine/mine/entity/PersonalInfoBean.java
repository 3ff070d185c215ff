/*
 * Gson fills DataBean from the profile answer by field name, and each getter returns its field
 * unchanged. Every value is a string except sex, an int that reads 0 when the answer omits it.
 */
package com.zensalin.zk.app.android.mine.mine.entity;

import com.zensalin.zk.app.android.base.BaseBean;

/**
 * The student's profile.
 */
public class PersonalInfoBean extends BaseBean<PersonalInfoBean.DataBean> {
    public static class DataBean {
        private String studentCover;
        private String studentName;
        private String englishName;
        private int sex;
        private String birthdayStr;
        /**
         * The grade arrives as its name, not as the numeric inClass of GradeListBean.
         */
        private String inClassName;
        private String inSchool;
        /**
         * The address comes in the same three levels as AreaBean (province, city and area), plus a
         * free address line.
         */
        private String province;
        private String city;
        private String area;
        private String address;

        public String getStudentCover() {
            return studentCover;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getEnglishName() {
            return englishName;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthdayStr() {
            return birthdayStr;
        }

        public String getInClassName() {
            return inClassName;
        }

        public String getInSchool() {
            return inSchool;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }
    }
}
