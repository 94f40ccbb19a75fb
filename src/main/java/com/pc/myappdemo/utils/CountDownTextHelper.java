/*
 * Counts down on a TextView while keeping it disabled, then restores its default text and
 * re-enables it when the count ends or stop is called; max and interval are in seconds.
 */
package com.pc.myappdemo.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Description: 验证码按钮倒计时
 */
public class CountDownTextHelper {
	private final TextView view;
	private final String defaultText;
	private final int max;
	private final int interval;
	private CountDownTimer timer;
	private OnFinishListener listener;

	public CountDownTextHelper(TextView view, String defaultText, int max, int interval) {
		this.view = view;
		this.defaultText = defaultText;
		this.max = max;
		this.interval = interval;
	}

	public void setOnFinishListener(OnFinishListener listener) {
		this.listener = listener;
	}

	public void start() {
		view.setEnabled(false);
		timer = new CountDownTimer(max * 1000L, interval * 1000L) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Adding 999 rounds up, so 59,001 ms left shows 60 and 58,999 shows 59.
				view.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
			}

			@Override
			public void onFinish() {
				stop();
			}
		}.start();
	}

	/** 停止倒计时，恢复按钮，可重复调用 **/
	public void stop() {
		// A natural end also arrives here through onFinish, so the listener fires for both a
		// finished and a stopped countdown.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		view.setEnabled(true);
		view.setText(defaultText);
		if (listener != null)
			listener.finish();
	}

	public interface OnFinishListener {
		void finish();
	}
}
