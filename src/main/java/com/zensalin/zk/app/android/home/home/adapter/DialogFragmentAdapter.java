/*
 * Shows a list of strings as selectable cells in a RecyclerView and gives the cell at currentIndex
 * a highlighted background. A tap reports the position to the onItemData callback, records it as
 * the new current index, and redraws every row so only that cell stays highlighted. setOnItemData
 * must be called before any cell is tapped, because the click handler calls the callback without a
 * null check.
 */
package com.zensalin.zk.app.android.home.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensalin.zk.app.android.R;

import java.util.List;

public class DialogFragmentAdapter extends RecyclerView.Adapter<DialogFragmentAdapter.ViewHolder> {

    private List<String> mList;
    private Context context;
    private int currentIndex;       //声明一个用来记住选中状态索引值的
    private onItemData onItemData;

    private int isSelected;

    public DialogFragmentAdapter(int currentIndex, List<String> gradeList, Context context) {
        this.currentIndex = currentIndex;
        this.mList = gradeList;
        this.context = context;
    }

    /**
     * currentIndex keeps its default of 0 here, so the first item starts out highlighted.
     */
    public DialogFragmentAdapter(List<String> durationList, Context context) {
        this.mList = durationList;
        this.context = context;
    }

    /**
     * 创建VIewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialogfragment_item, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // 赋值
        holder.levelText.setText(mList.get(position));

        // 判断是否选中，改变背景
        if (currentIndex == position) {
            holder.levelText.setBackgroundResource(R.drawable.main_btn_shape_6);
        }else {
            holder.levelText.setBackgroundResource(R.drawable.btn_border);
        }

        //设置监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback receives the adapter position of the tapped cell, which matches the
                // index into the list passed in.
                onItemData.getData(position);
                // 记住选中位置
                currentIndex = position;

                // 判断是否选中，改变背景
                if (currentIndex == position) {
                    holder.levelText.setBackgroundResource(R.drawable.main_btn_shape_6);
                }else {
                    holder.levelText.setBackgroundResource(R.drawable.btn_border);
                }

                // Rebinding every row gives the previously highlighted cell its plain border
                // again.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // 字的控件
        @BindView(R.id.levelText)
        TextView levelText;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //接口回调
    public interface onItemData{
        void getData(int position);
    }

    // 点击事件
    public void setOnItemData(onItemData onItemData) {
        this.onItemData = onItemData;
    }


}
