/*
 * Builds the account tab: an avatar, a name and a set of rows that lead to other screens.
 * loadData() copies the stored token into the token field. With a token it fetches the personal
 * profile and fills in the avatar and name on the main thread. Without one it shows the default
 * avatar and a login prompt in the name view. The click handler checks that same token field to
 * decide whether a login-only screen opens or a toast asks the user to sign in. An UPDATEINFO
 * event reruns loadData(), which refreshes both the header and the token field.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseFragment;
import com.zensalin.zk.app.android.event.EventBusConsts;
import com.zensalin.zk.app.android.home.home.ui.CustomerActivity;
import com.zensalin.zk.app.android.login.ui.LoginActivity;
import com.zensalin.zk.app.android.mine.mine.entity.PersonalInfoBean;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.utils.GlideUtils;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineFragment extends BaseFragment {


    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.ProRela)
    RelativeLayout ProRela;
    @BindView(R.id.PreRela)
    RelativeLayout PreRela;
    @BindView(R.id.CourseRela)
    RelativeLayout CourseRela;
    @BindView(R.id.orderRela)
    RelativeLayout orderRela;
    @BindView(R.id.CustomerRela)
    RelativeLayout CustomerRela;
    @BindView(R.id.helpRela)
    RelativeLayout helpRela;
    @BindView(R.id.setRela)
    RelativeLayout setRela;
    @BindView(R.id.CultRela)
    RelativeLayout CultRela;
    @BindView(R.id.mSetImg)
    ImageView mSetImg;
    @BindView(R.id.mOrderImg)
    ImageView mOrderImg;
    @BindView(R.id.mCumstorImg)
    ImageView mCumstorImg;
    @BindView(R.id.mCultImg)
    ImageView mCultImg;
    @BindView(R.id.mProImg)
    ImageView mProImg;
    @BindView(R.id.mPreImg)
    ImageView mPreImg;
    @BindView(R.id.mCourseImg)
    ImageView mCourseImg;
    @BindView(R.id.mHelpImg)
    ImageView mHelpImg;
    /**
     * Copied from UserInfoUtil on each loadData() call. The click handler reads this copy, so a
     * later login or logout only shows up here after loadData() runs again, either at setup or on
     * UPDATEINFO.
     */
    private String token;

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_m_ine;
    }

    @Override
    protected void initViewsAndData(View v) {
        // Runs once when the views are built. Later refreshes come only from the UPDATEINFO event
        // in onEvent.
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void loadData() {
        token=UserInfoUtil.getInstance().getToken();
        if(!TextUtils.isEmpty(token)){
            NetWorkUtils.getInstance().getInterfaceService().personalInfo(UserInfoUtil.getInstance().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetWorkSubscriber<PersonalInfoBean>() {
                        @Override
                        public void onNext(PersonalInfoBean personalInfoBean) {
                            String code=personalInfoBean.getCode();
                            // Code "0" fills the header. A blank cover URL falls back to the
                            // bundled personal_p drawable instead of being handed to GlideUtils.
                            // Code "1000" shows the message and sends the user to login. Other
                            // codes only show the message and leave the header as it was.
                            if("0".equals(code)){
                                String studentPic= personalInfoBean.getData().getStudentCover();
                                if(!TextUtils.isEmpty(studentPic)){
                                    GlideUtils.loadCirclePic(getContext(),studentPic,userImg, R.drawable.personal_p,R.drawable.personal_p);
                                }else{
                                    userImg.setImageResource(R.drawable.personal_p);
                                }
                                userName.setText(personalInfoBean.getData().getStudentName());
                            }else if("1000".equals(code)){
                                ToastUtils.show(personalInfoBean.getMsg());
                                LoginActivity.loginOutStart(getContext());
                            }else{
                                ToastUtils.show(personalInfoBean.getMsg());
                            }
                        }
                    });
        }else{
            // This is the logged-out state. Here the name view doubles as the login prompt, which
            // is why a tap on userName always opens LoginActivity whatever the token.
            GlideUtils.loadLocalCirclePic(getContext(),R.drawable.personal_p,userImg);
            userName.setText("立即登录");
        }
    }

    @OnClick({R.id.userImg, R.id.userName, R.id.ProRela, R.id.PreRela,
            R.id.CourseRela, R.id.orderRela, R.id.CustomerRela,
            R.id.helpRela, R.id.setRela, R.id.CultRela})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userImg:
                // The avatar, course, order and settings entries are gated on the cached token
                // field. The preferences, customer, help and culture entries open without any
                // check.
                if(!TextUtils.isEmpty(token)){
                    PersonalDataActivity.start(getContext());
                }else{
                    ToastUtils.show("登录后再试");
                }
                break;
            case R.id.userName:
                LoginActivity.start(getContext());
                break;
            case R.id.PreRela:
                PreActivity.start(getContext());
                break;
            case R.id.CourseRela:
                if(!TextUtils.isEmpty(token)){
                    MyCourseActivity.start(getContext());
                }else{
                    ToastUtils.show("登录后再试");
                }
                break;
            case R.id.orderRela:
                if(!TextUtils.isEmpty(token)){
                    MyOrderActivity.start(getContext(),"mine");
                }else{
                    ToastUtils.show("登录后再试");
                }
                break;
            case R.id.CustomerRela:
                CustomerActivity.start(getContext());
                break;
            case R.id.helpRela:
                HelpActivity.start(getContext());
                break;
            case R.id.setRela:
                if(!TextUtils.isEmpty(token)){
                    MoreSettingActivity.start(getContext());
                }else{
                    ToastUtils.show("登录后再试");
                }
                break;
            case R.id.ProRela:
                break;
            case R.id.CultRela:
                CultInfoActivity.start(getContext());
                break;
        }
    }

    @Override
    public void onEvent(String tag) {
        super.onEvent(tag);
        switch (tag){
            case EventBusConsts.UPDATEINFO:
                loadData();
                break;
        }
    }
}
