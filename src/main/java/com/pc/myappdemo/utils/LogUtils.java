/*
 * Wraps android.util.Log so a message reaches logcat only when isDebug is true and the message is
 * non-null.
 */
package com.pc.myappdemo.utils;

import android.util.Log;

/**
 * Description: 日志工具
 */
public class LogUtils {
	/**
	 * Private, starts false and is never assigned in this class, so every logging call returns
	 * without writing.
	 */
	private static boolean isDebug = false;

	public static void i(Class clazz, String msg) {
		if (isDebugAndMsg(msg))
			Log.i(clazz.getSimpleName(), msg);

	}

	public static void i(String TAG, String msg) {
		if (isDebugAndMsg(msg))
			Log.i(TAG, msg);
	}

	public static void d(String TAG, String msg) {
		if (isDebugAndMsg(msg))
			Log.d(TAG, msg);

	}

	public static void e(String TAG, String msg) {
		if (isDebugAndMsg(msg))
			Log.e(TAG, msg);

	}

	private static boolean isDebugAndMsg(String msg) {
		return isDebug && (msg != null);
	}
}
