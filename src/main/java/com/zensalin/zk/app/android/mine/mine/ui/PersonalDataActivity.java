/*
 * Shows the logged-in student's profile and lets each field be edited, with every change sent to
 * the server as soon as it is chosen. loadData fetches the profile and fills the rows. Birthday,
 * sex, grade and region edits come from pickers that call changeData right away. Name, English
 * name, school and street address are edited in DataEditActivity, which is sent the cached current
 * value. A successful changeData posts UPDATEINFO, and onMessageEvent reloads the profile on that
 * event. Avatar images go from the image picker through compression and upload, and the returned
 * URL is then saved as studentCover through changeData.
 */
package com.zensalin.zk.app.android.mine.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.base.BaseActivity;
import com.zensalin.zk.app.android.base.XgApplication;
import com.zensalin.zk.app.android.event.EventBusConsts;
import com.zensalin.zk.app.android.login.ui.LoginActivity;
import com.zensalin.zk.app.android.mine.mine.entity.AreaBean;
import com.zensalin.zk.app.android.mine.mine.entity.GradeListBean;
import com.zensalin.zk.app.android.mine.mine.entity.HeadImgBean;
import com.zensalin.zk.app.android.mine.mine.entity.NormalBean;
import com.zensalin.zk.app.android.mine.mine.entity.PersonalInfoBean;
import com.zensalin.zk.app.android.mine.mine.entity.ProvinceBean;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.utils.CompressFileUtils;
import com.zensalin.zk.app.android.utils.GlideUtils;
import com.zensalin.zk.app.android.utils.UploadFIleUtils;
import com.zensalin.zk.app.android.utils.UserInfoUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.advancedluban.OnCompressListener;
import me.shaohui.advancedluban.OnMultiCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The cached strings hold the values from the last successful load, so the edit screens open with
 * the current value. The three Aoptions lists are index-aligned picker columns rebuilt from the
 * area response.
 */
