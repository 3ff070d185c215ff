/*
 * On startup the application stores itself in a static field and then sets up logging,
 * preferences, toasts, crash reporting, the BotKit client, AutoSize screen adaptation and one
 * shared ImagePicker. The static accessors read and write an AppConfigRes held by that instance,
 * which is created lazily on the first set. Because they dereference instance, they work only
 * after onCreate has run. getContext and getImagePicker hand the application and the configured
 * picker to other code.
 */
package com.zensalin.zk.app.android.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.paradigm.botkit.BotKitClient;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.zensalin.zk.agora.service.bean.response.AppConfigRes;
import com.zensalin.zk.app.android.BuildConfig;
import com.zensalin.zk.app.android.utils.GlideImageLoader;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import io.agora.base.PreferenceManager;
import io.agora.base.ToastManager;
import io.agora.log.LogManager;

import java.util.LinkedHashMap;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

public class XgApplication extends Application {
    public static XgApplication instance;
    private static ImagePicker mImagePicker;

    private AppConfigRes config;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is assigned before any other setup so that the static accessors are usable as soon
        // as onCreate starts its work.
        instance = this;

        LogManager.init(this, BuildConfig.APPLICATION_ID);
        // EyeProtection reads and writes its flag through this PreferenceManager.
        PreferenceManager.init(this);
        ToastManager.init(this);
        ToastUtils.init(this);

        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(getApplicationContext());
        userStrategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessasge, String errorStack) {
                // Supplies the current student id under the key "UserID" as extra crash data.
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("UserID", UserInfoUtil.getInstance().getmStudentId());
                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                try {
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });


        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, userStrategy);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID",true);
        // The user id is read once at startup, so a later change of student is not reflected
        // unless it is set again.
        CrashReport.setUserId(UserInfoUtil.getInstance().getmStudentId());



        String botKitKey="YOUR_BOTKIT_ACCESS_KEY";
        BotKitClient.getInstance().init(this,botKitKey);

        AutoSize.initCompatMultiProcess(this);
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                // Before each adaptation, this refreshes AutoSize's screen width and height from
                // the activity's current screen size, so adaptation uses that activity's
                // dimensions rather than values captured at init.
                AutoSizeConfig.getInstance()
                        .setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                AutoSizeConfig.getInstance()
                        .setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
            }
        });

        // The picker is configured once here and shared through getImagePicker, so every caller
        // sees these settings and a change made by one caller affects all of them.
        mImagePicker = ImagePicker.getInstance();
        mImagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        mImagePicker.setShowCamera(true);  //显示拍照按钮
        mImagePicker.setCrop(false);        //允许裁剪（单选才有效)
        mImagePicker.setSaveRectangle(true); //是否按矩形区域保存
        mImagePicker.setSelectLimit(9);    //选中数量限制
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        mImagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值)
        mImagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值)
        mImagePicker.setOutPutX(1000);  //保存文件的宽度。单位像素
        mImagePicker.setOutPutY(1000); //保存文件的高度。单位像素

    }



    public static String getAppId() {
        // Returns null when no config has been set yet, instead of failing.
        return instance.config == null ? null : instance.config.appId;
    }

    public static void setAppId(String appId) {
        // Creating the config lazily lets either setter run first; the other field keeps its
        // AppConfigRes default.
        if (instance.config == null) {
            instance.config = new AppConfigRes();
        }
        instance.config.appId = appId;
    }

    public static Map<String, Map<Integer, String>> getMultiLanguage() {
        return instance.config == null ? null : instance.config.multiLanguage;
    }

    public static void setMultiLanguage(Map<String, Map<Integer, String>> multiLanguage) {
        if (instance.config == null) {
            instance.config = new AppConfigRes();
        }
        instance.config.multiLanguage = multiLanguage;
    }

    public static Context getContext() {
        return instance;
    }

    public static ImagePicker getImagePicker() {
        return mImagePicker;
    }
}
