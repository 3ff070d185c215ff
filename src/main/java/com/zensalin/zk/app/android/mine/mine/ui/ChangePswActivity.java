/*
 * Password-change screen. The SureBtn click reads the three fields, checks them on the client and
 * then sends one updatePassword request carrying the user's token. The response code chooses the
 * result: "0" closes the screen, "1000" hands off to LoginActivity.loginOutStart, and any other
 * code just shows the server message. Views are injected by ButterKnife, so the bound fields are
 * only usable after binding has run.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.zensalin.zk.app.android.login.ui.LoginActivity;
import com.zensalin.zk.app.android.mine.mine.entity.UpdatePswBean;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePswActivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.mRight)
    ImageView mRight;
    @BindView(R.id.oldPswEdit)
    EditText oldPswEdit;
    @BindView(R.id.newPswEdit)
    EditText newPswEdit;
    @BindView(R.id.aginPswEdit)
    EditText aginPswEdit;
    @BindView(R.id.SureBtn)
    Button SureBtn;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePswActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        titleName.setText("修改密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_change_psw;
    }


    /**
     * A single handler serves both bound views and branches on the id of the view that was
     * clicked.
     */
    @OnClick({R.id.back, R.id.SureBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.SureBtn:
                // All three inputs are trimmed first. Leading and trailing spaces therefore never
                // reach the server, and input made only of spaces counts as empty.
                String oldPswEditStr = oldPswEdit.getText().toString().trim();
                String newPswEditStr = newPswEdit.getText().toString().trim();
                String aginPswEditStr = aginPswEdit.getText().toString().trim();

                if (TextUtils.isEmpty(oldPswEditStr) || "".equals(oldPswEditStr)) {
                    ToastUtils.show("请输入当前密码");
                    return;
                }
                // The new password must be non-empty and must equal the confirmation exactly, case
                // included. For example, "abc123" with "abc124" is rejected, and no request is
                // sent.
                if (TextUtils.isEmpty(newPswEditStr) || "".equals(newPswEditStr) || !newPswEditStr.equals(aginPswEditStr)) {
                    ToastUtils.show("请检查两次密码是否输入一致");
                    return;
                }
                // The body sends the confirmation alongside the new password, under the keys the
                // update call expects.
                HashMap<String, Object> objectHashMap = new HashMap<>();
                objectHashMap.put("studentPassword", oldPswEditStr);
                objectHashMap.put("newPassword", newPswEditStr);
                objectHashMap.put("confirmPassword", aginPswEditStr);

                loadData(objectHashMap);

                break;
        }
    }

    private void loadData(HashMap<String, Object> objectHashMap) {
        // The request runs on the io scheduler and the result is delivered on the Android main
        // thread, so the toasts and finish in onNext run on the UI thread. Only onNext is
        // overridden here; error handling is left to NetWorkSubscriber.
        NetWorkUtils.getInstance().getInterfaceService()
                .updatePassword(UserInfoUtil.getInstance().getToken(), objectHashMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<UpdatePswBean>() {
                    @Override
                    public void onNext(UpdatePswBean updatePswBean) {
                        String code = updatePswBean.getCode();
                        // Success shows a toast and closes the screen. Code "1000" shows the
                        // server message and then calls LoginActivity.loginOutStart with this
                        // activity.
                        if ("0".equals(code)){
                            ToastUtils.show("修改成功");
                            finish();
                        }else if ("1000".equals(code)){
                            ToastUtils.show(updatePswBean.getMsg());
                            LoginActivity.loginOutStart(ChangePswActivity.this);
                        }else {
                            ToastUtils.show(updatePswBean.getMsg());
                        }
                    }
                });
    }


}
