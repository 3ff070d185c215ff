/*
 * Counts down on a TextView as minutes and seconds, then shows a fixed text when the time runs
 * out.
 */
package com.zensalin.zk.app.android.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.DecimalFormat;

public class PeterTimeCountRefresh extends CountDownTimer {
    private TextView button;//计时的view
    private long millisUntilFinished;
    private String longTime;//计时结束后显示的文字

    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval, TextView button, String longTime) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.button = button;
        this.longTime = longTime;
    }

    //计时完毕时触发
    @Override
    public void onFinish() {
        // The final text replaces the last countdown value shown.
        this.button.setText(longTime);
    }

    //计时过程显示
    @Override
    public void onTick(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
        DecimalFormat dec =new DecimalFormat("##.##");
        // Example: 125000 ms gives 2 minutes with 5000 ms left over. The remainder divided by 1000
        // gives 5 seconds, so the view shows "02:05".
        int min = (int) Math.floor(millisUntilFinished / (60 * 1000));
        long mod = millisUntilFinished % (60 * 1000);

        // Integer division by 1000 drops the milliseconds, so the formatter only receives whole
        // seconds.
        String ss = dec.format(mod / 1000);
        //秒数只有一位时补0
        if(ss.length()==1){
            button.setText("0" + min + ":0" + ss);
        }else{
            button.setText("0" + min + ":" + ss);
        }
    }
}