public class PersonalDataActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.iconRela)
    RelativeLayout iconRela;
    @BindView(R.id.iconImg)
    ImageView iconImg;
    @BindView(R.id.nameRela)
    RelativeLayout nameRela;
    @BindView(R.id.chineseNameText)
    TextView chineseNameText;
    @BindView(R.id.englishNameRela)
    RelativeLayout englishNameRela;
    @BindView(R.id.englishNameText)
    TextView englishNameText;
    @BindView(R.id.sexRela)
    RelativeLayout sexRela;
    @BindView(R.id.sexText)
    TextView sexText;
    @BindView(R.id.birthdayRela)
    RelativeLayout birthdayRela;
    @BindView(R.id.birthdayText)
    TextView birthdayText;
    @BindView(R.id.gradeRela)
    RelativeLayout gradeRela;
    @BindView(R.id.gradeText)
    TextView gradeText;
    @BindView(R.id.schoolRela)
    RelativeLayout schoolRela;
    @BindView(R.id.schoolText)
    TextView schoolText;
    @BindView(R.id.adressRela)
    RelativeLayout adressRela;
    @BindView(R.id.adressText)
    TextView adressText;
    @BindView(R.id.adressInfoRela)
    RelativeLayout adressInfoRela;
    @BindView(R.id.adressInfoText)
    TextView adressInfoText;
    /**
     * Request codes that tell onActivityResult which flow the result belongs to. IMAGE_PICKER is
     * the single avatar pick, from camera or album. PIC_PICKER is the multi-image pick.
     */
    private int IMAGE_PICKER = 1000;
    private int PIC_PICKER = 1001;
    /**
     * Set from the grade list response just before the grade picker is built. It is the same list
     * the picker's listener indexes into.
     */
    private List<GradeListBean.DataBean> Goptions1Items;
    /**
     * Rebuilt by getOptionData each time the sex row is tapped, before the picker reads it.
     */
    private List<ProvinceBean> options1Items;
    private String inSchool;
    private String studentName;
    private String englishName;
    private String address;
    /**
     * Aoptions2Items.get(p) holds the city names of province p, and Aoptions3Items.get(p).get(c)
     * holds the area names of city c in that province. For example, province P with cities C1
     * (areas A, B) and C2 (no areas) gives [C1, C2] and [[A, B], [""]].
     */
    private ArrayList<AreaBean.DataBean> Aoptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> Aoptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> Aoptions3Items = new ArrayList<>();

    /**
     * Starts the screen with no extras. The screen loads everything it shows by itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalDataActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        titleName.setText("个人资料");

    }

    /**
     * Loads the profile once at startup. Later refreshes come through onMessageEvent.
     */
    @Override
    protected void initData() {
        loadData();

    }

    /**
     * Requests the profile with the stored token on the io scheduler and delivers the result on
     * the main thread so the views can be set. Code "0" fills the rows, "1000" shows the message
     * and calls LoginActivity.loginOutStart, and any other code only shows the message.
     */
    private void loadData() {
        NetWorkUtils.getInstance().getInterfaceService().personalInfo(UserInfoUtil.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<PersonalInfoBean>() {
                    @Override
                    public void onNext(PersonalInfoBean personalInfoBean) {
                        String code = personalInfoBean.getCode();
                        if ("0".equals(code)) {
                            PersonalInfoBean.DataBean data = personalInfoBean.getData();
                            // The personal_p drawable is shown while loading and when loading
                            // fails.
                            GlideUtils.loadCirclePic(PersonalDataActivity.this, data.getStudentCover(), iconImg, R.drawable.personal_p, R.drawable.personal_p);
                            // These are kept so the DataEditActivity launches in onViewClicked can
                            // pass the current value.
                            studentName = data.getStudentName();
                            englishName = data.getEnglishName();
                            inSchool = data.getInSchool();
                            address = data.getAddress();
                            chineseNameText.setText(data.getStudentName());
                            englishNameText.setText(data.getEnglishName());
                            int sex = data.getSex();
                            // Sex 0 shows "男". Every other value shows "女", which matches the "0"
                            // and "1" codes the sex picker sends.
                            if (sex == 0) {
                                sexText.setText("男");
                            } else {
                                sexText.setText("女");
                            }
                            String birthday = data.getBirthdayStr();
                            // A null or empty birthday shows the placeholder "请选择" instead of a
                            // blank row.
                            if (!TextUtils.isEmpty(birthday)) {
                                birthdayText.setText(birthday);
                            } else {
                                birthdayText.setText("请选择");
                            }

                            gradeText.setText(data.getInClassName());
                            schoolText.setText(data.getInSchool());
                            // Province, city and area are joined with no separator, in the same
                            // way showPickerView builds its text.
                            adressText.setText(data.getProvince() + data.getCity() + data.getArea());
                            adressInfoText.setText(data.getAddress());

                        } else if ("1000".equals(code)) {
                            ToastUtils.show(personalInfoBean.getMsg());
                            LoginActivity.loginOutStart(PersonalDataActivity.this);
                        } else {
                            ToastUtils.show(personalInfoBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_personal_data;
    }

    /**
     * The pickers for birthday, sex, grade and region save through changeData. The text rows open
     * DataEditActivity with a bundle that holds the current value under the field's key and "msg"
     * naming that field.
     */
    @OnClick({R.id.back, R.id.birthdayRela, R.id.sexRela, R.id.iconRela, R.id.nameRela, R.id.englishNameRela, R.id.schoolRela, R.id.gradeRela, R.id.adressRela, R.id.adressInfoRela})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.birthdayRela:
                // Calendar months are zero-based, so (2000, 0, 1) is 1 January 2000 and (2030, 11,
                // 31) is 31 December 2030. These bound the picker's range.
                Calendar startDate = Calendar.getInstance();
                startDate.set(2000, 0, 1);
                Calendar endDate = Calendar.getInstance();
                endDate.set(2030, 11, 31);
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The row is updated before the server answers. The value sent is the date
                        // plus a midnight time, so picking 9 March 2005 sends "2005-03-09
                        // 00:00:00".
                        birthdayText.setText(getTime(date));
                        Map<String, Object> map = new HashMap<>();
                        map.put("birthday", getTime(date) + " 00:00:00");
                        changeData(map);
                    }
                })
                        .setTitleText("生日")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .setRangDate(startDate, endDate)
                        .build();
                pvTime.show();
                break;
            case R.id.sexRela:
                // Must run before the builder, because both setPicker and the listener read
                // options1Items.
                getOptionData();
                OptionsPickerView pvOptions = new OptionsPickerBuilder(PersonalDataActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String gender = options1Items.get(options1).getPickerViewText();
                        sexText.setText(gender);
                        Map<String, Object> map = new HashMap<>();
                        // Maps the label back to the string code "0" or "1". A label that is
                        // neither leaves the map empty, and it is still passed to changeData.
                        if ("男".equals(gender)) {
                            map.put("sex", "0");
                        } else if ("女".equals(gender)) {
                            map.put("sex", "1");
                        }
                        changeData(map);

                    }
                })

                        .setTitleText("性别")
                        .build();
                pvOptions.setPicker(options1Items);
                pvOptions.show();
                break;
            case R.id.iconRela:
                showPopwindow();
                break;
            case R.id.nameRela:
                // The key holding the value matches the "msg" value, so the edit screen can find
                // the value by that name.
                Bundle bundle = new Bundle();
                bundle.putString("studentName", studentName);
                bundle.putString("msg", "studentName");
                DataEditActivity.start(this, bundle);
                break;
            case R.id.englishNameRela:
                Bundle bundle1 = new Bundle();
                bundle1.putString("englishName", englishName);
                bundle1.putString("msg", "englishName");
                DataEditActivity.start(this, bundle1);
                break;
            case R.id.schoolRela:
                Bundle schoolBundle = new Bundle();
                schoolBundle.putString("inSchool", inSchool);
                schoolBundle.putString("msg", "inSchool");
                DataEditActivity.start(this, schoolBundle);
                break;
            case R.id.gradeRela:
                // The grade picker is built only after the grade list arrives, inside
                // loadGradeListData.
                loadGradeListData();
                break;
            case R.id.adressRela:
                // The region picker opens from initJsonData's onCompleted, after the three lists
                // have been rebuilt.
                initJsonData();
                break;
            case R.id.adressInfoRela:
                Bundle adressBundle = new Bundle();
                adressBundle.putString("address", address);
                adressBundle.putString("msg", "address");
                DataEditActivity.start(this, adressBundle);
                break;
        }
    }

    /**
     * 从服务器获取省市区数据
     */
    private void initJsonData() {
        // onNext rebuilds the three picker lists and onCompleted then opens the picker. Under
        // RxJava 1, onCompleted is not called after onError, so a failed request shows no picker.
        // When the code is not "0", the lists keep whatever they held before the picker opens.
        NetWorkUtils.getInstance().getInterfaceService().getAllArea(UserInfoUtil.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<AreaBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        showPickerView();
                    }

                    @Override
                    public void onNext(AreaBean areaBean) {
                        if ("0".equals(areaBean.getCode())) {
                            // The cast requires getData to return an ArrayList, because
                            // Aoptions1Items is typed as one.
                            ArrayList<AreaBean.DataBean> areaBeans = (ArrayList<AreaBean.DataBean>) areaBean.getData();
                            // The city and area lists are cleared before refilling so repeated
                            // taps do not append a second copy. Index p must point to the same
                            // province in all three lists.
                            Aoptions1Items = areaBeans;
                            Aoptions2Items.clear();
                            Aoptions3Items.clear();

                            for (int i = 0; i < areaBeans.size(); i++) {//遍历省份
                                ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                                // A province with no cities still gets one empty city and one
                                // empty area. This keeps the indexes aligned and gives the picker
                                // one entry per column.
                                if (areaBeans.get(i).getCList() == null || areaBeans.get(i).getCList().size() == 0) {
                                    CityList.add("");
                                    Province_AreaList.add(new ArrayList<>(Collections.singletonList("")));
                                    Aoptions2Items.add(CityList);
                                    Aoptions3Items.add(Province_AreaList);
                                    continue;
                                }
                                for (int c = 0; c < areaBeans.get(i).getCList().size(); c++) {//遍历该省份的所有城市
                                    String CityName = areaBeans.get(i).getCList().get(c).getName();
                                    CityList.add(CityName);//添加城市
                                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                                    //如果无地区数据,建议添加的地区为空


                                    if (areaBeans.get(i).getCList().get(c).getAList() == null || areaBeans.get(i).getCList().get(c).getAList().size() == 0) {
                                        // A city with no areas gets a single empty entry so that
                                        // options3 always has something to index.
                                        City_AreaList.add("");
                                    } else {
                                        for (int e = 0; e < areaBeans.get(i).getCList().get(c).getAList().size(); e++) {//该城市对应地区所有数据
                                            String AreaName = areaBeans.get(i).getCList().get(c).getAList().get(e).getName();
                                            City_AreaList.add(AreaName);//添加该城市所有地区数据
                                        }
                                    }
                                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                                }

                                Aoptions2Items.add(CityList);
                                Aoptions3Items.add(Province_AreaList);
                            }
                        } else if ("1000".equals(areaBean.getCode())) {
                            ToastUtils.show(areaBean.getMsg());
                            LoginActivity.loginOutStart(PersonalDataActivity.this);
                        } else {
                            ToastUtils.show(areaBean.getMsg());
                        }
                    }


                });
    }

    /**
     * Sends only the fields in the map, with the token. On code "0" it posts UPDATEINFO, and
     * onMessageEvent then calls loadData, so the screen is refreshed from the server. On other
     * codes, text set by the caller stays until the next reload.
     */
    private void changeData(Map<String, Object> map) {
        NetWorkUtils.getInstance().getInterfaceService().updateInfo(UserInfoUtil.getInstance().getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<NormalBean>() {
                    @Override
                    public void onNext(NormalBean normalBean) {
                        String code = normalBean.getCode();
                        if ("0".equals(code)) {
                            EventBus.getDefault().post(EventBusConsts.UPDATEINFO);

                        } else if ("1000".equals(code)) {
                            ToastUtils.show(normalBean.getMsg());
                            LoginActivity.loginOutStart(PersonalDataActivity.this);
                        } else {
                            ToastUtils.show(normalBean.getMsg());
                        }
                    }


                });
    }

    /**
     * The listener receives one index per column. Each index reads from the list at the same
     * level, using the indexes of the levels above it.
     */
    private void showPickerView() {// 弹出选择器


        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Map<String, Object> map = new HashMap<>();
                //返回的分别是三个级别的选中位置
                String tx;
                String s1 = Aoptions2Items.get(options1).get(options2);
                // When the city entry is the string "市辖区", the city is left out of the shown text
                // and sent as an empty string. For example, province X, city "市辖区" and area Y show
                // "XY" and send city "".
                if ("市辖区".equals(s1)) {
                    tx = Aoptions1Items.get(options1).getPickerViewText()
                            + Aoptions3Items.get(options1).get(options2).get(options3);
                    map.put("province", Aoptions1Items.get(options1).getPickerViewText());
                    map.put("city", "");
                    map.put("area", Aoptions3Items.get(options1).get(options2).get(options3));
                } else {
                    tx = Aoptions1Items.get(options1).getPickerViewText()
                            + Aoptions2Items.get(options1).get(options2)
                            + Aoptions3Items.get(options1).get(options2).get(options3);
                    map.put("province", Aoptions1Items.get(options1).getPickerViewText());
                    map.put("city", Aoptions2Items.get(options1).get(options2));
                    map.put("area", Aoptions3Items.get(options1).get(options2).get(options3));
                }
                // The row is set before the server confirms. The reload that follows a successful
                // changeData replaces it with the server's value.
                adressText.setText(tx);
                changeData(map);
            }
        })

                .setTitleText("城市选择")
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(Aoptions1Items, Aoptions2Items, Aoptions3Items);
        pvOptions.show();
    }

    /**
     * Reloads on "UPDATEINFO" from any poster, including the post that changeData makes after
     * every successful update, while a student is logged in (a logout posts it too).
     */
    @Override
    public void onMessageEvent(String event) {
        switch (event) {
            case EventBusConsts.UPDATEINFO:
                if (!TextUtils.isEmpty(UserInfoUtil.getInstance().getToken())) {
                    loadData();
                }
                break;
        }
    }

    /**
     * The ids 0 and 1 equal the picker indexes, and these match the sex codes used by loadData and
     * the sex listener.
     */
    private void getOptionData() {
        options1Items = new ArrayList<>();
        options1Items.add(new ProvinceBean(0, "男", "描述部分", "其他数据"));
        options1Items.add(new ProvinceBean(1, "女", "描述部分", "其他数据"));

    }

    /**
     * 时间转换工具
     */
    private String getTime(Date date) {
        // A new formatter is made on each call, using the default locale and time zone. A date in
        // 2005 on 9 March yields "2005-03-09".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * On code "0" the picker is built from the returned list. The list is stored in Goptions1Items
     * and also captured as dataBeans, so both names refer to the same list.
     */
    public void loadGradeListData() {
        NetWorkUtils.getInstance().getInterfaceService().gradeList(UserInfoUtil.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<GradeListBean>() {
                    @Override
                    public void onNext(GradeListBean gradeListBean) {
                        String code = gradeListBean.getCode();
                        if ("0".equals(code)) {
                            List<GradeListBean.DataBean> dataBeans = gradeListBean.getData();
                            Goptions1Items = dataBeans;
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(PersonalDataActivity.this, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    String grade = Goptions1Items.get(options1).getPickerViewText();
                                    gradeText.setText(grade);

                                    Map<String, Object> map = new HashMap<>();
                                    // Because both names refer to one list, options1 gives the
                                    // shown label and the inClass value for the same entry.
                                    // inClass is sent as an int, while sex is sent as a string.
                                    int inClass = dataBeans.get(options1).getInClass();
                                    map.put("inClass", inClass);
                                    changeData(map);

                                }
                            })

                                    .setTitleText("年级")
                                    .build();
                            pvOptions.setPicker(Goptions1Items);
                            pvOptions.show();
                        } else if ("1000".equals(code)) {
                            ToastUtils.show(gradeListBean.getMsg());
                            LoginActivity.loginOutStart(PersonalDataActivity.this);
                        } else {
                            ToastUtils.show(gradeListBean.getMsg());
                        }
                    }
                });
    }


    //调用相机弹出的popwindow
    private void showPopwindow() {
        // The first child of the content view is the anchor that showAtLocation needs.
        final View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(this, R.layout.camera_pop, null);
        Button btnCamera = popView.findViewById(R.id.btn_camera_pop_camera);
        Button btnAlbum = popView.findViewById(R.id.btn_camera_pop_album);
        Button btnCancel = popView.findViewById(R.id.btn_camera_pop_cancel);
        //获取屏幕宽、高用来设置PopupWindow的弹出窗体的尺寸
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        final PopupWindow popWindow = new PopupWindow(popView, width, height);
        // Focusable lets the popup take touches and the back key. With outside touches off and a
        // full-screen size, the buttons are the way to close it.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_camera_pop_camera:
                        //打开照相机界面
                        openCamera();
                        break;
                    case R.id.btn_camera_pop_album:
                        //打开相册界面
                        openSinglePhotos();
                        break;
                    case R.id.btn_camera_pop_cancel:
                        //关闭对话框
                        popWindow.dismiss();
                        break;

                    default:
                        break;
                }
                // Every button dismisses the popup after its action, so a picker launch also
                // closes it.
                popWindow.dismiss();
            }
        };
        btnCamera.setOnClickListener(listener);
        btnAlbum.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);

        // 设置背景颜色，图片透明

        ColorDrawable dw = new ColorDrawable(0x30000000);  //0x30000000
        // The ColorDrawable is an ARGB color: black with a low alpha, drawn behind the buttons.
        popWindow.setBackgroundDrawable(dw);


        // Anchored at the bottom centre and raised by 100 pixels.
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
    }

    //打开相册界面（多选）
    public void openMorePhotos(int Sign) {
        XgApplication.getImagePicker().setSelectLimit(Sign);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, PIC_PICKER);
    }

    /**
     * The flag opens the camera directly. The result uses IMAGE_PICKER, so a photo takes the same
     * avatar path as an album pick.
     */
    protected void openCamera() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
        startActivityForResult(intent, IMAGE_PICKER);
    }

    /**
     * Opens the grid without changing the selection limit. The result comes back under
     * IMAGE_PICKER.
     */
    public void openSinglePhotos() {

        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CODE_ITEMS carries picked images here. They are read from
        // EXTRA_RESULT_ITEMS.
        if (resultCode == ImageGridActivity.RESULT_CODE_ITEMS) {
            // 头像
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImageGridActivity.EXTRA_RESULT_ITEMS);
                // Only the first picked image becomes the avatar. An empty list does nothing.
                if (images.size() > 0) {
                    ImageItem imageItem = images.get(0);
                    compressFile(imageItem.path);
                }
            } else if (data != null && requestCode == PIC_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImageGridActivity.EXTRA_RESULT_ITEMS);
                showImageList(images);
            } else {
                // Any other request code, or a null intent, only changes the toast gravity; no
                // toast is shown here.
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
            }
        }
        // Activity.RESULT_CANCELED is 0. A result with request code 0 and result code 0 reloads
        // the profile, independent of the image branches above.
        if (resultCode == 0 && requestCode == 0) {
            loadData();
        }
    }

    /**
     * Compresses the image with CompressFileUtils, then uploads the compressed file as the avatar.
     * A compression error prints the trace and calls failImgUpdate.
     */
    private void compressFile(String path) {
        // Logs the time at which compression starts.
        Log.d("StartLiveActivity", "System.currentTimeMillis():" + System.currentTimeMillis());
        CompressFileUtils.compressFile(this, path, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                uploadImg(file);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                failImgUpdate();
            }
        });
    }

    /**
     * 多图上传
     *
     * @param images
     */
    protected void showImageList(ArrayList<ImageItem> images) {
        if (images == null || images.size() <= 0) {
            return;
        }
        final ArrayList<File> filesList = new ArrayList<>();
        for (ImageItem item : images) {
            filesList.add(new File(item.path));
        }
        if (filesList.size() <= 0) {
            return;
        }
        compressFiles(filesList, new OnMultiCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<File> fileList) {
                uploadImgs(new ArrayList<>(fileList));
            }

            @Override
            public void onError(Throwable e) {
                failImgUpdate();
            }
        });
    }

    /**
     * 图片上传的失败，依据各个页面的不同来显示
     */
    protected void failImgUpdate() {
    }

    /**
     * 头像上传
     *
     * @param file
     */
    public void uploadImg(File file) {
        NetWorkUtils.getInstance().getInterfaceService().addHeadImg(UserInfoUtil.getInstance().getToken(), UploadFIleUtils.filesToMultipartBodyParts(file.getAbsolutePath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetWorkSubscriber<HeadImgBean>() {
                    // onCompleted is overridden with an empty body.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        failImgUpdate();
                    }

                    @Override
                    public void onNext(HeadImgBean bean) {
                        String code = bean.getCode();
                        if ("0".equals(code)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("studentCover", bean.getData().getFileUrl());
                            changeData(map);
                            GlideUtils.loadCirclePic(PersonalDataActivity.this, bean.getData().getFileUrl(), iconImg, R.drawable.teacher_p, R.drawable.teacher_p);

                        } else if ("1000".equals(code)) {
                            ToastUtils.show(bean.getMsg());
                            LoginActivity.loginOutStart(PersonalDataActivity.this);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }


                });
    }

    /**
     * 图片上传
     *
     * @param files
     */
    protected void uploadImgs(ArrayList<File> files) {
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (File file : files) {
            requestBuilder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        requestBuilder.build();
    }

    //多图压缩
    public void compressFiles(List<File> files, OnMultiCompressListener listener) {
        Log.d("StartLiveActivity", "System.currentTimeMillis():" + System.currentTimeMillis());
        CompressFileUtils.compressFiles(this, files, listener);
    }
}
