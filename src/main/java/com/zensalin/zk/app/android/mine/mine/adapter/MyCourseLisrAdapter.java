/*
 * Binds purchased-course rows into list items: course name, type, first-lesson time, teacher,
 * lesson counts, cover and teacher avatar. One status icon is shared by all rows and comes from
 * the statu field rather than from the row data. The schedule button opens MineCourseInfoActivity
 * for that row's class id.
 */
package com.zensalin.zk.app.android.mine.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.mine.mine.entity.MyCourseBean;
import com.zensalin.zk.app.android.mine.mine.ui.MineCourseInfoActivity;
import com.zensalin.zk.app.android.utils.GlideUtils;

import java.util.List;

public class MyCourseLisrAdapter extends BaseQuickAdapter<MyCourseBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Adapter-wide status string read by every convert call, so all rows show the same status
     * icon. A change through setStatu only reaches rows as they are bound again; rows already on
     * screen keep the old icon until then.
     */
    private String statu;

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public MyCourseLisrAdapter(int layoutResId, List<MyCourseBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Three counters come from the row: getAll is the total lesson count, getFinish the finished
     * count and getNoFinish the remaining count. Each is appended to its label unchanged, so 20, 8
     * and 12 show as "课时数：20", "已完成：8" and "待上课：12". The cover image is loaded with a corner value
     * of 12. The teacher avatar uses teacher_p for both fallback drawables.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyCourseBean.DataBean.RowsBean item) {
        //课程名称
        helper.setText(R.id.courseNameText, "课程名称：" + item.getClassName());
        //课程类型
        helper.setText(R.id.courseTypeText, "课程类型：" + item.getCourseType());
        //首课时间
        helper.setText(R.id.courseTimeText, "首课时间：" + item.getStartTime());
        //老师名称
        helper.setText(R.id.teacherNameText, item.getTeacherName());

        //------------已购买课程---统计上课次数
        //上课总数
        helper.setText(R.id.classNumText, "课时数：" + item.getAll());
        //已完成
        helper.setText(R.id.lastNumText, "已完成：" + item.getFinish());
        //待上课
        helper.setText(R.id.nextNumText, "待上课：" + item.getNoFinish());


        //课程封面
        GlideUtils.loadArtRectPic(getContext(), item.getClassCover(), helper.getView(R.id.courseImg), 12);
        //老师头像
        GlideUtils.loadCirclePic(getContext(), item.getTeacherCover(), helper.getView(R.id.teacherImg), R.drawable.teacher_p, R.drawable.teacher_p);


        //课程状态
        //当前课程类型  1：待上课 2：进行中 3：已完成（结束）


        //2：上课中
        if ("2".equals(statu)) {
            // Only "2" and "3" load an icon. A null statu, "1" or any other value loads nothing,
            // and the recycled view keeps its previous image.
            GlideUtils.loadLocalCirclePic(getContext(), R.drawable.classing, helper.getView(R.id.courseStatu));
        }else if ("3".equals(statu)){
            //3：已完成
            GlideUtils.loadLocalCirclePic(getContext(), R.drawable.end_class, helper.getView(R.id.courseStatu));
        }

        //查看课表
        TextView lookTimeTableText = helper.getView(R.id.lookTimeTableText);
        // The lambda captures this binding's item, so a click always opens the class bound most
        // recently to this view.
        lookTimeTableText.setOnClickListener(v -> {
            MineCourseInfoActivity.start(getContext(), item.getClassId());
        });

    }


}
