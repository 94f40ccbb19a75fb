package com.pc.myappdemo.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pc.myappdemo.R;
import com.pc.myappdemo.ui.main.SupplierWebActivity;
import com.pc.myappdemo.ui.suppliers.SupplierDetailActivity;
import com.pc.myappdemo.ui.suppliers.SupplierMenuActivity;

/**
 * Description:	统一管理Activity的启动跳转页
 */
public class IntentUtils {

	/** 进入网页页面 **/
	public static void gotoWeb(Activity activity, String websiteTitle , String url) {
		Bundle bundle = new Bundle();
		bundle.putString(Consts.EXTRA_WEB_URL, url);
		bundle.putString(Consts.EXTRA_WEB_TITLE, websiteTitle);
		// Goes through the bundle overload, so no transition is overridden.
		IntentUtils.openActivity(activity, SupplierWebActivity.class, bundle);
	}

	// 餐厅列表 ==》菜单
	public static void supplierToMenu(Activity activity, String supplieId,String supplierName){
		// The receiver finds no EXTRA_SEARCH_DISH_ID here.
		Intent intent = new Intent(activity, SupplierMenuActivity.class);
		intent.putExtra(Consts.EXTRA_SUPPLIER_ID, supplieId);
		intent.putExtra(Consts.EXTRA_SUPPLIER_NAME, supplierName);
		activity.startActivity(intent);
	}

	// 餐厅列表 ==》餐厅详情
	public static void supplierToDetail(Activity activity, String supplieId,String supplierName){
		Intent intent = new Intent(activity, SupplierDetailActivity.class);
		intent.putExtra(Consts.EXTRA_SUPPLIER_ID, supplieId);
		intent.putExtra(Consts.EXTRA_SUPPLIER_NAME, supplierName);
		activity.startActivity(intent);
	}

	/**
	 * Same as the two-argument form, plus the dish to focus on.
	 */
	public static void supplierToMenu(Activity activity, String supplieId,String supplierName,String dishId){
		Intent intent = new Intent(activity, SupplierMenuActivity.class);
		intent.putExtra(Consts.EXTRA_SUPPLIER_ID, supplieId);
		intent.putExtra(Consts.EXTRA_SUPPLIER_NAME, supplierName);
		intent.putExtra(Consts.EXTRA_SEARCH_DISH_ID, dishId);
		activity.startActivity(intent);
	}

	/** ----------------------------------开始Activity通用方法--------------------------------------- **/
	/**
	 * 打开Activity
	 * @param activity 当前Activity
	 * @param pClass 要跳转的Activity
	 */
	public static void openActivity(Activity activity, Class<?> pClass) {
		IntentUtils.openActivity(activity, pClass, null);
		// Must come right after startActivity to apply to this transition.
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	/**
	 * Keeps the system default transition.
	 */
	public static void openActivityNoAnim(Activity activity, Class<?> pClass) {
		IntentUtils.openActivity(activity, pClass, null);
	}

	/**
	 * 打开Activity从底部弹入
	 * @param activity 当前Activity
	 * @param pClass 要跳转的Activity
	 */
	public static void openActivityFromBottom(Activity activity, Class<?> pClass) {
		IntentUtils.openActivity(activity, pClass, null);
		// The new screen slides in from the bottom right after the start; the old one stays.
		activity.overridePendingTransition(R.anim.slide_in, 0);
	}

	/**
	 * 打开Activity
	 * @param activity 当前Activity
	 * @param pClass 要跳转的Activity
	 * @param pBundle 传递的参数
	 */
	public static void openActivity(Activity activity, Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(activity, pClass);
		// A null bundle just starts the screen with no extras.
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		activity.startActivity(intent);
	}

	/**
	 * 打开Activity
	 * @param activity 当前Activity
	 * @param pClass 要跳转的Activity
	 * @param pBundle 传递的参数
	 */
	public static void openActivityForResult(Activity activity, Class<?> pClass, Bundle pBundle,int requestCode) {
		Intent intent = new Intent(activity, pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		// The result comes back to this activity's onActivityResult with requestCode, so use a
		// unique code from Consts.
		activity.startActivityForResult(intent,requestCode);
	}

	/**
	 * 打开Activity
	 * @param activity 当前Activity
	 * @param pAction 跳转的Activity Action
	 */
	public static void openActivity(Activity activity, String pAction) {
		IntentUtils.openActivity(activity, pAction, null);
	}

	/**
	 * 打开Activity
	 * @param activity 当前Activity
	 * @param pAction 跳转的Activity Action
	 * @param pBundle 传递的参数
	 */
	public static void openActivity(Activity activity, String pAction, Bundle pBundle) {
		// Implicit intent: if nothing handles the action, startActivity throws.
		Intent intent = new Intent(pAction);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		activity.startActivity(intent);
		// Action-based opens always fade, unlike the class-with-bundle overload.
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
	/** ----------------------------------结束Activity通用方法--------------------------------------- **/

}
