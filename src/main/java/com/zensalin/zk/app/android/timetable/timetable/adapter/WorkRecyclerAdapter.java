/*
 * Binds each schedule row of a TimeTableBean to a list item: time span, course name and type,
 * teacher name and pictures. Rows with plan status 1 get a waiting badge. Every other status gets
 * an ended badge and a visible play button that opens the recorded lesson in VideoActivity.
 */
package com.zensalin.zk.app.android.timetable.timetable.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.timetable.timetable.entity.TimeTableBean;
import com.zensalin.zk.app.android.utils.GlideUtils;
import com.zensalin.zk.app.android.view.VideoActivity;

import java.util.List;

/**
 * @describe ：我的课表
 */
public class WorkRecyclerAdapter extends BaseQuickAdapter<TimeTableBean.DataBean.RowsBean, BaseViewHolder> {

    public WorkRecyclerAdapter(int layoutResId, List<TimeTableBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeTableBean.DataBean.RowsBean item) {
        helper.setText(R.id.timeText, item.getPlanDateStr() + " " + item.getStartMinute() + "-" + item.getEndMinute());
        helper.setText(R.id.courseNameText, "课程名称：" + item.getClassName());
        helper.setText(R.id.courseTypeText, "课程类型：" + item.getClassTypeName());
        helper.setText(R.id.teacherNameText, item.getTeacherName());
        GlideUtils.loadArtRectPic(getContext(), item.getClassCover(),
                helper.getView(R.id.courseImg), 12);
        // The teacher_p drawable serves as both the placeholder and the fallback picture when
        // loading fails.
        GlideUtils.loadCirclePic(getContext(), item.getTeacherCover(), helper.getView(R.id.teacherImg),
                R.drawable.teacher_p, R.drawable.teacher_p);
        // Only the value 1 means waiting; any other value, including unknown ones, takes the ended
        // branch.
        int status = item.getPlanStatus();
        ImageView iv = helper.getView(R.id.waitImg);
        if (status == 1) {
            //待上课
            GlideUtils.loadLocalCirclePic(getContext(), R.drawable.home_wait_class, iv);
        } else {
            final String playbackUrl = item.getPlaybackUrl();
            //结束上课
            GlideUtils.loadLocalCirclePic(getContext(), R.drawable.end_class, iv);
            Button palyBtn = helper.getView(R.id.palyBtn);
            palyBtn.setVisibility(View.VISIBLE);
            palyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on a row with no playback URL does nothing; the URL is captured as
                    // final, so each listener keeps its own row's value.
                    if (!TextUtils.isEmpty(playbackUrl) && !"".equals(playbackUrl))
                        VideoActivity.start(getContext(), playbackUrl, "课程回放");
                }
            });
        }
    }

}
