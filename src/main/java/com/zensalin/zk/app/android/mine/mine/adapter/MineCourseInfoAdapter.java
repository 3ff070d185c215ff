/*
 * Binds each lesson row of a course schedule into a list item: the lesson's date and start-end
 * time, its textbook name and a status icon. BaseQuickAdapter calls convert once for every row it
 * binds, passing a recycled BaseViewHolder, so every value set here overwrites what the previous
 * row left in that view.
 */
package com.zensalin.zk.app.android.mine.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.mine.mine.entity.MyCourseInfoBean;
import com.zensalin.zk.app.android.utils.GlideUtils;

import java.util.List;

public class MineCourseInfoAdapter extends BaseQuickAdapter<MyCourseInfoBean.DataBean.RowsBean, BaseViewHolder> {

    public MineCourseInfoAdapter(int layoutResId, List<MyCourseInfoBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    /**
     * The label joins the date, then a space, then start and end with a hyphen; date "2021-05-01",
     * start "09:00" and end "09:45" give "上课时间：2021-05-01 09:00-09:45". planStatus 1, 2 and 3 each
     * load their own local drawable into courseStatu. Any other value loads nothing, so a recycled
     * view keeps the icon from whatever row it showed last.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyCourseInfoBean.DataBean.RowsBean item) {
        //上课时间：日期 开始-结束
        helper.setText(R.id.courseStartTimeText , "上课时间：" + item.getPlanDate() + " " + item.getStartMinute() + "-" + item.getEndMinute());
        //上课教材
        helper.setText(R.id.courseTypeText , "上课教材：" + item.getTextbookName());

        //课程状态
        int planStatus = item.getPlanStatus();
        //当前课程类型  1：待上课 2：进行中 3：已完成（结束）
        if (1 == planStatus){
            //1：待上课
            GlideUtils.loadLocalCirclePic(getContext() , R.drawable.home_wait_class , helper.getView(R.id.courseStatu));
        }else if (2 == planStatus){
            //2：上课中
            GlideUtils.loadLocalCirclePic(getContext() , R.drawable.classing , helper.getView(R.id.courseStatu));
        }else if (3 == planStatus){
            //3：已完成
            GlideUtils.loadLocalCirclePic(getContext() , R.drawable.end_class , helper.getView(R.id.courseStatu));
        }

        //播放课程
        TextView playText = helper.getView(R.id.playText);
        playText.setOnClickListener(v->{

        });
    }

}
