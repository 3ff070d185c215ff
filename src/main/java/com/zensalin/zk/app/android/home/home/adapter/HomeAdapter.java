/*
 * Binds the home screen's vertical list of sections, choosing one of five item types for each
 * entity: a rounded banner carousel, three category images, one upcoming-class card with a live
 * countdown, and two horizontal lists of new courses and featured teachers. Taps in any section
 * start another screen, and a banner tap also sends a click report to the network service. The
 * countdown lives in adapter fields, not in the view holder. Binding the class card splits its
 * seconds into day, hour, minute and second fields and replaces the Timer. The Timer's
 * once-a-second task posts to timeHandler, which steps the fields down through computeTime and
 * redraws them, and detaching the adapter from its RecyclerView cancels the Timer.
 */
package com.zensalin.zk.app.android.home.home.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensalin.zk.app.android.R;
import com.zensalin.zk.app.android.home.course.ui.CourseActivity;
import com.zensalin.zk.app.android.home.home.entity.HomeEntity;
import com.zensalin.zk.app.android.home.home.ui.CourseInfoActivity;
import com.zensalin.zk.app.android.home.home.ui.TeacherInfoActivity;
import com.zensalin.zk.app.android.mine.mine.entity.NormalBean;
import com.zensalin.zk.app.android.net.NetWorkSubscriber;
import com.zensalin.zk.app.android.net.NetWorkUtils;
import com.zensalin.zk.app.android.timetable.timetable.ui.WebViewActivity;
import com.zensalin.zk.app.android.utils.GlideUtils;
import com.zensalin.zk.app.android.utils.SpacesItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeEntity.DataBean, BaseViewHolder> {
    private final int item_banner=0;
    private final int item_course=1;
    private final int item_foreign=2;/*排课图片*/
    private final int item_newCourse=3;/*最新课程*/
    private final int item_topTeather=4;/*网校名师*/
    private List<HomeEntity.DataBean.BannerListBean> bannerList;
    /**
     * One Timer for the whole adapter; it stays null until a class card is bound, and each such
     * bind cancels and replaces it.
     */
    private Timer mTimer;
    /**
     * Remaining time split into units; computeTime borrows across them like a clock, and the
     * handler stops once all four reach zero.
     */
    private int mDay;
    private int mHour;
    private int mMin;
    private int mSecond;
    /**
     * Views of the most recently bound class card; the handler writes the countdown only into
     * these, so only that card is updated.
     */
    private TextView dayTExt,hourText,minuteText,secondText,countDownText;
    public HomeAdapter(List<HomeEntity.DataBean> data) {
        super(data);

        addItemType(item_banner, R.layout.layout_item_banner);
        addItemType(item_course, R.layout.layout_item_course);
        addItemType(item_foreign, R.layout.layout_item_foreign);
        // Both list types share one layout, which is why both of their cases look up the same
        // titleText and mRecycler ids.
        addItemType(item_newCourse, R.layout.layout_item_new_course);
        addItemType(item_topTeather, R.layout.layout_item_new_course);
    }



    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.DataBean homeEntity) {
        switch (helper.getItemViewType()){
            case item_banner:
                Banner banner=helper.getView(R.id.topBanner);
                // Kept in a field because the click listener reads it at tap time, so a later
                // banner bind changes which list a tap resolves against.
                bannerList = homeEntity.getBannerList();
                banner.setAdapter(new MyBannerAdapter(getContext(), bannerList)).setBannerRound(20f)
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                // Reports the click on an IO thread; the response is not used, and
                                // the navigation below runs without waiting for it.
                                NetWorkUtils.getInstance().getInterfaceService().bannerClick()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new NetWorkSubscriber<NormalBean>() {
                                            @Override
                                            public void onNext(NormalBean normalBean) {

                                            }
                                        });


                                // Content type 1 opens the banner URL in a web view, and 2 opens
                                // the course detail page with an empty source string; any other
                                // value only sends the report.
                                int bannerContentType= bannerList.get(position).getBannerContentType();
                                if (1==bannerContentType){
                                    WebViewActivity.start(getContext(),bannerList.get(position).getBannerUrl());
                                }else if(2==bannerContentType){
                                    CourseInfoActivity.start(getContext(),bannerList.get(position).getClassName(),bannerList.get(position).getClassId(),"");
                                }

                            }
                        }).start();
                break;
            case item_course:
                // Each category image opens the course list with a fixed category code and title:
                // "2" here, "1" for the second image and "3" for the third.
                ImageView preschoolImg = helper.getView(R.id.preschoolImg);
                preschoolImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseActivity.start(getContext(),"2","学前课程");
                    }
                });
                ImageView cultureImg = helper.getView(R.id.cultureImg);
                cultureImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseActivity.start(getContext(),"1","语培课程");
                    }
                });
                ImageView proImg=helper.getView(R.id.programmingImg);
                proImg.setOnClickListener(v -> CourseActivity.start(getContext(),"3","少儿编程"));
                break;
            case item_foreign:
                FrameLayout frameLayout = helper.getView(R.id.mFramLayout);
                RelativeLayout mRelativeLayout=helper.getView(R.id.mRelativeLayout);
                ImageView courseImg=helper.getView(R.id.courseImg);
                ImageView teacherImg=helper.getView(R.id.teacherImg);
                // Held in a field because the handler swaps its drawable when the countdown ends.
                startImg = helper.getView(R.id.startImg);
                TextView nameText=helper.getView(R.id.nameText);
                TextView typeText=helper.getView(R.id.typeText);
                TextView timeText=helper.getView(R.id.timeText);
                secondText=helper.getView(R.id.secondText);
                minuteText=helper.getView(R.id.minuteText);
                hourText=helper.getView(R.id.hourText);
                dayTExt=helper.getView(R.id.dayTExt);
                countDownText=helper.getView(R.id.countdownText);
                TextView teacherNameText=helper.getView(R.id.teacherNameText);

                String type = homeEntity.getCourseDetailType();
                if ("1".equals(type)){
                    frameLayout.setVisibility(View.GONE);
                    mRelativeLayout.setVisibility(View.VISIBLE);
                    HomeEntity.DataBean.CourseDetailBean courseDetail = homeEntity.getCourseDetail();
                    GlideUtils.loadCirclePic(getContext(),courseDetail.getTeacherCover(),teacherImg,R.drawable.teacher_p,R.drawable.teacher_p);
                    GlideUtils.loadArtRectPic(getContext(),courseDetail.getClassCover(),courseImg,12);
                    nameText.setText("课程名称:"+courseDetail.getClassName());
                    typeText.setText("课程类型:"+courseDetail.getPackageType());
                    timeText.setText("上课时间:"+courseDetail.getClassTime());
                    teacherNameText.setText(courseDetail.getTeacherName());
                    // Seconds until class, split into units: 90061 gives 1 day (86400), then 1
                    // hour from the 3661 left, then 1 minute and 1 second from the last 61.
                    int countdown=courseDetail.getClassRoomCountdown(); /*时间*/
                    mDay=countdown/(24*60*60);
                    mHour=(countdown%(24*60*60))/(60*60);
                    mMin=(countdown%(60*60))/60;
                    mSecond=countdown%60;
                    // a rebind must not leave the previous timer ticking as well
                    if (mTimer!=null){
                        mTimer.cancel();
                    }
                    // A fresh Timer is needed because a cancelled java.util.Timer cannot schedule
                    // tasks again.
                    mTimer=new Timer();
                    startRun();
                }else {
                    frameLayout.setVisibility(View.VISIBLE);
                    mRelativeLayout.setVisibility(View.GONE);
                }
                break;
            case item_newCourse:
                TextView titleText=helper.getView(R.id.titleText);
                RecyclerView mRecycler=helper.getView(R.id.mRecycler);
                List<HomeEntity.DataBean.NewCourseBean.RowsBean> rows = homeEntity.getNewCourse().getRows();
                // An empty row list hides the title and the list rather than showing an empty
                // strip; a later bind with rows shows them again.
                if (rows.size()>0){
                    titleText.setVisibility(View.VISIBLE);
                    mRecycler.setVisibility(View.VISIBLE);
                    titleText.setText("最新课程");
                    NewCourseAdapter newCourseAdapter=new NewCourseAdapter(R.layout.layout_new_course_item,rows);
                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
                    linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
                    mRecycler.setLayoutManager(linearLayoutManager1);
                    newCourseAdapter.setAnimationEnable(true);
                    mRecycler.setAdapter(newCourseAdapter);
                    // A recycled row keeps its spacing from the last bind: one spacing a list.
                    if (mRecycler.getItemDecorationCount()>0){
                        mRecycler.removeItemDecorationAt(0);
                    }
                    mRecycler.addItemDecoration(new SpacesItemDecoration(space,homeEntity.getNewCourse().getRows().size()));
                    newCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Rows are read again from the entity at tap time, and the course page
                            // is told it was opened from "home", unlike the banner's empty source.
                            List<HomeEntity.DataBean.NewCourseBean.RowsBean> rows = homeEntity.getNewCourse().getRows();
                            CourseInfoActivity.start(getContext(),rows.get(position).getClassName(),rows.get(position).getClassId(),"home");
                        }
                    });
                    // Each branch breaks on its own, so this case never falls through into the
                    // teacher section.
                    break;
                }else {
                    titleText.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.GONE);
                    break;
                }

            case item_topTeather:
                // Same layout as the new-course section but with no empty check, so the title and
                // list stay visible even when there are no teacher rows.
                TextView topTeatherTitleText=helper.getView(R.id.titleText);
                RecyclerView mRecycler1=helper.getView(R.id.mRecycler);
                topTeatherTitleText.setText("网校名师");
                TopTeacherAdapter topTeacherAdapter =new TopTeacherAdapter(R.layout.layout_top_teather_item,homeEntity.getTeacher().getRows());
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
                linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
                mRecycler1.setLayoutManager(linearLayoutManager2);
                mRecycler1.setAdapter(topTeacherAdapter);
                // Same one-decoration-per-list rule as the course list.
                if (mRecycler1.getItemDecorationCount()>0){
                    mRecycler1.removeItemDecorationAt(0);
                }
                mRecycler1.addItemDecoration(new SpacesItemDecoration(space,homeEntity.getTeacher().getRows().size()));

                topTeacherAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        TeacherInfoActivity.start(getContext(),homeEntity.getTeacher().getRows().get(position).getTeacherId());
                    }
                });

                break;
        }
    }

    /**
     * The countdown stops with the list that shows it: when the home page goes, or when a refresh
     * puts another adapter in this one's place.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Still null if no class card was ever bound.
        if (mTimer!=null){
            mTimer.cancel();
        }
    }

    private void startRun(){
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, so it only posts a message and leaves every view
                // change to timeHandler.
                Message message = Message.obtain();
                message.what = 1;
                timeHandler.sendMessage(message);
            }
        };
        // A delay of 0 makes the first tick immediate, so the first value shown is already one
        // second less than the server's countdown: a countdown of 5 first shows 04 seconds.
        mTimer.schedule(mTimerTask, 0, 1000); // 1000是循环的时间间隔
    }
    private ImageView startImg;
  /**
   * A Handler built without a Looper argument binds to the Looper of the thread that constructs
   * the adapter; message 1 is the only one it acts on.
   */
  private   Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The time is stepped before it is drawn, so the display always shows the value left
            // after this tick.
            if (msg.what == 1) {
                computeTime();
                dayTExt.setText("上课倒计时："+mDay+":");
                hourText.setText(getTv(mHour)+":");
                minuteText.setText(getTv(mMin)+":");
                secondText.setText(""+getTv(mSecond));
                // The zero check runs after drawing, so the final 00 values are set and then
                // blanked in the same message.
                if (mSecond==0 && mDay==0 && mHour==0 && mMin==0){
                    mTimer.cancel();
                    startImg.setImageResource(R.drawable.classing);
                    dayTExt.setText("");
                    hourText.setText("");
                    minuteText.setText("");
                    secondText.setText("");
                    countDownText.setText("");
                }
            }
        }
    };

    // 格式转化
    private String getTv(long time){
        if (time>=10){
            return time+"";
        }else {
            return "0"+time;
        }
    }

    // 时间计算
    private void computeTime(){
        mSecond--;
        if (mSecond<0){
            mMin--;
            mSecond=59;
            if (mMin<0){
                mMin=59;
                mHour--;
                if (mHour<0){
                    mHour=23;
                    mDay--;
                    if (mDay<0){
                        mDay=0;
                        mHour=0;
                        mMin=0;
                        mSecond=0;
                    }
                }
            }
        }
    }

    /**
     * Spacing handed to SpacesItemDecoration for both horizontal lists; as a field initializer it
     * is set before any bind.
     */
    int space=8;
}
