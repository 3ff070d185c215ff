/*
 * Binds each teacher-course row to a layout in the same way as CourseAdapter. The class cover goes
 * into mImage and the teacher photo into iconImg, with personal_p passed for both fallback
 * drawables. Text views receive the pack type, class name, teacher, price and lesson count. Unlike
 * CourseAdapter, it shows the start time without a label.
 */
package com.zensalin.zk.app.android.course.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.course.course.entity.TeacherCourseBean;
import com.zensalin.zk.app.android.utils.GlideUtils;

import java.util.List;

public class TeacherCourseAdapter extends BaseQuickAdapter<TeacherCourseBean.DataBean.CourseBean.RowsBean, BaseViewHolder> {

    public TeacherCourseAdapter(int layoutResId, List<TeacherCourseBean.DataBean.CourseBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCourseBean.DataBean.CourseBean.RowsBean item) {
        GlideUtils.loadArtRectPic(getContext(),item.getClassCover(),
                helper.getView(R.id.mImage),12);
        GlideUtils.loadArtRectPic(getContext(),item.getClassCover(),
                helper.getView(R.id.mImage),12);
        helper.setText(R.id.mContentText, "");
        helper.setText(R.id.courseTypeText, item.getPackType());
        helper.setText(R.id.mContentText, item.getClassName());
        helper.setText(R.id.teacherText, item.getTeacherName());
        helper.setText(R.id.priceText, "¥"+item.getSalePrice());
        // The start time is set exactly as the getter returns it, so its display format is decided
        // by the bean.
        helper.setText(R.id.mDesText,  item.getStartTime());
        helper.setText(R.id.mNumText, "共" +item.getTimes()+ "节课");

        GlideUtils.loadCirclePic(getContext(),item.getTeacherCover(),
                helper.getView(R.id.iconImg),R.drawable.personal_p,R.drawable.personal_p);
    }
}
