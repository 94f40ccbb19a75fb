/*
 * Short toasts and alert dialogs titled "提示". The String and resource-id toasts use the caller's
 * context, while the context-free overload and the three canned error messages go through the
 * application instance. The dialog builders differ only in their buttons: confirm-only, cancel
 * plus an action, two caller listeners, or a single positive button.
 */
package com.pc.myappdemo.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.pc.myappdemo.TakeoutApplication;

/**
 * Toast工具
 */
public class ToastUtils {

	public static void show(Context context, String str) {
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * resId is a string resource id; passing an int picks this overload at compile time, not the
	 * String one.
	 */
	public static void show(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void show(String str) {
		// A toast works with the application context, so this overload can run without an
		// Activity.
		Toast.makeText(TakeoutApplication.getInstance(), str, Toast.LENGTH_SHORT).show();
	}

	/** 网络异常 **/
	public static void showNetError() {
		String text = "网络异常,请检查网络是否正常";
		ToastUtils.show(text);
	}

	/** 其他异常 **/
	public static void showOtherError() {
		String text = "未知异常";
		ToastUtils.show(text);
	}

	/** 用户信息过期 **/
	public static void showUserExpired() {
		String text = "用户身份已过期,请重新登录";
		ToastUtils.show(text);
	}

	/**
	 * An AlertDialog needs a window token, so context must be an Activity and not the application
	 * context.
	 */
	public static void showDialog(Context context, String message) {
		AlertDialog.Builder builder  = new AlertDialog.Builder(context)
				.setTitle("提示")
				.setMessage(message)
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.create().show();
	}

	public static void showTwoDialog(Context context, String message,String negativeStr,String positiveStr,DialogInterface.OnClickListener listener){
		AlertDialog.Builder builder  = new AlertDialog.Builder(context)
				.setTitle("提示")
				.setMessage(message)
				.setNegativeButton(negativeStr, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setPositiveButton(positiveStr, listener);

		builder.create().show();
	}

	/**
	 * Both listeners come from the caller; AlertDialog closes itself after either button, even if
	 * a listener is null.
	 */
	public static void showTwoDialog(Context context, String message,String negativeStr,DialogInterface.OnClickListener calcelListener,String positiveStr,DialogInterface.OnClickListener listener){
		AlertDialog.Builder builder  = new AlertDialog.Builder(context)
				.setTitle("提示")
				.setMessage(message)
				.setNegativeButton(negativeStr, calcelListener)
				.setPositiveButton(positiveStr, listener);

		builder.create().show();
	}

	/** 单个提示的对话框 */
	public static void showSingleTipDialog(Context context, String message, String positiveStr, DialogInterface.OnClickListener listener){
		AlertDialog.Builder builder  = new AlertDialog.Builder(context)
				.setTitle("提示")
				.setMessage(message)
				.setPositiveButton(positiveStr, listener);
		// Only a positive button is shown; the dialog stays cancelable by default, so back or an
		// outside touch closes it without calling the listener.
		builder.create().show();
	}
}
