/*
 * Shows an order summary built from the extras passed to start and redeems the course with an
 * exchange code. initData fills the texts and images from the Bundle and keeps classId and flag.
 * The pay button opens a confirmation dialog, and its confirm action reads the code field and
 * calls loadData, which sends classId and the code to the course payment endpoint. A "0" reply
 * moves on to SuccessOrderActivity and closes this screen, "1000" shows the message and calls
 * LoginActivity.loginOutStart, and any other reply only shows the server message.
 */
package com.zensalin.zk.app.android.home.home.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;
import com.zensalin.zk.app.android.course.course.entity.CoursePay;
import com.zensalin.zk.app.android.login.ui.LoginActivity;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.utils.GlideUtils;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单信息
 */

public class OrderInfoActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.mRight)
    ImageView mRight;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.cumstomerFrame)
    FrameLayout cumstomerFrame;
    @BindView(R.id.courseImg)
    ImageView courseImg;
    @BindView(R.id.courseNameText)
    TextView courseNameText;
    @BindView(R.id.courseTypeText)
    TextView courseTypeText;
    @BindView(R.id.courseTimeText)
    TextView courseTimeText;
    @BindView(R.id.numText)
    TextView numText;
    @BindView(R.id.teacherImg)
    ImageView teacherImg;
    @BindView(R.id.teacherNameText)
    TextView teacherNameText;
    @BindView(R.id.coursePriceText)
    TextView coursePriceText;
    @BindView(R.id.totalpriceText)
    TextView totalpriceText;
    @BindView(R.id.totalText)
    TextView totalText;
    @BindView(R.id.exchangeEdit)
    EditText exchangeEdit;
    @BindView(R.id.realPayText)
    TextView realPayText;
    @BindView(R.id.mLinear)
    LinearLayout mLinear;
    @BindView(R.id.payBtn)
    Button payBtn;
    @BindView(R.id.customerImg)
    ImageView customerImg;

    /**
     * Taken from the extras and sent as classId in the payment request.
     */
    private String classId;
    /**
     * Taken from the extras and only passed on to SuccessOrderActivity after a successful payment.
     */
    private String flag;

    /**
     * The Bundle must carry the string keys read in initData; classId and flag are the two the
     * payment flow reuses.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        titleName.setText("订单详情");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Expects the activity to have been opened through start with extras; a missing key gives
        // null, which string concatenation prints as "null" in the texts below.
        Bundle bundle = intent.getExtras();
        String className = bundle.getString("className");
        String startTime = bundle.getString("startTime");
        String packType = bundle.getString("packType");
        String times = bundle.getString("times");
        String teacherCover = bundle.getString("teacherCover");
        String teacherName = bundle.getString("teacherName");
        String salePrice = bundle.getString("salePrice");
        String classCover = bundle.getString("classCover");
        classId = bundle.getString("classId");
        flag = bundle.getString("flag");


        courseNameText.setText("课程名称：" + className);
        courseTypeText.setText("课程类型：" + packType);
        courseTimeText.setText("首课时间：" + startTime);
        numText.setText("课时数：" + times+"节");
        teacherNameText.setText(teacherName);
        // The same salePrice fills the unit price, total, sum and amount paid; no discount is
        // worked out here.
        coursePriceText.setText("¥"+salePrice);
        totalpriceText.setText("课程总价：¥" + salePrice);
        totalText.setText("合计：¥" + salePrice);
        realPayText.setText("实付金额：¥" + salePrice);


        GlideUtils.loadNormalPic(this, classCover, courseImg);
        // The teacher photo uses R.drawable.teacher_p for both drawable arguments.
        GlideUtils.loadCirclePic(this, teacherCover, teacherImg, R.drawable.teacher_p, R.drawable.teacher_p);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_order_info;
    }

    @OnClick({R.id.back, R.id.cumstomerFrame, R.id.payBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cumstomerFrame:
                CustomerActivity.start(this);
                break;
            case R.id.payBtn:
                // Payment starts only after the user confirms the dialog built by payBtn.
                payBtn("您确定支付吗？");
                break;
        }
    }

    private void loadData(HashMap<String, Object> map) {

        // The request runs on the io scheduler and its result comes back on the main thread; only
        // onNext is overridden here.
        subscriptions.add(NetWorkUtils.getInstance().getInterfaceService().coursePay(UserInfoUtil.getInstance().getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<CoursePay>() {
                    @Override
                    public void onNext(CoursePay coursePay) {
                        String code = coursePay.getCode();
                        // On success the result screen gets the returned data and the flag from
                        // the extras, and finish keeps back from returning to this order.
                        if ("0".equals(code)) {
                            SuccessOrderActivity.start(OrderInfoActivity.this, coursePay.getData(), flag);
                            finish();
                        } else if ("1000".equals(code)) {
                            // Code "1000" shows the server message and then calls
                            // LoginActivity.loginOutStart.
                            ToastUtils.show(coursePay.getMsg());

                            LoginActivity.loginOutStart(OrderInfoActivity.this);

                        } else {
                            ToastUtils.show(coursePay.getMsg());
                        }


                    }
                }));

    }


    /**
     * Builds and shows a confirm/cancel dialog with msg as its body; only the confirm button can
     * start a request.
     */
    public void payBtn(String msg) {
        AlertDialog.Builder bulider = new AlertDialog.Builder(OrderInfoActivity.this);
        bulider.setTitle("");
        bulider.setMessage(msg);

        bulider.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialogInterface, int i) {
                // The code is trimmed, so input made only of spaces counts as empty and gets the
                // prompt instead of a request.
                String text = exchangeEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(text) && !"".equals(text)) {
                    HashMap<String, Object> map = new HashMap<>();
                    // The request body holds the course id from the extras and the typed exchange
                    // code.
                    map.put("classId", classId);
                    map.put("exchangeCode", text);
                    loadData(map);
                } else {
                    ToastUtils.show("请输入兑换码");
                }
            }

        });
        bulider.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            //点击取消后调用
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        bulider.create().show();
    }

}
