/*
 * Static helpers that share no state and can be called in any order. Some read display metrics for
 * density and screen size, or ask ConnectivityManager whether a network is available. Others
 * format values for display: today's date as year-month-day, a Bundle as a URL query string, and a
 * distance in kilometres as a Chinese range label. The rest hide the soft keyboard of the focused
 * view and turn Chinese characters into toneless lowercase pinyin through pinyin4j.
 */
package com.pc.myappdemo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.net.URLEncoder;
import java.util.Calendar;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Description: 公共工具类
 */
public class CommonUtils {

	/** 获取屏幕像素密度 **/
	public static float getDesity(Context context) {
		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		// density is the dp-to-pixel scale factor, so a value of 2.0 means one dp is drawn as two
		// pixels.
		return dm.density;
	}

	/** 获取屏幕高度 **/
	public static int getSceenHeight(Context context) {
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrices = new DisplayMetrics();
		// getMetrics fills the freshly created object in place; only its heightPixels field is
		// read afterwards.
		wm.getDefaultDisplay().getMetrics(metrices);
		return metrices.heightPixels;
	}

	/** 获取屏幕宽度 **/
	public static int getSceenWidth(Context context) {
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrices = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrices);
		return metrices.widthPixels;
	}

	/** 获取网络是否连接 **/
	public static boolean isNetworkConnected(Context mContext) {
		ConnectivityManager connectivityManager = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, which is reported as false
		// rather than dereferenced.
		return networkInfo != null ? networkInfo.isAvailable() : false;
	}

	/** 获取日期 **/
	public static String getDate() {
		StringBuffer sbBuffer = new StringBuffer();
		Calendar c = Calendar.getInstance();
		String year = String.valueOf(c.get(Calendar.YEAR));
		// Calendar.MONTH is zero-based
		String month = String .valueOf(c.get(Calendar.MONTH) + 1);
		String day = String.valueOf(c.get(Calendar.DATE));
		// Month and day are not zero-padded, so single-digit values appear as one digit and the
		// string length varies.
		sbBuffer.append(year + "-" + month + "-" + day);
		return sbBuffer.toString();
	}

	/**
	 * Bundle对象转成Url地址参数
	 * @param params 参数 the parameters
	 * @return String the URL-encoded query string
	 */
	public static String buildParams(Bundle params) {
		final String result;

		// A null Bundle yields an empty string, so callers can append the result without a null
		// check.
		if (params == null) {
			result = "";
		} else {
			final StringBuilder sb = new StringBuilder();
			boolean first = true;
			// Pairs come out in whatever order the Bundle's keySet iterates, not the order the
			// keys were put in.
			for (final String key : params.keySet()) {
				// The first flag puts "&" only between pairs, so keys a and b give "a=1&b=2" with
				// no leading or trailing separator.
				if (first) {
					first = false;
				} else {
					sb.append("&");
				}
				// Keys go in unencoded and values through the one-argument URLEncoder.encode, so a
				// space becomes "+". getString returns null for a missing key or a non-String
				// value, and that case writes an empty value such as "k=".
				sb.append(key).append("=").append(params.getString(key) == null ? "" : URLEncoder.encode(params.getString(key)));
			}
			result = sb.toString();
		}

		return result;
	}

	/**
	 * 隐藏键盘
	 * @param context
	 */
	public static void hideKeyBoard(Activity context) {
		InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = context.getCurrentFocus();
		// With no focused view there is no window token to pass, so the method returns before
		// touching the InputMethodManager.
		if (focus == null) {
			return;
		}
		im.hideSoftInputFromWindow(focus.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public static String getDistance(String disStr) {
		// The input is read as kilometres, and parseDouble throws NumberFormatException on text
		// that is not a number.
		double dDistance = Double.parseDouble(disStr);
		String result="";
		//小于100米的
		if (dDistance<=0.1){
			result = "100米内";
		} else  if(dDistance>=100){
			result = "100公里外";
		} else  if(dDistance<1){
			// For 0.35 km, meters is 350, which is not a multiple of 100, so (int)(3.5 + 1) * 100
			// gives "400米内". For 0.2 km the value 200 is exact and stays "200米内".
			double meters = DoubleUtils.mul(dDistance,1000);
			if (meters%100==0) {
				result = ((int) (meters / 100 * 100)) + "米内";
			} else
				result = ((int)(meters/100+1) * 100) + "米内";
		} else{
			// Distances from 1 up to but not including 100 km echo the caller's text unchanged, so
			// "12.5" becomes "12.5公里内".
			result = disStr + "公里内";
		}
		return result;
	}

	public static String getPinYin(String src) {
		char[] chars = src.toCharArray();
		String[] pinyinStrings = new String[chars.length];
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// LOWERCASE with WITHOUT_TONE and WITH_V turns 绿 into "lv", with ü written as v and no
		// tone mark.
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		String result = "";

		for (int i = 0; i < chars.length; i++) {
			try {
				// Only characters in the range U+4E00 to U+9FA5 are converted; letters, digits and
				// other symbols are copied as they are, so "中A" gives "zhongA".
				if (Character.toString(chars[i]).matches("[\\u4E00-\\u9FA5]+")) {
					String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(chars[i], format);
					// A character with several readings contributes only the first reading
					// pinyin4j returns.
					result += pinyins[0];
				} else {
					result += Character.toString(chars[i]);
				}
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
				// On a format exception the loop stops and the pinyin built so far is returned.
				break;
			}
		}
		return result;
	}
}
