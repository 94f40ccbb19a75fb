/*
 * Shows a short toast telling the user the network is unavailable.
 */
package com.pc.myappdemo.utils;

import android.content.Context;

/**
 * 错误信息管理器
 */
public class ErrorMsgMgr {

	// 提示网络故障
	public static void showNoNetWork (Context context) {
		String text = "网络异常,请检查网络链接是否正常";
		ToastUtils.show(context, text);
	}
}
