/*
 * Mutable holder for one course's display data: cover, pack type, class name, start time, lesson
 * count, teacher name and photo, and sale price. It offers an empty constructor, a constructor
 * that sets every field, and a getter and setter for each field. The setters and the full
 * constructor only assign values, with no validation or copying.
 */
package com.zensalin.zk.app.android.course.course.entity;

import java.math.BigDecimal;
import java.util.Date;

public class CourseEntity {
    private String classCover;
    private String packType;
    private String className;
    /**
     * Date is mutable and stored by reference, so changes made through the caller's Date object
     * show up here as well.
     */
    private Date startTime;
    /**
     * This is a boxed Integer and may be null; unboxing a null value into an int throws.
     */
    private Integer times;
    private String teacherName;
    private String teacherCover;
    /**
     * BigDecimal keeps the price exact and avoids binary floating-point rounding.
     */
    private BigDecimal salePrice;

    /**
     * Leaves every field null, for callers that fill the object through the setters.
     */
    public CourseEntity(){

    }

    public CourseEntity(String classCover, String packType, String className, Date startTime, Integer times, String teacherName, String teacherCover, BigDecimal salePrice) {
        this.classCover = classCover;
        this.packType = packType;
        this.className = className;
        this.startTime = startTime;
        this.times = times;
        this.teacherName = teacherName;
        this.teacherCover = teacherCover;
        this.salePrice = salePrice;
    }

    public String getClassCover() {
        return classCover;
    }

    public void setClassCover(String classCover) {
        this.classCover = classCover;
    }

    public String getPackType() {
        return packType;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherCover() {
        return teacherCover;
    }

    public void setTeacherCover(String teacherCover) {
        this.teacherCover = teacherCover;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }
}
