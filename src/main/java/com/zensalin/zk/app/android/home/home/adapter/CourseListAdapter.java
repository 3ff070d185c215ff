/*
 * Binds one row per lesson of the list given at construction. Each row is inflated from one
 * layout, and onBindViewHolder fills its two text views.
 */
package com.zensalin.zk.app.android.home.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.course.course.entity.CourseDetailBean;

import java.util.List;

/**
 * The course's lessons on its detail page: number and textbook, then date and time.
 */
public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.ViewHolder> {
    private final Context context;
    private final List<CourseDetailBean.DataBean.CourseDetailEntity> lessons;

    public CourseListAdapter(Context context, List<CourseDetailBean.DataBean.CourseDetailEntity> lessons) {
        this.context = context;
        // The list is kept by reference, so after it changes the rows only follow once a notify
        // call is made.
        this.lessons = lessons;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_course_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseDetailBean.DataBean.CourseDetailEntity lesson = lessons.get(position);
        // Rows are numbered from 1: position 0 with textbook T shows "1. T".
        holder.nameText.setText((position + 1) + ". " + lesson.getTextbookName());
        // String concatenation prints a missing field as "null", so date D with no start and end E
        // gives "D null-E".
        holder.timeText.setText(lesson.getPlanDate() + " " + lesson.getStartMinute() + "-" + lesson.getEndMinute());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return lessons == null ? 0 : lessons.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView timeText;

        ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameText);
            timeText = itemView.findViewById(R.id.timeText);
        }
    }
}
