/*
 * Thin wrappers over Context resource lookups. getStringFormat passes its arguments to getString,
 * which fills the resource string's format specifiers.
 */
package com.pc.myappdemo.utils;

import android.content.Context;

/**
 * Description: 资源工具
 */
public class ResUtils {

	public static String getString(Context context, int resId) {
		return context.getString(resId);
	}

	public static String getStringFormat(Context context, int resId, Object... args) {
		return context.getString(resId, args);
	}

	public static int getColor(Context context, int resId) {
		return context.getResources().getColor(resId);
	}
}
