/*
 * Multiplies dp by CommonUtils.getDesity without rounding, so a factor of 2 turns 10 dp into 20.
 */
package com.pc.myappdemo.utils;

import android.content.Context;

/**
 * Description: 屏幕尺寸换算
 */
public class ScreenUtils {

	public static float dpToPx(Context context, float dp) {
		return dp * CommonUtils.getDesity(context);
	}
}
