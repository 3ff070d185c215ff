/*
 * Collects a new password twice and sends it, together with the mobile and code values from the
 * launching Intent, to the resetPassword service. start packs those two extras and initData copies
 * them into the shared param map. The next button checks the two entries, and loadData adds the
 * password keys and sends the request on an IO thread, handling the reply on the main thread. A
 * reply code of "0" shows a success toast and opens LoginActivity; any other code shows the
 * server's message.
 */
package com.zensalin.zk.app.android.login.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;
import com.zensalin.zk.app.android.login.entity.ChangePswBean;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewPswctivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.mPswEdit)
    EditText mPswEdit;
    @BindView(R.id.mPswSureEdit)
    EditText mPswSureEdit;
    @BindView(R.id.nextBtn)
    Button nextBtn;
    @BindView(R.id.mRight)
    ImageView mRight;

    /**
     * The extra keys "mobile" and "code" must match the ones initData reads back.
     */
    public static void  start(Context context, String mobile, String code){
        Intent intent =new Intent(context,NewPswctivity.class);
        intent.putExtra("mobile",mobile);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }
    /**
     * This map is null until initData runs. loadData adds to the same map, so a repeated submit
     * overwrites the password keys rather than adding new ones.
     */
    private HashMap<String, Object> param;

    @Override
    protected void initView() {
        titleName.setText("设置新密码");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();

        String mobile = intent.getStringExtra("mobile");
        String code = intent.getStringExtra("code");

        param = new HashMap<>();
        param.put("mobile",mobile);
        param.put("code",code);

    }



    @OnClick({R.id.back, R.id.nextBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.nextBtn:
                String psw = mPswEdit.getText().toString().trim();
                String surePsw = mPswSureEdit.getText().toString().trim();

                // Both entries are trimmed first. For example, "abc1" and "abc1 " pass, while
                // "abc1" against "abc2", or an empty first entry, shows the mismatch toast and
                // sends nothing.
                if (TextUtils.isEmpty(psw) || "".equals(psw) || !psw.equals(surePsw)) {
                 ToastUtils.show("请检查两次密码输入是否一致");
                } else {

                    loadData(psw,surePsw);
                }

                break;
        }
    }

    private void loadData(String psw, String surePsw) {
        // Both keys get psw. This is only reached after onViewClicked has confirmed that surePsw
        // equals psw.
        param.put("newPassword",psw);
        param.put("confirmPassword",psw);

        NetWorkUtils.getInstance().getInterfaceService().resetPassword(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<ChangePswBean>(){
                    @Override
                    public void onNext(ChangePswBean bean) {

                        String code = bean.getCode();

                        // Only the exact string "0" counts as success; a null code falls to the
                        // else branch.
                        if ("0".equals(code)){
                            ToastUtils.show("修改成功");
                            LoginActivity.start(NewPswctivity.this);
                        }else {
                            ToastUtils.show(bean.getMsg());
                            ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                        }
                    }
                });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_pswctivity;
    }


}
