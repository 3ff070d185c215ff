/*
 * Generic screen for editing one text field of the student profile. The "msg" extra names the
 * field, chooses the title and picks the initial text from the bundle key of the same name. On
 * submit the trimmed text is sent under that same key through updateInfo. Success posts
 * EventBusConsts.UPDATEINFO, then shows a toast and closes the screen. Code "1000" shows the
 * server message and calls LoginActivity.loginOutStart, and other codes only show the message.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.zensalin.zk.app.android.event.EventBusConsts;
import com.zensalin.zk.app.android.login.ui.LoginActivity;
import com.zensalin.zk.app.android.mine.mine.entity.NormalBean;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataEditActivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.mRight)
    ImageView mRight;
    @BindView(R.id.change_et)
    EditText changeEt;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Field key taken from the "msg" extra in initData. It decides both the screen's title and the
     * key used in the request body on submit.
     */
    private String message;

    /**
     * The bundle should hold "msg" plus a value under the key that "msg" names. For example, msg
     * "englishName" with englishName "Tom" shows title "修改英文名" and prefills "Tom".
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, DataEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    private static final String TAG = "DataEditActivity";

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras is dereferenced without a null check, so the screen expects to be launched
        // through start with a bundle. A "msg" that matches none of the four keys leaves the title
        // unset and the field empty.
        message = bundle.getString("msg");
        if ("studentName".equals(message)) {
            titleName.setText("修改学生姓名");
            String name = bundle.getString("studentName");
            changeEt.setText(name);
        } else if ("englishName".equals(message)) {
            titleName.setText("修改英文名");
            String englishName = bundle.getString("englishName");
            changeEt.setText(englishName);

        } else if ("inSchool".equals(message)) {
            titleName.setText("修改学校");
            String inSchool = bundle.getString("inSchool");
            changeEt.setText(inSchool);
        } else if ("address".equals(message)) {
            titleName.setText("修改详细地址");
            String address = bundle.getString("address");
            changeEt.setText(address);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_data_edit;
    }


    @OnClick({R.id.back, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit_btn:
                // The text is trimmed, so "  Tom " is sent as "Tom", and an empty field is still
                // submitted as an empty string.
                String s = changeEt.getText().toString().trim();

                // Only the key matching message is put in the map. An unrecognised message sends
                // an empty map.
                HashMap<String, Object> objectHashMap = new HashMap<>();
                if ("studentName".equals(message)) {
                    objectHashMap.put("studentName", s);
                } else if ("englishName".equals(message)) {
                    objectHashMap.put("englishName", s);
                } else if ("inSchool".equals(message)) {
                    objectHashMap.put("inSchool", s);
                } else if ("address".equals(message)) {
                    objectHashMap.put("address", s);
                }


                // The request runs on the io scheduler and its result arrives on the main thread,
                // where the toast, the event post and finish run.
                NetWorkUtils.getInstance().getInterfaceService()
                        .updateInfo(UserInfoUtil.getInstance().getToken(), objectHashMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NetWorkSubscriber<NormalBean>() {
                            @Override
                            public void onNext(NormalBean normalBean) {
                                String code = normalBean.getCode();

                                if ("0".equals(code)){
                                    //成功
                                    EventBus.getDefault().post(EventBusConsts.UPDATEINFO);
                                    ToastUtils.show("修改成功");
                                    finish();
                                }else if ("1000".equals(code)){
                                    ToastUtils.show(normalBean.getMsg());
                                    LoginActivity.loginOutStart(DataEditActivity.this);
                                }else {
                                    ToastUtils.show(normalBean.getMsg());
                                }

                            }
                        });


                break;
        }
    }
}
