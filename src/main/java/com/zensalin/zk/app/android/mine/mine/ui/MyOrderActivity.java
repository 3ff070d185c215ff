/*
 * Lists the student's orders. initData calls orderList with the stored token and, on code "0",
 * fills the RecyclerView with MyOrderListAdapter over the bare order list in data. Code "1000"
 * marks an ended session: the message is shown, and loginOutStart clears the stored student and
 * opens login. Any other code only shows the message, and the back button only finishes the
 * screen.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;
import com.zensalin.zk.app.android.login.ui.LoginActivity;
import com.zensalin.zk.app.android.mine.mine.adapter.MyOrderListAdapter;
import com.zensalin.zk.app.android.mine.mine.entity.MyOrderListBean;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The student's orders. The flag of start says where it was opened from ("mine", or the screen
 * an order was placed from); the list is the same either way.
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        // The title is fixed text, whatever screen opened this one.
        titleName.setText("我的订单");
    }

    @Override
    protected void initData() {
        // Unlike the course list, no paging parameters are sent, only the token.
        NetWorkUtils.getInstance().getInterfaceService().orderList(UserInfoUtil.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<MyOrderListBean>() {
                    @Override
                    public void onNext(MyOrderListBean myOrderListBean) {
                        String code = myOrderListBean.getCode();
                        if ("0".equals(code)) {
                            // getData is the list itself, not a rows wrapper, so it goes to the
                            // adapter unchanged.
                            MyOrderListAdapter adapter = new MyOrderListAdapter(R.layout.layout_my_order_item,
                                    myOrderListBean.getData());
                            // The layout manager and adapter are set only on success; on any other
                            // code the list stays without an adapter.
                            mRecycler.setLayoutManager(new LinearLayoutManager(MyOrderActivity.this));
                            mRecycler.setAdapter(adapter);
                            // An empty order list shows layout_empty_view instead of rows.
                            adapter.setEmptyView(R.layout.layout_empty_view);
                        } else if ("1000".equals(code)) {
                            ToastUtils.show(myOrderListBean.getMsg());
                            // Because the activity is passed as the context, start adds no
                            // new-task flag.
                            LoginActivity.loginOutStart(MyOrderActivity.this);
                        } else {
                            ToastUtils.show(myOrderListBean.getMsg());
                        }
                    }
                });
    }

    public static void start(Context context, String flag) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
