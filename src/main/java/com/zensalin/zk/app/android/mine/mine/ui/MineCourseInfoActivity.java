/*
 * Shows the plan rows for one class. start() puts the class id into the launching intent, and
 * initData() reads it back and passes it to loadData(). loadData() asks the plan-list service for
 * the first page, sending the stored token, and handles the response on the main thread. A success
 * code builds the list adapter, while code "1000" sends the user back to the login screen.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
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
import com.zensalin.zk.app.android.mine.mine.adapter.MineCourseInfoAdapter;
import com.zensalin.zk.app.android.mine.mine.entity.MyCourseInfoBean;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineCourseInfoActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.mRight)
    ImageView mRight;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    @Override
    protected void initView() {
        titleName.setText("课程详情");
    }

    @Override
    protected void initData() {
        // Only start() sets this extra. If the activity is launched any other way this is null,
        // and that null goes into the request map unchanged.
        String classId = getIntent().getStringExtra("classId");
        loadData(classId);
    }

    private void loadData(String classId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("classId",classId);
        // The request asks for page 1 with 20 rows, and nothing in this class ever asks for a
        // later page.
        params.put("rows","20");
        params.put("page","1");
        NetWorkUtils.getInstance().getInterfaceService().planList(UserInfoUtil.getInstance().getToken(),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<MyCourseInfoBean>() {
                    @Override
                    public void onNext(MyCourseInfoBean myCourseInfoBean) {
                        String code=myCourseInfoBean.getCode();
                        // Code "0" is success. The layout manager and adapter are attached only
                        // here, after the data arrives, so the RecyclerView has no adapter until
                        // the request succeeds. Code "1000" shows the server message and routes to
                        // login through loginOutStart. Any other code only shows the message.
                        if("0".equals(code)){
                            MineCourseInfoAdapter mineCourseInfoAdapter=new
                                    MineCourseInfoAdapter(R.layout.layout_mine_courseinfo_item,myCourseInfoBean.getData().getRows());
                            mRecycler.setLayoutManager(new LinearLayoutManager(MineCourseInfoActivity.this));
                            mRecycler.setAdapter(mineCourseInfoAdapter);
                        }else if("1000".equals(code)){
                            ToastUtils.show(myCourseInfoBean.getMsg());
                            LoginActivity.loginOutStart(MineCourseInfoActivity.this);
                        }else{
                            ToastUtils.show(myCourseInfoBean.getMsg());
                        }
                    }
                });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_course_info;
    }

    /**
     * Callers must pass the class id here, because initData() reads it back under the same
     * "classId" key.
     */
    public static void start(Context mContext,String classId){
        Intent intent=new Intent(mContext, MineCourseInfoActivity.class);
        intent.putExtra("classId",classId);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
