/*
 * Runs the main screen: a bottom tab bar switches between home, search, order and person fragments
 * that share the R.id.main_content container, and location results from the base class may prompt
 * a city switch. Each tab fragment is created on its first selection and added once. After that it
 * is only hidden and shown. currentFragment records the fragment shown last, so tab refreshes and
 * login or order results reach the visible tab. The shared transaction field gets a fresh
 * beginTransaction before each use and is committed in the same method. onResume and onStop toggle
 * isActive, so location restarts only when the app comes back from the background.
 */
package com.pc.myappdemo.ui.main;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseLocationACtivity;
import com.pc.myappdemo.location.LocationUtils;
import com.pc.myappdemo.models.City;
import com.pc.myappdemo.models.CityInfo;
import com.pc.myappdemo.ui.city.SwitchCityActivity;
import com.pc.myappdemo.ui.login.LoginActivity;
import com.pc.myappdemo.ui.suppliers.SuppliersActivity;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.IntentUtils;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.prefs.LocationStorage;
import com.umeng.update.UmengUpdateAgent;

import java.util.List;

/**
 * @Description 首页主页
 */
public class MainActivity extends BaseLocationACtivity implements
		HomeFragment.HomeFragmentCallback, PersonFragment.OnPersonCallback {

	private static final String TAG = MainActivity.class.getSimpleName();

	@InjectView(R.id.main_bottom_index)
	LinearLayout tabRoot;

	@InjectView(R.id.main_bottom_index_home_btn)
	@Optional
	RelativeLayout homeLayout;
	@InjectView(R.id.main_bottom_index_search_btn)
	@Optional
	RelativeLayout searchLayout;
	@InjectView(R.id.main_bottom_index_order_btn)
	@Optional
	RelativeLayout orderLayout;
	@InjectView(R.id.main_bottom_index_person_btn)
	@Optional
	RelativeLayout personLayout;

	/**
	 * The fragment shown last. It decides whether order and person reload on a tab switch, and
	 * which fragment onActivityResult forwards to.
	 */
	private Fragment currentFragment;
	private HomeFragment homeFragment;
	private OrderFragment orderFragment;
	private SearchFragment searchFragment;
	private PersonFragment personFragment;

	private FragmentManager fm;
	private FragmentTransaction transaction;

	/**
	 * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
	 * press always show it.
	 */
	private long exitTime = 0;
	ProgressDialog progressDialog;
	City city = null;

	/* loc start */
	boolean isActive;

	/* loc end */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		UmengUpdateAgent.update(this);
		// initIntent may launch SuppliersActivity on top, while this activity keeps running
		// underneath. injectViews must come before homeLayout.setSelected, since it fills
		// homeLayout, and the home tab starts selected.
		initIntent();
		injectViews();
		homeLayout.setSelected(true);
		initFragment();
	}

	public void startLocation() {
		onStartLoc();
	}

	private void initIntent() {
		// Opens SuppliersActivity, tagged with "SwitchCityActivity", only when a last city is
		// stored and its isOpen flag equals "N".
		if (LocationStorage.getInstance().getLastCity(this) != null
				&& LocationStorage.getInstance().getLastCity(this).getIsOpen()
						.equals("N")) {
			Intent intent = new Intent(this, SuppliersActivity.class);
			intent.putExtra("activity_tag", "SwitchCityActivity");
			startActivity(intent);
		}
	}

	private void showProgress() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在加载中....");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	private void hideProgress() {
		// Nulling the dialog after dismissing means a second call does nothing.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	private void changeCity() {
		// Copies the current located city into the stored last city, then branches on that city's
		// isOpen flag: "N" opens SuppliersActivity, and any other value calls gotoMain.
		LocationStorage.getInstance().saveLastCity(this,
				LocationStorage.getInstance().getCurCity(this));
		if (LocationStorage.getInstance().getLastCity(this).getIsOpen()
				.equals("N")) {
			Intent intent = new Intent(this, SuppliersActivity.class);
			intent.putExtra("activity_tag", "SwitchCityActivity");
			startActivity(intent);
		} else {
			gotoMain();
		}
	}

	/**
	 * 初始化Fragment
	 */
	private void initFragment() {
		fm = getSupportFragmentManager();
		transaction = fm.beginTransaction();
		// On a first start every fragment is still null, so hideFragments commits an empty
		// transaction; initShowHome then adds the home fragment.
		hideFragments();
		initShowHome();
	}

	@Optional
	@OnClick(R.id.main_bottom_index_home_btn)
	public void changeHome(RelativeLayout view) {
		// tabSelected hides every fragment first, so only home ends up visible. Home is never
		// refreshed when reselected, unlike order and person.
		tabSelected(homeLayout.getId());
		initShowHome();
	}

	private void initShowHome() {
		transaction = fm.beginTransaction();
		// HomeFragment is created once; later calls only show the existing instance.
		if (homeFragment == null) {
			homeFragment = HomeFragment.getInstance();
			transaction.add(R.id.main_content, homeFragment);
		} else {
			transaction.show(homeFragment);
		}
		transaction.commit();
		currentFragment = homeFragment;
	}

	@Optional
	@OnClick(R.id.main_bottom_index_search_btn)
	public void changeSearch() {
		// Shares gotoSearch with the home fragment's search callback, so both paths select the
		// same tab.
		gotoSearch();
	}

	@Optional
	@OnClick(R.id.main_bottom_index_order_btn)
	public void changeOrder() {
		tabSelected(orderLayout.getId());
		transaction = fm.beginTransaction();
		if (orderFragment == null) {
			orderFragment = OrderFragment.getInstance();
			transaction.add(R.id.main_content, orderFragment);
		} else {
			transaction.show(orderFragment);
			// Reloads only when arriving from another tab; tapping order while it is already
			// current just shows it. A newly added fragment loads by itself in its onViewCreated.
			if (!(currentFragment instanceof OrderFragment)) {
				orderFragment.refresh();
			}
		}
		transaction.commit();
		currentFragment = orderFragment;
	}

	@Optional
	@OnClick(R.id.main_bottom_index_person_btn)
	public void changePerson() {
		tabSelected(personLayout.getId());
		transaction = fm.beginTransaction();
		if (personFragment == null) {
			personFragment = PersonFragment.getInstance();
			transaction.add(R.id.main_content, personFragment);
		} else {
			transaction.show(personFragment);
			// Same rule as the order tab: refresh only when switching in from a different tab.
			if (!(currentFragment instanceof PersonFragment)) {
				personFragment.refresh();
			}
		}
		transaction.commit();
		currentFragment = personFragment;
	}

	/**
	 * 隐藏所有的fragment
	 */
	private void hideFragments() {
		// Hides whichever tab fragments exist in its own transaction, committed before the
		// caller's show transaction.
		transaction = fm.beginTransaction();
		if (homeFragment != null) {
			transaction.hide(homeFragment);
		}
		if (searchFragment != null) {
			transaction.hide(searchFragment);
		}
		if (personFragment != null) {
			transaction.hide(personFragment);
		}
		if (orderFragment != null) {
			transaction.hide(orderFragment);
		}
		transaction.commit();
	}

	/**
	 * Hides all fragments, then marks the child of tabRoot whose id equals vid as selected and
	 * clears every other child. For example, with four buttons and vid set to the order button's
	 * id, only that child stays selected.
	 */
	private void tabSelected(int vid) {
		hideFragments();
		for (int i = 0; i < tabRoot.getChildCount(); i++) {
			int id = tabRoot.getChildAt(i).getId();
			if (vid == id) {
				tabRoot.getChildAt(i).setSelected(true);
			} else {
				tabRoot.getChildAt(i).setSelected(false);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Stops location updates before the base class tears down.
		onStopLoc();
		super.onDestroy();
	}

	@Override
	public void onCityClicked() {
		Intent intent = new Intent(this, SwitchCityActivity.class);
		startActivity(intent);
	}

	@Override
	public void onSearchClicked() {
		gotoSearch();
	}

	private void gotoSearch() {
		tabSelected(searchLayout.getId());
		transaction = fm.beginTransaction();
		if (searchFragment == null) {
			searchFragment = SearchFragment.getInstance();
			transaction.add(R.id.main_content, searchFragment);
		} else {
			transaction.show(searchFragment);
		}
		transaction.commit();
		currentFragment = searchFragment;
	}

	@Override
	public void onBackPressed() {
		// Two presses within 2000 ms exit. For example, a first press at t=10000 with exitTime 0
		// shows the hint and stores 10000; a press at 11500 is 1500 ms later and exits, while a
		// press at 12500 would show the hint again.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			ToastUtils.show(this, "再按一次退出程序");
			exitTime = System.currentTimeMillis();
		} else {
			super.onBackPressed();
			// Ends the whole process right after the default back handling.
			System.exit(0);
		}
	}

	@Override
	public void onPersonLogin() {
		// The login result comes back through onActivityResult, where RESULT_LOGIN_SUCCESS updates
		// the person tab.
		IntentUtils.openActivityForResult(this, LoginActivity.class, null,
				Consts.REQUEST_LOGIN_FROM_PERSON);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on resultCode only, not requestCode. Each result is applied only if the
		// matching fragment is the current one; otherwise it is ignored.
		if (resultCode == Consts.RESULT_LOGIN_SUCCESS) {
			if (currentFragment instanceof PersonFragment) {
				((PersonFragment) currentFragment).setUserLogin();
			}
		} else if (resultCode == Consts.RESULT_LOGOUT_SUCCESS) {
			if (currentFragment instanceof PersonFragment) {
				((PersonFragment) currentFragment).setUserLogout();
			}

		} else if (resultCode == Consts.RESULT_ORDER_DETAIL_CLOSE) {
			if (currentFragment instanceof OrderFragment) {
				((OrderFragment) currentFragment).refresh();
			}
		}
	}

	@Override
	public void onLocationChange(int code, CityInfo response) {
		LogUtils.i(MainActivity.class, " main loc code=" + code);
		// The codes are constants of the location base class; any other code is ignored.
		switch (code) {
		case LOC_SAME_CITY:
			if (homeFragment != null) {
				homeFragment.fitCityContent();
			}
			break;
		case LOC_CITY_CHANGED:
			// Prompts only while the stored change status reads 0 and the located city's isOpen
			// flag is "Y".
			if (LocationStorage.getInstance().isCityChangeStatus(this) == 0
					&& LocationStorage.getInstance().getCurCity(this)
							.getIsOpen().equals("Y")) {
				ToastUtils.showTwoDialog(this, "当前定位城市:"
						+ LocationStorage.getInstance().getCurCity(this)
								.getName() + ",是否切换?", "取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								// Cancel stores 0 as the change status.
								LocationStorage.getInstance()
										.setCityNeverChange(MainActivity.this,
												0);
							}

						}, "确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								// Confirm switches the city first, then stores 1 as the change
								// status.
								changeCity();
								LocationStorage.getInstance()
										.setCityNeverChange(MainActivity.this,
												1);
							}

						});
			}
			break;
		case LOC_NO_CITY:
			// With no located city and no last city info, the user is sent to pick a city and this
			// screen closes.
			if (LocationUtils.getLastCityInfo() == null) {
				Intent intent = new Intent(this, SwitchCityActivity.class);
				intent.putExtra("activity_tag", "SwitchCityActivity");
				startActivity(intent);
				finish();
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// isActive stays true after the first resume, so later resumes skip startLocation until
		// onStop has cleared it.
		if (!isActive) {
			LogUtils.e("isAppOnForeground", "BaseAccountActivity进入前台");
			startLocation();
			isActive = true;
		}
	}

	// 在activity的onStop中进行判断
	@Override
	protected void onStop() {
		// Clears isActive only when no foreground process of this package remains, so moving
		// between this app's own screens keeps location running.
		if (!isAppOnForeground()) {
			LogUtils.e("isAppOnForeground", "BaseAccountActivity进入后台");
			isActive = false;
		}
		super.onStop();
	}

	/**
	 * 程序是否在前台运行
	 */
	public boolean isAppOnForeground() {
		// Returns a list of application processes that are running on the
		// device

		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();

		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		// A null process list counts as background.
		if (appProcesses == null)
			return false;

		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}

		return false;
	}
}
