/*
 * Counts down in whole seconds on a Timer thread and reports each step to the given Handler. It
 * sends a CUTING message with the remaining count in arg1, then DOWN when the count reaches zero.
 */
package com.lanrotra.upb.utils;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时
 *
 */
public class CutDownUtil {
    private Timer timer = null;// 定时器
    private int time = 0;
    private Handler handler;
    public final static int DOWN = 1100;// 倒计时结束
    public final static int CUTING = 1101;// 倒计时中

    public CutDownUtil(Handler handler){
        this.handler=handler;
    }

    /**
     * 开始计时
     * @param time
     */
    public void startTimer(int time) {
        this.time = time;
        // Starting again cancels the running timer first, so only one countdown sends at a time.
        if (timer != null) {
            stopTimer();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Example: startTimer(3) sends 3, 2 and 1 at about 0.1, 1.1 and 2.1 seconds, then
                // DOWN at about 3.1. A start value of 0 or less sends DOWN on the first tick.
                if (CutDownUtil.this.time <= 0) {
                    handler.sendEmptyMessage(DOWN);
                    stopTimer();
                } else {
                    Message msg=handler.obtainMessage();
                    msg.arg1=CutDownUtil.this.time;
                    msg.what=CUTING;
                    handler.sendMessage(msg);
                    CutDownUtil.this.time--;
                }
            }
        }, 100, 1000);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }
}
