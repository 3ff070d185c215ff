/*
 * Shows only each featured teacher's cover, as an image in HomeAdapter's horizontal teacher list;
 * HomeAdapter sets the tap handling that opens the teacher page.
 */
package com.zensalin.zk.app.android.home.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.home.home.entity.HomeEntity;
import com.zensalin.zk.app.android.utils.GlideUtils;

import java.util.List;

public class TopTeacherAdapter extends BaseQuickAdapter<HomeEntity.DataBean.TeacherBean.RowsBeanX, BaseViewHolder> {
    public TopTeacherAdapter(int layoutResId, List<HomeEntity.DataBean.TeacherBean.RowsBeanX>  data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.DataBean.TeacherBean.RowsBeanX item) {
        // Uses the same loader and the same value 12 as the course covers, so both lists draw
        // covers alike.
        GlideUtils.loadArtRectPic(getContext(),item.getTeacherCover(), helper.getView(R.id.mImage), 12);

    }
}
