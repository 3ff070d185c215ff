/*
 * Shows a payment-success page with the order number and two ways out: back to the home page or on
 * to the order list. start puts an order id and a flag into the intent. initData reads both, shows
 * the id, and keeps the flag for the order-list button.
 */
package com.zensalin.zk.app.android.home.home.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;
import com.zensalin.zk.app.android.mine.mine.ui.MyOrderActivity;

public class SuccessOrderActivity extends BaseActivity {

    // back控件
    @BindView(R.id.back)
    RelativeLayout back;

    // title的文本
    @BindView(R.id.titleName)
    TextView titleName;

    @BindView(R.id.mRight)
    ImageView mRight;

    // 支付成功的图片
    @BindView(R.id.successImg)
    ImageView successImg;

    // 订单编号的文本
    @BindView(R.id.exchangeText)
    TextView exchangeText;

    // 返回首页的按钮
    @BindView(R.id.backBtn)
    Button backBtn;

    // 查看订单的按钮
    @BindView(R.id.lookOrderBtn)
    Button lookOrderBtn;

    /**
     * Origin value passed by the caller. It is null when the extra is missing, which the equals
     * checks in onViewClicked accept.
     */
    private String flag;


    @Override
    protected void initView() {

        // 隐藏back控件
        back.setVisibility(View.GONE);

        titleName.setText("支付成功");

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // If the extra is absent, orderId is null and string concatenation puts the text "null"
        // after the label.
        String orderId = intent.getStringExtra("orderId");
        flag = intent.getStringExtra("flag");


        exchangeText.setText("订单编号：" + orderId);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_success_order;
    }

    /**
     * Both values go in as string extras, and initData reads them back under the same keys.
     */
    public static void start(Context context, String orderId,String flag){
        Intent intent = new Intent(context,SuccessOrderActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("flag",flag);
        context.startActivity(intent);
    }

    @OnClick({R.id.backBtn, R.id.lookOrderBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                // 无论从哪里进入，都返回首页
                if ("home".equals(flag)) {
                    HomePageActivity.start(this);
                } else if ("courseFragment".equals(flag)) {
                    HomePageActivity.start(this);
                } else if ("courseActivity".equals(flag)) {
                    HomePageActivity.start(this);
                } else {
                    HomePageActivity.start(this);

                }
                break;
            case R.id.lookOrderBtn:
                // 查看订单
                MyOrderActivity.start(this,flag);
                finish();
                break;
            default:
                break;
        }
    }
}
