/*
 * Runs a one-shot delay on the given Handler, then sends that Handler an empty message with what
 * 0.
 */
package com.lanrotra.upb.utils;

import android.os.Handler;

/**
 * 定时器
 * 
 *
 */
public class TimerUtil {
	private Handler handler;//传递数据的句柄
	
	public TimerUtil(Handler handler){
		this.handler=handler;
	}
	private Runnable task = new Runnable() {
		@Override
		public void run() {
			stopTimer();
			handler.sendEmptyMessage(0);//到时后发消息到页面
		}
	};
	
	/**
	 * 
	 * @param milliSecond 定时时长
	 * 到时后向handler发送what为0的消息
	 */
	public TimerUtil startTimer(int milliSecond) {
		// A second start before the task fires queues it twice, but the first run's stopTimer
		// removes the other copy, so only one message is sent.
		handler.postDelayed(task, milliSecond);
		return this;
	}
	/*页面收到消息关闭*/
	public TimerUtil stopTimer() {
		handler.removeCallbacks(task);
		return this;
	}

}
