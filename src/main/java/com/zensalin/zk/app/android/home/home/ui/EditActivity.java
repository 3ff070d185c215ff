/*
 * Order confirmation screen opened with a Bundle of course fields. onCreate sizes the root layout
 * to the visible window; then initView sets the header, and initData copies the Bundle's strings
 * into the labels and images. Tapping pay opens a confirm dialog. On confirm, a non-blank exchange
 * code is sent together with classId to the pay endpoint. The reply either opens
 * SuccessOrderActivity and closes this screen, sends the user to login on code "1000", or shows
 * the server's message.
 */
package com.zensalin.zk.app.android.home.home.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.course.course.entity.CoursePay;
import com.zensalin.zk.app.android.login.ui.LoginActivity;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.utils.GlideUtils;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EditActivity extends AppCompatActivity {


    @BindView(R.id.back)
    RelativeLayout back;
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
    @BindView(R.id.mRight)
    ImageView mRight;
    @BindView(R.id.coursePriceText)
    TextView coursePriceText;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.totalpriceText)
    TextView totalpriceText;
    @BindView(R.id.totalText)
    TextView totalText;
    @BindView(R.id.realPayText)
    TextView realPayText;
    @BindView(R.id.customerImg)
    ImageView customerImg;
    @BindView(R.id.payBtn)
    Button payBtn;
    @BindView(R.id.exchangeEdit)
    EditText exchangeEdit;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.mLinear)
    LinearLayout mLinear;
    @BindView(R.id.cumstomerFrame)
    FrameLayout cumstomerFrame;
    @BindView(R.id.titleName)
    TextView titleName;
    /**
     * Only the Bundle values that the pay request needs after initData ends are kept; the display
     * strings stay local to initData.
     */
    private String classId;
    private String flag;
    /** The order request; its answer is dropped once the screen is destroyed. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The Bundle's keys must match the ones initData reads. CourseInfoActivity builds it with
     * every value already a string.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, EditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);
        //将根布局高度设为当前可见窗口高度
        Rect outRect = new Rect();
        // The visible frame leaves out the areas covered by system bars. For example, top 72 and
        // bottom 2340 make the root 2268 pixels tall.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        ViewGroup.LayoutParams layoutParams = mRelativeLayout.getLayoutParams();
        layoutParams.height = outRect.bottom - outRect.top;

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // clear, unlike unsubscribe, leaves the holder usable for later adds. It runs before
        // super.onDestroy.
        subscriptions.clear();
        super.onDestroy();
    }


    private void initData() {

        Intent intent = getIntent();

        // Each value is read with getString, so a key missing from the Bundle yields null. The
        // concatenated labels then show the text "null", e.g. "课程名称：null".
        Bundle extras = intent.getExtras();

        String className = extras.getString("className");
        String startTime = extras.getString("startTime");
        String packType = extras.getString("packType");
        String times = extras.getString("times");
        String teacherCover = extras.getString("teacherCover");
        String teacherName = extras.getString("teacherName");
        String salePrice = extras.getString("salePrice");
        String classCover = extras.getString("classCover");
        classId = extras.getString("classId");
        flag = extras.getString("flag");

        //基本信息
        courseNameText.setText("课程名称：" + className);
        courseTypeText.setText("课程类型：" + packType);
        courseTimeText.setText("首课时间：" + startTime);
        numText.setText("课时数：" + times + "节");
        teacherNameText.setText(teacherName);

        // All four price labels use the same salePrice string and no discount is computed, so with
        // "199" each shows ¥199 after its own prefix.
        coursePriceText.setText("¥" + salePrice);
        totalpriceText.setText("课程总价：¥" + salePrice);
        totalText.setText("合计：¥" + salePrice);
        realPayText.setText("实付金额：¥" + salePrice);


        GlideUtils.loadNormalPic(this, classCover, courseImg);
        GlideUtils.loadCirclePic(this, teacherCover, teacherImg, R.drawable.teacher_p, R.drawable.teacher_p);

    }

    private void initView() {
        titleName.setText("订单详情");

    }


    /**
     * Pay sends nothing at once; it only opens the confirm dialog.
     */
    @OnClick({R.id.cumstomerFrame, R.id.payBtn, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cumstomerFrame:
                CustomerActivity.start(EditActivity.this);
                break;
            case R.id.payBtn:
                payBtn("您确定支付吗？");
                break;
        }
    }


    /**
     * Sends the pay request on an IO thread and handles the reply on the main thread. Code "0"
     * passes the reply's data and flag to SuccessOrderActivity and finishes this screen, so Back
     * does not return to the paid order. Code "1000" shows the message and calls
     * LoginActivity.loginOutStart. Any other code only shows the message.
     */
    private void loadData(HashMap<String, Object> params) {
        subscriptions.add(NetWorkUtils.getInstance().getInterfaceService()
                .coursePay(UserInfoUtil.getInstance().getToken(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<CoursePay>() {
                    @Override
                    public void onNext(CoursePay coursePay) {
                        String code = coursePay.getCode();
                        if ("0".equals(code)) {
                            SuccessOrderActivity.start(EditActivity.this, coursePay.getData(),flag);
                            finish();
                        } else if ("1000".equals(code)) {
                            ToastUtils.show(coursePay.getMsg());
                            LoginActivity.loginOutStart(EditActivity.this);
                        } else {
                            ToastUtils.show(coursePay.getMsg());
                        }
                    }
                }));
    }

    /**
     * Builds a confirm dialog showing text. Cancel just dismisses it; only the positive button
     * reads the exchange code.
     */
    public void payBtn(String text) {
        AlertDialog.Builder bulider = new AlertDialog.Builder(this);
        bulider.setTitle("");
        bulider.setMessage(text);
        bulider.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The code is read when the positive button is pressed, not when the dialog
                // opened, and it is trimmed. So "  AB12 " is sent as "AB12", and an entry of only
                // spaces counts as empty.
                String exchangeCode = exchangeEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(exchangeCode) && !"".equals(exchangeCode)) {
                    //不为空
                    HashMap<String, Object> params = new HashMap<>();
                    // Only these two keys are sent; the displayed course fields are not part of
                    // the request.
                    params.put("classId", classId);
                    params.put("exchangeCode", exchangeCode);
                    loadData(params);
                } else {
                    // An empty code keeps the user on this screen with a prompt, and no request is
                    // made.
                    ToastUtils.show("请输入兑换码");
                }
            }
        });

        bulider.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                });

        bulider.create().show();

    }


}
