/*
 * Settings screen that shows the app version name and the total cache size. Its rows clear the
 * cache, dial a support number, open password change or log out. Each of the three dialog actions
 * goes through a confirm dialog built the same way: an empty title, the passed message, a confirm
 * button that does the work and a cancel button that only dismisses. Logout calls the server
 * first, and only a success code clears the saved user info and leaves for the login screen. The
 * cache size is read once in initData() and read again after each clear, and read errors are only
 * printed.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;
import com.zensalin.zk.app.android.login.ui.LoginActivity;
import com.zensalin.zk.app.android.mine.mine.entity.NormalBean;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.utils.APPUtils;
import com.zensalin.zk.app.android.utils.DataCleanManager;
import com.zensalin.zk.app.android.utils.UserInfoSaveUtils;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreSettingActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.mVersionCode)
    TextView mVersionCode;
    @BindView(R.id.mCacheSize)
    TextView mCacheSize;
    @BindView(R.id.mVersion)
    RelativeLayout mVersion;
    @BindView(R.id.mClear)
    RelativeLayout mClear;
    @BindView(R.id.mCall)
    RelativeLayout mCall;
    @BindView(R.id.mAbout)
    RelativeLayout mAbout;
    @BindView(R.id.mLoginout)
    TextView mLoginout;
    @BindView(R.id.mChangePswRela)
    RelativeLayout mChangePswRela;


    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MoreSettingActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        titleName.setText("设置");
        ButterKnife.bind(this);
        // The same APPUtils version name is shown again in the toast when the version row is
        // tapped.
        mVersionCode.setText(APPUtils.getVersionName(this));
    }

    @Override
    protected void initData() {
        // If the size read throws, mCacheSize keeps whatever text the layout gave it and the
        // screen still opens.
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(this);
            mCacheSize.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_more_setting;
    }

    @OnClick({R.id.back, R.id.mVersion, R.id.mClear, R.id.mCall, R.id.mAbout, R.id.mLoginout,R.id.mChangePswRela})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.mVersion:
                ToastUtils.show("您的当前版本是" + APPUtils.getVersionName(this));
                break;
            case R.id.mClear:
                setmClear("是否清除缓存？");
                break;
            case R.id.mCall:
                // isTabletDevice is not declared in this class, so it comes from the BaseActivity
                // chain. Tablets get a toast instead of the dial prompt, so setmCall is only
                // reached on other devices.
                if (isTabletDevice(this)) {
                    ToastUtils.show("请用手机拨打电话！");
                } else {
                    setmCall("是否拨打电话？");
                }
                break;
            case R.id.mAbout:
                break;
            case R.id.mLoginout:
                loginout("是否退出登录？");
                break;
            case R.id.mChangePswRela:
                ChangePswActivity.start(this);
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user still has to press
     * call, so no call permission is used here.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * The confirm button only starts the logout request. What happens next depends on the code
     * handled in onNext, and cancel just closes the dialog with the session untouched.
     */
    public void loginout(String title) {
        AlertDialog.Builder bulider = new
                AlertDialog.Builder(this);
        bulider.setTitle("");
        bulider.setMessage(title);
        bulider.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        //退出登录接口
                        NetWorkUtils.getInstance().getInterfaceService().studentLogout(UserInfoUtil.getInstance().getToken())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new NetWorkSubscriber<NormalBean>() {
                                    @Override
                                    public void onNext(NormalBean normalBean) {
                                        String code=normalBean.getCode();
                                        // On "0" the login screen is launched, then the saved user
                                        // info is cleared and this screen finishes. On "1000" the
                                        // user is sent to login, but this screen stays open and
                                        // the info is not cleared here. Any other code leaves the
                                        // user logged in and shows the server message.
                                        if("0".equals(code)){
                                            LoginActivity.loginOutStart(MoreSettingActivity.this);
                                            dialog.dismiss();
                                            UserInfoSaveUtils.clearInfo();
                                            finish();
                                        }else if("1000".equals(code)){
                                            ToastUtils.show(normalBean.getMsg());
                                            LoginActivity.loginOutStart(MoreSettingActivity.this);
                                        }else{
                                            ToastUtils.show(normalBean.getMsg());
                                        }
                                    }
                                });
                    }
                });
        bulider.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog ad = bulider.create();
        ad.show();
    }

    public void setmClear (String title){
        AlertDialog.Builder bulider = new
                AlertDialog.Builder(this);
        bulider.setTitle("");
        bulider.setMessage(title);
        bulider.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing runs on the main thread inside the click callback. The size is
                        // read again right after, so the row shows the total left after clearing.
                        DataCleanManager.clearAllCache(MoreSettingActivity.this);
                        String cacheSize = null;
                        try {
                            cacheSize = DataCleanManager.getTotalCacheSize(MoreSettingActivity.this);
                            mCacheSize.setText(cacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
        bulider.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog ad = bulider.create();
        ad.show();
    }

    /**
     * Same dialog shape as setmClear. The confirm button passes the fixed number to callPhone.
     */
    public void setmCall(String title) {
        AlertDialog.Builder bulider = new
                AlertDialog.Builder(this);
        bulider.setTitle("");
        bulider.setMessage(title);
        bulider.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callPhone("010-00000000");
                        dialog.dismiss();
                    }
                });
        bulider.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog ad = bulider.create();
        ad.show();
    }
}
