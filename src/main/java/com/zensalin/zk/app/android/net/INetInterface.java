package com.zensalin.zk.app.android.net;

import com.zensalin.zk.app.android.course.course.entity.CourseDetailBean;
import com.zensalin.zk.app.android.course.course.entity.CourseMainBean;
import com.zensalin.zk.app.android.course.course.entity.CoursePay;
import com.zensalin.zk.app.android.course.course.entity.TeacherCourseBean;
import com.zensalin.zk.app.android.course.course.entity.TeacherInfoBean;
import com.zensalin.zk.app.android.home.home.entity.HomeEntity;
import com.zensalin.zk.app.android.login.entity.AppVersionBean;
import com.zensalin.zk.app.android.login.entity.ChangePswBean;
import com.zensalin.zk.app.android.login.entity.CodeBean;
import com.zensalin.zk.app.android.login.entity.StudentLoginBean;
import com.zensalin.zk.app.android.mine.mine.entity.AreaBean;
import com.zensalin.zk.app.android.mine.mine.entity.GradeListBean;
import com.zensalin.zk.app.android.mine.mine.entity.HeadImgBean;
import com.zensalin.zk.app.android.mine.mine.entity.MyCourseBean;
import com.zensalin.zk.app.android.mine.mine.entity.MyCourseInfoBean;
import com.zensalin.zk.app.android.mine.mine.entity.MyOrderListBean;
import com.zensalin.zk.app.android.mine.mine.entity.NormalBean;
import com.zensalin.zk.app.android.mine.mine.entity.PersonalInfoBean;
import com.zensalin.zk.app.android.mine.mine.entity.UpdatePswBean;
import com.zensalin.zk.app.android.timetable.timetable.entity.TimeTableBean;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * @describe ：Retrofit接口类
 */
public interface INetInterface {

    // 重置密码步骤1：校验验证码
    @POST("padLogin/codeCheck")
    Observable<NormalBean> codeCheck(@Body Map<String,Object> params);
    // 重置密码步骤2：重置密码
    @POST("padLogin/resetPassword")
    Observable<ChangePswBean> resetPassword(@Body Map<String,Object> params);

    // 获取验证码
    @POST("padLogin/getCode")
    Observable<CodeBean> getCode(@Body Map<String,Object> params);
    // 登录-密码登录
    @POST("padLogin/studentLogin")
    Observable<StudentLoginBean> studentLogin(@Body Map<String,Object> params);
    // 登录-验证码登录
    @POST("padLogin/identifyingCodeLogin")
    Observable<StudentLoginBean> identifyingCodeLogin(@Body Map<String,Object> params);

    // 退出
    @POST("padLogin/studentLogout")
    Observable<NormalBean> studentLogout(@Header("x_access_token")String token);


   // 个人信息
    @POST("studentPad/info")
    Observable<PersonalInfoBean> personalInfo(@Header("x_access_token")String token);
    // 修改登录密码
    @POST("/padLogin/updatePassword")
    Observable<UpdatePswBean> updatePassword(@Header("x_access_token") String token, @Body Map<String, Object> params);
    // 修改个人信息
    @POST("studentPad/updateInfo")
    Observable<NormalBean> updateInfo(@Header("x_access_token")String token,@Body Map<String,Object> params);
    // 获取省市区字典
    @POST("studentPad/getAllArea")
    Observable<AreaBean> getAllArea(@Header("x_access_token")String token);
    // 年级字典接口
    @GET("studentPad/grade")
    Observable<GradeListBean> gradeList(@Header("x_access_token")String token);
    // 上传图片
    @Multipart
    @POST("studentPad/addHeadImg")
    Observable<HeadImgBean> addHeadImg(@Header("x_access_token")String token, @Part MultipartBody.Part file);

    // App版本更新
    @POST("appVersion/nsAppVersion")
    Observable<AppVersionBean> appVersion(@Body Map<String,Object> params);

    // 学习中心-已开课课程
    @POST("learningPad/classesList")
    Observable<MyCourseBean> classesList(@Header("x_access_token")String token,@Body Map<String,Object> params);

    // 学习中心-订单课程全量接口（行课路线）
    @POST("learningPad/planList")
    Observable<MyCourseInfoBean> planList(@Header("x_access_token")String token,@Body Map<String,Object> params);

    // 学习中心-课程订单列表
    @POST("learningPad/orderList")
    Observable<MyOrderListBean> orderList(@Header("x_access_token")String token);


    // 课表-日期范围内已开课课表
    @POST("learningPad/schedules")
    Observable<TimeTableBean> schedules(@Header("x_access_token") String token, @Body Map<String, Object> params);

    // 首页
    @POST("home/padHome")
    Observable<HomeEntity> getHome(@Header("x_access_token") String token);
    // 首页轮播图点击量上传 提交空
    @POST("home/bannerClick")
    Observable<NormalBean> bannerClick();

    // 课程内容-详情
    @POST("course/courseDetail")
    Observable<CourseDetailBean> courseDetail(@Header("x_access_token") String token, @Body Map<String,Object> params);

    // 老师课程
    @POST("teacher/course")
    Observable<TeacherCourseBean> teacherCourse(@Body Map<String,Object> params);
    // 课程
    @POST("course/courseList")
    Observable<CourseMainBean> courseList(@Body Map<String,Object> params);

    // 老师详情
    @POST("teacher/detail")
    Observable<TeacherInfoBean> teacherDetail(@Body Map<String, Object> params);

    // 支付接口
    @POST("course/coursePay")
    Observable<CoursePay> coursePay(@Header("x_access_token") String token,@Body Map<String, Object> params);
}
