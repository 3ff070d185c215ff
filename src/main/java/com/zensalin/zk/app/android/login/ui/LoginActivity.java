/*
 * Signs a student in with a phone number plus either an SMS code or a password, both typed into
 * the one field mPswNum. switchForm records the chosen form in codeLogin and reshapes that field;
 * login later reads codeLogin to pick both the parameter name and the endpoint. getCode asks for
 * an SMS code and starts a countdown on the code button, and the button's label also decides
 * whether another request may be sent. A successful login stores the student, posts UPDATEINFO on
 * EventBus and closes the screen.
 */
package com.zensalin.zk.app.android.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hjq.toast.ToastUtils;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;
import com.zensalin.zk.app.android.event.EventBusConsts;
import com.zensalin.zk.app.android.login.entity.CodeBean;
import com.zensalin.zk.app.android.login.entity.StudentLoginBean;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.utils.PeterTimeCountRefresh;
import com.zensalin.zk.app.android.utils.UserInfoSaveUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录：验证码登录（mCodeRela）与密码登录（mPswRela）两种表单。
 */
public class LoginActivity extends BaseActivity {
    TextView mCodeText;
    TextView mPswText;
    LinearLayoutCompat mLinear;
    ImageView mphoneImg;
    EditText mPhoneNum;
    ImageView mPswImg;
    EditText mPswNum;
    TextView mCodeNum;
    View mUnderLine;
    Button loginBtn;
    RelativeLayout mRelativeLayout;
    ImageView mBack;
    TextView mPrivacy;
    TextView mPrivacyText;
    View mCodeView;
    RelativeLayout mCodeRela;
    View mPswView;
    RelativeLayout mPswRela;

    /** true: 验证码登录, false: 密码登录 */
    private boolean codeLogin = true;
    /**
     * Null until a code has been sent. Each successful getCode replaces it with a new countdown,
     * and onDestroy cancels whichever one is held.
     */
    private PeterTimeCountRefresh countDown;

    /**
     * The application context (NetWorkSubscriber) is no Activity, so it needs a new task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The session has ended: the stored student is dropped, and the Mine tab told to reload,
     * before the login screen opens.
     */
    public static void loginOutStart(Context context) {
        // clearInfo runs before the post, so whatever reacts to UPDATEINFO finds no stored
        // student.
        UserInfoSaveUtils.clearInfo();
        EventBus.getDefault().post(EventBusConsts.UPDATEINFO);
        start(context);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // The screen opens on the code form; switchForm also sets the shared field's hint and
        // keyboard to match.
        switchForm(true);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer ticks against the views of a destroyed screen.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    private void switchForm(boolean code) {
        codeLogin = code;
        mCodeView.setVisibility(code ? View.VISIBLE : View.INVISIBLE);
        mPswView.setVisibility(code ? View.INVISIBLE : View.VISIBLE);
        // GONE takes the code button out of the layout in the password form, while the underlines
        // use INVISIBLE and keep their space.
        mCodeNum.setVisibility(code ? View.VISIBLE : View.GONE);
        // Clearing the field after a switch stops a half-typed code from being sent as a password,
        // or the other way round.
        mPswNum.setText("");
        mPswNum.setHint(code ? R.string.login_code_hint : R.string.login_psw_hint);
        mPswNum.setInputType(code ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCodeRela:
                switchForm(true);
                break;
            case R.id.mPswRela:
                switchForm(false);
                break;
            case R.id.mBackImg:
                finish();
                break;
            case R.id.mPrivacyText:
                PrivacyActivity.start(this);
                break;
            case R.id.mCodeNum:
                getCode();
                break;
            case R.id.loginBtn:
                login();
                break;
        }
    }

    /**
     * While the countdown runs the button shows the time, so only 获取验证码 sends a request.
     */
    private void getCode() {
        String phone = mPhoneNum.getText().toString().trim();
        // The label test comes before the phone check, so taps while the countdown shows a time do
        // nothing, not even a toast.
        if (!getString(R.string.login_get_code).contentEquals(mCodeNum.getText())) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("mobile", phone);
        NetWorkUtils.getInstance().getInterfaceService().getCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<CodeBean>() {
                    @Override
                    public void onNext(CodeBean bean) {
                        // Only code "0" starts the countdown; any other code shows the server's
                        // message and leaves the button free for another try.
                        if ("0".equals(bean.getCode())) {
                            ToastUtils.show("验证码已发送");
                            // The countdown gets mCodeNum and the idle label, the same string that
                            // getCode compares the button against.
                            countDown = new PeterTimeCountRefresh(60 * 1000, 1000, mCodeNum, getString(R.string.login_get_code));
                            countDown.start();
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }
                });
    }

    private void login() {
        String phone = mPhoneNum.getText().toString().trim();
        // psw is the SMS code or the password, whichever form codeLogin says is showing.
        String psw = mPswNum.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            ToastUtils.show(codeLogin ? "请输入验证码" : "请输入密码");
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("mobile", phone);
        // The key follows the form: 123456 typed in the code form is sent as code=123456, and in
        // the password form as password=123456.
        param.put(codeLogin ? "code" : "password", psw);
        // Both endpoints answer with StudentLoginBean, so one subscriber serves both forms.
        Observable<StudentLoginBean> request = codeLogin
                ? NetWorkUtils.getInstance().getInterfaceService().identifyingCodeLogin(param)
                : NetWorkUtils.getInstance().getInterfaceService().studentLogin(param);
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<StudentLoginBean>() {
                    @Override
                    public void onNext(StudentLoginBean bean) {
                        // saveInfo runs before UPDATEINFO is posted, so a reload triggered by the
                        // event can read the new student; finish then closes the login screen.
                        if ("0".equals(bean.getCode())) {
                            UserInfoSaveUtils.saveInfo(bean);
                            ToastUtils.show("登录成功");
                            EventBus.getDefault().post(EventBusConsts.UPDATEINFO);
                            finish();
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }
                });
    }
}
