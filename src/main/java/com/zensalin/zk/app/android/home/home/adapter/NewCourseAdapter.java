/*
 * Draws one card per new course in HomeAdapter's horizontal list, with a rounded cover, pack type,
 * course name, teacher name and round avatar, price, and a start-time line; HomeAdapter creates it
 * and handles its taps.
 */
package com.zensalin.zk.app.android.home.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.home.home.entity.HomeEntity;
import com.zensalin.zk.app.android.utils.GlideUtils;

import java.util.List;

public class NewCourseAdapter extends BaseQuickAdapter<HomeEntity.DataBean.NewCourseBean.RowsBean, BaseViewHolder> {

    public NewCourseAdapter(int layoutResId, List<HomeEntity.DataBean.NewCourseBean.RowsBean> courseList) {
        super(layoutResId, courseList);
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.DataBean.NewCourseBean.RowsBean item) {
        GlideUtils.loadArtRectPic(getContext(),item.getClassCover(), helper.getView(R.id.mImage),12);
        // The content text is blanked and then set to the course name two calls later, so the name
        // is what shows.
        helper.setText(R.id.mContentText, "");
        helper.setText(R.id.courseTypeText, item.getPackType());
        helper.setText(R.id.mContentText, item.getClassName());
        helper.setText(R.id.teacherText, item.getTeacherName());
        helper.setText(R.id.priceText, "¥"+item.getSalePrice());
        // The start time is followed by the lesson count, joined by the fixed wording.
        helper.setText(R.id.mDesText, item.getStartTime()+"共"+item.getTimes()+"节课");
        ImageView iconImg= helper.getView(R.id.iconImg);

        GlideUtils.loadCirclePic(getContext(),item.getTeacherCover(),iconImg,R.drawable.teacher_p,R.drawable.teacher_p);
    }



}
