/*
 * Binds order rows into list items with course details, teacher, order number, payment time, total
 * price and paid amount, plus the cover and avatar images. Each value is set from the row on every
 * bind, and no click handling is attached here.
 */
package com.zensalin.zk.app.android.mine.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.mine.mine.entity.MyOrderListBean;
import com.zensalin.zk.app.android.utils.GlideUtils;

import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<MyOrderListBean.DataBean, BaseViewHolder> {


    public MyOrderListAdapter(int layoutResId, List<MyOrderListBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Order number, payment time and both prices are appended to their labels exactly as the
     * getters return them, with no rounding or formatting. The prices only get the "¥" prefix. The
     * cover is loaded with a corner value of 12. The teacher avatar passes teacher_p for both
     * fallback drawables.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.DataBean item) {
        //课程名称
        helper.setText(R.id.courseNameText , "课程名称：" + item.getClassName());
        //课程类型
        helper.setText(R.id.courseTypeText , "课程类型：" + item.getCourseType());
        //首课时间
        helper.setText(R.id.courseTimeText , "首课时间：" + item.getStartTime());


        //老师名称
        helper.setText(R.id.teacherNameText , item.getTeacherName());

        //订单编号
        helper.setText(R.id.orderIdText , "订单编号：" + item.getOrderNo());
        //支付时间
        helper.setText(R.id.paymentTimeText , "支付时间：" + item.getPaymentTime());
        //课程总价
        helper.setText(R.id.orderPriceText , "课程总价：¥" + item.getOrderPrice());
        //实付金额
        helper.setText(R.id.paymentPriceText , "实付金额：¥" + item.getPaymentPrice());


        //课程封面
        GlideUtils.loadArtRectPic(getContext() , item.getClassCover() , helper.getView(R.id.courseImg) , 12);
        //老师头像
        GlideUtils.loadCirclePic(getContext() , item.getTeacherCover() , helper.getView(R.id.teacherImg) , R.drawable.teacher_p , R.drawable.teacher_p);
    }
}
